package com.dalnora.pack.utils;

/**
 * Where the skit now in the player was opened from, reported as video_from with each play.
 */
public class PlaySourceState {

    /**
     * Tapped in the theater grid.
     */
    public static final String SOURCE_CLICK = "click";
    /**
     * The skit offered when the withdraw ticker is closed.
     */
    public static final String SOURCE_OTHER = "other";
    /**
     * The home feed, search and popups.
     */
    public static final String SOURCE_HOME = "home";
    /**
     * Resumed from the watch history.
     */
    public static final String SOURCE_HISTORY = "history";

    public static String currentSource = SOURCE_HOME;
}
