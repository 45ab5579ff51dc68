/*
 * Builds scenes and automations whose tasks run device functions or other scenes and automations,
 * then checks the JSON BackendServer stored. It also reopens the editor and checks the row texts
 * it shows. Each test seeds a user, its devices or saved scenes, and logs in through
 * SceneTestSupport. It then walks the editor's pages in order: device list, endpoint list,
 * function details, then back through the endpoint page to the editor, waiting at each page with
 * at(). Numeric values are set with the dialogs' step buttons, and a weather condition is checked
 * to keep its trigger data through a save.
 */
package com.dravonor.scene;

import static com.dravonor.scene.SceneTestSupport.click;
import static com.dravonor.scene.SceneTestSupport.last;
import static com.dravonor.scene.SceneTestSupport.tap;
import static com.dravonor.scene.SceneTestSupport.text;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.dravonor.backend.BackendServer;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;

import org.junit.Test;

/** The editor's task jobs: a device function, running a scene and switching an automation. */
public class SceneTaskJobsTest extends SceneTestSupport {
    @Test
    public void aDeviceFunctionTaskIsSaved() throws Exception {
        int house = SceneTestSupport.user("13874000001");
        int room = BackendServer.roomId(house, "客厅");
        // A second device, so that the device list must show both and the tap must pick the plug
        // by name.
        BackendServer.addDevice(house, "pk_switch_2g", room);
        String plug = BackendServer.addDevice(house, "pk_plug_10a", room);
        MainActivity a = SceneTestSupport.login("13874000001");
        // The house has no scene yet, so the empty page's create button is used.
        createFromEmptyPage(a, "开插座", true);
        click(a, R.id.add_task_button);
        click(a, R.id.oneClickContainer); // operate a device
        SceneTestSupport.at(a, R.id.devicefragment);
        TestApp.until("both devices", () -> text(a, "双键智能开关") != null && text(a, "智能插座") != null);
        tap(a, "智能插座");
        SceneTestSupport.at(a, R.id.devicefuncfrag);
        TestApp.until("endpoints", () -> text(a, "插座") != null);
        tap(a, "插座");
        SceneTestSupport.at(a, R.id.funcdetailsfrag);
        // The plug's endpoint offers an attribute (开关) and a command (翻转); the test adds one task
        // of each.
        TestApp.until("functions", () -> text(a, "开关") != null && text(a, "翻转") != null);
        SceneTestSupport.switchOnAndBack(a);
        click(a, R.id.add_task); // and a command: the plug's toggle
        click(a, R.id.oneClickContainer);
        SceneTestSupport.at(a, R.id.devicefragment);
        tap(a, "智能插座");
        SceneTestSupport.at(a, R.id.devicefuncfrag);
        tap(a, "插座");
        SceneTestSupport.at(a, R.id.funcdetailsfrag);
        tap(a, "翻转");
        // The 翻转 command has no value dialog, so its page and then the endpoint page are completed
        // directly.
        click(a, R.id.fl_complete);
        SceneTestSupport.at(a, R.id.devicefuncfrag);
        click(a, R.id.fl_complete);
        SceneTestSupport.at(a, R.id.editsmartfrag);
        // A scene saves without the open-now question that automations ask.
        click(a, R.id.fl_complete);
        TestApp.until("saved", () -> BackendServer.sceneIds(house, "scene").size() == 1);
        String saved = BackendServer.scene(house, SceneTestSupport.onlyId(house, "scene"));
        // 开 is stored as attributeValue 1 for the plug.
        assertTrue(saved, saved.contains("deviceAttribute") && saved.contains(plug) && saved.contains("\"attributeValue\":1"));
        SceneTestSupport.at(a, R.id.mainFragment);
        SceneTestSupport.open(a, "开插座", true);
        // The reopened rows are built from endpoint, function and value names.
        TestApp.until("the tasks' texts", () -> text(a, "插座: 开关: 开") != null // endpoint, attribute and value names
                && text(a, "插座: 翻转") != null); // endpoint and command names
    }

    @Test
    public void runASceneAndSwitchAnAutomationAsTasks() throws Exception {
        int house = SceneTestSupport.user("13874000002");
        // A saved automation and scene, to be chosen as tasks of the new automation.
        int night = BackendServer.addScene(house, "automation", "夜灯", SceneJobsTest.TIMING, SceneJobsTest.DELAY);
        int movie = BackendServer.addScene(house, "scene", "观影", "[]", SceneJobsTest.DELAY);
        MainActivity a = SceneTestSupport.login("13874000002");
        create(a, "联动", false);
        // A timing condition is added, because the new automation needs one to save.
        SceneTestSupport.addTimingCondition(a);
        click(a, R.id.add_task_button);
        click(a, R.id.timeContainer); // choose an existing scene or automation
        SceneTestSupport.at(a, R.id.executablescenefrag);
        // both pages load at once; the page restores earlier picks once both have loaded
        ((ViewPager2) last(a, R.id.pageContainer)).setCurrentItem(1, false);
        TestApp.until("scenes", () -> text(a, "观影") != null);
        TestApp.assertCompleteReads(a);
        tap(a, "观影");
        ((ViewPager2) last(a, R.id.pageContainer)).setCurrentItem(0, false);
        TestApp.until("automations", () -> text(a, "夜灯") != null);
        tap(a, "夜灯");
        // Choosing 夜灯 opens a choice; 关闭 becomes the task description 自动化: 关闭.
        tap(a, a.getString(R.string.button_close));
        click(a, R.id.confirm); // over the page's complete text
        SceneTestSupport.at(a, R.id.editsmartfrag);
        click(a, R.id.fl_complete);
        click(a, R.id.tv_confirm); // open now
        // 夜灯 plus the new automation makes two; the second id is read as the new one.
        TestApp.until("saved", () -> BackendServer.sceneIds(house, "automation").size() == 2);
        String saved = BackendServer.scene(house, BackendServer.sceneIds(house, "automation").get(1));
        // Both picked items are saved with their ids written as strings.
        assertTrue(saved, saved.contains("{\"type\":\"automation\",\"description\":\"自动化: 关闭\",\"data\":{\"automationId\":\"" + night + "\",")
                && saved.contains("{\"type\":\"scene\",\"description\":\"一键执行: 执行\",\"data\":{\"sceneId\":\"" + movie + "\","));
    }

