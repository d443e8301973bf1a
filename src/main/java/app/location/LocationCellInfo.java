/*
 * Plain mutable holder for one cell tower observation; every field is public and unvalidated, and
 * toString prints each in a fixed order.
 */
package app.location;

/**
 * 类描述：基站
 */
public class LocationCellInfo {
    /**
     * 时间戳
     */
    public long time;
    /**
     * 移动国家码
     */
    public int mcc;
    /**
     * 移动网络码
     */
    public int mnc;
    /**
     * 位置区域码
     */
    public int lac;
    /**
     * 基站编号(CID)
     */
    public int cid;
    /**
     * Signal strength reading; no unit or range is enforced here.
     */
    public int signalStrength;
    /**
     * 网络类型
     */
    public String radioType;
    /**
     * 网络类型
     */
    public String generation;
    /**
     * 运营商
     */
    public String carrier;

    @Override
    public String toString() {
        // Signal strength prints under the key bsss; string fields print quoted, so a null shows
        // as 'null'.
        return "JLocationCellInfo{" +
                "time=" + time +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", lac=" + lac +
                ", cid=" + cid +
                ", bsss=" + signalStrength +
                ", radioType='" + radioType + '\'' +
                ", generation='" + generation + '\'' +
                ", carrier='" + carrier + '\'' +
                '}';
    }
}
