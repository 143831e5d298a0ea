/*
 * Reply envelope (code, message, data) for the draw endpoints. Its data holds the draw chance and
 * video counts, plus a nested draw_info with the lot's texts and type. There are no setters, so
 * every field is filled by name from the reply and keeps its JSON key's spelling.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;

/**
 * Reply of behaviors/draw and behaviors/draw_info: the drawn lot and the draw chances left.
 */
public class LotsBean implements Serializable {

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

        /**
         * Read straight from the reply; this bean does no arithmetic between the counts.
         */
        private int already_draw_chance;
        private DrawInfoDTO draw_info;
        private int need_video_count;
        private int video_count;

        public int getAlready_draw_chance() {
            return already_draw_chance;
        }

        public DrawInfoDTO getDraw_info() {
            return draw_info;
        }

        public int getNeed_video_count() {
            return need_video_count;
        }

        public int getVideo_count() {
            return video_count;
        }

        /**
         * Present when a lot was drawn; its texts are passed on unchanged.
         */
        public static class DrawInfoDTO implements Serializable {

            /**
             * The lot's divination text and poem, shown as they arrive.
             */
            private String divination;
            private String poetry_text;
            /**
             * The kind of lot drawn, which decides the result page.
             */
            private String s_type;

            public String getDivination() {
                return divination;
            }

            public String getPoetry_text() {
                return poetry_text;
            }

            public String getS_type() {
                return s_type;
            }
        }
    }
}
