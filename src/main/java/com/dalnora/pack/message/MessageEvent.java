package com.dalnora.pack.message;

/**
 * Bus event that carries a message code and optional values between screens, e.g. 2 switches the
 * home tab by key in {@link #value}, 4 shows the withdraw banner with the amount in value, 16 plays
 * the episode number in value, 24 refreshes the task pop, 27 tells that the player closed.
 */
public class MessageEvent {

    public int messageCode;
    public String value;
    /**
     * A skit id for code 28.
     */
    public String param1;
    /**
     * The third constructor argument; WdFragment passes 1 with code 4.
     */
    public int type;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }

    public MessageEvent(int messageCode, String value) {
        this.messageCode = messageCode;
        this.value = value;
    }

    public MessageEvent(int messageCode, String value, int type) {
        this.messageCode = messageCode;
        this.value = value;
        this.type = type;
    }
}
