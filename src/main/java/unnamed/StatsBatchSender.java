/*
 * Sends a batch of stats as one JSON report stamped with the elapsed-realtime moment this sender
 * was created. Null or empty batches, and batches for which StatUtils builds no JSON, are dropped
 * without reporting.
 */
package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatsBatchSender {

    private final StatsConfig reporter;
    private final long createdAtMillis;

    StatsBatchSender(StatsConfig reporter) {
        this.reporter = reporter;
        this.createdAtMillis = SystemClock.elapsedRealtime();
    }

    void submitStats(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject json = StatUtils.buildReportJson(stats, createdAtMillis);
        if (json == null) {
            return;
        }
        reporter.report(json);
    }
}
