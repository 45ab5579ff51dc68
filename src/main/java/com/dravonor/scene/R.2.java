package com.dravonor.scene;

public final class R {
  private R() {}

  public static final class layout {
    public static final int _flyco_layout_tab = 2131492864;

    public static final int _flyco_layout_tab_bottom = 2131492865;

    public static final int _flyco_layout_tab_left = 2131492866;

    public static final int _flyco_layout_tab_right = 2131492867;

    public static final int _flyco_layout_tab_segment = 2131492868;

    public static final int _flyco_layout_tab_top = 2131492869;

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

    public static final int add_smart_model_view = 2131492918;

    public static final int auto_scene_list_item = 2131492920;

    public static final int bottom_attribute_dialog = 2131492924;

    public static final int check_layout = 2131492928;

    public static final int common_option_layout = 2131492929;

    public static final int common_titlebar = 2131492930;

    public static final int constraint_option = 2131492931;

    public static final int custom_dialog = 2131492932;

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

    public static final int dialog_agreement = 2131492954;

    public static final int dialog_bottom_button = 2131492955;

    public static final int dialog_bottom_radio_list = 2131492957;

    public static final int dialog_bottom_radio_list_item = 2131492958;

    public static final int dialog_custom_layout = 2131492962;

    public static final int dialog_rename_layout = 2131492966;

    public static final int dialog_scene_setting_menu = 2131492967;

    public static final int effiective_time_bottom_popup = 2131492969;

    public static final int executable_scene_list_item = 2131492970;

    public static final int frag_bottom_menu = 2131492982;

    public static final int frag_common_title_bar = 2131492986;

    public static final int frag_condition_selected = 2131492987;

    public static final int frag_create_smart = 2131492991;

    public static final int frag_create_smart_home = 2131492992;

    public static final int frag_crop = 2131492993;

    public static final int frag_delay_execute = 2131492995;

    public static final int frag_device = 2131492996;

    public static final int frag_device_func = 2131492999;

    public static final int frag_device_func_list = 2131493000;

    public static final int frag_effiective_time = 2131493004;

    public static final int frag_executable_scene = 2131493005;

    public static final int frag_executable_scenelist = 2131493006;

    public static final int frag_func_attribute_list = 2131493008;

    public static final int frag_func_details = 2131493009;

    public static final int frag_func_details_item = 2131493010;

    public static final int frag_img_edit = 2131493012;

    public static final int frag_multicontroller_setting = 2131493018;

    public static final int frag_pic_select = 2131493021;

    public static final int frag_scene_list = 2131493027;

    public static final int frag_scene_log = 2131493028;

    public static final int frag_scene_sort = 2131493029;

    public static final int frag_send_notification = 2131493031;

    public static final int frag_smart_device_item = 2131493033;

    public static final int frag_smart_device_list = 2131493034;

    public static final int frag_task_selected = 2131493035;

    public static final int frag_timing_home = 2131493036;

    public static final int frag_timing_period = 2131493037;

    public static final int frag_weather_func = 2131493042;

    public static final int frag_weather_type_detail = 2131493043;

    public static final int home_dialog_house_select_list = 2131493063;

    public static final int house_select_item_layout = 2131493069;

    public static final int icon_bottom_item = 2131493070;

    public static final int icon_bottom_list = 2131493071;

    public static final int img_crop_view = 2131493072;

    public static final int layout_confirm_dialog = 2131493074;

    public static final int layout_floating_button_item = 2131493075;

    public static final int layout_mete_control = 2131493076;

    public static final int layout_pick_list_item = 2131493077;

    public static final int layout_progress_popup = 2131493079;

    public static final int layout_radio_check = 2131493080;

    public static final int layout_radio_popup = 2131493081;

    public static final int layout_scene_bool_attr_params = 2131493082;

    public static final int layout_scene_float_attr_params = 2131493083;

    public static final int layout_scene_int_attr_params = 2131493084;

    public static final int layout_scene_int_single_attr_params = 2131493085;

    public static final int layout_selected_func_item = 2131493086;

    public static final int layout_top_snackbar = 2131493087;

    public static final int list_sort_item = 2131493088;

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

    public static final int module_scene_home = 2131493110;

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

    public static final int notification_action = 2131493141;

    public static final int notification_action_tombstone = 2131493142;

    public static final int notification_template_custom_big = 2131493143;

    public static final int notification_template_icon_group = 2131493144;

    public static final int notification_template_part_chronometer = 2131493145;

    public static final int notification_template_part_time = 2131493146;

    public static final int number_picker_material = 2131493147;

    public static final int oneclick_scene_list_item = 2131493148;

    public static final int pic_item = 2131493151;

    public static final int scene_log_item = 2131493183;

    public static final int scene_task_list_item = 2131493184;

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

    public static final int umeng_fi_layout = 2131493214;

    public static final int umeng_interstitial_btm_layout = 2131493215;

    public static final int umeng_interstitial_layout = 2131493216;

    public static final int upush_notification_banner_layout = 2131493217;

    public static final int upush_notification_shade_layout = 2131493218;

    public static final int view_wheel_date_picker = 2131493219;

    private layout() {}
  }

  public static final class navigation {
    public static final int common_nav_graph = 2131689472;

    public static final int crop_nav_graph = 2131689473;

    public static final int scene_nav_graph = 2131689480;

    private navigation() {}
  }

  public static final class plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private plurals() {}
  }

  public static final class raw {
    public static final int jsr47android = 2131820546;

    private raw() {}
  }

  public static final class xml {
    public static final int file_paths = 2132082688;

    public static final int standalone_badge = 2132082691;

    public static final int standalone_badge_gravity_bottom_end = 2132082692;

    public static final int standalone_badge_gravity_bottom_start = 2132082693;

    public static final int standalone_badge_gravity_top_start = 2132082694;

    public static final int standalone_badge_offset = 2132082695;

    private xml() {}
  }
}
