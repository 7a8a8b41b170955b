/*
 * Data holder for a sign-in reply. It carries counters for the user's sign-in run and status, plus
 * an array of per-day reward entries. @Keep holds its names and members through code shrinking.
 * SignApi delivers it to SignInViewModel, and getTodayReward picks today's entry by its sign
 * value. toString joins every field, the array included, for logging.
 */
package com.quavafen.stepaward.module.content.beans;

import androidx.annotation.Keep;

import com.zensaza.app.StringCipher;

import java.util.Arrays;

@Keep
public class SignInfo {
    private int succesSignDay;
    private int sevendaySignNum;
    private int signStatus;
    /**
     * getTodayReward takes signDay + 1, wraps it past 7, and uses it to select the entry whose
     * sign equals it.
     */
    private int signDay;
    private boolean firstWeek;

    /**
     * May be null or empty. getTodayReward then falls back to a reward of 1.
     */
    private SignConfig[] signConfig;

    public int getSevendaySignNum() {
        return sevendaySignNum;
    }

    public SignConfig[] getSignConfig() {
        // Returns the stored array itself, so callers can change its entries.
        return signConfig;
    }

    public int getSignDay() {
        return signDay;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public int getSuccesSignDay() {
        return succesSignDay;
    }

    public boolean isFirstWeek() {
        return firstWeek;
    }

    public void setFirstWeek(boolean firstWeek) {
        this.firstWeek = firstWeek;
    }

    public void setSevendaySignNum(int sevendaySignNum) {
        this.sevendaySignNum = sevendaySignNum;
    }

    public void setSignConfig(SignConfig[] signConfig) {
        this.signConfig = signConfig;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSuccesSignDay(int succesSignDay) {
        this.succesSignDay = succesSignDay;
    }

    @Override
    public String toString() {
        // Each decoded prefix labels the field that follows it. Arrays.toString prints "null" for
        // a missing array instead of throwing.
        return StringCipher.decode("") + succesSignDay +
                StringCipher.decode("") + sevendaySignNum +
                StringCipher.decode("") + signStatus +
                StringCipher.decode("") + signDay +
                StringCipher.decode("") + firstWeek +
                StringCipher.decode("") + Arrays.toString(signConfig) +
                "}";
    }

    /**
     * One day's entry in the reward table. sign is the day index that getTodayReward matches, and
     * drawValue is the reward it returns.
     */
    @Keep
    public static final class SignConfig {

        private int awardType;
        /**
         * Kept as text exactly as received; nothing in this class parses it.
         */
        private String ctime;
        private int drawValue;
        private int id;
        private int multiple;
        private int multipleAward;
        private String prdId;
        private int sign;
        private String utime;

        public int getAwardType() {
            return awardType;
        }

        public String getCtime() {
            return ctime;
        }

        public int getDrawValue() {
            return drawValue;
        }

        public int getId() {
            return id;
        }

        public int getMultiple() {
            return multiple;
        }

        public int getMultipleAward() {
            return multipleAward;
        }

        public String getPrdId() {
            return prdId;
        }

        public int getSign() {
            return sign;
        }

        public String getUtime() {
            return utime;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setDrawValue(int drawValue) {
            this.drawValue = drawValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setMultipleAward(int multipleAward) {
            this.multipleAward = multipleAward;
        }

        public void setPrdId(String prdId) {
            this.prdId = prdId;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        @Override
        public String toString() {
            // Quotes wrap only the three string fields; numbers print bare.
            return StringCipher.decode("") + prdId + "'" +
                    StringCipher.decode("") + drawValue +
                    StringCipher.decode("") + utime + "'" +
                    StringCipher.decode("") + multipleAward +
                    StringCipher.decode("") + sign +
                    StringCipher.decode("") + multiple +
                    StringCipher.decode("") + ctime + "'" +
                    StringCipher.decode("") + id +
                    StringCipher.decode("") + awardType +
                    "}";
        }
    }
}
