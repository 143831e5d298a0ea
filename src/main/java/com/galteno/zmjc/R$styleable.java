/*
 * Describes which custom attributes each custom view reads. Each int[] lists R$attr IDs, and each
 * Name_attr constant gives the position of that attribute within its own array. A view passes the
 * array when it fetches its styled attributes. It then reads each value at the matching index, so
 * the array order and the index constants have to change together.
 */
package com.galteno.zmjc;

public final class R$styleable {
    /**
     * These indices apply only to the array of the same prefix. CircleProgress_backgroundColor and
     * CircularProgressView_backColor are both 0 but point into different arrays.
     */
    public static final int CircleProgress_backgroundColor = 0;
    public static final int CircleProgress_circleCorner = 1;
    public static final int CircleProgress_circleProgress = 2;
    public static final int CircleProgress_startAngle = 3;
    public static final int CircularProgressView2_progressTitle = 0;
    public static final int CircularProgressView2_ringColor = 1;
    public static final int CircularProgressView2_ringWidth = 2;
    /**
     * CircularProgressView_progress_du = 6 because R$attr.progress_du is the seventh entry of
     * CircularProgressView, counting from 0.
     */
    public static final int CircularProgressView_backColor = 0;
    public static final int CircularProgressView_backWidth = 1;
    public static final int CircularProgressView_progColor = 2;
    public static final int CircularProgressView_progFirstColor = 3;
    public static final int CircularProgressView_progStartColor = 4;
    public static final int CircularProgressView_progWidth = 5;
    public static final int CircularProgressView_progress_du = 6;
    public static final int MultiScrollNumber_number_size = 0;
    public static final int MultiScrollNumber_primary_number = 1;
    public static final int MultiScrollNumber_target_number = 2;
    public static final int StrokeStr_border_tv_color = 0;
    public static final int TriangleView_trv_color = 0;
    public static final int TriangleView_trv_direction = 1;
    /**
     * Worked check: CircleProgress_startAngle = 3, and R$attr.startAngle is at index 3 here after
     * backgroundColor, circleCorner and circleProgress. Reordering this array without updating the
     * four index constants reads the wrong attribute.
     */
    public static final int[] CircleProgress = {R$attr.backgroundColor, R$attr.circleCorner, R$attr.circleProgress, R$attr.startAngle};
    public static final int[] CircularProgressView = {R$attr.backColor, R$attr.backWidth, R$attr.progColor, R$attr.progFirstColor, R$attr.progStartColor, R$attr.progWidth, R$attr.progress_du};
    public static final int[] CircularProgressView2 = {R$attr.progressTitle, R$attr.ringColor, R$attr.ringWidth};
    public static final int[] MultiScrollNumber = {R$attr.number_size, R$attr.primary_number, R$attr.target_number};
    public static final int[] StrokeStr = {R$attr.border_tv_color};
    public static final int[] TriangleView = {R$attr.trv_color, R$attr.trv_direction};
    /**
     * The lu constants follow the same rule, so lu_shapeColor = 1 matches R$attr.shapeColor at
     * index 1 of lu.
     */
    public static final int lu_progress = 0;
    public static final int lu_shapeColor = 1;
    public static final int lu_startPosition = 2;
    public static final int[] lu = {R$attr.progress, R$attr.shapeColor, R$attr.startPosition};

    /**
     * The private constructor blocks instances.
     */
    private R$styleable() {
    }
}
