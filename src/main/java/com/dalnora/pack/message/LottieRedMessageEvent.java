package com.dalnora.pack.message;

/**
 * Bus event for a cash reward to animate: code 1 is the new-user reward, 5 a lottery prize, 9 and
 * 10 the lucky-bag and watching rewards in the player; {@link #cash} is the amount in yuan.
 */
public class LottieRedMessageEvent {

    public int messageCode;
    public double cash;

    public LottieRedMessageEvent(int messageCode, double cash) {
        this.messageCode = messageCode;
        this.cash = cash;
    }
}
