/*
 * Holds named int identifiers for text entries: each public static final field pairs a name with
 * one fixed number, so callers use the field instead of writing the number. The fields fall into
 * two runs that share one numbering. The first run sets each value in its own declaration. The
 * second declares blank finals that the static block fills in when the class is first initialized.
 * Values climb as the names do when ordered by character code, so the two runs interleave rather
 * than hold separate ranges, and the class has no behaviour beyond its private constructor.
 */
package com.dravonor.mine;

/**
 * Being final, the class cannot be subclassed, and the private constructor keeps other classes
 * from creating an instance; every field is static, so no instance is ever needed. The '$' is an
 * ordinary identifier character here and the class is top level, so Java source names it R$string
 * exactly as written.
 */
public final class R$string {
    /**
     * Capitalized names come first because uppercase letters have lower character codes than
     * lowercase ones. Day, Month and Year take 2131886080, 2131886081 and 2131886082, the three
     * lowest values in the class. Fields in this first run are compile-time constants, so javac
     * copies each number into the bytecode of every caller. A caller built against an older value
     * keeps that old number until it is recompiled, and reading these fields does not trigger
     * initialization of this class.
     */
    public static final int Day = 2131886080;
    public static final int Month = 2131886081;
    public static final int Year = 2131886082;
    /**
     * The lowercase names begin here. abc_action_bar_home_description is 2131886083, one above
     * Year, so the numbering continues across the change from uppercase to lowercase names without
     * a jump.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    /**
     * Both fields share the prefix abc_capital_o, so their order comes from the next letter: "off"
     * precedes "on" because 'f' comes before 'n', giving 2131886089 and 2131886090.
     */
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
    public static final int about_txt = 2131886110;
    public static final int accept_invitation = 2131886111;
    public static final int accept_invitation_content = 2131886112;
    public static final int accept_invitation_title = 2131886113;
    public static final int account_number = 2131886114;
    public static final int account_security = 2131886115;
    public static final int account_security_txt = 2131886116;
    /**
     * The values skip between neighbours. account_security_txt is 2131886116, but
     * add_device_group_error, the next field, is 2131886120. Code must not step from one entry to
     * the next by adding 1 to an id, because the difference between two ids says nothing about how
     * many fields lie between them.
     */
    public static final int add_device_group_error = 2131886120;
    public static final int add_do_not_disturb_time = 2131886121;
    public static final int add_extra_house = 2131886122;
    public static final int add_member = 2131886123;
    public static final int add_or_create_house_txt = 2131886125;
    public static final int add_room_txt = 2131886126;
    public static final int administrator_desc = 2131886128;
    /**
     * again_new_password is 2131886130, one above after_send_cancel_account_code_tips
     * (2131886129), which is assigned in the static block. administrator_desc, at 2131886128, sits
     * just below both. Names from both runs follow one shared order ('adm' < 'aft' < 'aga'), so
     * the run a field sits in says nothing about its value.
     */
    public static final int again_new_password = 2131886130;
    public static final int agree_txt = 2131886131;
    public static final int agreement_set_txt = 2131886132;
    /**
     * The jump from agreement_set_txt (2131886132) to and_txt (2131886143) spans values used by
     * the static block. all_devices is 2131886136, all_read is 2131886139 and
     * already_bound_another_account is 2131886140, all of them ordered before "and" because 'l'
     * comes before 'n'.
     */
    public static final int and_txt = 2131886143;
    public static final int app_account_txt = 2131886144;
    public static final int app_bar_subtitle = 2131886145;
    public static final int app_bar_title = 2131886146;
    public static final int app_name = 2131886148;
    public static final int appbar_scrolling_view_behavior = 2131886150;
    public static final int apple_login_txt = 2131886151;
    /**
     * A name of more than ninety characters is still one legal identifier. Callers must spell it
     * in full, since the class declares no shorter field holding the same number.
     */
    public static final int attributes_that_have_been_set_automation_conditions_can_no_longer_be_set_as_automation_tasks = 2131886154;
    public static final int auth_login_txt = 2131886155;
    /**
     * Within the automated_task_automation_ group, the mixed-case suffixes order by character
     * code. attributeKey (2131886156) comes before attributeValue (2131886157) because 'K'
     * precedes 'V', and clusterKey (2131886158) comes before compare (2131886159) because 'l'
     * precedes 'o'.
     */
    public static final int automated_task_automation_attributeKey_is_empty = 2131886156;
    public static final int automated_task_automation_attributeValue_is_empty = 2131886157;
    public static final int automated_task_automation_clusterKey_is_empty = 2131886158;
    public static final int automated_task_automation_compare_is_empty = 2131886159;
    public static final int automated_task_automation_enable_is_empty = 2131886160;
    public static final int automated_task_automation_endpointKey_is_empty = 2131886161;
    public static final int automated_task_automation_reportKey_is_empty = 2131886162;
    public static final int automated_task_automation_reportValue_is_empty = 2131886163;
    public static final int avatar_txt = 2131886164;
    public static final int bind_account_tip = 2131886166;
    public static final int bind_txt = 2131886168;
    public static final int binding_can_only_be_done_after_unbinding_tip = 2131886169;
    public static final int bottom_sheet_behavior = 2131886170;
    public static final int bottomsheet_action_expand_halfway = 2131886171;
    /**
     * The button_ names are split across both runs. button_back, button_create_house,
     * button_delete, button_join, button_name, button_next and button_repeat are set in this run,
     * while button_cancel, button_ok, button_save and others are assigned in the static block.
     * Their numbers still interleave by name: 2131886178 for button_back, 2131886179 for
     * button_cancel, 2131886181 for button_complete and 2131886183 for button_create_house.
     */
    public static final int button_back = 2131886178;
    public static final int button_create_house = 2131886183;
    public static final int button_delete = 2131886184;
    public static final int button_join = 2131886191;
    public static final int button_name = 2131886196;
    public static final int button_next = 2131886197;
    public static final int button_repeat = 2131886209;
    public static final int cancel_account_txt = 2131886218;
    public static final int cannot_be_two_delayed_actions_in_row = 2131886221;
    /**
     * character_counter_content_description is 2131886252, directly after change_username_txt
     * (2131886251) from the static block, because 'chan' orders before 'char'.
     */
    public static final int character_counter_content_description = 2131886252;
    public static final int character_counter_overflowed_content_description = 2131886253;
    public static final int character_counter_pattern = 2131886254;
    public static final int character_settings = 2131886255;
    public static final int chip_text = 2131886256;
    public static final int clear_cache_txt = 2131886263;
    public static final int clear_text_end_icon_content_description = 2131886264;
    public static final int click_add_device_button = 2131886265;
    public static final int click_create_button = 2131886266;
    public static final int confirm_break_up_house = 2131886271;
    public static final int confirm_cancel_account_tips = 2131886272;
    public static final int confirm_cancel_account_txt = 2131886273;
    public static final int confirm_cancel_txt = 2131886274;
    public static final int confirm_delete_house = 2131886275;
    public static final int contact_administrator = 2131886280;
    public static final int copy_txt = 2131886282;
    public static final int current_version_txt = 2131886288;
    /**
     * Three spellings sort apart. The deepLink_ names (2131886294 to 2131886301, some of them
     * assigned in the static block) come before deep_link_device_searchDeviceFrag (2131886303),
     * which comes before the deeplink_ names (from 2131886306). The order follows the character
     * codes 'L' (76) < '_' (95) < 'l' (108). The three forms are distinct fields, so a caller has
     * to match the exact spelling.
     */
    public static final int deepLink_debugFrag = 2131886296;
    public static final int deepLink_loginFrag = 2131886297;
    public static final int deepLink_react_frag = 2131886300;
    public static final int deep_link_device_searchDeviceFrag = 2131886303;
    public static final int deeplink_code_scan = 2131886306;
    public static final int deeplink_create_family = 2131886307;
    public static final int deeplink_device_category_manage = 2131886308;
    public static final int deeplink_home_single_search_device = 2131886312;
    public static final int deeplink_house_setting = 2131886313;
    public static final int deeplink_join_family = 2131886314;
    public static final int deeplink_mainFragment = 2131886315;
    public static final int deeplink_user_room_space = 2131886323;
    /**
     * default_country is 2131886325, one above default_avatar (2131886324) from the static block,
     * because 'a' comes before 'c' after the shared default_ prefix.
     */
    public static final int default_country = 2131886325;
    public static final int delete_gateway_error_gateway_has_sub_device = 2131886333;
    public static final int delete_house = 2131886334;
    public static final int delivery_authorization_code_empty = 2131886339;
    public static final int delivery_authorization_code_error = 2131886340;
    public static final int device_has_bind_intelligentize = 2131886343;
    public static final int device_offline_txt = 2131886349;
    public static final int device_related_to_multicontrol_group_empty = 2131886351;
    public static final int device_removed = 2131886352;
    public static final int device_updating_txt = 2131886358;
    public static final int devices_exist_under_room_cannot_deleted = 2131886359;
    public static final int dialog_add_member_title = 2131886360;
    public static final int dialog_agreement_title = 2131886361;
    public static final int disagree_txt = 2131886368;
    public static final int do_not_disturb_on_time = 2131886370;
    public static final int enable_push = 2131886372;
    public static final int error_icon_content_description = 2131886375;
    public static final int exposed_dropdown_menu_content_description = 2131886383;
    public static final int fab_transformation_scrim_behavior = 2131886384;
    public static final int fab_transformation_sheet_behavior = 2131886385;
    public static final int family_members = 2131886386;
    public static final int family_members_exceed_the_limit = 2131886387;
    public static final int family_roles = 2131886390;
    public static final int firmware_version_not_found = 2131886391;
    public static final int fragment_xml_embedded_mask = 2131886393;
    public static final int gateway_is_bound = 2131886396;
    public static final int gateway_upgrade_busy = 2131886398;
    public static final int get_verification_code = 2131886400;
    /**
     * The suffix order fixes these numbers. For good_afternoon, _ch_txt (2131886402) comes before
     * _en_txt (2131886403), which comes before the plain _txt (2131886404), because 'c' < 'e' <
     * 't'.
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
    public static final int house_delivered_txt = 2131886416;
    public static final int house_invitation_code_error = 2131886417;
    public static final int house_manager_txt = 2131886418;
    public static final int house_prompt_already_exists = 2131886420;
    public static final int house_txt = 2131886423;
    /**
     * The http_ fields form an unbroken run from 2131886424 to 2131886466: forty-three consecutive
     * values with no static-block entries mixed in. Inside this run, neighbouring names differ by
     * exactly 1, but that holds only here, not across the whole class.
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
    public static final int input_account = 2131886471;
    public static final int input_name = 2131886475;
    public static final int input_old_password = 2131886476;
    public static final int input_verification_code = 2131886479;
    public static final int install_first_wei_chat = 2131886480;
    public static final int invitation_code = 2131886482;
    public static final int invitation_code_used = 2131886483;
    public static final int invite_house_member_can_not_myself = 2131886485;
    public static final int item_view_role_description = 2131886486;
    public static final int join_family = 2131886487;
    public static final int label = 2131886489;
    public static final int label_account = 2131886490;
    public static final int label_country = 2131886493;
    /**
     * The m3_ names sort before map_location_title (2131886529) because '3' (51) has a lower code
     * than 'a' (97). They run from 2131886512 to 2131886526. map_ in turn precedes the material_
     * names (from 2131886530) because 'p' comes before 't'.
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
    public static final int map_location_title = 2131886529;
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
     * maximum_of_equipment_related_to_multicontrol_group is 2131886551, one above max_family_count
     * (2131886550) from the static block, because '_' (95) sorts before 'i' (105).
     * member_nickname, also from the static block, follows at 2131886552.
     */
    public static final int maximum_of_equipment_related_to_multicontrol_group = 2131886551;
    public static final int message_push_setting = 2131886557;
    public static final int minimum_of_equipment_related_to_multicontrol_group = 2131886559;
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
    public static final int nav_app_bar_navigate_up_description = 2131886604;
    public static final int nav_app_bar_open_drawer_description = 2131886605;
    public static final int nick_name_txt = 2131886610;
    public static final int no_data = 2131886611;
    public static final int no_disturbing_equipment = 2131886612;
    public static final int no_house_doubt_txt = 2131886613;
    public static final int no_message = 2131886614;
    public static final int no_room_data_txt = 2131886616;
    public static final int no_room_txt = 2131886617;
    public static final int not_open_yet = 2131886624;
    public static final int open_now = 2131886630;
    public static final int ordinary_member_desc = 2131886633;
    public static final int ordinary_members_cannot_operate = 2131886636;
    public static final int owner_empower = 2131886639;
    public static final int password_toggle_content_description = 2131886641;
    public static final int path_password_eye = 2131886642;
    public static final int path_password_eye_mask_strike_through = 2131886643;
    public static final int path_password_eye_mask_visible = 2131886644;
    public static final int path_password_strike_through = 2131886645;
    public static final int personal_information_txt = 2131886646;
    /**
     * The please_ names interleave across the two runs. please_enter_correct_phone_number
     * (2131886717), please_enter_family_member_nickname (2131886718) and please_enter_house_name
     * (2131886720) come from the static block. This field follows at 2131886721 because 'i' comes
     * after 'e'. please_remove_product_from_room (2131886722) and please_turn_on_location_service
     * (2131886728) come next.
     */
    public static final int please_input_verification_code = 2131886721;
    public static final int privacy_agreement_label = 2131886729;
    public static final int protocol_description = 2131886732;
    public static final int qr_code_label = 2131886734;
    public static final int refuse_join = 2131886741;
    public static final int remove_member = 2131886746;
    public static final int room_setting_txt = 2131886761;
    public static final int scene_conflicts_with_multicontrol_group = 2131886767;
    public static final int scene_not_found = 2131886769;
    public static final int scene_removed = 2131886772;
    public static final int search_device_not_register = 2131886779;
    public static final int search_menu_title = 2131886780;
    /**
     * select_All is 2131886783 and select_area_txt, assigned in the static block, is 2131886784,
     * because uppercase 'A' (65) orders before lowercase 'a' (97). select_txt (2131886790) and
     * select_undisturbed_device (2131886791) follow after the city and province entries.
     */
    public static final int select_All = 2131886783;
    public static final int select_txt = 2131886790;
    public static final int server_connect_error = 2131886798;
    public static final int setting_new_password = 2131886801;
    public static final int smart_device_offline = 2131886803;
    public static final int sms_txt = 2131886804;
    public static final int someone_s_home = 2131886806;
    public static final int start_smart_life_txt = 2131886808;
    public static final int status_bar_notification_info_overflow = 2131886816;
    public static final int the_gateway_currently_open_has_been_deleted = 2131886826;
    public static final int the_number_of_house_exceeded_the_limit = 2131886827;
    public static final int the_number_of_room_exceeded_the_limit = 2131886828;
    public static final int the_user_not_found = 2131886829;
    public static final int third_account_already_bind = 2131886830;
    public static final int umeng_btn_detail = 2131886846;
    public static final int unbound_txt = 2131886849;
    public static final int update_password = 2131886851;
    public static final int user_agreement_label = 2131886852;
    public static final int user_logout = 2131886854;
    public static final int user_password_error = 2131886856;
    public static final int verification_code_txt = 2131886859;
    public static final int wei_chat_login_txt = 2131886868;
    /**
     * The xpopup_ fields end this run, and xpopup_saved_to_gallery holds 2131886881, the largest
     * value in the class. Every value lies between 2131886080 and that number: positive, and below
     * Integer.MAX_VALUE (2147483647). So no id equals 0, and none turns negative in plain int use.
     */
    public static final int xpopup_cancel = 2131886876;
    public static final int xpopup_image_not_exist = 2131886877;
    public static final int xpopup_ok = 2131886878;
    public static final int xpopup_save = 2131886879;
    public static final int xpopup_saved_fail = 2131886880;
    public static final int xpopup_saved_to_gallery = 2131886881;
    /**
     * From here the fields are blank finals with no initializer, so none of them is a compile-time
     * constant. Callers read each one from the class at run time instead of having it copied in.
     * They cannot serve as switch case labels, and the first read of any of them initializes the
     * class, running the static block below.
     */
    public static final int after_send_cancel_account_code_tips;
    public static final int all_devices;
    public static final int all_read;
    public static final int already_bound_another_account;
    public static final int app_current_version_info;
    public static final int break_up_the_family;
    public static final int button_cancel;
    public static final int button_complete;
    public static final int button_edit;
    public static final int button_house;
    public static final int button_know;
    public static final int button_no_open;
    public static final int button_notify;
    public static final int button_ok;
    public static final int button_open;
    public static final int button_photo_album;
    public static final int button_photo_shooting;
    public static final int button_read;
    public static final int button_save;
    public static final int button_warn;
    public static final int cancel_account_code_tips;
    public static final int change_username_txt;
    public static final int confirm_delete_membersInfo;
    public static final int confirm_leave_house;
    public static final int confirm_logout_tip;
    public static final int create_completed_txt;
    public static final int create_room_restrictions;
    public static final int cycle_everyday;
    public static final int deepLink_appSettingFrag;
    public static final int deepLink_crop_frag;
    public static final int deepLink_msg_center_frag;
    public static final int deepLink_pic_select;
    public static final int deepLink_use_info;
    public static final int deeplink_mine_home;
    public static final int deeplink_receive_family;
    public static final int deeplink_scene_timing_period;
    public static final int deeplink_user_guide;
    public static final int default_avatar;
    public static final int delete_family_content;
    public static final int delete_house_failed;
    public static final int delete_room_device_prompt;
    public static final int dialog_delete_room_content;
    public static final int enter_transfer_verification_code_hint;
    public static final int expiration_date;
    public static final int family_members_exceeding_limit;
    public static final int family_owner;
    public static final int house_nickname_txt;
    public static final int house_transfer_tip;
    public static final int house_transfer_txt;
    public static final int icp_info_txt;
    public static final int input_invitation_code;
    public static final int invite_content;
    public static final int join_family_success;
    public static final int label_administrator;
    public static final int leave_house;
    public static final int logo_be_added;
    public static final int max_family_count;
    public static final int member_nickname;
    public static final int mine_name;
    public static final int next_day;
    public static final int not_found_location;
    public static final int once;
    public static final int ordinary_member;
    public static final int ordinary_members_cannot_delete_rooms;
    public static final int ordinary_members_cannot_sort;
    public static final int password_limit;
    public static final int please_enter_correct_phone_number;
    public static final int please_enter_family_member_nickname;
    public static final int please_enter_house_name;
    public static final int please_remove_product_from_room;
    public static final int please_turn_on_location_service;
    public static final int qr_code_txt;
    public static final int receive_family_des;
    public static final int receive_family_txt;
    public static final int revoke_invitation_button;
    public static final int revoke_invitation_content;
    public static final int revoked_successfully_txt;
    public static final int room_devices_txt;
    public static final int room_prompt_already_exists;
    public static final int same_day;
    public static final int save_room_changed_txt;
    public static final int select_area_txt;
    public static final int select_city_txt;
    public static final int select_province_txt;
    public static final int select_undisturbed_device;
    public static final int selected_quantity;
    public static final int send_again_txt;
    public static final int some_devices;
    public static final int unbind_txt;
    public static final int user_mobile_txt;
    public static final int view_details_txt;
    public static final int want_delete_family;

