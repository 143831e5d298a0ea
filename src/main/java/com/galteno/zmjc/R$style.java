/*
 * Holds int IDs for style and theme resources, each a compile-time constant, for code or layouts
 * that apply a style by ID.
 */
package com.galteno.zmjc;

public final class R$style {
    public static final int AppSplash = 2131820559;
    public static final int AppTheme = 2131820560;
    public static final int AppTheme_NoTitle_FullScreen = 2131820561;
    public static final int BaseDialog = 2131820771;
    public static final int PersonalSettingsItem = 2131820856;
    public static final int PersonalSettingsItemKey = 2131820857;
    public static final int ProgressBarStyle = 2131820873;
    /**
     * TabLayoutTextSelected, TabLayoutTextStyle and TabLayoutTextUnSelected are three separate
     * style IDs, so each tab state names its own constant.
     */
    public static final int TabLayoutTextSelected = 2131820917;
    public static final int TabLayoutTextStyle = 2131820918;
    public static final int TabLayoutTextUnSelected = 2131820919;
    public static final int Theme_TestNovel = 2131821094;
    public static final int main_menu_animStyle = 2131821357;
    public static final int my_progressbar_style_ver = 2131821358;

    /**
     * The private constructor blocks instances.
     */
    private R$style() {
    }
}
