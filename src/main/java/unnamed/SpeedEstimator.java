/*
 * Keeps a bounded window of recent download samples and turns it into a speed estimate through a
 * pluggable strategy. addSample records a sample under a shared lock, reusing the evicted record
 * once the window is full, then clears the cached estimate and notifies listeners. getEstimate
 * recomputes lazily under the same lock, only while the cache holds the -1 sentinel.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 速度评估器, 评估当前的网速
 */
public class SpeedEstimator {

    /**
     * Static lock guarding the sample window and the cached estimate. capacity is read only when
     * the singleton is built, so changing it later does not resize the queue or the scratch array.
     */
    private static final Lock lock = new ReentrantLock();

    /** 粒度 */
    public static int capacity = 10;

    /** 单例 */
    private static volatile SpeedEstimator instance;
    public static SpeedEstimator getInstance() {
        if (instance == null) {
            synchronized (SpeedEstimator.class) {
                if (instance == null) {
                    instance = new SpeedEstimator();
                }
            }
        }
        return instance;
    }

    /** 缓存的评估速度 */
    private double cachedEstimate = -1;
    /** 评估值过小时使用的兜底速度 */
    private double fallbackSpeed = -1;

    /** 采样 */
    private Queue<SpeedRecord> samples = new ArrayBlockingQueue<>(capacity);
    private SpeedRecord[] sampleArray = new SpeedRecord[capacity];
    public SpeedRecord lastSample;

    /** 外部监听 */
    private final List<SpeedListener> listeners = new ArrayList<>();

    /** 评估策略 */
    private EstimateStrategy defaultStrategy;
    private EstimateStrategy strategy;


    private SpeedEstimator() {
        defaultStrategy = new DefaultSpeedStrategy();
        strategy = defaultStrategy;
    }

    /**
     * 下载采样
     * @param length    下载大小
     * @param count     下载部分
     * @param cost      下载耗时
     */
    public void addSample(double length, double count, long cost) {
        lock.lock();
        try {
            SpeedRecord sample = null;
            if (lastSample != null) {
                sample = lastSample;
                sample.setSpeed(length);
                sample.setWeight(count);
                sample.setCostTime(cost);
                sample.setCurrentTime(SystemClock.elapsedRealtime());
            } else {
                sample = new SpeedRecord(length, count, cost, SystemClock.elapsedRealtime());
            }
            // When the window is full, the oldest record is removed and kept in lastSample so the
            // next call overwrites it instead of allocating. With capacity 10, the eleventh sample
            // evicts the first, and the first record's object then carries the twelfth.
            if (!samples.offer(sample)) {
                lastSample = samples.poll();
                samples.offer(sample);
            }
        } finally {
            // Because this runs in finally, the cache is cleared and listeners are notified even
            // if recording throws. Listeners run synchronously while the lock is still held.
            invalidate();
            lock.unlock();
        }
    }

    /**
     * 当前网速
     */
    public double getEstimate() {
        double estimateSpeed  = cachedEstimate;
        if (estimateSpeed == -1) {
            lock.lock();
            try {
                estimateSpeed = cachedEstimate;
                if (estimateSpeed == -1) {
                    EstimateStrategy strategy = this.strategy;
                    estimateSpeed = strategy.estimate(samples, sampleArray);
                    // A non-default strategy that returns -1 falls back to the default one. A -1
                    // result is still cached, but since -1 is the empty sentinel, the next call
                    // computes again.
                    if (estimateSpeed == -1 && defaultStrategy != strategy) {
                        estimateSpeed = defaultStrategy.estimate(samples, sampleArray);
                    }
                    cachedEstimate = estimateSpeed;
                }
            } finally {
                lock.unlock();
            }
        }
        // Near-zero estimates are replaced by fallbackSpeed only when it is positive; at its
        // initial -1, the raw estimate is returned.
        if (estimateSpeed <= 0.001 && fallbackSpeed > 0.001) {
            return fallbackSpeed;
        }
        return estimateSpeed;
    }

    /**
     * 清除缓存
     */
    public void invalidate() {
        cachedEstimate = -1;
        synchronized (listeners) {
            Iterator<SpeedListener> listenerIterator = listeners.iterator();
            while (listenerIterator.hasNext()) {
                listenerIterator.next().onChanged();
            }
        }
    }

    public interface SpeedListener {
        void onChanged();
    }

    public interface EstimateStrategy {
        double estimate(Queue<SpeedRecord> samples, SpeedRecord[] sampleArray);
    }

}
