/*
 * Holds the hot_skit reply: data wraps the list of hot skits. The field names match the JSON keys,
 * and each getter returns null while its field is unset.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/hot_skit: the hot skits.
 */
public class HotData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<VideoPlayData> hot_skit;

        public List<VideoPlayData> getHot_skit() {
            return hot_skit;
        }
    }
}
