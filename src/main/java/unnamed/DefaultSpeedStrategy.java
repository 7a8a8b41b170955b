/*
 * Estimates speed as a weighted median. It copies at most sampleArray.length samples into the
 * reused buffer and sorts them with SpeedRecord's ordering. It returns the speed at which the
 * cumulative weight first reaches half the total, or -1 when there are no samples or the total
 * weight is not positive.
 */
package unnamed;

import java.util.Arrays;
import java.util.Queue;

/**
 * 默认评估策略: 按权重取采样速度的中位数
 */
public class DefaultSpeedStrategy implements SpeedEstimator.EstimateStrategy {

    @Override
    public double estimate(Queue<SpeedRecord> samples, SpeedRecord[] sampleArray) {
        int size = 0;
        double totalWeight = 0;
        for (SpeedRecord record : samples) {
            if (size == sampleArray.length) {
                break;
            }
            sampleArray[size++] = record;
            totalWeight += record.weight;
        }
        if (size == 0 || totalWeight <= 0) {
            return -1;
        }
        Arrays.sort(sampleArray, 0, size);
        double half = totalWeight / 2;
        double cumulative = 0;
        for (int i = 0; i < size; i++) {
            cumulative += sampleArray[i].weight;
            // With sorted weights 1, 1 and 2 the half is 2, which is reached at the second sample,
            // so that sample's speed is returned.
            if (cumulative >= half) {
                return sampleArray[i].speed;
            }
        }
        return sampleArray[size - 1].speed;
    }
}
