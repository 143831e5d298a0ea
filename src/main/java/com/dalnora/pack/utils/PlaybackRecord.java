package com.dalnora.pack.utils;

/**
 * Duration in milliseconds of the episode playing in the home feed, handed to the player when the
 * feed opens the skit there.
 */
public class PlaybackRecord {

    public static long duration;
}
