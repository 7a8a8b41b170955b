/*
 * Holds the withdrawal tier list together with the JbbWithdrawAbInfo for the withdraw-guide group.
 * Each WithdrawListBean tier pairs a money amount with a coin cost and a show flag. The list and
 * the nested info are stored by reference and stay null until set.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * 提现档位配置
 */
public class WithdrawConfig {

    private List<WithdrawListBean> withdrawList;
    private JbbWithdrawAbInfo jbbWithdrawAb;

    public List<WithdrawListBean> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<WithdrawListBean> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public JbbWithdrawAbInfo getJbbWithdrawAb() {
        return jbbWithdrawAb;
    }

    public void setJbbWithdrawAb(JbbWithdrawAbInfo jbbWithdrawAb) {
        this.jbbWithdrawAb = jbbWithdrawAb;
    }

    public static class WithdrawListBean {

        /**
         * Float amount, so values such as 0.3 are not exact; format it for display instead of
         * comparing for equality.
         */
        private float money;
        private int coin;
        /**
         * Display flag for this tier; false by default.
         */
        private boolean show;

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
