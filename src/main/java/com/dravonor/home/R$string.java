/*
 * Maps string resource names to fixed int IDs that Android lookups such as Context.getString
 * accept, so code names a piece of text by a compiler-checked constant instead of a raw number.
 * Every member is a public static final int with a literal value, so javac copies each value into
 * any class that reads it; a class compiled against these numbers keeps them until it is rebuilt.
 * The values rise strictly as the names go down the list, so no two entries share an ID.
 */
package com.dravonor.home;

/**
 * The '$' is an ordinary identifier character in Java, so R$string is a plain top-level class name
 * here and callers write R$string.app_name to reach a member.
 */
public final class R$string {
    /**
     * Day, Month and Year come before every lowercase name because the list follows character-code
     * order, where capital letters sort below lowercase ones. That order also matches the numbers:
     * Day holds the lowest ID, 2131886080, and Month and Year take the next two.
     */
    public static final int Day = 2131886080;
    public static final int Month = 2131886081;
    public static final int Year = 2131886082;
    /**
     * The abc_ entries run without a break from 2131886083 to 2131886109, one apart each. A view
     * that shows one of them passes this int to a resource lookup, which returns the text; the
     * text itself is not held in this class.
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
     * Here the IDs stop being consecutive: accept_invitation is 2131886111, two above
     * abc_toolbar_collapse_description at 2131886109. Code must therefore use the named constant
     * and never derive an ID by adding an offset to a neighbouring one.
     */
    public static final int accept_invitation = 2131886111;
    public static final int accept_invitation_content = 2131886112;
    public static final int accept_invitation_title = 2131886113;
    public static final int add_child_device_in_gateway = 2131886117;
    public static final int add_device = 2131886119;
    public static final int add_device_group_error = 2131886120;
    public static final int add_new_device = 2131886124;
    public static final int add_or_create_house_txt = 2131886125;
    public static final int agree_txt = 2131886131;
    public static final int all_devices_txt = 2131886138;
    public static final int and_txt = 2131886143;
    public static final int app_bar_subtitle = 2131886145;
    public static final int app_bar_title = 2131886146;
    /**
     * app_name is 2131886148 and app_version is 2131886149. Because both are compile-time
     * constants, a reader such as getString(R$string.app_name) is compiled as
     * getString(2131886148).
     */
    public static final int app_name = 2131886148;
    public static final int app_version = 2131886149;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    /**
     * A very long name costs nothing at run time. Only the int reaches the resource lookup, while
     * the name lives in source and in this class's field table.
     */
    public static final int attributes_that_have_been_set_automation_conditions_can_no_longer_be_set_as_automation_tasks = 2131886154;
    /**
     * The eight automated_task_automation_..._is_empty names take the consecutive IDs 2131886156
     * through 2131886163. Each one is its own constant, so code that picks one by the field it
     * checks must pick the exact name.
     */
    public static final int automated_task_automation_attributeKey_is_empty = 2131886156;
    public static final int automated_task_automation_attributeValue_is_empty = 2131886157;
    public static final int automated_task_automation_clusterKey_is_empty = 2131886158;
    public static final int automated_task_automation_compare_is_empty = 2131886159;
    public static final int automated_task_automation_enable_is_empty = 2131886160;
    public static final int automated_task_automation_endpointKey_is_empty = 2131886161;
    public static final int automated_task_automation_reportKey_is_empty = 2131886162;
    public static final int automated_task_automation_reportValue_is_empty = 2131886163;
    public static final int binding_can_only_be_done_after_unbinding_tip = 2131886169;
    public static final int bottom_sheet_behavior = 2131886170;
    public static final int bottomsheet_action_expand_halfway = 2131886171;
    /**
     * The button_ names are listed in character-code order rather than by screen or use. For
     * example, button_back (2131886178) comes before button_cancel (2131886179) only because 'b'
     * sorts below 'c'.
     */
    public static final int button_add_manully = 2131886175;
    public static final int button_automatic_discovery = 2131886176;
    public static final int button_back = 2131886178;
    public static final int button_cancel = 2131886179;
    public static final int button_complete = 2131886181;
    public static final int button_create_house = 2131886183;
    public static final int button_delete = 2131886184;
    public static final int button_join_house = 2131886192;
    public static final int button_keep_adding = 2131886193;
    public static final int button_know = 2131886194;
    public static final int button_next = 2131886197;
    public static final int button_ok = 2131886201;
    public static final int button_open_search_devices = 2131886203;
    public static final int button_retry = 2131886210;
    public static final int button_save = 2131886211;
    public static final int button_still_quit = 2131886214;
    public static final int button_warn = 2131886216;
    public static final int cannot_be_two_delayed_actions_in_row = 2131886221;
    public static final int character_counter_content_description = 2131886252;
    public static final int character_counter_overflowed_content_description = 2131886253;
    public static final int character_counter_pattern = 2131886254;
    public static final int chip_text = 2131886256;
    public static final int choose_gateway_txt = 2131886259;
    public static final int clear_text_end_icon_content_description = 2131886264;
    public static final int click_add_device_button = 2131886265;
    public static final int click_create_button = 2131886266;
    public static final int code_for_recognition = 2131886267;
    public static final int continue_searching_txt = 2131886281;
    /**
     * deepLink_, deep_link_ and deeplink_ are three different prefixes and must be typed exactly.
     * In character-code order 'L' (76) sorts below '_' (95), which sorts below 'l' (108). That is
     * why deepLink_appSettingFrag (2131886294) comes before deep_link_device_manage (2131886302),
     * which comes before deeplink_code_scan (2131886306).
     */
    public static final int deepLink_appSettingFrag = 2131886294;
    public static final int deepLink_crop_frag = 2131886295;
    public static final int deepLink_debugFrag = 2131886296;
    public static final int deepLink_loginFrag = 2131886297;
    public static final int deepLink_msg_center_frag = 2131886298;
    public static final int deepLink_pic_select = 2131886299;
    public static final int deepLink_react_frag = 2131886300;
    public static final int deepLink_use_info = 2131886301;
    public static final int deep_link_device_manage = 2131886302;
    public static final int deep_link_device_searchDeviceFrag = 2131886303;
    public static final int deeplink_code_scan = 2131886306;
    public static final int deeplink_create_family = 2131886307;
    public static final int deeplink_device_category_manage = 2131886308;
    public static final int deeplink_home_single_search_device = 2131886312;
    public static final int deeplink_house_setting = 2131886313;
    public static final int deeplink_join_family = 2131886314;
    public static final int deeplink_mainFragment = 2131886315;
    public static final int deeplink_mine_home = 2131886316;
    public static final int deeplink_receive_family = 2131886318;
    public static final int deeplink_scene_timing_period = 2131886321;
    public static final int deeplink_user_guide = 2131886322;
    public static final int deeplink_user_room_space = 2131886323;
    public static final int define_zxingandroidembedded = 2131886327;
    public static final int delete_gateway_error_gateway_has_sub_device = 2131886333;
    public static final int delete_unbind = 2131886338;
    public static final int delivery_authorization_code_empty = 2131886339;
    public static final int delivery_authorization_code_error = 2131886340;
    public static final int device_being_added_and_want_exit = 2131886342;
    public static final int device_has_bind_intelligentize = 2131886343;
    public static final int device_manage = 2131886344;
    public static final int device_not_found_to_connected = 2131886345;
    public static final int device_not_scanned = 2131886346;
    public static final int device_off_line = 2131886347;
    public static final int device_offline = 2131886348;
    public static final int device_offline_txt = 2131886349;
    public static final int device_online = 2131886350;
    public static final int device_related_to_multicontrol_group_empty = 2131886351;
    public static final int device_removed = 2131886352;
    public static final int device_reset_txt = 2131886353;
    public static final int device_scan_txt = 2131886354;
    public static final int device_search_timeout = 2131886355;
    public static final int device_updating_txt = 2131886358;
    public static final int devices_exist_under_room_cannot_deleted = 2131886359;
    public static final int dialog_agreement_title = 2131886361;
    public static final int dialog_delete_device_title = 2131886362;
    public static final int dialog_device_network_button = 2131886365;
    public static final int dialog_device_network_tip = 2131886366;
    public static final int dialog_device_network_title = 2131886367;
    public static final int disagree_txt = 2131886368;
    public static final int discovered_devices = 2131886369;
    public static final int error_icon_content_description = 2131886375;
    public static final int exit_device_add_prompt = 2131886381;
    public static final int exposed_dropdown_menu_content_description = 2131886383;
    public static final int fab_transformation_scrim_behavior = 2131886384;
    public static final int fab_transformation_sheet_behavior = 2131886385;
    public static final int family_members_exceed_the_limit = 2131886387;
    public static final int firmware_version_not_found = 2131886391;
    public static final int fragment_xml_embedded_mask = 2131886393;
    public static final int gateway_is_bound = 2131886396;
    public static final int gateway_not_found_to_connected = 2131886397;
    public static final int gateway_upgrade_busy = 2131886398;
    public static final int go_to_settings = 2131886401;
    /**
     * The good_ names differ only in their suffix: _ch_txt, _en_txt or _txt. Each suffix is a
     * separate constant with its own ID, for example good_afternoon_ch_txt is 2131886402 and
     * good_afternoon_txt is 2131886404. Choosing between them is up to the caller.
     */
    public static final int good_afternoon_ch_txt = 2131886402;
    public static final int good_afternoon_en_txt = 2131886403;
    public static final int good_afternoon_txt = 2131886404;
    public static final int good_evening_ch_txt = 2131886405;
    public static final int good_evening_en_txt = 2131886406;
    public static final int good_morning_ch_txt = 2131886407;
    public static final int good_morning_en_txt = 2131886408;
    public static final int good_morning_txt = 2131886409;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886412;
    public static final int hint_name = 2131886413;
    public static final int home_name = 2131886415;
    public static final int house_delivered_txt = 2131886416;
    public static final int house_invitation_code_error = 2131886417;
    public static final int house_manager_txt = 2131886418;
    public static final int house_txt = 2131886423;
    /**
     * The http_ names fill 43 consecutive IDs, from http_automation_name_exist at 2131886424 to
     * http_verification_code_is_outdated at 2131886466. Because the block has no gaps, every name
     * in it lies between those two bounds.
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
    public static final int icon_content_description = 2131886467;
    public static final int install_first_wei_chat = 2131886480;
    public static final int invitation_code_used = 2131886483;
    public static final int invite_house_member_can_not_myself = 2131886485;
    public static final int item_view_role_description = 2131886486;
    public static final int label = 2131886489;
    /**
     * The nine library_zxingandroidembedded_ entries take 2131886499 to 2131886507. They follow
     * library_... rather than the earlier define_zxingandroidembedded at 2131886327, because the
     * list sorts by whole name and not by shared word.
     */
    public static final int library_zxingandroidembedded_author = 2131886499;
    public static final int library_zxingandroidembedded_authorWebsite = 2131886500;
    public static final int library_zxingandroidembedded_isOpenSource = 2131886501;
    public static final int library_zxingandroidembedded_libraryDescription = 2131886502;
    public static final int library_zxingandroidembedded_libraryName = 2131886503;
    public static final int library_zxingandroidembedded_libraryVersion = 2131886504;
    public static final int library_zxingandroidembedded_libraryWebsite = 2131886505;
    public static final int library_zxingandroidembedded_licenseId = 2131886506;
    public static final int library_zxingandroidembedded_repositoryLink = 2131886507;
    public static final int logo_be_added = 2131886511;
    /**
     * The m3_ names take fifteen consecutive IDs, 2131886512 to 2131886526. They sort ahead of the
     * material_ names because '3' (51) comes below 'a' (97) in character-code order.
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
     * The twenty material_ entries run from 2131886530 to 2131886549. A caller holding one of
     * these reads the text through the same int-based lookup as every other entry in this class.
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
    public static final int maximum_of_equipment_related_to_multicontrol_group = 2131886551;
    public static final int member_nickname = 2131886552;
    public static final int minimum_of_equipment_related_to_multicontrol_group = 2131886559;
    /**
     * The mtrl_ names fill 36 consecutive IDs, 2131886562 through 2131886597. Inside the block,
     * the order is again by characters: mtrl_picker_a11y_next_month comes before
     * mtrl_picker_announce_current_selection because '1' sorts below 'n'.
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
    public static final int multicontrol_group_device_conflict = 2131886599;
    public static final int multicontrol_group_does_not_exist = 2131886600;
    public static final int multiple_devices_found = 2131886601;
    public static final int my_space_txt = 2131886602;
    /**
     * The two nav_app_bar_ names are 2131886604 and 2131886605. They sit between my_space_txt and
     * need_wifi_txt purely by name order.
     */
    public static final int nav_app_bar_navigate_up_description = 2131886604;
    public static final int nav_app_bar_open_drawer_description = 2131886605;
    public static final int need_wifi_txt = 2131886606;
    public static final int network_error_txt = 2131886607;
    public static final int network_unavailable_txt = 2131886608;
    public static final int no_data = 2131886611;
    public static final int no_house_doubt_txt = 2131886613;
    public static final int no_network_available_txt = 2131886615;
    public static final int no_room_txt = 2131886617;
    public static final int not_found_device = 2131886619;
    public static final int not_open_yet = 2131886624;
    public static final int online_number = 2131886629;
    public static final int open_now = 2131886630;
    public static final int ordinary_members_cannot_add_devices = 2131886634;
    public static final int ordinary_members_cannot_operate = 2131886636;
    public static final int owner_empower = 2131886639;
    public static final int password_limit = 2131886640;
    public static final int password_toggle_content_description = 2131886641;
    /**
     * The four path_password_ entries take consecutive IDs 2131886642 to 2131886645. The next
     * entry, please_create_house_first, jumps to 2131886715, so neighbouring names do not imply
     * neighbouring numbers.
     */
    public static final int path_password_eye = 2131886642;
    public static final int path_password_eye_mask_strike_through = 2131886643;
    public static final int path_password_eye_mask_visible = 2131886644;
    public static final int path_password_strike_through = 2131886645;
    public static final int please_create_house_first = 2131886715;
    public static final int please_ensure_device_in_the_network_configuration_state = 2131886716;
    public static final int please_enter_gateway_name = 2131886719;
    public static final int please_try_adding_it_manually = 2131886727;
    public static final int privacy_agreement_label = 2131886729;
    public static final int protocol_description = 2131886732;
    public static final int refuse_join = 2131886741;
    public static final int remove_device = 2131886743;
    public static final int remove_device_dialog_content = 2131886744;
    public static final int remove_device_dialog_txt = 2131886745;
    public static final int request_permission_description = 2131886747;
    public static final int request_permission_tips = 2131886748;
    public static final int request_permission_title = 2131886749;
    public static final int request_permission_txt = 2131886750;
    public static final int rescan = 2131886751;
    public static final int reset_device_detailed_steps_txt = 2131886752;
    public static final int reset_device_tip = 2131886753;
    public static final int reset_device_txt = 2131886754;
    public static final int room_devices_txt = 2131886759;
    public static final int scan_failed_txt = 2131886764;
    public static final int scan_join_house = 2131886765;
    public static final int scan_txt = 2131886766;
    public static final int scene_conflicts_with_multicontrol_group = 2131886767;
    public static final int scene_not_found = 2131886769;
    public static final int scene_removed = 2131886772;
    public static final int search_again = 2131886774;
    public static final int search_complete_tip = 2131886775;
    public static final int search_complete_txt = 2131886776;
    public static final int search_device = 2131886778;
    public static final int search_device_not_register = 2131886779;
    public static final int search_menu_title = 2131886780;
    public static final int searching = 2131886781;
    public static final int searching_devices_txt = 2131886782;
    /**
     * select_All keeps its capital A. It sorts after searching_devices_txt ('l' is above 'a') and
     * before select_device_delete ('A' at 65 is below 'd' at 100), which fits its ID of
     * 2131886783.
     */
    public static final int select_All = 2131886783;
    public static final int select_device_delete = 2131886786;
    public static final int select_existed_gateway = 2131886787;
    public static final int selected_gateway = 2131886792;
    public static final int selected_gateway_device_name = 2131886793;
    public static final int server_connect_error = 2131886798;
    public static final int set_house_location = 2131886799;
    public static final int smart_device_offline = 2131886803;
    public static final int someone_s_home = 2131886806;
    public static final int start_smart_life_txt = 2131886808;
    public static final int status_bar_notification_info_overflow = 2131886816;
    public static final int successfully_added = 2131886817;
    public static final int temperature_unit = 2131886824;
    public static final int the_gateway_currently_open_has_been_deleted = 2131886826;
    public static final int the_number_of_house_exceeded_the_limit = 2131886827;
    public static final int the_number_of_room_exceeded_the_limit = 2131886828;
    public static final int the_user_not_found = 2131886829;
    public static final int third_account_already_bind = 2131886830;
    public static final int today_weather_txt = 2131886834;
    public static final int total_devices = 2131886836;
    public static final int turn_off_light = 2131886837;
    public static final int turn_on_light = 2131886838;
    public static final int umeng_btn_detail = 2131886846;
    public static final int unbind_and_delete_data = 2131886847;
    public static final int unsupported_qr_code = 2131886850;
    public static final int user_agreement_label = 2131886852;
    public static final int user_password_error = 2131886856;
    public static final int weather_humidity_txt = 2131886865;
    public static final int weather_quality_txt = 2131886866;
    /**
     * The six xpopup_ entries take 2131886876 to 2131886881. They are the last lowercase block
     * before the zxing_ names, because 'x' sorts below 'z'.
     */
    public static final int xpopup_cancel = 2131886876;
    public static final int xpopup_image_not_exist = 2131886877;
    public static final int xpopup_ok = 2131886878;
    public static final int xpopup_save = 2131886879;
    public static final int xpopup_saved_fail = 2131886880;
    public static final int xpopup_saved_to_gallery = 2131886881;
    /**
     * The zxing_ entries close the list with consecutive IDs up to 2131886885, the highest value
     * here. Any comparison or range check over these IDs can take 2131886080 to 2131886885 as the
     * bounds of this class.
     */
    public static final int zxing_app_name = 2131886882;
    public static final int zxing_button_ok = 2131886883;
    public static final int zxing_msg_camera_framework_bug = 2131886884;
    public static final int zxing_msg_default_status = 2131886885;

    /**
     * The constructor is private, so no instance can be made. Together with the final class and
     * all-static members, callers can only read the constants; for example, R$string.button_ok is
     * compiled into the caller as 2131886201.
     */
    private R$string() {}
}
