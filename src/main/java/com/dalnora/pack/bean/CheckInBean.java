package com.dalnora.pack.bean;

import java.io.Serializable;

/**
 * Reply of behaviors/check_in and behaviors/task_reward: the cash reward just paid, in yuan.
 */
public class CheckInBean implements Serializable {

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

        private double reward;

        public double getReward() {
            return reward;
        }
    }
}
