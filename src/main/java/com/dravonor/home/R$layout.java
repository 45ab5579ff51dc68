/*
 * Maps each layout resource name to its integer id as a public static final int, for code that
 * inflates views or sets screen content from a layout. Nothing here runs or holds state at run
 * time, and the fields are read-only constants. Values rise strictly in the alphabetical order of
 * the names, so every id in the class is distinct. The numbering has gaps, so an id cannot be
 * worked out from a name's position.
 */
package com.dravonor.home;

public final class R$layout {
    /**
     * Each field has a literal initializer, which makes it a compile-time constant that javac
     * copies into every class that reads it. Changing a number here without recompiling those
     * readers leaves them with the old id. Pass these ints wherever the platform takes a layout
     * id, as LayoutInflater.inflate and Activity.setContentView do.
     */
    public static final int _flyco_layout_tab = 2131492864;
    public static final int _flyco_layout_tab_bottom = 2131492865;
    public static final int _flyco_layout_tab_left = 2131492866;
    public static final int _flyco_layout_tab_right = 2131492867;
    public static final int _flyco_layout_tab_segment = 2131492868;
    public static final int _flyco_layout_tab_top = 2131492869;
    /**
     * The six entries above run from 2131492864 to 2131492869, and this one continues at
     * 2131492870, so a change of prefix does not by itself leave a gap in the numbering.
     */
    public static final int _xpopup_adapter_text = 2131492870;
    public static final int _xpopup_adapter_text_match = 2131492871;
    public static final int _xpopup_attach_impl_list = 2131492872;
    public static final int _xpopup_attach_popup_view = 2131492873;
    public static final int _xpopup_bottom_impl_list = 2131492874;
    public static final int _xpopup_bottom_popup_view = 2131492875;
    public static final int _xpopup_bubble_attach_popup_view = 2131492876;
    public static final int _xpopup_center_impl_confirm = 2131492877;
    public static final int _xpopup_center_impl_list = 2131492878;
    public static final int _xpopup_center_impl_loading = 2131492879;
    public static final int _xpopup_center_popup_view = 2131492880;
    public static final int _xpopup_divider = 2131492881;
    public static final int _xpopup_drawer_popup_view = 2131492882;
    public static final int _xpopup_fullscreen_popup_view = 2131492883;
    public static final int _xpopup_image_viewer_popup_view = 2131492884;
    public static final int _xpopup_partshadow_popup_view = 2131492885;
    public static final int _xpopup_position_popup_view = 2131492886;
    /**
     * Names with a leading underscore come first because the underscore character, code 95, sorts
     * before lowercase a, code 97. This entry, at 2131492887, is one past the last of them.
     */
    public static final int abc_action_bar_title_item = 2131492887;
    public static final int abc_action_bar_up_container = 2131492888;
    public static final int abc_action_menu_item_layout = 2131492889;
    public static final int abc_action_menu_layout = 2131492890;
    public static final int abc_action_mode_bar = 2131492891;
    public static final int abc_action_mode_close_item_material = 2131492892;
    public static final int abc_activity_chooser_view = 2131492893;
    public static final int abc_activity_chooser_view_list_item = 2131492894;
    public static final int abc_alert_dialog_button_bar_material = 2131492895;
    public static final int abc_alert_dialog_material = 2131492896;
    public static final int abc_alert_dialog_title_material = 2131492897;
    public static final int abc_cascading_menu_item_layout = 2131492898;
    public static final int abc_dialog_title_material = 2131492899;
    public static final int abc_expanded_menu_layout = 2131492900;
    public static final int abc_list_menu_item_checkbox = 2131492901;
    public static final int abc_list_menu_item_icon = 2131492902;
    public static final int abc_list_menu_item_layout = 2131492903;
    public static final int abc_list_menu_item_radio = 2131492904;
    public static final int abc_popup_menu_header_item_layout = 2131492905;
    public static final int abc_popup_menu_item_layout = 2131492906;
    public static final int abc_screen_content_include = 2131492907;
    public static final int abc_screen_simple = 2131492908;
    public static final int abc_screen_simple_overlay_action_mode = 2131492909;
    public static final int abc_screen_toolbar = 2131492910;
    public static final int abc_search_dropdown_item_icons_2line = 2131492911;
    public static final int abc_search_view = 2131492912;
    public static final int abc_select_dialog_material = 2131492913;
    public static final int abc_tooltip = 2131492914;
    /**
     * The numbering breaks here: abc_tooltip above is 2131492914 and this entry is 2131492919, so
     * 2131492915 through 2131492918 have no field in this class. A reverse lookup of any of them
     * against these constants finds no name.
     */
    public static final int all_device_room_selected_item = 2131492919;
    public static final int barcode_scanner = 2131492921;
    public static final int bind_device_selected = 2131492922;
    public static final int bind_device_selected_item = 2131492923;
    /**
     * Another gap: bind_device_selected_item is 2131492923 and check_layout is 2131492928, and
     * custom_dialog, two lines down, skips 2131492931.
     */
    public static final int check_layout = 2131492928;
    public static final int common_option_layout = 2131492929;
    public static final int common_titlebar = 2131492930;
    public static final int custom_dialog = 2131492932;
    /**
     * design_bottom_navigation_item through design_text_input_start_icon are fifteen entries with
     * consecutive ids, 2131492933 to 2131492947.
     */
    public static final int design_bottom_navigation_item = 2131492933;
    public static final int design_bottom_sheet_dialog = 2131492934;
    public static final int design_layout_snackbar = 2131492935;
    public static final int design_layout_snackbar_include = 2131492936;
    public static final int design_layout_tab_icon = 2131492937;
    public static final int design_layout_tab_text = 2131492938;
    public static final int design_menu_item_action_area = 2131492939;
    public static final int design_navigation_item = 2131492940;
    public static final int design_navigation_item_header = 2131492941;
    public static final int design_navigation_item_separator = 2131492942;
    public static final int design_navigation_item_subheader = 2131492943;
    public static final int design_navigation_menu = 2131492944;
    public static final int design_navigation_menu_item = 2131492945;
    public static final int design_text_input_end_icon = 2131492946;
    public static final int design_text_input_start_icon = 2131492947;
    public static final int detail_child_device_item = 2131492948;
    public static final int device_list_item = 2131492950;
    public static final int device_listdislay_list_item = 2131492951;
    public static final int device_room_selected_item = 2131492952;
    public static final int device_status_control_item_list = 2131492953;
    /**
     * The ids within the dialog_ names skip values, for example dialog_bottom_button at 2131492955
     * and dialog_bottom_radio_list at 2131492957, so read the field rather than counting from a
     * neighbour.
     */
    public static final int dialog_agreement = 2131492954;
    public static final int dialog_bottom_button = 2131492955;
    public static final int dialog_bottom_radio_list = 2131492957;
    public static final int dialog_bottom_radio_list_item = 2131492958;
    public static final int dialog_child_device_network = 2131492959;
    public static final int dialog_configure_network = 2131492961;
    public static final int dialog_custom_layout = 2131492962;
    public static final int dialog_device_switch_status_item = 2131492963;
    public static final int dialog_gateway_list = 2131492964;
    public static final int dialog_multifunction_menu = 2131492965;
    public static final int dialog_rename_layout = 2131492966;
    public static final int dialog_user_guide = 2131492968;
    /**
     * frag_auto_match jumps to 2131492980 from dialog_user_guide at 2131492968, leaving eleven
     * unnamed values. The frag_ run below also has holes, such as 2131492998 to 2131493001 between
     * frag_device_edit and frag_device_manage.
     */
    public static final int frag_auto_match = 2131492980;
    public static final int frag_bottom_menu = 2131492982;
    public static final int frag_code_scan = 2131492985;
    public static final int frag_common_title_bar = 2131492986;
    public static final int frag_config_network = 2131492988;
    public static final int frag_connect_gateway = 2131492990;
    public static final int frag_crop = 2131492993;
    public static final int frag_device_details = 2131492997;
    public static final int frag_device_edit = 2131492998;
    public static final int frag_device_manage = 2131493001;
    public static final int frag_device_room_selected = 2131493002;
    public static final int frag_device_status_control = 2131493003;
    /**
     * frag_gateway_list takes 2131493011, eight past frag_device_status_control at 2131493003.
     */
    public static final int frag_gateway_list = 2131493011;
    public static final int frag_img_edit = 2131493012;
    public static final int frag_pic_select = 2131493021;
    public static final int frag_product_category = 2131493022;
    public static final int frag_room_selected = 2131493026;
    public static final int frag_search_device = 2131493030;
    public static final int frag_single_device_search = 2131493032;
    public static final int frag_user_room_space = 2131493040;
    public static final int frag_weather_and_user_space_container = 2131493041;
    /**
     * Every fragment_ name sorts after every frag_ name because, at the fifth character, the
     * underscore comes before m. Both spellings are in use, so code must name the exact field:
     * this one is 2131493047, against 2131493041 for the last frag_ entry.
     */
    public static final int fragment_device_category = 2131493047;
    public static final int fragment_device_category_manage = 2131493048;
    public static final int fragment_device_list = 2131493049;
    /**
     * fragment_home at 2131493051 is followed by gateway_list_item at 2131493061, with nine values
     * and no field between them.
     */
    public static final int fragment_home = 2131493051;
    public static final int gateway_list_item = 2131493061;
    /**
     * The three home_ entries sort before house_select_item_layout because m comes before u at the
     * third character. The ids 2131493066 to 2131493068, between home_viewpager_item_layout and
     * house_select_item_layout, have no field.
     */
    public static final int home_dialog_house_select_list = 2131493063;
    public static final int home_room_item = 2131493064;
    public static final int home_viewpager_item_layout = 2131493065;
    public static final int house_select_item_layout = 2131493069;
    public static final int img_crop_view = 2131493072;
    public static final int layout_confirm_dialog = 2131493074;
    public static final int layout_floating_button_item = 2131493075;
    public static final int layout_pick_list_item = 2131493077;
    public static final int layout_product_item = 2131493078;
    public static final int layout_radio_check = 2131493080;
    /**
     * layout_top_snackbar at 2131493087 follows layout_radio_check at 2131493080, skipping six
     * values.
     */
    public static final int layout_top_snackbar = 2131493087;
    /**
     * m3_alert_dialog sorts before material_chip_input_combo because the digit 3 sorts before the
     * letter a. The four m3_ ids, 2131493089 to 2131493092, lead straight into 2131493093.
     */
    public static final int m3_alert_dialog = 2131493089;
    public static final int m3_alert_dialog_actions = 2131493090;
    public static final int m3_alert_dialog_title = 2131493091;
    public static final int m3_auto_complete_simple_item = 2131493092;
    public static final int material_chip_input_combo = 2131493093;
    public static final int material_clock_display = 2131493094;
    public static final int material_clock_display_divider = 2131493095;
    public static final int material_clock_period_toggle = 2131493096;
    public static final int material_clock_period_toggle_land = 2131493097;
    public static final int material_clockface_textview = 2131493098;
    public static final int material_clockface_view = 2131493099;
    public static final int material_radial_view_group = 2131493100;
    public static final int material_textinput_timepicker = 2131493101;
    public static final int material_time_chip = 2131493102;
    public static final int material_time_input = 2131493103;
    public static final int material_timepicker = 2131493104;
    public static final int material_timepicker_dialog = 2131493105;
    public static final int material_timepicker_textinput_display = 2131493106;
    /**
     * mtrl_alert_dialog is 2131493111, five past material_timepicker_textinput_display at
     * 2131493106. From here the thirty mtrl_ entries run without a gap to
     * mtrl_picker_text_input_date_range at 2131493140.
     */
    public static final int mtrl_alert_dialog = 2131493111;
    public static final int mtrl_alert_dialog_actions = 2131493112;
    public static final int mtrl_alert_dialog_title = 2131493113;
    public static final int mtrl_alert_select_dialog_item = 2131493114;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493115;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493116;
    public static final int mtrl_auto_complete_simple_item = 2131493117;
    public static final int mtrl_calendar_day = 2131493118;
    public static final int mtrl_calendar_day_of_week = 2131493119;
    public static final int mtrl_calendar_days_of_week = 2131493120;
    public static final int mtrl_calendar_horizontal = 2131493121;
    public static final int mtrl_calendar_month = 2131493122;
    public static final int mtrl_calendar_month_labeled = 2131493123;
    public static final int mtrl_calendar_month_navigation = 2131493124;
    public static final int mtrl_calendar_months = 2131493125;
    public static final int mtrl_calendar_vertical = 2131493126;
    public static final int mtrl_calendar_year = 2131493127;
    public static final int mtrl_layout_snackbar = 2131493128;
    public static final int mtrl_layout_snackbar_include = 2131493129;
    public static final int mtrl_navigation_rail_item = 2131493130;
    public static final int mtrl_picker_actions = 2131493131;
    public static final int mtrl_picker_dialog = 2131493132;
    public static final int mtrl_picker_fullscreen = 2131493133;
    public static final int mtrl_picker_header_dialog = 2131493134;
    public static final int mtrl_picker_header_fullscreen = 2131493135;
    public static final int mtrl_picker_header_selection_text = 2131493136;
    public static final int mtrl_picker_header_title_text = 2131493137;
    public static final int mtrl_picker_header_toggle = 2131493138;
    public static final int mtrl_picker_text_input_date = 2131493139;
    public static final int mtrl_picker_text_input_date_range = 2131493140;
    /**
     * The notification_ entries continue directly at 2131493141 and take six consecutive ids,
     * ending at 2131493146 just before number_picker_material.
     */
    public static final int notification_action = 2131493141;
    public static final int notification_action_tombstone = 2131493142;
    public static final int notification_template_custom_big = 2131493143;
    public static final int notification_template_icon_group = 2131493144;
    public static final int notification_template_part_chronometer = 2131493145;
    public static final int notification_template_part_time = 2131493146;
    public static final int number_picker_material = 2131493147;
    /**
     * pic_item at 2131493151 leaves three values unnamed after number_picker_material.
     * product_item below then jumps to 2131493177, so 2131493152 through 2131493176, twenty-five
     * values, belong to no field here.
     */
    public static final int pic_item = 2131493151;
    public static final int product_item = 2131493177;
    public static final int room_label = 2131493181;
    public static final int room_selected_item = 2131493182;
    public static final int scene_log_item = 2131493183;
    /**
     * From search_device_item at 2131493185 through text_view_without_line_height at 2131493206,
     * twenty-two entries take consecutive ids.
     */
    public static final int search_device_item = 2131493185;
    public static final int select_dialog_item_material = 2131493186;
    public static final int select_dialog_multichoice_material = 2131493187;
    public static final int select_dialog_singlechoice_material = 2131493188;
    public static final int shape_blur_view = 2131493189;
    public static final int support_simple_spinner_dropdown_item = 2131493190;
    public static final int test_action_chip = 2131493191;
    public static final int test_chip_zero_corner_radius = 2131493192;
    public static final int test_design_checkbox = 2131493193;
    public static final int test_design_radiobutton = 2131493194;
    public static final int test_exposed_dropdown_menu = 2131493195;
    public static final int test_navigation_bar_item_layout = 2131493196;
    public static final int test_reflow_chipgroup = 2131493197;
    public static final int test_toolbar = 2131493198;
    public static final int test_toolbar_custom_background = 2131493199;
    public static final int test_toolbar_elevation = 2131493200;
    public static final int test_toolbar_surface = 2131493201;
    public static final int text_view_with_line_height_from_appearance = 2131493202;
    public static final int text_view_with_line_height_from_layout = 2131493203;
    public static final int text_view_with_line_height_from_style = 2131493204;
    public static final int text_view_with_theme_line_height = 2131493205;
    public static final int text_view_without_line_height = 2131493206;
    /**
     * After text_view_without_line_height the next id is 2131493214, so 2131493207 to 2131493213
     * have no field. The last eight entries then run without a gap to 2131493221, the highest
     * layout id in the class.
     */
    public static final int umeng_fi_layout = 2131493214;
    public static final int umeng_interstitial_btm_layout = 2131493215;
    public static final int umeng_interstitial_layout = 2131493216;
    public static final int upush_notification_banner_layout = 2131493217;
    public static final int upush_notification_shade_layout = 2131493218;
    public static final int view_wheel_date_picker = 2131493219;
    public static final int zxing_barcode_scanner = 2131493220;
    public static final int zxing_capture = 2131493221;

    /**
     * Only this class could call the private constructor, and it never does, so no instance exists
     * and all access goes through the static fields.
     */
    private R$layout() {
    }
}
