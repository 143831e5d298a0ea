package com.dalnora.pack.lottery;

import java.io.Serializable;

/**
 * One prize of the lottery wheel: its id, its kind ({@link #getLottery_type()}, 0 = cash) and the
 * cash shown on its card.
 */
public class LotteryInfoEntity implements Serializable {

    private String id;
    private int lottery_type;
    private String show_reward;

    public String getId() {
        return id;
    }

    public int getLottery_type() {
        return lottery_type;
    }

    public String getShow_reward() {
        return show_reward;
    }
}