    static {
        // Each blank final declared above must be assigned exactly once before this block ends, or
        // javac rejects the class. The JVM runs the block once, under its class-initialization
        // lock, before any other code can read these fields, so a normal read never sees the
        // default 0. The order of these assignments does not matter, because none of them reads
        // another field.
        after_send_cancel_account_code_tips = 2131886129;
        all_devices = 2131886136;
        all_read = 2131886139;
        already_bound_another_account = 2131886140;
        app_current_version_info = 2131886147;
        break_up_the_family = 2131886172;
        button_cancel = 2131886179;
        button_complete = 2131886181;
        button_edit = 2131886186;
        button_house = 2131886190;
        button_know = 2131886194;
        button_no_open = 2131886199;
        button_notify = 2131886200;
        button_ok = 2131886201;
        button_open = 2131886202;
        button_photo_album = 2131886205;
        button_photo_shooting = 2131886206;
        button_read = 2131886207;
        button_save = 2131886211;
        button_warn = 2131886216;
        // cancel_account_code_tips is 2131886217, between button_warn (2131886216) from this block
        // and cancel_account_txt (2131886218) from the first run, because 'c' comes before 't'
        // after the shared cancel_account_ prefix.
        cancel_account_code_tips = 2131886217;
        change_username_txt = 2131886251;
        confirm_delete_membersInfo = 2131886276;
        confirm_leave_house = 2131886277;
        confirm_logout_tip = 2131886278;
        create_completed_txt = 2131886283;
        create_room_restrictions = 2131886285;
        cycle_everyday = 2131886291;
        deepLink_appSettingFrag = 2131886294;
        deepLink_crop_frag = 2131886295;
        deepLink_msg_center_frag = 2131886298;
        deepLink_pic_select = 2131886299;
        deepLink_use_info = 2131886301;
        deeplink_mine_home = 2131886316;
        deeplink_receive_family = 2131886318;
        deeplink_scene_timing_period = 2131886321;
        deeplink_user_guide = 2131886322;
        default_avatar = 2131886324;
        delete_family_content = 2131886332;
        delete_house_failed = 2131886335;
        delete_room_device_prompt = 2131886337;
        dialog_delete_room_content = 2131886363;
        enter_transfer_verification_code_hint = 2131886374;
        expiration_date = 2131886382;
        family_members_exceeding_limit = 2131886388;
        family_owner = 2131886389;
        house_nickname_txt = 2131886419;
        house_transfer_tip = 2131886421;
        house_transfer_txt = 2131886422;
        icp_info_txt = 2131886468;
        input_invitation_code = 2131886473;
        invite_content = 2131886484;
        join_family_success = 2131886488;
        label_administrator = 2131886491;
        leave_house = 2131886498;
        logo_be_added = 2131886511;
        max_family_count = 2131886550;
        member_nickname = 2131886552;
        mine_name = 2131886558;
        next_day = 2131886609;
        not_found_location = 2131886620;
        // once is 2131886627, between not_open_yet (2131886624) and open_now (2131886630), both
        // set in the first run. ordinary_member follows at 2131886632.
        once = 2131886627;
        ordinary_member = 2131886632;
        ordinary_members_cannot_delete_rooms = 2131886635;
        ordinary_members_cannot_sort = 2131886637;
        password_limit = 2131886640;
        please_enter_correct_phone_number = 2131886717;
        please_enter_family_member_nickname = 2131886718;
        please_enter_house_name = 2131886720;
        please_remove_product_from_room = 2131886722;
        please_turn_on_location_service = 2131886728;
        qr_code_txt = 2131886735;
        receive_family_des = 2131886739;
        receive_family_txt = 2131886740;
        revoke_invitation_button = 2131886755;
        revoke_invitation_content = 2131886756;
        revoked_successfully_txt = 2131886757;
        room_devices_txt = 2131886759;
        room_prompt_already_exists = 2131886760;
        // same_day takes 2131886762, just above room_setting_txt (2131886761), and
        // save_room_changed_txt follows at 2131886763 because 'sam' < 'sav'.
        // scene_conflicts_with_multicontrol_group comes later, at 2131886767.
        same_day = 2131886762;
        save_room_changed_txt = 2131886763;
        select_area_txt = 2131886784;
        select_city_txt = 2131886785;
        select_province_txt = 2131886788;
        select_undisturbed_device = 2131886791;
        selected_quantity = 2131886794;
        send_again_txt = 2131886795;
        some_devices = 2131886805;
        unbind_txt = 2131886848;
        user_mobile_txt = 2131886855;
        view_details_txt = 2131886860;
        // want_delete_family, 2131886861, is the last assignment in this block and the highest
        // value it sets. It comes after view_details_txt (2131886860) and before
        // wei_chat_login_txt (2131886868) from the first run.
        want_delete_family = 2131886861;
    }

    /**
     * The constructor has an empty body. No code in the class calls it, so the class is never
     * instantiated, and nothing depends on an instance because every field is static.
     */
    private R$string() {
    }
}
