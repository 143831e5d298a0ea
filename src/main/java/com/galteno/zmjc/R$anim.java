/*
 * Holds int IDs for the app's animation resources, one static final constant per animation, for
 * code that loads or starts an animation by ID. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it. A changed value reaches only the callers that
 * are compiled again.
 */
package com.galteno.zmjc;

public final class R$anim {
    public static final int anim_left_in = 2130771982;
    public static final int anim_right_out = 2130771985;
    public static final int anim_top_in = 2130771986;
    public static final int anim_top_out = 2130771987;
    public static final int cash_up_anim = 2130772002;
    public static final int circle_cash_anim = 2130772003;
    /**
     * dialog_in_anim and dialog_out_anim are two separate IDs, so an enter and exit pair has to
     * name both constants.
     */
    public static final int dialog_in_anim = 2130772019;
    public static final int dialog_out_anim = 2130772020;
    public static final int fade_in = 2130772047;
    public static final int hide_auto_cash_anim = 2130772049;
    public static final int light_animation = 2130772050;
    public static final int poo_animation = 2130772057;
    public static final int popup_enter = 2130772060;
    public static final int popup_exit = 2130772061;
    public static final int recently_hide_alpha = 2130772062;
    public static final int recently_show_alpha = 2130772063;
    public static final int scale_1 = 2130772064;
    public static final int scale_alpha_redview = 2130772065;
    public static final int scale_bt = 2130772066;
    public static final int scale_coin = 2130772067;
    public static final int show_auto_cash_anim = 2130772070;
    public static final int unlock_scale_animation = 2130772082;
    public static final int zoom_enter_from_view = 2130772083;
    public static final int zoom_exit_to_view = 2130772084;

    /**
     * The private constructor blocks instances, so the class only ever serves as a holder of
     * constants.
     */
    private R$anim() {
    }
}
