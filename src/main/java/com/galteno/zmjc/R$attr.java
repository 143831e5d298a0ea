/*
 * Holds int IDs for custom view attributes, each a compile-time constant. R$styleable puts these
 * values into arrays that list which attributes each custom view reads, so renaming or removing a
 * field here breaks those array initialisers.
 */
package com.galteno.zmjc;

public final class R$attr {
    public static final int backColor = 2130968632;
    public static final int backWidth = 2130968633;
    public static final int backgroundColor = 2130968635;
    public static final int border_tv_color = 2130968665;
    public static final int circleCorner = 2130968748;
    public static final int circleProgress = 2130968750;
    public static final int number_size = 2130969418;
    public static final int primary_number = 2130969465;
    public static final int progColor = 2130969466;
    public static final int progFirstColor = 2130969467;
    public static final int progStartColor = 2130969468;
    public static final int progWidth = 2130969469;
    /**
     * progress is used in R$styleable only by the lu array, where it sits at index 0 and matches
     * lu_progress.
     */
    public static final int progress = 2130969470;
    public static final int progressTitle = 2130969473;
    public static final int progress_du = 2130969474;
    public static final int ringColor = 2130969484;
    public static final int ringWidth = 2130969485;
    public static final int shapeColor = 2130969513;
    public static final int startAngle = 2130969611;
    public static final int startPosition = 2130969617;
    public static final int target_number = 2130969667;
    public static final int trv_color = 2130969729;
    public static final int trv_direction = 2130969730;

    /**
     * The private constructor blocks instances.
     */
    private R$attr() {
    }
}
