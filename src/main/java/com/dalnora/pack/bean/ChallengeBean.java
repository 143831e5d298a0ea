/*
 * Reply envelope (code, message, data) for accepting a challenge. The data part holds the target
 * count, whether the challenge is accepted, and the reached video count. There are no setters, so
 * the fields are filled by name from the reply.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;

/**
 * Reply of behaviors/accpet_challenge: the challenge state after accepting it (the server keeps
 * the "accpet" spelling).
 */
public class ChallengeBean implements Serializable {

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
         * The field names match the reply's JSON keys, including the "accpet" spelling; renaming
         * one would leave it at its default.
         */
        private int challenge_target_count;
        private boolean is_accpet_challenge;
        private int reach_video_count;

        public int getChallenge_target_count() {
            return challenge_target_count;
        }

        public boolean isIs_accpet_challenge() {
            return is_accpet_challenge;
        }

        public int getReach_video_count() {
            return reach_video_count;
        }
    }
}
