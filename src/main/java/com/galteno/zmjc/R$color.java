/*
 * Holds int IDs for color resources, one compile-time constant per color, for code that looks a
 * color up by ID before using it. Each value is a resource ID, not a packed ARGB color. It has to
 * be resolved through the app's resources first; passing the raw int where a color is expected
 * gives a wrong color.
 */
package com.galteno.zmjc;

public final class R$color {
    public static final int appbox_main_color = 2131099706;
    public static final int appbox_theme_color = 2131099707;
    public static final int auto_cash_title_bg = 2131099708;
    public static final int bg_normal_color = 2131099721;
    public static final int black = 2131099722;
    /**
     * black, black2 and black60 to black90 are each their own ID with its own value. Code must
     * name the exact constant it wants, because nothing relates them arithmetically.
     */
    public static final int black2 = 2131099723;
    public static final int black60 = 2131099724;
    public static final int black70 = 2131099725;
    public static final int black75 = 2131099726;
    public static final int black80 = 2131099727;
    public static final int black90 = 2131099728;
    public static final int colorPrimary = 2131099746;
    public static final int colorWhite = 2131099751;
    /**
     * Names such as color_6154D4 are only identifiers. The field's int is the resource ID
     * 2131099752, not the hex in its name, so the color must still be read from the resources.
     */
    public static final int color_6154D4 = 2131099752;
    public static final int color_8E7DF7 = 2131099753;
    public static final int color_FF8112 = 2131099754;
    public static final int color_base_bg = 2131099755;
    public static final int color_des = 2131099756;
    public static final int color_faf3ee = 2131099757;
    public static final int color_ff0000 = 2131099758;
    public static final int color_ff855d = 2131099759;
    public static final int color_title_bar = 2131099760;
    public static final int color_vip = 2131099761;
    public static final int grey_primary = 2131099901;
    public static final int head_bord_color = 2131099902;
    public static final int home_select_page = 2131099905;
    public static final int inner_card_text_color = 2131099906;
    /**
     * navigation_text_selector and text_color_selector are IDs like the rest; the resources decide
     * what they resolve to when they are read.
     */
    public static final int navigation_text_selector = 2131100116;
    public static final int outer_circle_bg_color = 2131100185;
    public static final int purple_200 = 2131100194;
    public static final int purple_500 = 2131100195;
    public static final int purple_700 = 2131100196;
    public static final int red20 = 2131100199;
    public static final int red25 = 2131100200;
    public static final int red_btn_color = 2131100201;
    public static final int setting_title_bg = 2131100208;
    public static final int tab_select = 2131100216;
    public static final int tab_unselect = 2131100217;
    public static final int teal_200 = 2131100218;
    public static final int teal_700 = 2131100219;
    public static final int text_color_selector = 2131100222;
    public static final int text_stroke = 2131100223;
    public static final int title_text_color = 2131100224;
    /**
     * trans and transparent are two distinct IDs (2131100228 and 2131100229), so swapping one for
     * the other in code changes which resource is looked up.
     */
    public static final int trans = 2131100228;
    public static final int transparent = 2131100229;
    public static final int white = 2131100309;
    public static final int white10 = 2131100310;
    public static final int white20 = 2131100311;
    public static final int white50 = 2131100312;
    public static final int white60 = 2131100313;
    public static final int word_normal_color = 2131100314;

    /**
     * The private constructor blocks instances.
     */
    private R$color() {
    }
}
