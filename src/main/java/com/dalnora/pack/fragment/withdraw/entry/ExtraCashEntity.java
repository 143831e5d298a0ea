/*
 * Describes a withdrawal-info response that Gson fills. It is an envelope with code, ecp and
 * message around a data block, which holds a balance, counters, the user's level and a list of
 * tiers. Each tier pairs the user's progress (level, sign-in days, episodes, ads) with a matching
 * limit, plus a payout rate, an amount and an expired flag. The classes only hold values;
 * CashingInfoAdapter reads a tier's status, episode limit and rate. All three classes are
 * Serializable so they can be put into a Bundle or Intent.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExtraCashEntity implements Serializable {

    /**
     * The annotated names match the JSON keys, so the mapping still holds if a Java field is
     * renamed.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("ecp")
    private int ecp;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public int getEcp() {
        return ecp;
    }

    /**
     * Returns null when the response has no "data" key, so check it before reading the tier list.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {
        /**
         * Has no annotation, so under Gson's default naming it is read from the key "notes". It
         * stays null when that key is absent.
         */
        private String notes;

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        @SerializedName("info")
        private List<InfoDTO> info;
        @SerializedName("need_game_count")
        private int needGameCount;
        /**
         * Boxed rather than primitive, so a missing or null cash_balance stays null instead of
         * becoming 0. Check it before unboxing.
         */
        @SerializedName("cash_balance")
        private Double cashBalance;
        /**
         * Primitive flag; an absent key leaves it 0.
         */
        @SerializedName("is_extract_finished")
        private int isExtractFinished;
        
        /**
         * Has no annotation, so the JSON key must be exactly "user_level"; an absent key leaves it
         * 0.
         */
        private int user_level;   //我的等级

        public Double getCashBalance() {
            return cashBalance;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public int getIsExtractFinished() {
            return isExtractFinished;
        }

        public int getNeedGameCount() {
            return needGameCount;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setCashBalance(Double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public void setIsExtractFinished(int isExtractFinished) {
            this.isExtractFinished = isExtractFinished;
        }

        public void setNeedGameCount(int needGameCount) {
            this.needGameCount = needGameCount;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        /**
         * One withdrawal tier. The adapter labels it with episodeTotalCountLimit as the number of
         * episodes to watch.
         */
        public static class InfoDTO implements Serializable {
            @SerializedName("id")
            private String id;
            @SerializedName("level")
            private int level; //等级
            @SerializedName("sign_day")
            private int signDay; //签到
            @SerializedName("episode_total_count")
            private int episodeTotalCount;  //阅读集数
            @SerializedName("ad_count")
            private int adCount; //广告数量
            /**
             * Holds a fraction such as 0.5, which the adapter multiplies by 100 and shows as a
             * percentage. Like cashBalance it is boxed, so it can be null.
             */
            @SerializedName("withdraw_money_rate")
            private Double withdrawMoneyRate; //倍率
            /**
             * Primitive, so a missing amount reads as 0.0 and looks the same as a real zero.
             */
            @SerializedName("withdraw_money_num")
            private double withdrawMoneyNum; //金额
            @SerializedName("level_limit")
            private int levelLimit; //等级限制
            @SerializedName("sign_day_limit")
            private int signDayLimit; //签到限制
            @SerializedName("episode_total_count_limit")
            private int episodeTotalCountLimit; //阅读集数限制
            @SerializedName("ad_count_limit")
            private int adCountLimit; //广告数限制
            /**
             * Neither field is annotated, so they are read from the exact keys "extract_status"
             * and "status". The adapter greys out a tier with status 1 and refuses clicks on it.
             * Any other value, including the default 0, counts as available.
             */
            private int extract_status; //提现状态
            private int status;  //1 过期
            
            public int getAdCount() {
                return adCount;
            }

            public int getAdCountLimit() {
                return adCountLimit;
            }

            public int getEpisodeTotalCount() {
                return episodeTotalCount;
            }

            public int getEpisodeTotalCountLimit() {
                return episodeTotalCountLimit;
            }

            public int getExtract_status() {
                return extract_status;
            }

            public String getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getLevelLimit() {
                return levelLimit;
            }

            public int getSignDay() {
                return signDay;
            }

            public int getSignDayLimit() {
                return signDayLimit;
            }

            public int getStatus() {
                return status;
            }

            public double getWithdrawMoneyNum() {
                return withdrawMoneyNum;
            }

            public Double getWithdrawMoneyRate() {
                return withdrawMoneyRate;
            }

            public void setAdCount(int adCount) {
                this.adCount = adCount;
            }

            public void setAdCountLimit(int adCountLimit) {
                this.adCountLimit = adCountLimit;
            }

            public void setEpisodeTotalCount(int episodeTotalCount) {
                this.episodeTotalCount = episodeTotalCount;
            }

            public void setEpisodeTotalCountLimit(int episodeTotalCountLimit) {
                this.episodeTotalCountLimit = episodeTotalCountLimit;
            }

            public void setExtract_status(int extract_status) {
                this.extract_status = extract_status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLevelLimit(int levelLimit) {
                this.levelLimit = levelLimit;
            }

            public void setSignDay(int signDay) {
                this.signDay = signDay;
            }

            public void setSignDayLimit(int signDayLimit) {
                this.signDayLimit = signDayLimit;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setWithdrawMoneyNum(double withdrawMoneyNum) {
                this.withdrawMoneyNum = withdrawMoneyNum;
            }

            public void setWithdrawMoneyRate(Double withdrawMoneyRate) {
                this.withdrawMoneyRate = withdrawMoneyRate;
            }
        }
    }
}
