/*
 * Lists named int constants and nothing else: no methods, no mutable state and no order of calls
 * to respect. All values share the upper half 0x7f0a, and their lower 16 bits rise in step with
 * the names sorted by character code, where digits come before uppercase letters, uppercase before
 * the underscore, and the underscore before lowercase. Because the values are constant
 * expressions, javac inlines them into each class that reads them, so an edit here reaches a
 * caller only when that caller is recompiled.
 */
package app.resources;

/**
 * Final, with only the implicit public constructor; no member depends on an instance.
 */
public final class ViewIds {
  /**
   * accessibility_action_clickable_span comes before every accessibility_custom_action_ entry
   * because the 'a' of action sorts ahead of the 'c' of custom.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0035;

  /**
   * The 32 accessibility_custom_action_ constants, suffixes 0 to 31, fill 0x7f0a0036 through
   * 0x7f0a0055 with no gap, but in text order of the suffix: 0, 1, 10 to 19, 2, 20 to 29, 3, 30,
   * 31, then 4 to 9, so a value cannot be computed as 0x7f0a0036 plus the suffix.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0036;

  public static final int accessibility_custom_action_1 = 0x7f0a0037;

  public static final int accessibility_custom_action_10 = 0x7f0a0038;

  public static final int accessibility_custom_action_11 = 0x7f0a0039;

  public static final int accessibility_custom_action_12 = 0x7f0a003a;

  public static final int accessibility_custom_action_13 = 0x7f0a003b;

  public static final int accessibility_custom_action_14 = 0x7f0a003c;

  public static final int accessibility_custom_action_15 = 0x7f0a003d;

  public static final int accessibility_custom_action_16 = 0x7f0a003e;

  public static final int accessibility_custom_action_17 = 0x7f0a003f;

  public static final int accessibility_custom_action_18 = 0x7f0a0040;

  public static final int accessibility_custom_action_19 = 0x7f0a0041;

  /**
   * Suffix 2 follows 19: after 0, 1 and 10 to 19 it is the 13th entry, so its value is 0x7f0a0036
   * + 12 = 0x7f0a0042, while suffix 10 is only 0x7f0a0038.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0042;

  public static final int accessibility_custom_action_20 = 0x7f0a0043;

  public static final int accessibility_custom_action_21 = 0x7f0a0044;

  public static final int accessibility_custom_action_22 = 0x7f0a0045;

  public static final int accessibility_custom_action_23 = 0x7f0a0046;

  public static final int accessibility_custom_action_24 = 0x7f0a0047;

  public static final int accessibility_custom_action_25 = 0x7f0a0048;

  public static final int accessibility_custom_action_26 = 0x7f0a0049;

  public static final int accessibility_custom_action_27 = 0x7f0a004a;

  public static final int accessibility_custom_action_28 = 0x7f0a004b;

  public static final int accessibility_custom_action_29 = 0x7f0a004c;

  public static final int accessibility_custom_action_3 = 0x7f0a004d;

  public static final int accessibility_custom_action_30 = 0x7f0a004e;

  public static final int accessibility_custom_action_31 = 0x7f0a004f;

  /**
   * After suffix 31 at 0x7f0a004f the single digits 4 to 9 resume at 0x7f0a0050, ending the block
   * at 0x7f0a0055.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a0050;

  public static final int accessibility_custom_action_5 = 0x7f0a0051;

  public static final int accessibility_custom_action_6 = 0x7f0a0052;

  public static final int accessibility_custom_action_7 = 0x7f0a0053;

  public static final int accessibility_custom_action_8 = 0x7f0a0054;

  public static final int accessibility_custom_action_9 = 0x7f0a0055;

  /**
   * The action_ names from action_bar to action_text are consecutive, 0x7f0a005a to 0x7f0a006a,
   * with action_bar first since it is a prefix of the longer action_bar_ names.
   */
  public static final int action_bar = 0x7f0a005a;

