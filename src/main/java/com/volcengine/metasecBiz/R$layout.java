/*
 * Maps layout names to fixed int ids, one public static final constant each, so code can name a
 * layout resource without a string lookup. Every value here shares the 0x7f0c prefix and is
 * unique. Because each field is a compile-time constant, Java copies its value into any class that
 * reads it. Changing a number here therefore does not reach callers that were compiled earlier
 * until they are rebuilt.
 */
package com.volcengine.metasecBiz;

/**
 * Holds only constants; there are no methods and no state beyond these fields.
 */
public final class R$layout {
  /**
   * Declaration order means nothing, since callers use the values directly and the values are not
   * sorted: custom_dialog (0x7f0c0081) is listed before abc_action_bar_title_item (0x7f0c0010).
   */
  public static final int custom_dialog = 0x7f0c0081;
  public static final int support_simple_spinner_dropdown_item = 0x7f0c0342;
  /**
   * The abc_ entries take 28 consecutive values, from 0x7f0c0010 to 0x7f0c002b, with no gaps, so
   * inserting one would collide with a neighbour's value.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0010;
  public static final int abc_action_bar_up_container = 0x7f0c0011;
  public static final int abc_action_menu_item_layout = 0x7f0c0012;
  public static final int abc_action_menu_layout = 0x7f0c0013;
  public static final int abc_action_mode_bar = 0x7f0c0014;
  public static final int abc_action_mode_close_item_material = 0x7f0c0015;
  public static final int abc_activity_chooser_view = 0x7f0c0016;
  public static final int abc_activity_chooser_view_list_item = 0x7f0c0017;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0018;
  public static final int abc_alert_dialog_material = 0x7f0c0019;
  public static final int abc_alert_dialog_title_material = 0x7f0c001a;
  public static final int abc_cascading_menu_item_layout = 0x7f0c001b;
  public static final int abc_dialog_title_material = 0x7f0c001c;
  public static final int abc_expanded_menu_layout = 0x7f0c001d;
  public static final int abc_list_menu_item_checkbox = 0x7f0c001e;
  public static final int abc_list_menu_item_icon = 0x7f0c001f;
  public static final int abc_list_menu_item_layout = 0x7f0c0020;
  public static final int abc_list_menu_item_radio = 0x7f0c0021;
  public static final int abc_popup_menu_header_item_layout = 0x7f0c0022;
  public static final int abc_popup_menu_item_layout = 0x7f0c0023;
  public static final int abc_screen_content_include = 0x7f0c0024;
  public static final int abc_screen_simple = 0x7f0c0025;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0026;
  public static final int abc_screen_toolbar = 0x7f0c0027;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0028;
  public static final int abc_search_view = 0x7f0c0029;
  public static final int abc_select_dialog_material = 0x7f0c002a;
  public static final int abc_tooltip = 0x7f0c002b;
  /**
   * The notification_ entries run contiguously from 0x7f0c030d to 0x7f0c031b, which is 15 ids
   * matching the 15 fields.
   */
  public static final int notification_action = 0x7f0c030d;
  public static final int notification_action_tombstone = 0x7f0c030e;
  public static final int notification_media_action = 0x7f0c030f;
  public static final int notification_media_cancel_action = 0x7f0c0310;
  public static final int notification_template_big_media = 0x7f0c0311;
  public static final int notification_template_big_media_custom = 0x7f0c0312;
  public static final int notification_template_big_media_narrow = 0x7f0c0313;
  public static final int notification_template_big_media_narrow_custom = 0x7f0c0314;
  public static final int notification_template_custom_big = 0x7f0c0315;
  public static final int notification_template_icon_group = 0x7f0c0316;
  public static final int notification_template_lines_media = 0x7f0c0317;
  public static final int notification_template_media = 0x7f0c0318;
  public static final int notification_template_media_custom = 0x7f0c0319;
  public static final int notification_template_part_chronometer = 0x7f0c031a;
  public static final int notification_template_part_time = 0x7f0c031b;
  /**
   * These three select_dialog ids are consecutive (0x7f0c032b to 0x7f0c032d) and sit apart from
   * the other blocks.
   */
  public static final int select_dialog_item_material = 0x7f0c032b;
  public static final int select_dialog_multichoice_material = 0x7f0c032c;
  public static final int select_dialog_singlechoice_material = 0x7f0c032d;

  /**
   * The private constructor blocks instantiation, so fields are only read statically as
   * R$layout.name.
   */
  private R$layout() {}
}
