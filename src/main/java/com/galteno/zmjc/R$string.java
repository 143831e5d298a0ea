/*
 * Holds int IDs for string resources, one compile-time constant per string, for code that fetches
 * text by ID. The text itself lives in the resources. Code passes these ints to a string lookup
 * rather than showing them, because the int is the key and not the words.
 */
package com.galteno.zmjc;

public final class R$string {
    /**
     * abount_app_1, abount_app_2 and ikonw keep their spelling; code must use these names exactly
     * as written.
     */
    public static final int abount_app_1 = 2131755037;
    public static final int abount_app_2 = 2131755038;
    public static final int about_us = 2131755039;
    public static final int adolescent_desc1 = 2131755085;
    public static final int adolescent_desc2 = 2131755086;
    public static final int adolescent_desc3 = 2131755087;
    public static final int and = 2131755090;
    public static final int and_1 = 2131755091;
    public static final int app_name = 2131755094;
    public static final int app_tips = 2131755095;
    public static final int avatar = 2131755098;
    /**
     * bottom_tab0 and bottom_tab00 are two separate IDs (2131755105 and 2131755106), so a tab
     * label set up with one does not pick up the other.
     */
    public static final int bottom_tab0 = 2131755105;
    public static final int bottom_tab00 = 2131755106;
    public static final int bottom_tab1 = 2131755107;
    public static final int bottom_tab2 = 2131755108;
    public static final int bottom_tab3 = 2131755109;
    public static final int bottom_tab4 = 2131755110;
    public static final int bottom_tab5 = 2131755111;
    public static final int cancel = 2131755118;
    public static final int customer_rules = 2131755177;
    public static final int customer_service = 2131755178;
    public static final int empty = 2131755383;
    public static final int error_unknown = 2131755386;
    public static final int id = 2131755434;
    public static final int ikonw = 2131755438;
    public static final int info_protected_agreement_1 = 2131755439;
    /**
     * Values follow text order, not the number in the name. info_protected_desc1 is 2131755440,
     * desc10 is 2131755441, desc11 is 2131755442 and desc2 is 2131755443. Code that steps through
     * the descriptions by adding to desc1 would reach desc10 second.
     */
    public static final int info_protected_desc1 = 2131755440;
    public static final int info_protected_desc10 = 2131755441;
    public static final int info_protected_desc11 = 2131755442;
    public static final int info_protected_desc2 = 2131755443;
    public static final int info_protected_desc3 = 2131755444;
    public static final int info_protected_desc4 = 2131755445;
    public static final int info_protected_desc5 = 2131755446;
    public static final int info_protected_desc6 = 2131755447;
    public static final int info_protected_desc7 = 2131755448;
    public static final int info_protected_desc8 = 2131755449;
    public static final int info_protected_desc9 = 2131755450;
    public static final int info_protected_title = 2131755451;
    public static final int info_protected_user_1 = 2131755452;
    public static final int login_protected_desc = 2131755560;
    public static final int nick_name = 2131755719;
    public static final int notice1 = 2131755779;
    public static final int ok = 2131755780;
    public static final int setting_channel = 2131755855;
    public static final int setting_versionname = 2131755856;
    public static final int splash_bottom_txt = 2131755869;
    public static final int unregister_account = 2131756057;

    /**
     * The private constructor blocks instances.
     */
    private R$string() {
    }
}
