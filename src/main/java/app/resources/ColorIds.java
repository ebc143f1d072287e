/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * order of calls to respect. Every value shares the upper half 0x7f06, and the lower 16 bits rise
 * in the same order as the names sorted by character code, with uppercase before lowercase.
 * Because each initializer is a constant expression, javac copies the value into every class that
 * reads it, so a changed value only reaches callers that are recompiled.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; it keeps the implicit public no-argument constructor,
 * but an instance carries nothing because every member is static.
 */
public final class ColorIds {
  /**
   * White, with a capital W, is a different constant from white near the end: it holds 0x7f060000,
   * the lowest value here, because uppercase letters sort before lowercase, while white holds
   * 0x7f060243.
   */
  public static final int White = 0x7f060000;

  /**
   * Each name ending in _dark that has a _light partner sits directly before it, and the partner
   * is exactly one higher, for example 0x7f060001 here and 0x7f060002 next, since 'd' sorts before
   * 'l'.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

  public static final int abc_btn_colored_text_material = 0x7f060004;

  public static final int abc_color_highlight_material = 0x7f060005;

  public static final int abc_decor_view_status_guard = 0x7f060006;

  public static final int abc_decor_view_status_guard_light = 0x7f060007;

  public static final int abc_hint_foreground_material_dark = 0x7f060008;

  public static final int abc_hint_foreground_material_light = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  public static final int accent_material_dark = 0x7f06001a;

  public static final int accent_material_light = 0x7f06001b;

  public static final int androidx_core_ripple_material_light = 0x7f06001c;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;

  public static final int background_floating_material_dark = 0x7f06001e;

  public static final int background_floating_material_light = 0x7f06001f;

  public static final int background_material_dark = 0x7f060020;

  public static final int background_material_light = 0x7f060021;

  public static final int black = 0x7f060022;

  /**
   * black_overlay (0x7f060023) and blackoverlay (0x7f060024) are distinct constants whose names
   * differ only by the underscore; using one where the other was meant still compiles and yields a
   * different value.
   */
  public static final int black_overlay = 0x7f060023;

  public static final int blackoverlay = 0x7f060024;

  public static final int blue = 0x7f060025;

  public static final int bright_foreground_disabled_material_dark = 0x7f060026;

  public static final int bright_foreground_disabled_material_light = 0x7f060027;

  public static final int bright_foreground_inverse_material_dark = 0x7f060028;

  public static final int bright_foreground_inverse_material_light = 0x7f060029;

  public static final int bright_foreground_material_dark = 0x7f06002a;

  public static final int bright_foreground_material_light = 0x7f06002b;

  /**
   * Values are not contiguous: bright_foreground_material_light above is 0x7f06002b but
   * button_material_dark is 0x7f060030, so no value may be reached by adding an offset to another.
   */
  public static final int button_material_dark = 0x7f060030;

  public static final int button_material_light = 0x7f060031;

  /**
   * colorPrimary, colorPrimary2 and colorPrimaryDark take 0x7f060038, 0x7f060039 and 0x7f06003a,
   * because the digit '2' sorts before the capital 'D'.
   */
  public static final int colorAccent = 0x7f060037;

  public static final int colorPrimary = 0x7f060038;

  public static final int colorPrimary2 = 0x7f060039;

  public static final int colorPrimaryDark = 0x7f06003a;

  public static final int dim_foreground_disabled_material_dark = 0x7f06006d;

  public static final int dim_foreground_disabled_material_light = 0x7f06006e;

  public static final int dim_foreground_material_dark = 0x7f06006f;

  public static final int dim_foreground_material_light = 0x7f060070;

  public static final int error_color_material_dark = 0x7f060072;

  public static final int error_color_material_light = 0x7f060073;

  public static final int foreground_material_dark = 0x7f060074;

  public static final int foreground_material_light = 0x7f060075;

  public static final int grey_trans = 0x7f060076;

  public static final int highlighted_text_material_dark = 0x7f060078;

  public static final int highlighted_text_material_light = 0x7f060079;

  public static final int material_blue_grey_800 = 0x7f06007b;

  public static final int material_blue_grey_900 = 0x7f06007c;

  public static final int material_blue_grey_950 = 0x7f06007d;

  public static final int material_deep_teal_200 = 0x7f06007f;

  public static final int material_deep_teal_500 = 0x7f060080;

  public static final int material_grey_100 = 0x7f060087;

  public static final int material_grey_300 = 0x7f060088;

  /**
   * material_grey_50 (0x7f060089) sits between the 300 and 600 entries because the suffixes
   * compare as text, not as numbers: '5' follows '3' and precedes '6'.
   */
  public static final int material_grey_50 = 0x7f060089;

  public static final int material_grey_600 = 0x7f06008a;

  public static final int material_grey_800 = 0x7f06008b;

  public static final int material_grey_850 = 0x7f06008c;

  public static final int material_grey_900 = 0x7f06008d;

  /**
   * The jump from 0x7f06008d to 0x7f0601dd is the widest gap in this class, so the lower 16 bits
   * are not a count of the constants declared here.
   */
  public static final int notification_action_color_filter = 0x7f0601dd;

  public static final int notification_icon_bg_color = 0x7f0601de;

  public static final int primary_dark_material_dark = 0x7f0601e0;

  public static final int primary_dark_material_light = 0x7f0601e1;

  public static final int primary_material_dark = 0x7f0601e2;

  public static final int primary_material_light = 0x7f0601e3;

  public static final int primary_text_default_material_dark = 0x7f0601e4;

  public static final int primary_text_default_material_light = 0x7f0601e5;

  public static final int primary_text_disabled_material_dark = 0x7f0601e6;

  public static final int primary_text_disabled_material_light = 0x7f0601e7;

  public static final int ripple_material_dark = 0x7f0601ea;

  public static final int ripple_material_light = 0x7f0601eb;

  public static final int secondary_text_default_material_dark = 0x7f0601f0;

  public static final int secondary_text_default_material_light = 0x7f0601f1;

  public static final int secondary_text_disabled_material_dark = 0x7f0601f2;

  public static final int secondary_text_disabled_material_light = 0x7f0601f3;

  public static final int switch_thumb_disabled_material_dark = 0x7f0601f4;

  public static final int switch_thumb_disabled_material_light = 0x7f0601f5;

  public static final int switch_thumb_material_dark = 0x7f0601f6;

  public static final int switch_thumb_material_light = 0x7f0601f7;

  public static final int switch_thumb_normal_material_dark = 0x7f0601f8;

  public static final int switch_thumb_normal_material_light = 0x7f0601f9;

  public static final int tooltip_background_dark = 0x7f0601fc;

  public static final int tooltip_background_light = 0x7f0601fd;

  /**
   * white and year hold the two highest values, 0x7f060243 and 0x7f060244, as the last names in
   * character order.
   */
  public static final int white = 0x7f060243;

  public static final int year = 0x7f060244;
}
