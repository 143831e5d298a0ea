/*
 * Holds int IDs for layout resources, one compile-time constant per layout, for code that inflates
 * a screen, dialog, list item or popup by ID. The names fall into groups by prefix, such as
 * activity_, dialog_, fragment_, item_ and pop_. The values rise down the list in the same order
 * as the names. Each field is inlined into the classes that read it, so a changed value needs
 * those classes compiled again.
 */
package com.galteno.zmjc;

public final class R$layout {
    /**
     * The activity_ IDs are the layouts screens inflate for their content. Each name maps to
     * exactly one ID, so two screens share a layout only when they name the same constant.
     */
    public static final int activity_about_us = 2131492908;
    public static final int activity_barrage = 2131492909;
    public static final int activity_cashing_record = 2131492910;
    public static final int activity_collect = 2131492911;
    public static final int activity_history = 2131492912;
    public static final int activity_main = 2131492913;
    public static final int activity_personal_settings = 2131492914;
    public static final int activity_personalized = 2131492915;
    public static final int activity_play_video = 2131492916;
    /**
     * activity_play_video and activity_play_video_dp2 are separate IDs (2131492916 and
     * 2131492917), so choosing one over the other inflates a different layout.
     */
    public static final int activity_play_video_dp2 = 2131492917;
    public static final int activity_search = 2131492918;
    public static final int activity_task_layout = 2131492920;
    public static final int activity_withdraw_success = 2131492921;
    /**
     * auto_item_view, auto_item_view2 and auto_item_view3 are three distinct IDs. The number is
     * part of the name and picks a different layout, not a variant of one.
     */
    public static final int auto_item_view = 2131492935;
    public static final int auto_item_view2 = 2131492936;
    public static final int auto_item_view3 = 2131492937;
    public static final int banner_item = 2131492939;
    public static final int barrage_view = 2131492940;
    public static final int barrage_view_dialog = 2131492941;
    /**
     * bottom_navaiigation_layout keeps its spelling; code has to reference it exactly as written.
     */
    public static final int bottom_navaiigation_layout = 2131492942;
    public static final int cashing_item = 2131492944;
    public static final int center_toast = 2131492945;
    /**
     * The dialog_ IDs are the layouts that dialogs inflate. dialog_no_net and dialog_no_net_page
     * differ by value (2131493016 and 2131493017) and are not interchangeable.
     */
    public static final int dialog_adolescent_mode = 2131493009;
    public static final int dialog_anti = 2131493010;
    public static final int dialog_ban = 2131493011;
    public static final int dialog_circle_reward = 2131493012;
    public static final int dialog_del = 2131493013;
    public static final int dialog_guide_double = 2131493014;
    public static final int dialog_no_net = 2131493016;
    public static final int dialog_no_net_page = 2131493017;
    public static final int dialog_notice_content_dialog = 2131493018;
    public static final int dialog_open_info_protected_layout = 2131493019;
    public static final int dialog_progress = 2131493020;
    public static final int dialog_reward = 2131493021;
    public static final int dialog_show_left_and_right_btn = 2131493022;
    public static final int dialog_sign_detail = 2131493023;
    public static final int dialog_tv_list_bottom = 2131493024;
    public static final int dialog_with_review = 2131493025;
    public static final int dialog_ysdk_tips = 2131493026;
    public static final int dialog_ysdk_verify = 2131493027;
    public static final int dp_item_view_pager = 2131493087;
    /**
     * fragment_home_dp and fragment_home_dp2 are separate layouts, like the two play-video screens
     * above.
     */
    public static final int fragment_home_dp = 2131493088;
    public static final int fragment_home_dp2 = 2131493089;
    public static final int fragment_money = 2131493090;
    public static final int fragment_personal_settings = 2131493091;
    public static final int fragment_task = 2131493092;
    public static final int fragment_theater = 2131493093;
    public static final int fragment_wd = 2131493094;
    /**
     * The guide_ IDs include numbered pairs such as guide_roundview and guide_roundview2 and the
     * triple guide_three to guide_three3. Each number picks its own layout.
     */
    public static final int guide_new_user_dialog = 2131493095;
    public static final int guide_roundview = 2131493096;
    public static final int guide_roundview2 = 2131493097;
    public static final int guide_three = 2131493098;
    public static final int guide_three2 = 2131493099;
    public static final int guide_three3 = 2131493100;
    public static final int guide_title = 2131493101;
    public static final int guide_wd = 2131493102;
    public static final int img_toast = 2131493103;
    public static final int include_activity_title_back = 2131493104;
    public static final int include_cash_success = 2131493105;
    /**
     * The item_ IDs are row or cell layouts. Each is read by name, so adding one here does nothing
     * until some code inflates it.
     */
    public static final int item_channel_layout = 2131493107;
    public static final int item_classify = 2131493108;
    public static final int item_collect_view = 2131493109;
    public static final int item_con_tv = 2131493110;
    public static final int item_fuli_layout = 2131493111;
    public static final int item_history_view = 2131493112;
    public static final int item_home_top_view = 2131493113;
    public static final int item_hot_text = 2131493114;
    public static final int item_search_result = 2131493115;
    public static final int item_sign_detail = 2131493116;
    public static final int item_sign_in_layout = 2131493117;
    public static final int item_theater_layout = 2131493118;
    public static final int item_theater_top_history_layout = 2131493119;
    public static final int item_view_pager = 2131493120;
    public static final int item_vip_layout = 2131493121;
    public static final int item_vp2 = 2131493122;
    public static final int jz_play_video_layout = 2131493129;
    /**
     * layout_no_net, its _white form and the two _viewstup forms are four distinct IDs from
     * 2131493426 to 2131493429. A caller that inflates a layout stub needs the _viewstup one it
     * expects.
     */
    public static final int layout_no_net = 2131493426;
    public static final int layout_no_net_viewstup = 2131493427;
    public static final int layout_no_net_white = 2131493428;
    public static final int layout_no_net_white_viewstup = 2131493429;
    public static final int layout_x5_webview_activity = 2131493430;
    public static final int network_error = 2131493544;
    public static final int notify_top_view = 2131493660;
    /**
     * The pop_ IDs are popup layouts. pop_rebo_layout and pop_rebo_newer_layout differ by one
     * (2131493667 and 2131493668) and name different layouts.
     */
    public static final int pop_cainixihuan_layout = 2131493664;
    public static final int pop_item_7day = 2131493665;
    public static final int pop_item_video_speed = 2131493666;
    public static final int pop_rebo_layout = 2131493667;
    public static final int pop_rebo_newer_layout = 2131493668;
    public static final int pop_sign_in_7day_layout = 2131493669;
    public static final int pop_sign_in_go_get_layout = 2131493670;
    public static final int pop_video_speed_layout = 2131493671;
    public static final int pop_window_web_layout = 2131493672;
    public static final int reward_cash_toast = 2131493673;
    public static final int round_view = 2131493674;
    public static final int sign_time_layout = 2131493696;
    public static final int splash_activity = 2131493697;
    public static final int tab_text_item_layout = 2131493699;
    public static final int tab_text_layout = 2131493700;
    public static final int theater_top_history_layout = 2131493713;
    public static final int title_view = 2131493714;
    public static final int tv_bottom_item = 2131493723;
    public static final int tv_history = 2131493724;
    public static final int tv_pic_bottom_item = 2131493725;
    public static final int video_net_tips = 2131493742;
    /**
     * withdraw_record_item_1 and withdraw_record_item_2 are two row layouts, so a list that shows
     * both must pick the ID for each row.
     */
    public static final int withdraw_record_item_1 = 2131493743;
    public static final int withdraw_record_item_2 = 2131493744;
    public static final int wx_entry_activity = 2131493745;
    /**
     * The wx_login_ IDs cover the check, plain, bottom and full dialog layouts as four separate
     * constants.
     */
    public static final int wx_login_check_dialog = 2131493746;
    public static final int wx_login_dialog = 2131493747;
    public static final int wx_login_dialog_bottom = 2131493748;
    public static final int wx_login_dialog_full = 2131493749;

    /**
     * The private constructor blocks instances.
     */
    private R$layout() {
    }
}
