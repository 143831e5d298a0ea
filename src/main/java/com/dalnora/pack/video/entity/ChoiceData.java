package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/choice_skits: one page of skits and the page count.
 */
public class ChoiceData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<VideoPlayData> choice_skits;
        private int total_page;

        public List<VideoPlayData> getChoice_skits() {
            return choice_skits;
        }

        public int getTotal_page() {
            return total_page;
        }
    }
}
