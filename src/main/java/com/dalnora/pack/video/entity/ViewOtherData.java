/*
 * Holds the view_others reply, where data.skit_info names one skit. The field names match the JSON
 * keys, and each getter returns null while its field or the enclosing object is unset.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;

/**
 * Reply of video/view_others: the skit suggested when the withdraw ticker is closed.
 */
public class ViewOtherData implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private SkitInfoDTO skit_info;

        public SkitInfoDTO getSkit_info() {
            return skit_info;
        }

        /**
         * These three values are the ones VideoBannerHolderCreator passes to
         * DPPlayVideoKS2Activity.startAction to open a skit in the player.
         */
        public static class SkitInfoDTO implements Serializable {

            private String channel_type;
            private String innerDataStr;
            private String tv_id;

            public String getChannel_type() {
                return channel_type;
            }

            public String getInnerDataStr() {
                return innerDataStr;
            }

            public String getTv_id() {
                return tv_id;
            }
        }
    }
}