    /** The new editor offers no weather row (see the report); a weather condition it opens keeps its data on save. */
    @Test
    public void aWeatherConditionReachesTheUploadWhenSaved() throws Exception {
        int house = SceneTestSupport.user("13874000003");
        // A weather trigger that the editor has no row to create, seeded directly.
        String weather = "[{\"triggerType\":\"weather\",\"triggerDescription\":\"上海\",\"triggerData\":{\"weatherType\":\"temperature\",\"weatherValue\":\"30\",\"compare\":\">\"}}]";
        int id = BackendServer.addScene(house, "automation", "高温", weather, SceneJobsTest.DELAY);
        MainActivity a = SceneTestSupport.login("13874000003");
        SceneTestSupport.open(a, "高温", false);
        // The row text comes from the backend's name for the weather type.
        TestApp.until("weather row", () -> text(a, "温度: >30") != null); // the type's name from the backend
        ((EditText) last(a, R.id.smart_name)).setText("高温提醒");
        click(a, R.id.fl_complete);
        // Waits until the new name is stored, then checks that the trigger data is unchanged.
        TestApp.until("saved", () -> BackendServer.scene(house, id).contains("高温提醒"));
        String saved = BackendServer.scene(house, id);
        assertTrue(saved, saved.contains("\"triggerData\":{\"weatherType\":\"temperature\",\"weatherValue\":\"30\",\"compare\":\">\"}"));
    }

    /** Numeric values: a condition compares (温度 大于 24.1), a task sets (亮度 79); both are saved and reopen with their text. */
    @Test
    public void aTemperatureConditionAndABrightnessTaskSaveAndReopen() throws Exception {
        int house = SceneTestSupport.user("13874000004");
        int room = BackendServer.roomId(house, "客厅");
        BackendServer.addDevice(house, "pk_sensor_th", room);
        BackendServer.addDevice(house, "pk_light_rgb", room);
        MainActivity a = SceneTestSupport.login("13874000004");
        create(a, "调光", false);
        click(a, R.id.add_condition_button);
        click(a, R.id.deviceStatusContainer);
        SceneTestSupport.at(a, R.id.devicefragment);
        tap(a, "温湿度传感器");
        tap(a, "传感器");
        SceneTestSupport.at(a, R.id.conditionfuncdetailsfrag);
        tap(a, "温度");
        tap(a, "大于");
        // The temperature dialog starts at 24 and steps by 0.1, so one press gives 24.1, saved
        // with compare >.
        click(a, R.id.increase); // 24 + 0.1
        SceneTestSupport.confirmAndBack(a);
        click(a, R.id.add_task_button);
        click(a, R.id.oneClickContainer); // operate a device
        SceneTestSupport.at(a, R.id.devicefragment);
        tap(a, "彩光灯泡");
        tap(a, "灯");
        SceneTestSupport.at(a, R.id.funcdetailsfrag);
        tap(a, "亮度");
        // The brightness dialog starts at 80 and steps by 1, so one press gives 79, saved with
        // compare ==.
        click(a, R.id.reduce); // 80 - 1
        SceneTestSupport.confirmAndBack(a);
        click(a, R.id.fl_complete);
        click(a, R.id.tv_confirm); // open now
        TestApp.until("saved", () -> TestApp.destination(a) == R.id.mainFragment);
        String saved = BackendServer.scene(house, SceneTestSupport.onlyId(house, "automation"));
        // The saved descriptions use full-width colons, yet the reopened task row is expected with
        // ASCII colons and spaces, while the condition row matches the saved text.
        assertTrue(saved, saved.contains("\"triggerDescription\":\"传感器：温度： > 24.1℃\"") && saved.contains("\"compare\":\">\",\"attributeValue\":24.1}")
                && saved.contains("\"description\":\"灯：亮度：79%\"") && saved.contains("\"compare\":\"==\",\"attributeValue\":79}"));
        SceneTestSupport.open(a, "调光", false);
        TestApp.until("condition and task rows", () -> text(a, "传感器：温度： > 24.1℃") != null && text(a, "灯: 亮度: 79%") != null);
    }
}
