/*
 * Decides whether to query the server for the user's risk level and reports the result through a
 * RiskCallback. checkRisk queries RiskLevelRepository only when AdPolicy.isAllowed() is false.
 * When that flag is true, when the request fails, or when it returns no data, the callback gets
 * false, false and a null list. openRiskPage is gated by the same flag and opens a risk page
 * through ARouter. The class is a lazily created singleton.
 */
package com.quavafen.stepaward.business.risk;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPolicy;

import com.zensaza.app.StringCipher;

/**
 * 用户风险等级检查类
 */
public class RiskChecker {
    public static final String TAG = StringCipher.decode("");

    private static RiskChecker instance;

    public static RiskChecker getInstance() {
        if (instance == null) {
            instance = new RiskChecker();
        }
        return instance;
    }

    /**
     * 检查风险等级
     */
    public void checkRisk(final RiskCallback callback) {
        Logger.log(TAG, StringCipher.decode("") + AdPolicy.isAllowed());
        if (!AdPolicy.isAllowed()) {
            // The callback fires from onFailure or onSuccess of the repository request, not
            // directly from this method.
            RiskLevelRepository.getInstance().requestRiskLevel(new IResponse<UserRiskLevel>() {
                @Override
                public void onFailure(String code, String message) {
                    Logger.log(StringCipher.decode(""), StringCipher.decode("") + code + StringCipher.decode("") + message);
                    callback.onResult(false, false, null);
                }

                @Override
                public void onSuccess(UserRiskLevel data) {
                    if (data != null) {
                        String riskLevel = data.getRiskLevel();
                        // Starts empty, so a successful response with no matching rules gives an
                        // empty list, while the failure paths pass null. Callers must handle both.
                        List<String> ruleIdList = new ArrayList<>();
                        if (data.getProcessingRuleList() != null && data.getProcessingRuleList().size() > 0) {
                            // 记录已触发的风控策略
                            for (UserRiskLevel.ProcessingRulelist item : data.getProcessingRuleList()) {
                                // Keeps a rule only when its result is 1 and its id equals one
                                // specific id. The list therefore holds only copies of that id,
                                // one for each matching entry.
                                if (item.getResult() == 1 && item.getRuleId().equals(StringCipher.decode(""))) {
                                    ruleIdList.add(item.getRuleId());
                                }
                            }
                        }
                        Logger.log(StringCipher.decode(""), StringCipher.decode("") + riskLevel + StringCipher.decode("") + data.isBlack() + StringCipher.decode("") + data.isWhite() + StringCipher.decode("") + ruleIdList);
                        // The black and white flags come straight from the response, whatever the
                        // rule filter kept.
                        callback.onResult(data.isBlack(), data.isWhite(), ruleIdList);
                    } else {
                        Logger.log(StringCipher.decode(""), StringCipher.decode(""));
                        callback.onResult(false, false, null);
                    }
                }
            });
        } else {
            callback.onResult(false, false, null);
        }
    }

    // 打开风控窗口
    public void openRiskPage() {
        Logger.log(TAG, StringCipher.decode("") + AdPolicy.isAllowed());
        // Navigates only under the same condition that lets checkRisk query the server.
        if (!AdPolicy.isAllowed()) {
            ARouter.getInstance()
                    .build(StringCipher.decode(""))
                    .navigation();
        }
    }
}
