/*
 * Holds a parsed skit-page reply in three nested levels. TheaterBean carries the status code, the
 * message and a DataDTO. The DataDTO carries the list of ChoiceSkitsDTO rows and the page count.
 * The two outer levels have only getters, so their values come only from whatever fills the fields
 * directly, while each row also has setters and can be built by hand. All the classes are
 * Serializable, so an instance can be put whole into an Intent or Bundle.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/choice_skits: one page of a channel's skits and the page count. The theater grid
 * also fills {@link DataDTO.ChoiceSkitsDTO} from watch-history rows.
 */
public class TheaterBean implements Serializable {

    /**
     * Stays 0 when the reply has no code field, since it is a primitive int.
     */
    private int code;
    /**
     * Null when the reply has no data object, so check getData() for null before reading its list.
     */
    private DataDTO data;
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

    public static class DataDTO implements Serializable {

        /**
         * Null, not empty, when the reply has no such array.
         */
        private List<ChoiceSkitsDTO> choice_skits;
        /**
         * 0 when the reply gives no page count.
         */
        private int total_page;

        public List<ChoiceSkitsDTO> getChoice_skits() {
            return choice_skits;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ChoiceSkitsDTO implements Serializable {

            private String channel_type;
            private String cover_image;
            private String innerDataStr;
            /**
             * Boxed like total, so it stays null rather than 0 when unset; unboxing either one
             * into an int without a check throws NullPointerException.
             */
            private Integer play_count;
            private String red_count;
            private String title;
            private Integer total;
            private String tv_id;
            private String tv_type;

            public String getChannel_type() {
                return channel_type;
            }

            public void setChannel_type(String channel_type) {
                this.channel_type = channel_type;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getInnerDataStr() {
                return innerDataStr;
            }

            public void setInnerDataStr(String innerDataStr) {
                this.innerDataStr = innerDataStr;
            }

            public Integer getPlay_count() {
                return play_count;
            }

            public void setPlay_count(Integer play_count) {
                this.play_count = play_count;
            }

            public void setRed_count(String red_count) {
                this.red_count = red_count;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getTotal() {
                return total;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public String getTv_id() {
                return tv_id;
            }

            public void setTv_id(String tv_id) {
                this.tv_id = tv_id;
            }

            public void setTv_type(String tv_type) {
                this.tv_type = tv_type;
            }
        }
    }
}
