/*
 * Keeps step state between the server and the sensor. fetchStepInfo loads StepInfo and its last
 * report time, saveStep holds the latest sensor count, and prepareReport sends a StepRecord filled
 * from both. synced becomes true once the first fetch finishes, whether it succeeded or failed.
 * lastReportTime stays null until the server returns a positive value or a report succeeds.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;
import com.quavafen.stepaward.module.step.model.StepApi;
import com.quavafen.stepaward.module.step.model.StepInfo;
import com.quavafen.stepaward.module.step.model.StepRecord;
import com.zensaza.app.StringCipher;

/**
 * 步数数据: 拉取服务端的今日步数, 上报本地步数
 */
public class StepDataManager {

    private boolean synced;
    private StepInfo stepInfo;
    private int sensorSteps;
    private Long lastReportTime;

    public StepDataManager(Context context) {
    }

    public boolean isSynced() {
        return synced;
    }

    public void saveStep(int sensorSteps) {
        this.sensorSteps = sensorSteps;
    }

    public void fetchStepInfo(final IResponse<StepInfo> callback) {
        StepApi.requestStepInfo(new IResponse<StepInfo>() {
            @Override
            public void onSuccess(StepInfo data) {
                stepInfo = data;
                // A zero or negative server value leaves any earlier lastReportTime in place.
                if (data != null && data.lastReportTime > 0) {
                    lastReportTime = data.lastReportTime;
                }
                synced = true;
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure also counts as synced, so isSynced() only says the fetch has finished,
                // not that data arrived.
                synced = true;
                callback.onFailure(code, msg);
            }
        });
    }

    public void prepareReport(final StepRecord record) {
        record.lastReportTime = lastReportTime;
        // A record that already carries sensor steps keeps them; only a 0 is replaced by the last
        // count passed to saveStep.
        if (record.sensorSteps == 0) {
            record.sensorSteps = sensorSteps;
        }
        StepApi.requestIntegerByParam(record.toJsonString(), new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The next prepareReport sends this record's timestamp as its lastReportTime.
                lastReportTime = record.timestamp;
                Logger.log(StringCipher.decode(""), StringCipher.decode("") + data);
            }

            @Override
            public void onFailure(String code, String msg) {
                Logger.log(StringCipher.decode(""), StringCipher.decode("") + code + msg);
            }
        });
    }
}