  public static final int action_bar_activity_content = 0x7f0a005b;

  public static final int action_bar_container = 0x7f0a005c;

  public static final int action_bar_root = 0x7f0a005d;

  public static final int action_bar_spinner = 0x7f0a005e;

  public static final int action_bar_subtitle = 0x7f0a005f;

  public static final int action_bar_title = 0x7f0a0060;

  public static final int action_container = 0x7f0a0061;

  public static final int action_context_bar = 0x7f0a0062;

  public static final int action_divider = 0x7f0a0063;

  public static final int action_image = 0x7f0a0064;

  public static final int action_menu_divider = 0x7f0a0065;

  public static final int action_menu_presenter = 0x7f0a0066;

  public static final int action_mode_bar = 0x7f0a0067;

  public static final int action_mode_bar_stub = 0x7f0a0068;

  public static final int action_mode_close_button = 0x7f0a0069;

  public static final int action_text = 0x7f0a006a;

  /**
   * actions comes after action_text because 's' sorts after '_'.
   */
  public static final int actions = 0x7f0a006b;

  public static final int activity_chooser_view_content = 0x7f0a006c;

  public static final int add = 0x7f0a006f;

  public static final int alertTitle = 0x7f0a0074;

  public static final int async = 0x7f0a0084;

  public static final int blocking = 0x7f0a0097;

  public static final int button = 0x7f0a00bc;

  public static final int buttonPanel = 0x7f0a00bd;

  public static final int checkbox = 0x7f0a00cd;

  public static final int checked = 0x7f0a00ce;

  public static final int chronometer = 0x7f0a00d5;

  public static final int content = 0x7f0a00e8;

  public static final int contentPanel = 0x7f0a00e9;

  public static final int custom = 0x7f0a00f8;

  public static final int customPanel = 0x7f0a00f9;

  public static final int decor_content_parent = 0x7f0a00ff;

  public static final int default_activity_button = 0x7f0a0100;

  public static final int dialog_button = 0x7f0a0109;

  public static final int edit_query = 0x7f0a012a;

  public static final int expand_activities_button = 0x7f0a0134;

  public static final int expanded_menu = 0x7f0a0135;

  public static final int forever = 0x7f0a0146;

  public static final int group_divider = 0x7f0a0154;

  public static final int home = 0x7f0a015b;

  public static final int icon = 0x7f0a0161;

  public static final int icon_group = 0x7f0a0162;

  public static final int image = 0x7f0a0168;

  public static final int info = 0x7f0a016e;

  public static final int italic = 0x7f0a0172;

  /**
   * itemContentTextView, itemTitleTextView, itemTitleTextView2,
   * item_touch_helper_previous_elevation and itemsRecyclerView run 0x7f0a0173 to 0x7f0a0177:
   * capitals sort before '_', which sorts before 's'.
   */
  public static final int itemContentTextView = 0x7f0a0173;

  public static final int itemTitleTextView = 0x7f0a0174;

  public static final int itemTitleTextView2 = 0x7f0a0175;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0176;

  public static final int itemsRecyclerView = 0x7f0a0177;

  public static final int line1 = 0x7f0a0196;

  public static final int line3 = 0x7f0a0197;

  /**
   * listMode precedes list_item since 'M' sorts before '_'.
   */
  public static final int listMode = 0x7f0a019a;

  public static final int list_item = 0x7f0a019b;

  public static final int message = 0x7f0a01db;

  public static final int multiply = 0x7f0a01fc;

  public static final int none = 0x7f0a0209;

  public static final int normal = 0x7f0a020a;

  public static final int notification_background = 0x7f0a020c;

  public static final int notification_main_column = 0x7f0a020d;

  public static final int notification_main_column_container = 0x7f0a020e;

  public static final int off = 0x7f0a0210;

  public static final int on = 0x7f0a0211;

  public static final int parentPanel = 0x7f0a021b;

