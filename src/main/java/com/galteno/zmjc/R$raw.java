/*
 * Holds int IDs for raw resources, one compile-time constant per entry, for code that opens a raw
 * resource by ID. Each value is only a key; the content is read from the resources at run time.
 */
package com.galteno.zmjc;

public final class R$raw {
    /**
     * ad_before and ad_before_ad are distinct IDs, and pay_ad_before further down is a third one.
     */
    public static final int ad_before = 2131689472;
    public static final int ad_before_ad = 2131689473;
    public static final int all_withdraw_success = 2131689474;
    public static final int circle_completed = 2131689475;
    public static final int click_bt = 2131689476;
    public static final int click_lucky_draw = 2131689477;
    public static final int come_in_page = 2131689478;
    public static final int grade_with_one = 2131689479;
    public static final int grade_with_two = 2131689480;
    /**
     * guide_1 to guide_7 run one apart, from 2131689481 to 2131689487. guide_1 + 2 equals guide_3
     * as the values stand.
     */
    public static final int guide_1 = 2131689481;
    public static final int guide_2 = 2131689482;
    public static final int guide_3 = 2131689483;
    public static final int guide_4 = 2131689484;
    public static final int guide_5 = 2131689485;
    public static final int guide_6 = 2131689486;
    public static final int guide_7 = 2131689487;
    public static final int home_normal_reward = 2131689488;
    public static final int lock_success = 2131689505;
    public static final int lotterying = 2131689506;
    /**
     * number_0 to number_9 run one apart, so number_0 + 3 gives 2131689512, which is number_3.
     * number_d and number_y follow at 2131689519 and 2131689520, so adding 10 to number_0 lands on
     * number_d, not on a digit.
     */
    public static final int number_0 = 2131689509;
    public static final int number_1 = 2131689510;
    public static final int number_2 = 2131689511;
    public static final int number_3 = 2131689512;
    public static final int number_4 = 2131689513;
    public static final int number_5 = 2131689514;
    public static final int number_6 = 2131689515;
    public static final int number_7 = 2131689516;
    public static final int number_8 = 2131689517;
    public static final int number_9 = 2131689518;
    public static final int number_d = 2131689519;
    public static final int number_y = 2131689520;
    public static final int pay_ad_before = 2131689521;
    public static final int pay_fail = 2131689522;
    public static final int rank_updata = 2131689523;
    public static final int show_dialog = 2131689524;

    /**
     * The private constructor blocks instances.
     */
    private R$raw() {
    }
}
