/*
 * Serializable response model for one show's detail request: a status envelope (code, ecp,
 * message) wraps data, which wraps res_data, which holds the show's title, cover, play counters,
 * type, vip id and two lists of integers. Nothing here validates or computes anything except
 * getRed_count, which turns a missing count into zero. Callers reach the payload through
 * getData().getRes_data(), and either step can be null.
 */
package com.dalnora.pack.fragment.dphome.entry;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reachable from this bean to be Serializable, so the nested
 * classes implement it too, and the lists assigned at run time must be of a serializable type.
 */
public class DPTheaterDetailsBean implements Serializable {
    private int code;
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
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

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds only res_data. A response without that key leaves it null, so guard both getData() and
     * getRes_data().
     */
    public static class DataDTO implements Serializable {
        private ResDataDTO res_data;

        public ResDataDTO getRes_data() {
            return res_data;
        }

        public void setRes_data(ResDataDTO res_data) {
            this.res_data = res_data;
        }

        public static class ResDataDTO implements Serializable {
            private int collect_skits_status;
            private String cover_image;
            private int play_count;
            private String play_time;
            /**
             * red_count and total are boxed Integer while the other counters are primitives. A
             * missing key leaves these two null, where an int field stays 0.
             */
            private Integer red_count;
            private long time_counter;
            private String title;
            private Integer total;
            private String tv_id;
            private String tv_type;
            /**
             * Either list can be null. The getters return the stored list itself, so changes made
             * through a returned list change this bean.
             */
            private List<Integer> unlock_list;
            private List<Integer> video_unlock_list;
            private String vip_id;

            public int getCollect_skits_status() {
                return collect_skits_status;
            }

            public String getCover_image() {
                return cover_image;
            }

            public int getPlay_count() {
                return play_count;
            }

            public String getPlay_time() {
                return play_time;
            }

            /**
             * Unboxes with null mapped to 0, so callers get a plain int without a null check.
             * getTotal below returns the boxed value, which can still be null.
             */
            public int getRed_count() {
                return red_count == null ? 0 : red_count;
            }

            public long getTime_counter() {
                return time_counter;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTotal() {
                return total;
            }

            public String getTv_id() {
                return tv_id;
            }

            public String getTv_type() {
                return tv_type;
            }

            public List<Integer> getUnlock_list() {
                return unlock_list;
            }

            public List<Integer> getVideo_unlock_list() {
                return video_unlock_list;
            }

            public String getVip_id() {
                return vip_id;
            }

            public void setCollect_skits_status(int collect_skits_status) {
                this.collect_skits_status = collect_skits_status;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public void setPlay_time(String play_time) {
                this.play_time = play_time;
            }

            /**
             * Takes an int and autoboxes it, so a setter call can never put null back into
             * red_count.
             */
            public void setRed_count(int red_count) {
                this.red_count = red_count;
            }

            public void setTime_counter(long time_counter) {
                this.time_counter = time_counter;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public void setTv_id(String tv_id) {
                this.tv_id = tv_id;
            }

            public void setTv_type(String tv_type) {
                this.tv_type = tv_type;
            }

            public void setUnlock_list(List<Integer> unlock_list) {
                this.unlock_list = unlock_list;
            }

            public void setVideo_unlock_list(List<Integer> video_unlock_list) {
                this.video_unlock_list = video_unlock_list;
            }

            public void setVip_id(String vip_id) {
                this.vip_id = vip_id;
            }
        }
    }
}
