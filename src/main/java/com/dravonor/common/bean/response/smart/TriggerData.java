/*
 * Holds the data of one trigger condition in three groups, plus a dataType string and a
 * DeviceReport. The weather group has a type, a comparison, a value and the value's name. The
 * timer group is a single cron string, and the product device group has a virtual id, nick name,
 * attribute, room name, and online and deleted flags. From the cron string, getTime builds the
 * clock time and getCronValue builds the repeat days through buildCronValue. The Parcel
 * constructor reads thirteen values in the order writeToParcel writes them, and report is not
 * among them.
 */
package com.dravonor.common.bean.response.smart;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 触发数据
 */
public class TriggerData implements Parcelable {
    private String weatherType; // 天气类别
    private String compare;     // 比较关系
    private String weatherValue;// 值
    private String weatherName; // 值的名称

    private String dataType;    // 数据类型
    private String cron;        // 定时时间表达式
    private DeviceReport report;
    //-----商品设备
    private String virtualId;
    private String nickName;
    private Attribute attribute;
    // 房间名称
    private String roomName;
    /**
     * online defaults to true and deleted to false, so a new object reads as an online device that
     * is not deleted until told otherwise.
     */
    private Boolean online = true;
    private Boolean deleted = false;
    // 定时时间的展示文字，由cron表达式转换而来
    private String cronValue;



    public TriggerData() {

    }

    /**
     * The order must mirror writeToParcel field for field. This constructor is the only place
     * cronValue gets a value, because setCronValue keeps nothing.
     */
    protected TriggerData(Parcel in) {
        weatherType = in.readString();
        compare = in.readString();
        weatherValue = in.readString();
        weatherName = in.readString();
        dataType = in.readString();
        cron = in.readString();
        virtualId = in.readString();
        nickName = in.readString();
        online = in.readByte() != 0;
        deleted = in.readByte() != 0;
        cronValue = in.readString();
        attribute = in.readParcelable(Attribute.class.getClassLoader());
        roomName = in.readString();
    }

    public static final Creator<TriggerData> CREATOR = new Creator<TriggerData>() {
        @Override
        public TriggerData createFromParcel(Parcel in) {
            return new TriggerData(in);
        }

        @Override
        public TriggerData[] newArray(int size) {
            return new TriggerData[size];
        }
    };

    public String getWeatherType() {
        return weatherType;
    }

    public String getCompare() {
        return compare;
    }

