/*
 * Holds the search reply: data wraps skits_li, the matching skits. The field names match the JSON
 * keys, and each getter returns null while its field is unset.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/search: the skits whose title matches.
 */
public class SearchData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private List<VideoPlayData> skits_li;

        public List<VideoPlayData> getSkits_li() {
            return skits_li;
        }
    }
}
