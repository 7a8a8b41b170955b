/*
 * Data for the wheel page: a used count and a list of ExtConfigs entries. Each entry holds an id,
 * a position, a status code, a count and two image strings. The class only stores values and
 * applies no checks or defaults beyond Java's zero and null.
 */
package com.obraren.sceneadsdk.support.functions.wheel.data;

import java.util.List;

/**
 * 转盘页数据
 */
public class WheelDataBean {

    // 已抽奖次数
    private int useCount;

    // 额外奖励（按抽奖次数解锁的红包）
    private List<ExtConfigs> extConfigs;

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public List<ExtConfigs> getExtConfigs() {
        // Returns the stored list itself, not a copy, so a caller that changes it also changes
        // this bean; the list stays null until it is set.
        return extConfigs;
    }

    public void setExtConfigs(List<ExtConfigs> extConfigs) {
        this.extConfigs = extConfigs;
    }

    /**
     * Each field is a plain value with a getter and setter; status accepts any int, and only the
     * meanings given in its comment are defined.
     */
    public static class ExtConfigs {
        private int id;
        private int position;
        // 0 已领取，1 可领取，其他 未解锁
        private int status;
        private int lessLotteryCount;
        private String img;
        private String imgOpen;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLessLotteryCount() {
            return lessLotteryCount;
        }

        public void setLessLotteryCount(int lessLotteryCount) {
            this.lessLotteryCount = lessLotteryCount;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImgOpen() {
            return imgOpen;
        }

        public void setImgOpen(String imgOpen) {
            this.imgOpen = imgOpen;
        }
    }
}
