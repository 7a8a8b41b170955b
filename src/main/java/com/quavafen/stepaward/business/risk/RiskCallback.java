/*
 * Receives the outcome of a risk check: blacklist and whitelist flags and the ids of triggered
 * rules, which may be null.
 */
package com.quavafen.stepaward.business.risk;

import java.util.List;

public interface RiskCallback {
    void onResult(boolean isBlack, boolean isWhite, List<String> ruleIdList);
}
