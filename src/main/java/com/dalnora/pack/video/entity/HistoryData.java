package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/history_skits: the skits the user watched, newest first.
 */
public class HistoryData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<VideoPlayData> history_skits;

        public List<VideoPlayData> getHistory_skits() {
            return history_skits;
        }
    }
}
