package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of video/video_types: the channel names of the theater tab. {@link DataDTO.DataChannel}
 * is the tab item built from each name, with its selected state.
 */
public class ChannelBean implements Serializable {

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

        private List<String> video_types;

        public List<String> getVideo_types() {
            return video_types;
        }

        public static class DataChannel implements Serializable {

            private String name;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
