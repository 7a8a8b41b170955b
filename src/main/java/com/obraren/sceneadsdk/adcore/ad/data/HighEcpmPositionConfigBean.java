/*
 * Holds the config item type that AdController.requestHighEcpmPool parses replies into. The item
 * adds a success flag and an error message to PositionConfigBean.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

/**
 * 高价缓存池广告位配置
 */
public class HighEcpmPositionConfigBean {

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        public String errorMsg;
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
