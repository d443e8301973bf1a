/*
 * Plain mutable holder for one Wi-Fi scan entry, printed field by field in toString.
 */
package app.location;

/**
 * 类描述：wifi信息实体
 */
public class LocationWifiInfo {
    /**
     * 时间戳
     */
    public long time;
    public String ssid;
    public String state;
    /**
     * Signal level as an int; no scale or range is enforced here.
     */
    public int level;
    public String macAddress;

    @Override
    public String toString() {
        return "JLocationWifiInfo{" +
                "time=" + time +
                ", ssid='" + ssid + '\'' +
                ", state='" + state + '\'' +
                ", level=" + level +
                ", macAddress='" + macAddress + '\'' +
                '}';
    }
}
