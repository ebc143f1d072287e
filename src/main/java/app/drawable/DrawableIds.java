/*
 * Holds a fixed table of named int identifiers, one public static final field per drawable name,
 * with no methods and no mutable state. About half the fields get their value in the declaration,
 * so they are compile-time constants that javac copies into any class that reads them. The rest
 * are blank finals filled in by the static block, so readers fetch them from this class at run
 * time, after it is initialized. Every value is distinct, and sorting the names alphabetically
 * gives ascending values.
 */
package app.drawable;

/**
 * The class is final, so no subclass can add or shadow identifiers; since no constructor is
 * written, Java supplies a public no-argument one, but every member is static and an instance
 * carries nothing.
 */
public final class DrawableIds {
    /**
     * Blank final assigned 2131230796 in the static block, between abc_tab_indicator_mtrl_alpha
     * (2131230795) and abc_text_select_handle_left_mtrl (2131230797); because it is not a constant
     * expression, a switch case label cannot use it, unlike the fields initialized in place.
     */
    public static final int abc_text_cursor_material;
    /**
     * Initialized with a literal, so this is a constant variable: callers compiled against it
     * embed 2131230733 directly, and changing it here has no effect on them until they are
     * recompiled.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_ratingbar_indicator_material;
    /**
     * tooltip_frame_dark and tooltip_frame_light (2131231038, 2131231039) sit far above the abc_
     * run, which ends at 2131230805; no field here uses the values in between, so these two follow
     * on from each other but not from the rest.
     */
    public static final int tooltip_frame_dark = 2131231038;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_ic_search_api_material = 2131230759;
    /**
     * The notification_ fields take the consecutive run 2131230963 to 2131230973, and
     * notify_panel_notification_icon_bg follows at 2131230974, in the same name-to-value order as
     * elsewhere; notification_bg is 2131230964, just before notification_bg_low at 2131230965.
     */
    public static final int notification_action_background = 2131230963;
    public static final int abc_ratingbar_material;
    public static final int notification_bg_low = 2131230965;
    public static final int btn_radio_off_mtrl = 2131230816;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_ic_ab_back_material;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_tab_indicator_material;
    public static final int abc_btn_check_material;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    /**
     * The btn_checkbox_ and btn_radio_ fields take 2131230812 to 2131230819 in name order;
     * btn_checkbox_unchecked_mtrl is 2131230814 and
     * btn_checkbox_unchecked_to_checked_mtrl_animation is 2131230815.
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230815;
    public static final int btn_checkbox_checked_mtrl = 2131230812;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_textfield_search_material;
    public static final int notification_bg_normal_pressed = 2131230969;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_dialog_material_background;
    public static final int notification_tile_bg = 2131230973;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_ratingbar_small_material;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_star_half_black_48dp;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230819;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230745;
    public static final int btn_radio_on_mtrl = 2131230818;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_btn_borderless_material;
    public static final int abc_edit_text_material;
    public static final int notification_bg_normal = 2131230968;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_btn_radio_material;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_switch_thumb_material;
    /**
     * At 2131230805 this is the highest value in the abc_ run that starts with
     * abc_ab_share_pack_mtrl_alpha at 2131230727; taken together, the inline and static-block
     * assignments leave no number in that range unused.
     */
    public static final int abc_vector_test = 2131230805;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_btn_colored_material;
    public static final int abc_cab_background_top_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int notification_template_icon_bg = 2131230971;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230813;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int notification_icon_background = 2131230970;
    public static final int tooltip_frame_light = 2131231039;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int notify_panel_notification_icon_bg = 2131230974;
    public static final int notification_bg = 2131230964;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_seekbar_track_material;
    public static final int btn_checkbox_unchecked_mtrl = 2131230814;
    public static final int notification_bg_low_pressed = 2131230967;
    public static final int notification_template_icon_low_bg = 2131230972;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_btn_check_material_anim;
    public static final int abc_star_black_48dp;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230817;
    public static final int notification_bg_low_normal = 2131230966;

    static {
        // Runs once when the class is initialized and assigns each blank final in alphabetical
        // order of name; the values rise by one except where a field initialized in place already
        // holds the number, so abc_ab_share_pack_mtrl_alpha gets 2131230727 and
        // abc_btn_borderless_material gets 2131230729, because
        // abc_action_bar_item_background_material holds 2131230728.
        abc_ab_share_pack_mtrl_alpha = 2131230727;
        abc_btn_borderless_material = 2131230729;
        abc_btn_check_material = 2131230730;
        abc_btn_check_material_anim = 2131230731;
        abc_btn_colored_material = 2131230734;
        abc_btn_default_mtrl_shape = 2131230735;
        abc_btn_radio_material = 2131230736;
        abc_btn_radio_material_anim = 2131230737;
        abc_cab_background_internal_bg = 2131230742;
        abc_cab_background_top_material = 2131230743;
        abc_cab_background_top_mtrl_alpha = 2131230744;
        abc_dialog_material_background = 2131230746;
        abc_edit_text_material = 2131230747;
        abc_ic_ab_back_material = 2131230748;
        abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        abc_ic_menu_cut_mtrl_alpha = 2131230754;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        abc_ic_menu_share_mtrl_alpha = 2131230758;
        abc_list_divider_mtrl_alpha = 2131230764;
        abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        abc_popup_background_mtrl_mult = 2131230776;
        abc_ratingbar_indicator_material = 2131230777;
        abc_ratingbar_material = 2131230778;
        abc_ratingbar_small_material = 2131230779;
        abc_seekbar_thumb_material = 2131230785;
        abc_seekbar_tick_mark_material = 2131230786;
        abc_seekbar_track_material = 2131230787;
        abc_spinner_mtrl_am_alpha = 2131230788;
        abc_spinner_textfield_background_material = 2131230789;
        abc_star_black_48dp = 2131230790;
        abc_star_half_black_48dp = 2131230791;
        abc_switch_thumb_material = 2131230792;
        abc_switch_track_mtrl_alpha = 2131230793;
        abc_tab_indicator_material = 2131230794;
        abc_text_cursor_material = 2131230796;
        abc_text_select_handle_left_mtrl = 2131230797;
        abc_text_select_handle_middle_mtrl = 2131230798;
        abc_text_select_handle_right_mtrl = 2131230799;
        abc_textfield_activated_mtrl_alpha = 2131230800;
        abc_textfield_default_mtrl_alpha = 2131230801;
        abc_textfield_search_activated_mtrl_alpha = 2131230802;
        abc_textfield_search_default_mtrl_alpha = 2131230803;
        // Deleting any assignment in this block, or assigning a field twice, makes compilation
        // fail, because each blank final must be definitely assigned exactly once before the
        // initializer ends.
        abc_textfield_search_material = 2131230804;
    }
}