  public static final int progress_circular = 0x7f0a0229;

  public static final int progress_horizontal = 0x7f0a022a;

  public static final int radio = 0x7f0a022b;

  public static final int right_icon = 0x7f0a0239;

  public static final int right_side = 0x7f0a023a;

  public static final int screen = 0x7f0a0244;

  /**
   * scrollIndicatorDown and scrollIndicatorUp come before scrollView because 'I' sorts before 'V'.
   */
  public static final int scrollIndicatorDown = 0x7f0a0246;

  public static final int scrollIndicatorUp = 0x7f0a0247;

  public static final int scrollView = 0x7f0a0248;

  /**
   * The ten search_ constants are consecutive, from 0x7f0a024b to 0x7f0a0254.
   */
  public static final int search_badge = 0x7f0a024b;

  public static final int search_bar = 0x7f0a024c;

  public static final int search_button = 0x7f0a024d;

  public static final int search_close_btn = 0x7f0a024e;

  public static final int search_edit_frame = 0x7f0a024f;

  public static final int search_go_btn = 0x7f0a0250;

  public static final int search_mag_icon = 0x7f0a0251;

  public static final int search_plate = 0x7f0a0252;

  public static final int search_src_text = 0x7f0a0253;

  public static final int search_voice_btn = 0x7f0a0254;

  public static final int select_dialog_listview = 0x7f0a0255;

  public static final int shortcut = 0x7f0a025a;

  public static final int spacer = 0x7f0a026b;

  public static final int split_action_bar = 0x7f0a026f;

  public static final int src_atop = 0x7f0a0274;

  public static final int src_in = 0x7f0a0275;

  public static final int src_over = 0x7f0a0276;

  public static final int submenuarrow = 0x7f0a0285;

  public static final int submit_area = 0x7f0a0286;

  public static final int tabMode = 0x7f0a0287;

  /**
   * The tag_ constants are not all consecutive: tag_accessibility_pane_title is 0x7f0a028c but
   * tag_screen_reader_focusable is 0x7f0a0290, so neighbouring names do not imply neighbouring
   * values.
   */
  public static final int tag_accessibility_actions = 0x7f0a0289;

  public static final int tag_accessibility_clickable_spans = 0x7f0a028a;

  public static final int tag_accessibility_heading = 0x7f0a028b;

  public static final int tag_accessibility_pane_title = 0x7f0a028c;

  public static final int tag_screen_reader_focusable = 0x7f0a0290;

  public static final int tag_transition_group = 0x7f0a0292;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0293;

  public static final int tag_unhandled_key_listeners = 0x7f0a0294;

  /**
   * text2 (0x7f0a029b) is a separate value from text (0x7f0a029a), and textSpacerNoButtons follows
   * only after a gap, at 0x7f0a02a0.
   */
  public static final int text = 0x7f0a029a;

  public static final int text2 = 0x7f0a029b;

  public static final int textSpacerNoButtons = 0x7f0a02a0;

  public static final int textSpacerNoTitle = 0x7f0a02a1;

  public static final int time = 0x7f0a02b5;

  /**
   * title, titleDividerNoCustom, titleTextView and title_template run 0x7f0a02b6 to 0x7f0a02b9,
   * the bare prefix first and the underscore form last.
   */
  public static final int title = 0x7f0a02b6;

  public static final int titleDividerNoCustom = 0x7f0a02b7;

  public static final int titleTextView = 0x7f0a02b8;

  public static final int title_template = 0x7f0a02b9;

  public static final int topPanel = 0x7f0a02be;

  public static final int unchecked = 0x7f0a02cd;

  public static final int uniform = 0x7f0a02ce;

  public static final int up = 0x7f0a02d0;

  /**
   * wrap_content holds the highest value in the class, 0x7f0a02e5, as the last name in character
   * order.
   */
  public static final int wrap_content = 0x7f0a02e5;
}
