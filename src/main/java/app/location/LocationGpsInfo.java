/*
 * Plain mutable holder for one position fix; every field is public and unvalidated.
 */
package app.location;

public class LocationGpsInfo {
    /**
     * Timestamp whose unit and clock are set by whoever fills it.
     */
    public long time;
    public String tag;
    /**
     * Stored as a raw double with no range check.
     */
    public double latitude;
    public double longitude;
    //方位
    public double bearing;
    public double accuracy;

    @Override
    public String toString() {
        // altitude is not tracked and is always reported as 0.0
        return "JLocationGpsInfo{" +
                "time=" + time +
                ", tag='" + tag + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + 0.0 +
                ", bearing=" + bearing +
                ", accuracy=" + accuracy +
                '}';
    }
}
