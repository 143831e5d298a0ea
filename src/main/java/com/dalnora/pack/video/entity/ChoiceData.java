package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/choice_skits: one page of skits, the page count and the hot skits of the banner.
 */
public class ChoiceData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<VideoPlayData> choice_skits;
        private int total_page;
        private List<VideoPlayData> hot_skit;

        public List<VideoPlayData> getChoice_skits() {
            return choice_skits;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<VideoPlayData> getHot_skit() {
            return hot_skit;
        }
    }
}
