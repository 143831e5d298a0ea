/*
 * Reply envelope (code, message, data) listing the recommended skits. Each skit carries its
 * channel type, cover image, title, id and a raw data string. There are no setters, so the fields
 * are filled by name from the reply's keys.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/show_recommend: the skits offered in the "guess you like" popup.
 */
public class RecommendBean implements Serializable {

    private int code;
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

        private List<RecommendSkitsDTO> recommend_skits;

        public List<RecommendSkitsDTO> getRecommend_skits() {
            return recommend_skits;
        }

        public static class RecommendSkitsDTO implements Serializable {

            private String channel_type;
            private String cover_image;
            /**
             * The one camelCase key among snake_case ones; it must match the reply exactly to be
             * filled.
             */
            private String innerDataStr;
            private String title;
            /**
             * The skit id is kept as a string, as the reply gives it.
             */
            private String tv_id;

            public String getChannel_type() {
                return channel_type;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getInnerDataStr() {
                return innerDataStr;
            }

            public String getTitle() {
                return title;
            }

            public String getTv_id() {
                return tv_id;
            }
        }
    }
}
