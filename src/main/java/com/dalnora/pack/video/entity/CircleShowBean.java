/*
 * Holds a response made of code, message and a data object, which Gson maps from JSON through the
 * @SerializedName keys on the outer fields. DataDTO carries counters, flags and text fields, and
 * refers to ShowBigRedInfoBeans for one more text value. Every type in the tree implements
 * Serializable. Java serialization needs that for the type of each non-transient field, so the
 * whole object can be written out together.
 */
package com.dalnora.pack.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleShowBean implements Serializable {

    /**
     * Each key here equals its field name. DataDTO's fields carry no annotation, so they depend on
     * Gson matching keys to field names exactly as written, snake_case included.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable{

        private String bubble_info;
        /**
         * DataDTO has an implicit no-argument constructor, so Gson runs these initializers and a
         * missing key leaves 0. For ints and doubles that is the same as having no initializer, so
         * an absent key and an explicit 0 read alike.
         */
        private double cash_balance = 0.0;
        private int circle_count = 0;
        private int circle_pop_flag = 0;
        private int current_circle_count = 0;
        private int extract_status = 0;
        private boolean first_circle_flag;
        private int is_finish = 0;
        private String level_cash;
        /**
         * Null when the key is missing, so callers must check it before calling
         * getOnly_level_cash.
         */
        private ShowBigRedInfoBeans show_big_red_info;
        private boolean show_force_video;

        public String getBubble_info() {
            return bubble_info;
        }

        public double getCash_balance() {
            return cash_balance;
        }

        public int getCircle_count() {
            return circle_count;
        }

        public int getCircle_pop_flag() {
            return circle_pop_flag;
        }

        public int getCurrent_circle_count() {
            return current_circle_count;
        }

        public int getExtract_status() {
            return extract_status;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public String getLevel_cash() {
            return level_cash;
        }

        public ShowBigRedInfoBeans getShow_big_red_info() {
            return show_big_red_info;
        }

        /**
         * Boolean getters use the is prefix; Gson reads fields directly, so getter names play no
         * part in mapping.
         */
        public boolean isFirst_circle_flag() {
            return first_circle_flag;
        }

        public boolean isShow_force_video() {
            return show_force_video;
        }

        public void setBubble_info(String bubble_info) {
            this.bubble_info = bubble_info;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setCircle_count(int circle_count) {
            this.circle_count = circle_count;
        }

        public void setCircle_pop_flag(int circle_pop_flag) {
            this.circle_pop_flag = circle_pop_flag;
        }

        public void setCurrent_circle_count(int current_circle_count) {
            this.current_circle_count = current_circle_count;
        }

        public void setExtract_status(int extract_status) {
            this.extract_status = extract_status;
        }

        public void setFirst_circle_flag(boolean first_circle_flag) {
            this.first_circle_flag = first_circle_flag;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public void setLevel_cash(String level_cash) {
            this.level_cash = level_cash;
        }

        public void setShow_big_red_info(ShowBigRedInfoBeans show_big_red_info) {
            this.show_big_red_info = show_big_red_info;
        }

        public void setShow_force_video(boolean show_force_video) {
            this.show_force_video = show_force_video;
        }

    }
    /**
     * Declared beside DataDTO rather than inside it; in this file it is used only by DataDTO's
     * show_big_red_info field.
     */
    public static class ShowBigRedInfoBeans implements Serializable{

        private String only_level_cash;

        public String getOnly_level_cash() {
            return only_level_cash;
        }

        public void setOnly_level_cash(String only_level_cash) {
            this.only_level_cash = only_level_cash;
        }
    }
}
