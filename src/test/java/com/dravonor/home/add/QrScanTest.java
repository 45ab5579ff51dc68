/*
 * Drives the scan page in three cases. A device code handed straight to the scanner's callback
 * should bind the device, then return to the main page with a success toast. A plain web URL
 * should leave the page showing the unsupported-code text. A hand-over code drawn into a PNG and
 * returned as a gallery pick should pass through the crop page to the hand-over page. scanPage
 * gives each test its own logged-in owner with the scan fragment open, and the native graphics
 * mode is set so the bitmap drawn for the gallery case holds real pixels.
 */
package com.dravonor.home.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dravonor.backend.BackendServer;
import com.dravonor.backend.Devices;
import com.dravonor.home.R;
import com.dravonor.iot.MainActivity;
import com.dravonor.iot.TestApp;
import com.dravonor.mine.house.HouseJobsTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The scan page: a device's QR code, a code of another kind, and a hand-over QR code picked from the gallery. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest extends AddSupport {
    /**
     * Creates an owner with one room, 客厅, logs that mobile in and opens the scan fragment from the
     * menu; each test passes its own mobile.
     */
    private static MainActivity scanPage(String mobile) throws Exception {
        AddSupport.owner(mobile, "客厅");
        MainActivity a = AddSupport.login(mobile);
        AddSupport.menu(a, R.id.scan_device_container, R.id.QRCodeScanFrag);
        return a;
    }

    /** Hands text to the scanner's callback, as the camera decoder does. */
    private static void scan(MainActivity a, String text) throws Exception {
        // No camera frame is ever decoded here. The private callback field is read by reflection
        // and called directly, as the decoder would call it with a QR_CODE result.
        BarcodeView view = ((DecoratedBarcodeView) a.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        Field f = BarcodeView.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((BarcodeCallback) f.get(view)).barcodeResult(new BarcodeResult(new com.google.zxing.Result(text, null, null, BarcodeFormat.QR_CODE), null));
        // One second of looper time lets the page act on the result before the caller checks the
        // screen.
        TestApp.idle(1000);
    }

    private static String deviceCode(String productId, String name) {
        // The token comes from Devices for this product and name; the name is repeated in the
        // query so the confirm page can show it.
        return "https://qr.example/d?application=lazzen-smart&deviceToken=" + Devices.deviceToken(productId, name) + "&name=" + name;
    }

    @Test
    public void aScannedDeviceCodeAddsTheDeviceToTheHouse() throws Exception {
        MainActivity a = scanPage("13805100101");
        // Reads the current house before scanning, so the later check looks at the house the
        // device is added to.
        int houseId = com.dravonor.common.service.AppServices.getHouseService().getCurrentHouseId();
        scan(a, deviceCode("pk_plug_10a", "PLUG-0101"));
        TestApp.until("confirm", () -> AddSupport.screen(a).contains("PLUG-0101"));
        TestApp.click(a, R.id.tv_confirm);
        TestApp.until("added", () -> BackendServer.deviceProducts(houseId).contains("pk_plug_10a"));
        // Binding alone is not enough: the flow must also close back to the main fragment before
        // the success toast is checked.
        TestApp.until("closed", () -> TestApp.destination(a) == com.dravonor.iot.R.id.mainFragment);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeOfAnotherKindGetsItsMessage() throws Exception {
        MainActivity a = scanPage("13805100102");
        // A URL without the application and deviceToken parameters of a device code.
        scan(a, "https://www.example.com/page?x=1");
        TestApp.until("message", () -> AddSupport.screen(a).contains(a.getString(R.string.unsupported_qr_code)));
        // The unsupported code leaves navigation on the scan fragment.
        assertEquals(R.id.QRCodeScanFrag, TestApp.destination(a));
    }

    @Test
    public void aHandOverCodePickedFromTheGalleryOpensTheHandOverPage() throws Exception {
        MainActivity a = scanPage("13805100103");
        int houseId = BackendServer.addDeliverableHouse("交付房", "3栋", "2单元", "AB12CD");
        // Encrypts the house id with HouseJobsTest's helper and replaces every '=' with '*' before
        // it goes into the query string.
        String code = "https://app.example/deliver?application=lazzen-smart&type=houseDeliver&houseId=" + HouseJobsTest.encrypt(String.valueOf(houseId)).replace("=", "*");
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Copies the 240×240 module matrix pixel by pixel: set modules become opaque black
        // 0xff000000, the rest opaque white 0xffffffff.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) qr.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File file = new File(a.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's content Uri of that picture (a MediaStore item), read through the content resolver.
        Uri uri = Uri.parse("content://media/external/images/media/103");
        // Whenever the app opens this Uri through its content resolver, it gets a new stream of
        // the saved PNG, as from a gallery item.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(file);
            } catch (java.io.FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing cache file is turned
                // into an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        TestApp.click(a, R.id.fl_complete);
        // The fl_complete tap must have started an activity for result. Its intent is checked to
        // be a GET_CONTENT picker and then answered with the Uri.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits for the crop page and for its image view to hold the picture before tapping tv_ok.
        TestApp.until("crop page", () -> a.findViewById(R.id.tv_ok) != null);
        TestApp.until("picture shown", () -> a.findViewById(R.id.cropView) != null && ((android.widget.ImageView) a.findViewById(R.id.cropView)).getDrawable() != null);
        TestApp.click(a, R.id.tv_ok);
        // Passes only when navigation reaches receiveFamily and houseDesc shows the name of the
        // deliverable house added above.
        TestApp.until("hand-over page shows the house", () -> TestApp.destination(a) == R.id.receiveFamily
                && a.findViewById(R.id.houseDesc) != null && ((android.widget.TextView) a.findViewById(R.id.houseDesc)).getText().toString().contains("交付房"));
    }
}