    public String getWeatherValue() {
        return weatherValue;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getCron() {
        return cron;
    }

    public DeviceReport getReport() {
        return report;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public String getNickName() {
        return nickName;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Returns empty text when there is no cron. Otherwise it returns a cronValue carried over from
     * a Parcel if one exists, or else works the text out from cron again on each call.
     */
    public String getCronValue() {
        if (TextUtils.isEmpty(cron)) {
            return "";
        }
        if (!TextUtils.isEmpty(cronValue)) {
            return cronValue;
        }
        return buildCronValue(cron);
    }

    /**
     * ---------定时器的展示数据---------------
     * "周一,周二,周三,周四,周五"
     *
     * @param cron cron表达式
     * @return String
     */
    private String buildCronValue(String cron) {
        // The two arrays are paired by index, so the cron weekday number at cronDay[i] is shown as
        // chineseDay[i]: 2 gives 周一, 7 gives 周六 and 1 gives 周日.
        String[] chineseDay = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        Integer[] cronDay = new Integer[]{2, 3, 4, 5, 6, 7, 1};
        // Splits on single spaces, so the expression needs at least five fields; with fewer,
        // reading split[3] or split[4] throws ArrayIndexOutOfBoundsException.
        String[] split = cron.split(" ");
        String dayOfMonthsStr = split[3];
        String dayOfWeekStr = split[4];
        String cronValue;
        // Example: for "0 30 8 ? * 2,3,4,5,6", split[3] is "?" and split[4] is "*", so this branch
        // runs.
        if (TextUtils.equals("?", dayOfMonthsStr) || TextUtils.equals("*", dayOfWeekStr)) {
            // Takes the part after the first "* " and splits it on commas; for the example above
            // that is "2,3,4,5,6", which gives five entries.
            String[] weekdays = cron.split("\\* ")[1].split(",");
            // Seven entries mean every day, whichever numbers they are.
            if (weekdays.length == 7) {
                cronValue = "每天";
            } else {
                List<Integer> asList = Arrays.asList(cronDay);
                StringBuilder sb = new StringBuilder();
                // Looks up each number in cronDay and appends its label, with commas between
                // labels, so 2,3,4,5,6 becomes "周一,周二,周三,周四,周五". A number missing from cronDay
                // gives index -1 and throws.
                for (int i = 0; i < weekdays.length; i++) {
                    // 将cron中的星期数值转换为中文
                    sb.append(chineseDay[asList.indexOf(Integer.parseInt(weekdays[i]))]);
                    // 判断是否为最后一个元素
                    if (i != weekdays.length - 1) {
                        sb.append(",");
                    }
                }
                // The check that follows compares the joined text, so order matters: "7,1" becomes
                // "周六,周日" and is shown as 周末, while "1,7" becomes "周日,周六" and is kept as it is.
                cronValue = sb.toString();
                // 周一到周五代表工作日，周六和周日代表周末
                if (TextUtils.equals(cronValue, "周一,周二,周三,周四,周五")) {
                    cronValue = "工作日";
                } else if ("周六,周日".equals(cronValue)) {
                    cronValue = "周末";
                }
            }
        } else {
            // Otherwise the two fields are joined as split[4]/split[3], so "0 0 9 15 6 ?" gives
            // "6/15".
            cronValue = dayOfWeekStr + "/" + dayOfMonthsStr;
        }

        return cronValue;
    }

    public String getTime() {
        if (TextUtils.isEmpty(cron)) {
            return "";
        }
        // Takes split[2] as the hour and split[1] as the minute and pads each to two digits, so "0
        // 5 8 * * ?" gives "08:05".
        String[] split = cron.split(" ");
        String hour = split[2];
        String psc = split[1];
        String tmeStr = (hour.length() == 1 ? "0" + hour : hour);
        tmeStr += ":";
        tmeStr += psc.length() == 1 ? "0" + psc : psc;
        return tmeStr;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setWeatherValue(String weatherValue) {
        this.weatherValue = weatherValue;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setCron(String cron) {
        // The next step parses the new expression at once, so a malformed cron throws here. The
        // text it builds goes to setCronValue, which discards it.
        this.cron = cron;
        // 设置定时时间格式化
        setCronValue(buildCronValue(cron));
    }

    public void setReport(DeviceReport report) {
        this.report = report;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setCronValue(String cronValue) {
        // 不保存传入值，展示文字由getCronValue从cron计算
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // online, deleted and roomName are not printed; attribute and report print as empty text
        // when they are null.
        return "TriggerData{" +
                "weatherType='" + weatherType + '\'' +
                ", compare='" + compare + '\'' +
                ", weatherValue='" + weatherValue + '\'' +
                ", weatherName='" + weatherName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", cron='" + cron + '\'' +
                ", virtualId='" + virtualId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", cronValue='" + cronValue + '\'' +
                ", attribute=" + (attribute == null ? "" : attribute.toString()) +
                ", report=" + (report == null ? "" : report.toString()) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(weatherType);
        dest.writeString(compare);
        dest.writeString(weatherValue);
        dest.writeString(weatherName);
        dest.writeString(dataType);
        dest.writeString(cron);
        dest.writeString(virtualId);
        dest.writeString(nickName);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(cronValue);
        dest.writeParcelable(attribute, flags);
        dest.writeString(roomName);
    }


}
