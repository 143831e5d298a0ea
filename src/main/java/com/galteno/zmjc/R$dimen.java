/*
 * Holds int IDs for dimension resources, one compile-time constant per size, for code that reads a
 * margin, padding or size by ID. The real measurement is read from the resources at run time; the
 * int here is only its key.
 */
package com.galteno.zmjc;

public final class R$dimen {
    public static final int cashing_item_height = 2131165290;
    public static final int clock_item_spacing = 2131165291;
    /**
     * The diemn_ names keep their spelling and must be used as written. The 13_5dp in a name is
     * part of the identifier only, and the constant is not a number of pixels.
     */
    public static final int diemn_13_5dp = 2131165356;
    public static final int diemn_28dp = 2131165357;
    public static final int diemn_4dp = 2131165358;
    public static final int diemn_51dp = 2131165359;
    public static final int diemn_8dp = 2131165360;
    public static final int lotteryview_inner_card_text_size_2 = 2131165804;
    public static final int lotteryview_outer_circle_width_2 = 2131165805;
    /**
     * The margin_, padding_ and size_ groups each have their own IDs, so margin_small and
     * padding_small look up different resources even if they resolve to the same size.
     */
    public static final int margin_big = 2131165806;
    public static final int margin_large = 2131165807;
    public static final int margin_little = 2131165808;
    public static final int margin_middle = 2131165809;
    public static final int margin_middle2 = 2131165810;
    public static final int margin_normal = 2131165811;
    public static final int margin_small = 2131165812;
    public static final int margin_small2 = 2131165813;
    public static final int padding_big = 2131166004;
    public static final int padding_large = 2131166005;
    public static final int padding_little = 2131166006;
    public static final int padding_middle = 2131166007;
    public static final int padding_small = 2131166008;
    public static final int personal_height = 2131166009;
    public static final int size_big = 2131166014;
    public static final int size_large = 2131166015;
    public static final int size_middle = 2131166016;
    public static final int size_small = 2131166017;
    public static final int withdraw_cash_item_spacing = 2131166037;
    public static final int withdraw_cash_item_x_spacing = 2131166038;

    /**
     * The private constructor blocks instances.
     */
    private R$dimen() {
    }
}
