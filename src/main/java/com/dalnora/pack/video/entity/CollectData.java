/*
 * Holds the collect_skits reply: data wraps the list of favourite skits. The field names match the
 * reply's JSON keys, and each getter returns null while its field is unset.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/collect_skits: the user's favourite skits.
 */
public class CollectData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<VideoPlayData> collect_skits;

        public List<VideoPlayData> getCollect_skits() {
            return collect_skits;
        }
    }
}
