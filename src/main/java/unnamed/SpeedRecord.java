/*
 * One speed sample with its weight, cost time and timestamp. Samples are ordered by speed alone
 * through the raw Comparable interface.
 */
package unnamed;

public class SpeedRecord implements Comparable {

    double speed;
    double weight;
    long costTime;
    long currentTime;
    /**
     * A global switch shared by all instances. While it is true, the constructor rejects a
     * negative speed or weight; the setters never check.
     */
    public static boolean sCheckArgs = true;

    public SpeedRecord(double speed, double weight, long costTime, long currentTime) {
        this.speed = speed;
        this.weight = weight;
        this.costTime = costTime;
        this.currentTime = currentTime;

        if (sCheckArgs && (this.speed < 0 || this.weight < 0)) {
            // The fields are assigned before the check so that toString can put the rejected
            // values in the message. A NaN speed passes, because NaN < 0 is false.
            throw new IllegalArgumentException(toString());
        }
    }

    @Override
    public int compareTo(Object o) {
        // Comparing with anything that is not a SpeedRecord throws ClassCastException.
        return compareSpeed((SpeedRecord) o);
    }

    @Override
    public String toString() {
        return "SpeedRecord{" +
                "mSpeed=" + speed +
                ", mWeight=" + weight +
                ", mCostTime=" + costTime +
                ", currentTime=" + currentTime +
                '}';
    }

    public int compareSpeed(SpeedRecord other) {
        // Uses == and <, so 0.0 and -0.0 compare equal. NaN against 3.0 gives 1, and 3.0 against
        // NaN also gives 1.
        return this.speed == other.speed ? 0 : (this.speed < other.speed ? -1 : 1);
    }

    void setSpeed(double speed) {
        this.speed = speed;
    }

    void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }
}
