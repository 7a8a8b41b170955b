/*
 * Smooths a stream of timestamped Vector3 samples with a first-order low-pass filter whose time
 * constant tau = 1/(2π·cutoff).
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class LowPassFilter {

    private static final double SECONDS_PER_NANO = 1.0 /
            TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);

    private final double timeConstant;

    private int sampleCount;

    private long lastTimestamp;
    private final Vector3 filtered = new Vector3();
    private final Vector3 scratch = new Vector3();

    public LowPassFilter(double cutoff) {
        this.timeConstant = 1.0 / (cutoff * (2. * Math.PI));
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public void addSample(Vector3 sample, long timestamp) {
        addWeightedSample(sample, timestamp, 1.0);
    }

    public void addWeightedSample(Vector3 sample, long timestamp, double weight) {
        sampleCount++;
        // The first sample seeds the output directly because there is no earlier timestamp to form
        // a time step.
        if (sampleCount == 1) {
            filtered.set(sample);
        } else {
            // alpha = w·dt/(tau + w·dt), dt in seconds; cutoff 1 Hz gives tau≈0.159 s, so a 10 ms
            // step at weight 1 gives alpha≈0.01/0.169≈0.059.
            double smooth = weight * (timestamp - lastTimestamp) * SECONDS_PER_NANO /
                    (timeConstant + weight * (timestamp - lastTimestamp) * SECONDS_PER_NANO);
            filtered.scale(1.0 - smooth);
            scratch.set(sample);
            scratch.scale(smooth);
            Vector3.add(scratch, filtered, filtered);
        }
        lastTimestamp = timestamp;
    }

    /**
     * Returns the internal vector itself, so later samples change what the caller holds.
     */
    public Vector3 getFiltered() {
        return filtered;
    }
}
