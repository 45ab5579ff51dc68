/*
 * Maps each text key name to a fixed int id through static final constants, and holds no other
 * state and runs no logic. Each value is a constant expression, so Java copies it into any class
 * that reads the field at compile time. A changed number here only reaches callers once they are
 * recompiled too. The values rise strictly from the first field to the last and no two are equal,
 * so each number points back to exactly one field. Nothing needs to be called or set up first.
 */
package com.dravonor.react;

/**
 * The class is final and its only constructor is private. Code outside the class can neither
 * create it nor extend it, so every field is read statically, as in R$string.app_name. The 420
 * fields, from 2131886080 to 2131886881, take 420 of the 802 values in that span.
 */
public final class R$string {
    /**
     * The three capitalised keys come first and hold the three lowest values, 2131886080 to
     * 2131886082. Fields are ordered by character code, and uppercase letters sort before
     * lowercase ones. Keys are case-sensitive, so Day and a lowercase day would be two separate
     * fields.
     */
    public static final int Day = 2131886080;
    public static final int Month = 2131886081;
    public static final int Year = 2131886082;
    /**
     * This prefix group is dense. Its 27 names take every value from 2131886083 to 2131886109, so
     * inside this run each next field is exactly one higher. That holds only inside the run, as
     * the next line shows.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * The value here jumps from 2131886109 to 2131886111, and no field holds 2131886110. So an id
     * must never be found by adding an offset to another field's value: adding 1 to
     * abc_toolbar_collapse_description lands on a number no key owns. Always name the field
     * directly.
     */
    public static final int accept_invitation = 2131886111;
    public static final int accept_invitation_content = 2131886112;
    public static final int accept_invitation_title = 2131886113;
    /**
     * The value jumps again, from 2131886113 to 2131886120, and the six numbers between match no
     * field. Gaps of any size can sit between neighbouring fields.
     */
    public static final int add_device_group_error = 2131886120;
    public static final int add_or_create_house_txt = 2131886125;
    public static final int agree_txt = 2131886131;
    public static final int alert_description = 2131886133;
    public static final int and_txt = 2131886143;
    public static final int app_bar_subtitle = 2131886145;
    public static final int app_bar_title = 2131886146;
    public static final int app_name = 2131886148;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    /**
     * A name this long is an ordinary identifier and gets no special treatment. Its value,
     * 2131886154, sits in alphabetical order between appbar_scrolling_view_behavior and the
     * automated_task group.
     */
    public static final int attributes_that_have_been_set_automation_conditions_can_no_longer_be_set_as_automation_tasks = 2131886154;
    /**
     * These eight automated_task keys are consecutive, 2131886156 to 2131886163. They differ only
     * in their middle word, so code that picks one of them has to name the exact field and cannot
     * build the choice from a string.
     */
    public static final int automated_task_automation_attributeKey_is_empty = 2131886156;
    public static final int automated_task_automation_attributeValue_is_empty = 2131886157;
    public static final int automated_task_automation_clusterKey_is_empty = 2131886158;
    public static final int automated_task_automation_compare_is_empty = 2131886159;
    public static final int automated_task_automation_enable_is_empty = 2131886160;
    public static final int automated_task_automation_endpointKey_is_empty = 2131886161;
    public static final int automated_task_automation_reportKey_is_empty = 2131886162;
    public static final int automated_task_automation_reportValue_is_empty = 2131886163;
    /**
     * The ids skip from 2131886163 to 2131886169 here, again by alphabetical position, not by any
     * link to the group before.
     */
    public static final int binding_can_only_be_done_after_unbinding_tip = 2131886169;
    public static final int bottom_sheet_behavior = 2131886170;
    public static final int bottomsheet_action_expand_halfway = 2131886171;
    /**
     * The button_ names are not contiguous. For example, button_complete is 2131886181 and
     * button_create_house is 2131886183, so no value inside the group can be reached by counting
     * from another.
     */
    public static final int button_back = 2131886178;
    public static final int button_cancel = 2131886179;
    public static final int button_complete = 2131886181;
    public static final int button_create_house = 2131886183;
    public static final int button_delete = 2131886184;
    public static final int button_description = 2131886185;
    public static final int button_know = 2131886194;
    public static final int button_next = 2131886197;
    public static final int button_ok = 2131886201;
    public static final int button_warn = 2131886216;
    public static final int cannot_be_two_delayed_actions_in_row = 2131886221;
    /**
     * This group is dense. Its 28 names cover 2131886223 through 2131886250 with no gap, since
     * 2131886250 minus 2131886223 is 27, plus one for the first entry.
     */
    public static final int catalyst_change_bundle_location = 2131886223;
    public static final int catalyst_copy_button = 2131886224;
    public static final int catalyst_debug = 2131886225;
    public static final int catalyst_debug_chrome = 2131886226;
    public static final int catalyst_debug_chrome_stop = 2131886227;
    public static final int catalyst_debug_connecting = 2131886228;
    public static final int catalyst_debug_error = 2131886229;
    public static final int catalyst_debug_nuclide = 2131886230;
    public static final int catalyst_debug_nuclide_error = 2131886231;
    public static final int catalyst_debug_stop = 2131886232;
    public static final int catalyst_dismiss_button = 2131886233;
    public static final int catalyst_heap_capture = 2131886234;
    public static final int catalyst_hot_reloading = 2131886235;
    public static final int catalyst_hot_reloading_auto_disable = 2131886236;
    public static final int catalyst_hot_reloading_auto_enable = 2131886237;
    public static final int catalyst_hot_reloading_stop = 2131886238;
    public static final int catalyst_inspector = 2131886239;
    public static final int catalyst_loading_from_url = 2131886240;
    public static final int catalyst_perf_monitor = 2131886241;
    public static final int catalyst_perf_monitor_stop = 2131886242;
    public static final int catalyst_reload = 2131886243;
    public static final int catalyst_reload_button = 2131886244;
    public static final int catalyst_reload_error = 2131886245;
    public static final int catalyst_report_button = 2131886246;
    public static final int catalyst_sample_profiler_disable = 2131886247;
    public static final int catalyst_sample_profiler_enable = 2131886248;
    public static final int catalyst_settings = 2131886249;
    public static final int catalyst_settings_title = 2131886250;
    /**
     * The three character_counter keys are consecutive, 2131886252 to 2131886254. Sorting puts
     * _content_description before _overflowed_ before _pattern.
     */
    public static final int character_counter_content_description = 2131886252;
    public static final int character_counter_overflowed_content_description = 2131886253;
    public static final int character_counter_pattern = 2131886254;
    public static final int chip_text = 2131886256;
    public static final int clear_text_end_icon_content_description = 2131886264;
    public static final int click_add_device_button = 2131886265;
    public static final int click_create_button = 2131886266;
    public static final int combobox_description = 2131886268;
    /**
     * In these three deep-link prefixes, the character after "deep" decides the order. An
     * uppercase L sorts before an underscore, which sorts before a lowercase l. So deepLink_ names
     * come first, deep_link_ next and deeplink_ last, as the rising values from 2131886294 to
     * 2131886323 confirm.
     */
    public static final int deepLink_appSettingFrag = 2131886294;
    public static final int deepLink_crop_frag = 2131886295;
    public static final int deepLink_debugFrag = 2131886296;
    public static final int deepLink_loginFrag = 2131886297;
    public static final int deepLink_msg_center_frag = 2131886298;
    public static final int deepLink_pic_select = 2131886299;
    public static final int deepLink_react_frag = 2131886300;
    public static final int deepLink_use_info = 2131886301;
    /**
     * This single deep_link_ key, at 2131886303, sits between the deepLink_ block and the
     * deeplink_ block because of the character-code order. It shows that spelling alone, not
     * meaning, fixes where a key lands.
     */
    public static final int deep_link_device_searchDeviceFrag = 2131886303;
    public static final int deeplink_code_scan = 2131886306;
    public static final int deeplink_create_family = 2131886307;
    public static final int deeplink_device_category_manage = 2131886308;
    /**
     * The deeplink_ values skip over 2131886309 to 2131886311 and 2131886317, so even a run of
     * related keys is not always dense.
     */
    public static final int deeplink_home_single_search_device = 2131886312;
    public static final int deeplink_house_setting = 2131886313;
    public static final int deeplink_join_family = 2131886314;
    public static final int deeplink_mainFragment = 2131886315;
    public static final int deeplink_mine_home = 2131886316;
    public static final int deeplink_receive_family = 2131886318;
    public static final int deeplink_scene_timing_period = 2131886321;
    public static final int deeplink_user_guide = 2131886322;
    public static final int deeplink_user_room_space = 2131886323;
    /**
     * The d-prefixed keys that follow are spread over 2131886333 to 2131886368 with many gaps.
     * Their order still follows character codes, so device_offline_txt comes before
     * devices_exist_under_room_cannot_deleted.
     */
    public static final int delete_gateway_error_gateway_has_sub_device = 2131886333;
    public static final int delivery_authorization_code_empty = 2131886339;
    public static final int delivery_authorization_code_error = 2131886340;
    public static final int device_has_bind_intelligentize = 2131886343;
    public static final int device_offline_txt = 2131886349;
    public static final int device_related_to_multicontrol_group_empty = 2131886351;
    public static final int device_removed = 2131886352;
    public static final int device_updating_txt = 2131886358;
    public static final int devices_exist_under_room_cannot_deleted = 2131886359;
    public static final int dialog_agreement_title = 2131886361;
    public static final int disagree_txt = 2131886368;
    public static final int error_icon_content_description = 2131886375;
    public static final int exposed_dropdown_menu_content_description = 2131886383;
    public static final int fab_transformation_scrim_behavior = 2131886384;
    public static final int fab_transformation_sheet_behavior = 2131886385;
    public static final int family_members_exceed_the_limit = 2131886387;
    public static final int firmware_version_not_found = 2131886391;
    public static final int fragment_xml_embedded_mask = 2131886393;
    public static final int gateway_is_bound = 2131886396;
    public static final int gateway_upgrade_busy = 2131886398;
    /**
     * The good_ variants sort by the word after the greeting. For good_afternoon, _ch_txt
     * (2131886402) comes before _en_txt (2131886403), which comes before _txt (2131886404),
     * because c, e and t rise in that order. Each variant is its own field with its own id.
     */
    public static final int good_afternoon_ch_txt = 2131886402;
    public static final int good_afternoon_en_txt = 2131886403;
    public static final int good_afternoon_txt = 2131886404;
    public static final int good_evening_ch_txt = 2131886405;
    public static final int good_evening_en_txt = 2131886406;
    public static final int good_morning_ch_txt = 2131886407;
    public static final int good_morning_en_txt = 2131886408;
    public static final int good_morning_txt = 2131886409;
    public static final int header_description = 2131886411;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886412;
    public static final int hint_name = 2131886413;
    public static final int house_delivered_txt = 2131886416;
    public static final int house_invitation_code_error = 2131886417;
    public static final int house_manager_txt = 2131886418;
    public static final int house_txt = 2131886423;
    /**
     * This http_ block is the largest dense run. Its 43 names fill every value from 2131886424 to
     * 2131886466. A switch over these constants is legal because each one is a compile-time
     * constant, and no two cases could clash because every value is distinct.
     */
    public static final int http_automation_name_exist = 2131886424;
    public static final int http_bill_is_over_due = 2131886425;
    public static final int http_bind_device_error = 2131886426;
    public static final int http_cell_phone_number_not_registered = 2131886427;
    public static final int http_cell_phone_number_registered = 2131886428;
    public static final int http_control_device_error = 2131886429;
    public static final int http_create_virtual_device_error = 2131886430;
    public static final int http_delete_device_error = 2131886431;
    public static final int http_device_energy_relation_error = 2131886432;
    public static final int http_device_id_is_null = 2131886433;
    public static final int http_device_not_found = 2131886434;
    public static final int http_device_offline = 2131886435;
    public static final int http_email_not_registered = 2131886436;
    public static final int http_email_registered = 2131886437;
    public static final int http_family_members_already_exist = 2131886438;
    public static final int http_get_file_signature_error = 2131886439;
    public static final int http_house_invite_code_is_outdated = 2131886440;
    public static final int http_house_or_room_not_found = 2131886441;
    public static final int http_illegal_operation = 2131886442;
    public static final int http_illegal_timestamp = 2131886443;
    public static final int http_increase_type_error = 2131886444;
    public static final int http_iot_device_info_error = 2131886445;
    public static final int http_log_record_does_not_exist = 2131886446;
    public static final int http_mobile_error = 2131886447;
    public static final int http_notify_gateway_open_or_clone_network_error = 2131886448;
    public static final int http_param_error = 2131886449;
    public static final int http_product_not_found = 2131886450;
    public static final int http_record_not_found = 2131886451;
    public static final int http_scene_name_exist = 2131886452;
    public static final int http_scene_task_invalid = 2131886453;
    public static final int http_service_type_does_not_exist = 2131886454;
    public static final int http_signature_exception = 2131886455;
    public static final int http_start_time_and_end_time_error = 2131886456;
    public static final int http_statistic_data_type_error = 2131886457;
    public static final int http_statistic_type_error = 2131886458;
    public static final int http_system_exception = 2131886459;
    public static final int http_token_exception = 2131886460;
    public static final int http_user_disabled = 2131886461;
    public static final int http_user_not_found = 2131886462;
    public static final int http_username_or_password_error = 2131886463;
    public static final int http_verification_code_has_been_sent = 2131886464;
    public static final int http_verification_code_is_error = 2131886465;
    public static final int http_verification_code_is_outdated = 2131886466;
    /**
     * After the http_ run the values spread out again. icon_content_description is 2131886467 and
     * image_description is 2131886469, with nothing at 2131886468.
     */
    public static final int icon_content_description = 2131886467;
    public static final int image_description = 2131886469;
    public static final int imagebutton_description = 2131886470;
    public static final int install_first_wei_chat = 2131886480;
    public static final int invitation_code_used = 2131886483;
    public static final int invite_house_member_can_not_myself = 2131886485;
    public static final int item_view_role_description = 2131886486;
    public static final int label = 2131886489;
    public static final int link_description = 2131886508;
    public static final int logo_be_added = 2131886511;
    /**
     * m3_ sorts before material_ because the digit 3 comes before any letter. Its 15 names are
     * consecutive, 2131886512 to 2131886526.
     */
    public static final int m3_ref_typeface_brand_medium = 2131886512;
    public static final int m3_ref_typeface_brand_regular = 2131886513;
    public static final int m3_ref_typeface_plain_medium = 2131886514;
    public static final int m3_ref_typeface_plain_regular = 2131886515;
    public static final int m3_sys_motion_easing_emphasized = 2131886516;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886517;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886518;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131886519;
    public static final int m3_sys_motion_easing_legacy = 2131886520;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131886521;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131886522;
    public static final int m3_sys_motion_easing_linear = 2131886523;
    public static final int m3_sys_motion_easing_standard = 2131886524;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131886525;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131886526;
    /**
     * The material_ keys fill 2131886530 through 2131886549 densely, 20 values for 20 names,
     * before a gap to 2131886551.
     */
    public static final int material_clock_display_divider = 2131886530;
    public static final int material_clock_toggle_content_description = 2131886531;
    public static final int material_hour_selection = 2131886532;
    public static final int material_hour_suffix = 2131886533;
    public static final int material_minute_selection = 2131886534;
    public static final int material_minute_suffix = 2131886535;
    public static final int material_motion_easing_accelerated = 2131886536;
    public static final int material_motion_easing_decelerated = 2131886537;
    public static final int material_motion_easing_emphasized = 2131886538;
    public static final int material_motion_easing_linear = 2131886539;
    public static final int material_motion_easing_standard = 2131886540;
    public static final int material_slider_range_end = 2131886541;
    public static final int material_slider_range_start = 2131886542;
    public static final int material_timepicker_am = 2131886543;
    public static final int material_timepicker_clock_mode_description = 2131886544;
    public static final int material_timepicker_hour = 2131886545;
    public static final int material_timepicker_minute = 2131886546;
    public static final int material_timepicker_pm = 2131886547;
    public static final int material_timepicker_select_time = 2131886548;
    public static final int material_timepicker_text_input_mode_description = 2131886549;
    /**
     * maximum_ and minimum_ land apart, at 2131886551 and 2131886559, because the names between
     * them sort there. Related meaning does not put keys next to each other.
     */
    public static final int maximum_of_equipment_related_to_multicontrol_group = 2131886551;
    public static final int member_nickname = 2131886552;
    public static final int menu_description = 2131886553;
    public static final int menubar_description = 2131886554;
    public static final int menuitem_description = 2131886555;
    public static final int minimum_of_equipment_related_to_multicontrol_group = 2131886559;
    /**
     * The mtrl_ group holds 36 consecutive values, 2131886562 to 2131886597. The picker entries
     * within it follow plain character order, so _a11y_ comes first and _toggle_ comes last.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886562;
    public static final int mtrl_chip_close_icon_content_description = 2131886563;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886564;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886565;
    public static final int mtrl_picker_a11y_next_month = 2131886566;
    public static final int mtrl_picker_a11y_prev_month = 2131886567;
    public static final int mtrl_picker_announce_current_selection = 2131886568;
    public static final int mtrl_picker_cancel = 2131886569;
    public static final int mtrl_picker_confirm = 2131886570;
    public static final int mtrl_picker_date_header_selected = 2131886571;
    public static final int mtrl_picker_date_header_title = 2131886572;
    public static final int mtrl_picker_date_header_unselected = 2131886573;
    public static final int mtrl_picker_day_of_week_column_header = 2131886574;
    public static final int mtrl_picker_invalid_format = 2131886575;
    public static final int mtrl_picker_invalid_format_example = 2131886576;
    public static final int mtrl_picker_invalid_format_use = 2131886577;
    public static final int mtrl_picker_invalid_range = 2131886578;
    public static final int mtrl_picker_navigate_to_year_description = 2131886579;
    public static final int mtrl_picker_out_of_range = 2131886580;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886581;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886582;
    public static final int mtrl_picker_range_header_selected = 2131886583;
    public static final int mtrl_picker_range_header_title = 2131886584;
    public static final int mtrl_picker_range_header_unselected = 2131886585;
    public static final int mtrl_picker_save = 2131886586;
    public static final int mtrl_picker_text_input_date_hint = 2131886587;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886588;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886589;
    public static final int mtrl_picker_text_input_day_abbr = 2131886590;
    public static final int mtrl_picker_text_input_month_abbr = 2131886591;
    public static final int mtrl_picker_text_input_year_abbr = 2131886592;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886593;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886594;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886595;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886596;
    public static final int mtrl_timepicker_confirm = 2131886597;
    /**
     * The multicontrol_group_ pair takes 2131886599 and 2131886600. Other multicontrol keys sit
     * elsewhere, under device_ and scene_ for example, because order goes by the whole name.
     */
    public static final int multicontrol_group_device_conflict = 2131886599;
    public static final int multicontrol_group_does_not_exist = 2131886600;
    public static final int nav_app_bar_navigate_up_description = 2131886604;
    public static final int nav_app_bar_open_drawer_description = 2131886605;
    public static final int network_error_txt = 2131886607;
    public static final int no_data = 2131886611;
    public static final int no_house_doubt_txt = 2131886613;
    public static final int no_room_txt = 2131886617;
    public static final int not_open_yet = 2131886624;
    public static final int open_now = 2131886630;
    public static final int ordinary_members_cannot_operate = 2131886636;
    public static final int owner_empower = 2131886639;
    public static final int password_limit = 2131886640;
    public static final int password_toggle_content_description = 2131886641;
    /**
     * The four path_password keys are consecutive, 2131886642 to 2131886645. The key with the
     * extra _eye_mask_ part sorts after the plain _eye because it is longer and has the same
     * start.
     */
    public static final int path_password_eye = 2131886642;
    public static final int path_password_eye_mask_strike_through = 2131886643;
    public static final int path_password_eye_mask_visible = 2131886644;
    public static final int path_password_strike_through = 2131886645;
    /**
     * This picture_ group is dense across 64 names, 2131886648 to 2131886711. Keys that share a
     * start, such as picture_camera, picture_camera_roll and picture_camera_roll_num, are placed
     * shortest first.
     */
    public static final int picture_all_audio = 2131886648;
    public static final int picture_audio = 2131886649;
    public static final int picture_audio_empty = 2131886650;
    public static final int picture_audio_error = 2131886651;
    public static final int picture_camera = 2131886652;
    public static final int picture_camera_roll = 2131886653;
    public static final int picture_camera_roll_num = 2131886654;
    public static final int picture_cancel = 2131886655;
    public static final int picture_choose_limit_seconds = 2131886656;
    public static final int picture_choose_max_seconds = 2131886657;
    public static final int picture_choose_min_seconds = 2131886658;
    public static final int picture_completed = 2131886659;
    public static final int picture_confirm = 2131886660;
    public static final int picture_data_exception = 2131886661;
    public static final int picture_data_null = 2131886662;
    public static final int picture_default_original_image = 2131886663;
    public static final int picture_done = 2131886664;
    public static final int picture_done_front_num = 2131886665;
    public static final int picture_editor = 2131886666;
    public static final int picture_empty = 2131886667;
    public static final int picture_empty_audio_title = 2131886668;
    public static final int picture_empty_title = 2131886669;
    public static final int picture_error = 2131886670;
    public static final int picture_gif_tag = 2131886671;
    public static final int picture_go_setting = 2131886672;
    public static final int picture_jurisdiction = 2131886673;
    public static final int picture_know = 2131886674;
    public static final int picture_long_chart = 2131886675;
    public static final int picture_message_audio_max_num = 2131886676;
    public static final int picture_message_max_num = 2131886677;
    public static final int picture_message_video_max_num = 2131886678;
    public static final int picture_min_img_num = 2131886679;
    public static final int picture_min_video_num = 2131886680;
    public static final int picture_not_crop_data = 2131886681;
    public static final int picture_original_image = 2131886682;
    public static final int picture_pause_audio = 2131886683;
    public static final int picture_photo_camera = 2131886684;
    public static final int picture_photo_pictures = 2131886685;
    public static final int picture_photo_recording = 2131886686;
    public static final int picture_photograph = 2131886687;
    public static final int picture_play_audio = 2131886688;
    public static final int picture_please = 2131886689;
    public static final int picture_please_select = 2131886690;
    public static final int picture_preview = 2131886691;
    public static final int picture_preview_image_num = 2131886692;
    public static final int picture_preview_num = 2131886693;
    public static final int picture_prompt = 2131886694;
    public static final int picture_prompt_content = 2131886695;
    public static final int picture_quit_audio = 2131886696;
    public static final int picture_record_video = 2131886697;
    public static final int picture_recording_time_is_short = 2131886698;
    public static final int picture_rule = 2131886699;
    public static final int picture_save_error = 2131886700;
    public static final int picture_save_success = 2131886701;
    public static final int picture_select = 2131886702;
    public static final int picture_send = 2131886703;
    public static final int picture_send_num = 2131886704;
    public static final int picture_stop_audio = 2131886705;
    public static final int picture_take_picture = 2131886706;
    public static final int picture_tape = 2131886707;
    public static final int picture_video_error = 2131886708;
    public static final int picture_video_toast = 2131886709;
    public static final int picture_warning = 2131886710;
    public static final int picture_webp_tag = 2131886711;
    /**
     * After the picture_ run the values jump from 2131886711 to 2131886729, and the next several
     * keys are spaced irregularly.
     */
    public static final int privacy_agreement_label = 2131886729;
    public static final int progressbar_description = 2131886731;
    public static final int protocol_description = 2131886732;
    public static final int radiogroup_description = 2131886737;
    public static final int refuse_join = 2131886741;
    public static final int rn_tab_description = 2131886758;
    public static final int scene_conflicts_with_multicontrol_group = 2131886767;
    public static final int scene_not_found = 2131886769;
    public static final int scene_removed = 2131886772;
    public static final int scrollbar_description = 2131886773;
    public static final int search_description = 2131886777;
    public static final int search_device_not_register = 2131886779;
    public static final int search_menu_title = 2131886780;
    /**
     * select_All keeps its uppercase A and sorts after search_menu_title, because the e-a of
     * search comes before the e-l of select. Because it has a capital, it cannot be swapped for a
     * lowercase spelling.
     */
    public static final int select_All = 2131886783;
    public static final int server_connect_error = 2131886798;
    public static final int smart_device_offline = 2131886803;
    public static final int someone_s_home = 2131886806;
    public static final int spinbutton_description = 2131886807;
    public static final int start_smart_life_txt = 2131886808;
    /**
     * The six state_ keys are consecutive, 2131886810 to 2131886815, sorted by the word after
     * state_: busy, collapsed, expanded, mixed, off, on.
     */
    public static final int state_busy_description = 2131886810;
    public static final int state_collapsed_description = 2131886811;
    public static final int state_expanded_description = 2131886812;
    public static final int state_mixed_description = 2131886813;
    public static final int state_off_description = 2131886814;
    public static final int state_on_description = 2131886815;
    public static final int status_bar_notification_info_overflow = 2131886816;
    public static final int summary_description = 2131886818;
    public static final int tablist_description = 2131886819;
    /**
     * The four the_ keys are consecutive, 2131886826 to 2131886829. third_account_already_bind
     * follows at 2131886830 because "the_" sorts before "thi".
     */
    public static final int the_gateway_currently_open_has_been_deleted = 2131886826;
    public static final int the_number_of_house_exceeded_the_limit = 2131886827;
    public static final int the_number_of_room_exceeded_the_limit = 2131886828;
    public static final int the_user_not_found = 2131886829;
    public static final int third_account_already_bind = 2131886830;
    public static final int timer_description = 2131886833;
    public static final int toolbar_description = 2131886835;
    /**
     * The ucrop_ group takes seven consecutive values, 2131886839 to 2131886845, followed directly
     * by umeng_btn_detail at 2131886846.
     */
    public static final int ucrop_crop = 2131886839;
    public static final int ucrop_gif_tag = 2131886840;
    public static final int ucrop_label_edit_photo = 2131886841;
    public static final int ucrop_label_original = 2131886842;
    public static final int ucrop_menu_crop = 2131886843;
    public static final int ucrop_rotate = 2131886844;
    public static final int ucrop_scale = 2131886845;
    public static final int umeng_btn_detail = 2131886846;
    public static final int user_agreement_label = 2131886852;
    public static final int user_password_error = 2131886856;
    /**
     * The xpopup_ keys close the class with six consecutive values, 2131886876 to 2131886881. That
     * makes xpopup_saved_to_gallery the highest value and the last field in name order.
     */
    public static final int xpopup_cancel = 2131886876;
    public static final int xpopup_image_not_exist = 2131886877;
    public static final int xpopup_ok = 2131886878;
    public static final int xpopup_save = 2131886879;
    public static final int xpopup_saved_fail = 2131886880;
    public static final int xpopup_saved_to_gallery = 2131886881;

    /**
     * With an empty body and private access, this constructor exists only to stop instances being
     * created, since none of the members depend on an object.
     */
    private R$string() {
    }
}
