/*
 * Response model for the risk-level request. It holds blacklist and whitelist flags, a list of
 * processed rules, and the level, strategy id and total score as strings. RiskChecker reads
 * isBlack, isWhite, riskLevel and the rule list. Each rule pairs an int result with a rule id.
 * @Keep keeps the names intact for reflective mapping.
 */
package com.quavafen.stepaward.business.risk;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserRiskLevel {
    private boolean isBlack;

    private boolean isWhite;

    /**
     * May be null or empty; RiskChecker checks for both before iterating.
     */
    private List<ProcessingRulelist> processingRuleList;

    private String riskLevel;

    private String strategyId;

    /**
     * Held as a string, so any numeric use must parse it first.
     */
    private String totalScore;

    public List<ProcessingRulelist> getProcessingRuleList() {
        return processingRuleList;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setProcessingRuleList(List<ProcessingRulelist> processingRuleList) {
        this.processingRuleList = processingRuleList;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    @Keep
    public static class ProcessingRulelist {
        /**
         * RiskChecker treats 1 as triggered and skips every other value.
         */
        private int result;

        private String ruleId;

        public int getResult() {
            return result;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }
    }
}
