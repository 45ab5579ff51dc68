/*
 * Gives each string resource name of the com.dravonor.iot package a distinct int ID. Android
 * resource lookups such as Resources.getString(int) accept these IDs and resolve them to text for
 * the device's current locale and configuration. The class holds only static final int constants
 * and a private constructor, so it has no instances, no mutable state and no required call order.
 * The values run one apart from 0x7f120000 to 0x7f120325, which gives 806 distinct IDs, and the
 * fields appear in ASCII order of their names. Java treats each field as a constant variable, so
 * any class that refers to one embeds the number itself when that class is compiled.
 */
package com.dravonor.iot;

/**
 * The '$' is legal in a Java identifier, so this is an ordinary top-level class. Its binary name,
 * com.dravonor.iot.R$string, is the same name a member class called string inside a class R of
 * this package would receive, so the two could not both exist in one build. Being final, it cannot
 * be subclassed.
 */
public final class R$string {
    /**
     * Under Android's 0xPPTTEEEE resource numbering, Day = 0x7f120000 splits into package byte
     * 0x7f, type byte 0x12 and entry 0x0000, the lowest entry here. In decimal it is 2131886080.
     * It is positive because 0x7f is below 0x80, so a check such as id > 0 holds for it and for
     * every larger value in this table.
     */
    public static final int Day = 0x7f120000;
    /**
     * Each constant is the previous one plus 1: Month = 0x7f120001 = Day + 1. The entry index of
     * any field is therefore its value minus 0x7f120000, and that index equals its position in
     * this listing counted from zero.
     */
    public static final int Month = 0x7f120001;
    /**
     * Year is entry 2 and comes ahead of the lowercase abc_ names because ASCII puts capital 'Y'
     * (0x59) before 'a' (0x61). For the same reason the capitalised names Day, Month and Year take
     * the three lowest IDs instead of being spread through the alphabet.
     */
    public static final int Year = 0x7f120002;
    /**
     * The abc_ prefix group covers entries 0x03 through 0x1d, 27 consecutive IDs ending at
     * abc_toolbar_collapse_description. A shared prefix only groups names in the ordering; the
     * number itself encodes nothing but the position.
     */
    public static final int abc_action_bar_home_description = 0x7f120003;
    /**
     * Because these fields are constant variables, they are valid case labels in a switch on an
     * int. All values differ, so no two labels can clash; for example, this one is 0x7f120004 and
     * its neighbour above is 0x7f120003.
     */
    public static final int abc_action_bar_up_description = 0x7f120004;
    public static final int abc_action_menu_overflow_description = 0x7f120005;
    public static final int abc_action_mode_done = 0x7f120006;
    public static final int abc_activity_chooser_view_see_all = 0x7f120007;
    public static final int abc_activitychooserview_choose_application = 0x7f120008;
    /**
     * abc_capital_off (0x09) precedes abc_capital_on (0x0a) because 'f' sorts before 'n'. A caller
     * that chooses between the two by state must pass the matching ID, since the numbers differ by
     * exactly one and a slip yields the other entry's text.
     */
    public static final int abc_capital_off = 0x7f120009;
    public static final int abc_capital_on = 0x7f12000a;
    /**
     * The nine abc_menu_*_shortcut_label entries, 0x0b through 0x13, run alt, ctrl, delete, enter,
     * function, meta, shift, space, sym. abc_prepend_shortcut_label follows at 0x14 because "menu"
     * sorts before "prepend".
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f12000b;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000c;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000d;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000e;
    public static final int abc_menu_function_shortcut_label = 0x7f12000f;
    public static final int abc_menu_meta_shortcut_label = 0x7f120010;
    public static final int abc_menu_shift_shortcut_label = 0x7f120011;
    public static final int abc_menu_space_shortcut_label = 0x7f120012;
    public static final int abc_menu_sym_shortcut_label = 0x7f120013;
    public static final int abc_prepend_shortcut_label = 0x7f120014;
    public static final int abc_search_hint = 0x7f120015;
    public static final int abc_searchview_description_clear = 0x7f120016;
    public static final int abc_searchview_description_query = 0x7f120017;
    public static final int abc_searchview_description_search = 0x7f120018;
    public static final int abc_searchview_description_submit = 0x7f120019;
    public static final int abc_searchview_description_voice = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with = 0x7f12001b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001c;
    public static final int abc_toolbar_collapse_description = 0x7f12001d;
    /**
     * about_txt is entry 0x1e, which is 30 in decimal, the first name after the abc_ block. It
     * lands there because in "abc" against "abo" the third letters compare 'c' (0x63) with 'o'
     * (0x6f).
     */
    public static final int about_txt = 0x7f12001e;
    /**
     * When one name is a prefix of another, the shorter name sorts first. Here accept_invitation
     * is 0x1f, accept_invitation_content is 0x20 and accept_invitation_title is 0x21; add_device
     * (0x27) and add_device_group_error (0x28) below follow the same rule.
     */
    public static final int accept_invitation = 0x7f12001f;
    public static final int accept_invitation_content = 0x7f120020;
    public static final int accept_invitation_title = 0x7f120021;
    public static final int account_number = 0x7f120022;
    public static final int account_security = 0x7f120023;
    public static final int account_security_txt = 0x7f120024;
    public static final int add_child_device_in_gateway = 0x7f120025;
    public static final int add_condition = 0x7f120026;
    public static final int add_device = 0x7f120027;
    public static final int add_device_group_error = 0x7f120028;
    public static final int add_do_not_disturb_time = 0x7f120029;
    public static final int add_extra_house = 0x7f12002a;
    public static final int add_member = 0x7f12002b;
    public static final int add_new_device = 0x7f12002c;
    public static final int add_or_create_house_txt = 0x7f12002d;
    public static final int add_room_txt = 0x7f12002e;
    public static final int add_task = 0x7f12002f;
    public static final int administrator_desc = 0x7f120030;
    public static final int after_send_cancel_account_code_tips = 0x7f120031;
    public static final int again_new_password = 0x7f120032;
    public static final int agree_txt = 0x7f120033;
    public static final int agreement_set_txt = 0x7f120034;
    public static final int alert_description = 0x7f120035;
    public static final int all_day = 0x7f120036;
    public static final int all_day_desc = 0x7f120037;
    /**
     * all_devices (0x38), all_devices_removed (0x39) and all_devices_txt (0x3a) are three separate
     * IDs despite their shared stem. Each must be handled on its own in any lookup or switch, and
     * 'r' before 't' sets the order of the last two.
     */
    public static final int all_devices = 0x7f120038;
    public static final int all_devices_removed = 0x7f120039;
    public static final int all_devices_txt = 0x7f12003a;
    public static final int all_read = 0x7f12003b;
    public static final int already_bound_another_account = 0x7f12003c;
    public static final int already_in_long_short_group = 0x7f12003d;
    public static final int already_set_as_condition_or_task = 0x7f12003e;
    public static final int and_txt = 0x7f12003f;
    public static final int app_account_txt = 0x7f120040;
    public static final int app_bar_subtitle = 0x7f120041;
    public static final int app_bar_title = 0x7f120042;
    public static final int app_current_version_info = 0x7f120043;
    /**
     * Any class compiled against this table embeds 0x7f120044 for app_name rather than reading the
     * field at run time. Changing a number here therefore reaches only callers that are compiled
     * again; a stale caller keeps asking for entry 0x44.
     */
    public static final int app_name = 0x7f120044;
    public static final int app_version = 0x7f120045;
    public static final int appbar_scrolling_view_behavior = 0x7f120046;
    public static final int apple_login_txt = 0x7f120047;
    public static final int at_night = 0x7f120048;
    public static final int at_night_desc = 0x7f120049;
    /**
     * The length of a name has no bearing on its ID: this long identifier still takes only the
     * next index, 0x4a, one above at_night_desc (0x49).
     */
    public static final int attributes_that_have_been_set_automation_conditions_can_no_longer_be_set_as_automation_tasks = 0x7f12004a;
    public static final int auth_login_txt = 0x7f12004b;
    /**
     * The eight automated_task_automation_ entries span 0x4c to 0x53. Inner capitals follow code
     * point order, not case-folded dictionary order, so attributeKey (0x4c) precedes
     * attributeValue (0x4d) because 'K' (0x4b) comes before 'V' (0x56).
     */
    public static final int automated_task_automation_attributeKey_is_empty = 0x7f12004c;
    public static final int automated_task_automation_attributeValue_is_empty = 0x7f12004d;
    public static final int automated_task_automation_clusterKey_is_empty = 0x7f12004e;
    public static final int automated_task_automation_compare_is_empty = 0x7f12004f;
    public static final int automated_task_automation_enable_is_empty = 0x7f120050;
    public static final int automated_task_automation_endpointKey_is_empty = 0x7f120051;
    public static final int automated_task_automation_reportKey_is_empty = 0x7f120052;
    public static final int automated_task_automation_reportValue_is_empty = 0x7f120053;
    public static final int avatar_txt = 0x7f120054;
    public static final int bind_account_desc = 0x7f120055;
    public static final int bind_account_tip = 0x7f120056;
    public static final int bind_lx_account_txt = 0x7f120057;
    public static final int bind_txt = 0x7f120058;
    public static final int binding_can_only_be_done_after_unbinding_tip = 0x7f120059;
    public static final int bottom_sheet_behavior = 0x7f12005a;
    public static final int bottomsheet_action_expand_halfway = 0x7f12005b;
    public static final int break_up_the_family = 0x7f12005c;
    /**
     * This is the first of the 44 button_ entries (0x5d to 0x88) because capital 'O' (0x4f) sorts
     * before every lowercase letter. Under case-insensitive ordering it would instead sit between
     * button_ok and button_open, so a search of the listing by alphabet alone can pass over it.
     */
    public static final int button_OneClick_execution = 0x7f12005d;
    public static final int button_account = 0x7f12005e;
    public static final int button_add_manully = 0x7f12005f;
    public static final int button_automatic_discovery = 0x7f120060;
    public static final int button_automation = 0x7f120061;
    public static final int button_back = 0x7f120062;
    public static final int button_cancel = 0x7f120063;
    public static final int button_close = 0x7f120064;
    public static final int button_complete = 0x7f120065;
    public static final int button_condition = 0x7f120066;
    public static final int button_create_house = 0x7f120067;
    public static final int button_delete = 0x7f120068;
    public static final int button_description = 0x7f120069;
    public static final int button_edit = 0x7f12006a;
    public static final int button_execute = 0x7f12006b;
    public static final int button_forgot_password = 0x7f12006c;
    public static final int button_free_register = 0x7f12006d;
    public static final int button_house = 0x7f12006e;
    public static final int button_join = 0x7f12006f;
    public static final int button_join_house = 0x7f120070;
    public static final int button_keep_adding = 0x7f120071;
    public static final int button_know = 0x7f120072;
    /**
     * button_login is entry 0x73, which is 115 in decimal. Entry numbers can be read straight off
     * the low 16 bits, so 0x7f120073 & 0xffff gives 0x73.
     */
    public static final int button_login = 0x7f120073;
    public static final int button_name = 0x7f120074;
    public static final int button_next = 0x7f120075;
    public static final int button_next_step = 0x7f120076;
    public static final int button_no_open = 0x7f120077;
    public static final int button_notify = 0x7f120078;
    public static final int button_ok = 0x7f120079;
    public static final int button_open = 0x7f12007a;
    public static final int button_open_search_devices = 0x7f12007b;
    public static final int button_password = 0x7f12007c;
    public static final int button_photo_album = 0x7f12007d;
    public static final int button_photo_shooting = 0x7f12007e;
    public static final int button_read = 0x7f12007f;
    public static final int button_register = 0x7f120080;
    public static final int button_repeat = 0x7f120081;
    public static final int button_retry = 0x7f120082;
    public static final int button_save = 0x7f120083;
    public static final int button_scene = 0x7f120084;
    /**
     * SMS-related names are spelled with different casing and order: button_send_sms_verification
     * (0x85), get_SMS_verification_code (0x13f), input_sms_verification (0x18e), sms_txt (0x2d4)
     * and text_sms_verification (0x2e9) are five unrelated IDs. The exact identifier must be used,
     * since Java names are case-sensitive.
     */
    public static final int button_send_sms_verification = 0x7f120085;
    public static final int button_still_quit = 0x7f120086;
    public static final int button_task = 0x7f120087;
    public static final int button_warn = 0x7f120088;
    /**
     * cancel_account_code_tips at 0x89 directly follows button_warn at 0x88, which closes the
     * button_ block. This shows the block boundary is set by sorting alone: "button" sorts before
     * "cancel".
     */
    public static final int cancel_account_code_tips = 0x7f120089;
    public static final int cancel_account_txt = 0x7f12008a;
    public static final int cancel_scene_editing_desc = 0x7f12008b;
    public static final int cannot_add_same_task_consecutively = 0x7f12008c;
    public static final int cannot_be_two_delayed_actions_in_row = 0x7f12008d;
    public static final int cannot_set_at_the_same_time = 0x7f12008e;
    /**
     * The catalyst_ group spans 0x8f through 0xaa, 28 consecutive entries, bounded by "bu" and
     * "ch" on either side in ASCII order.
     */
    public static final int catalyst_change_bundle_location = 0x7f12008f;
    public static final int catalyst_copy_button = 0x7f120090;
    /**
     * catalyst_debug (0x91) is followed by its seven longer variants, 0x92 through 0x98, before
     * catalyst_dismiss_button (0x99). Every longer name sharing the exact stem sorts directly
     * after it, ahead of "catalyst_di…", because '_' (0x5f) sorts below 'i' (0x69).
     */
    public static final int catalyst_debug = 0x7f120091;
    public static final int catalyst_debug_chrome = 0x7f120092;
    public static final int catalyst_debug_chrome_stop = 0x7f120093;
    public static final int catalyst_debug_connecting = 0x7f120094;
    public static final int catalyst_debug_error = 0x7f120095;
    public static final int catalyst_debug_nuclide = 0x7f120096;
    public static final int catalyst_debug_nuclide_error = 0x7f120097;
    public static final int catalyst_debug_stop = 0x7f120098;
    public static final int catalyst_dismiss_button = 0x7f120099;
    public static final int catalyst_heap_capture = 0x7f12009a;
    /**
     * The four hot_reloading entries occupy 0x9b through 0x9e. catalyst_hot_reloading_auto_disable
     * precedes catalyst_hot_reloading_auto_enable because 'd' comes before 'e'.
     */
    public static final int catalyst_hot_reloading = 0x7f12009b;
    public static final int catalyst_hot_reloading_auto_disable = 0x7f12009c;
    public static final int catalyst_hot_reloading_auto_enable = 0x7f12009d;
    public static final int catalyst_hot_reloading_stop = 0x7f12009e;
    public static final int catalyst_inspector = 0x7f12009f;
    public static final int catalyst_loading_from_url = 0x7f1200a0;
    public static final int catalyst_perf_monitor = 0x7f1200a1;
    public static final int catalyst_perf_monitor_stop = 0x7f1200a2;
    public static final int catalyst_reload = 0x7f1200a3;
    public static final int catalyst_reload_button = 0x7f1200a4;
    public static final int catalyst_reload_error = 0x7f1200a5;
    public static final int catalyst_report_button = 0x7f1200a6;
    public static final int catalyst_sample_profiler_disable = 0x7f1200a7;
    public static final int catalyst_sample_profiler_enable = 0x7f1200a8;
    public static final int catalyst_settings = 0x7f1200a9;
    public static final int catalyst_settings_title = 0x7f1200aa;
    /**
     * change_username_txt is 0xab, one above catalyst_settings_title (0xaa). The comparison "cat"
     * against "cha" is decided at the second letter, where 'a' sorts before 'h'.
     */
    public static final int change_username_txt = 0x7f1200ab;
    public static final int character_counter_content_description = 0x7f1200ac;
    public static final int character_counter_overflowed_content_description = 0x7f1200ad;
    public static final int character_counter_pattern = 0x7f1200ae;
    public static final int character_settings = 0x7f1200af;
    public static final int chip_text = 0x7f1200b0;
    public static final int choose_automation = 0x7f1200b1;
    public static final int choose_existing_scene = 0x7f1200b2;
    public static final int choose_gateway_txt = 0x7f1200b3;
    public static final int choose_one_click = 0x7f1200b4;
    public static final int chose_executable_automation = 0x7f1200b5;
    public static final int chose_executable_one_click = 0x7f1200b6;
    public static final int clear_cache_txt = 0x7f1200b7;
    public static final int clear_text_end_icon_content_description = 0x7f1200b8;
    public static final int click_add_device_button = 0x7f1200b9;
    public static final int click_create_button = 0x7f1200ba;
    public static final int code_for_recognition = 0x7f1200bb;
    public static final int combobox_description = 0x7f1200bc;
    public static final int condition_limit = 0x7f1200bd;
    public static final int condition_list_cannot_empty = 0x7f1200be;
    public static final int confirm_break_up_house = 0x7f1200bf;
    public static final int confirm_cancel_account_tips = 0x7f1200c0;
    public static final int confirm_cancel_account_txt = 0x7f1200c1;
    public static final int confirm_cancel_txt = 0x7f1200c2;
    public static final int confirm_delete_house = 0x7f1200c3;
    public static final int confirm_delete_membersInfo = 0x7f1200c4;
    public static final int confirm_leave_house = 0x7f1200c5;
    public static final int confirm_logout_tip = 0x7f1200c6;
    public static final int confirm_password = 0x7f1200c7;
    public static final int contact_administrator = 0x7f1200c8;
    public static final int continue_searching_txt = 0x7f1200c9;
    public static final int copy_txt = 0x7f1200ca;
    public static final int create_completed_txt = 0x7f1200cb;
    public static final int create_new_smart = 0x7f1200cc;
    public static final int create_room_restrictions = 0x7f1200cd;
    public static final int create_smart = 0x7f1200ce;
    public static final int current_city = 0x7f1200cf;
    public static final int current_version_txt = 0x7f1200d0;
    public static final int custom_time_desc = 0x7f1200d1;
    public static final int custom_time_label = 0x7f1200d2;
    public static final int cycle_everyday = 0x7f1200d3;
    public static final int daytime = 0x7f1200d4;
    public static final int daytime_desc = 0x7f1200d5;
    /**
     * Three spellings of the deep link prefix sit in separate runs: deepLink_ at 0xd6 to 0xdd (8
     * entries), deep_link_ at 0xde to 0xdf (2) and deeplink_ at 0xe0 to 0xf3 (20). The order comes
     * from the fifth character, because 'L' (0x4c) < '_' (0x5f) < 'l' (0x6c).
     */
    public static final int deepLink_appSettingFrag = 0x7f1200d6;
    public static final int deepLink_crop_frag = 0x7f1200d7;
    public static final int deepLink_debugFrag = 0x7f1200d8;
    public static final int deepLink_loginFrag = 0x7f1200d9;
    public static final int deepLink_msg_center_frag = 0x7f1200da;
    public static final int deepLink_pic_select = 0x7f1200db;
    public static final int deepLink_react_frag = 0x7f1200dc;
    public static final int deepLink_use_info = 0x7f1200dd;
    /**
     * Only two entries use the deep_link_ spelling. A search by one spelling alone finds at most
     * 20 of the 30 deep link names, so all three spellings must be checked when renaming or
     * counting them.
     */
    public static final int deep_link_device_manage = 0x7f1200de;
    public static final int deep_link_device_searchDeviceFrag = 0x7f1200df;
    /**
     * The deeplink_ run holds 20 IDs, from deeplink_add_scene at 0x7f1200e0 to
     * deeplink_user_room_space at 0x7f1200f3; 0xf3 − 0xe0 = 0x13 = 19, plus one for the first
     * entry.
     */
    public static final int deeplink_add_scene = 0x7f1200e0;
    public static final int deeplink_add_smart = 0x7f1200e1;
    public static final int deeplink_code_scan = 0x7f1200e2;
    public static final int deeplink_create_family = 0x7f1200e3;
    public static final int deeplink_device_category_manage = 0x7f1200e4;
    public static final int deeplink_device_list = 0x7f1200e5;
    public static final int deeplink_edit_scene = 0x7f1200e6;
    public static final int deeplink_edit_smart = 0x7f1200e7;
    public static final int deeplink_home_single_search_device = 0x7f1200e8;
    public static final int deeplink_house_setting = 0x7f1200e9;
    public static final int deeplink_join_family = 0x7f1200ea;
    public static final int deeplink_mainFragment = 0x7f1200eb;
    public static final int deeplink_mine_home = 0x7f1200ec;
    public static final int deeplink_multiController_device_list = 0x7f1200ed;
    public static final int deeplink_receive_family = 0x7f1200ee;
    public static final int deeplink_scene_log = 0x7f1200ef;
    public static final int deeplink_scene_sort = 0x7f1200f0;
    public static final int deeplink_scene_timing_period = 0x7f1200f1;
    public static final int deeplink_user_guide = 0x7f1200f2;
    public static final int deeplink_user_room_space = 0x7f1200f3;
    public static final int default_avatar = 0x7f1200f4;
    public static final int default_country = 0x7f1200f5;
    public static final int default_period = 0x7f1200f6;
    public static final int define_zxingandroidembedded = 0x7f1200f7;
    /**
     * delay_execute (0xf8) and delayed_execute (0xf9) differ by a single letter yet name different
     * entries. They sort in this order because '_' (0x5f) is below 'e' (0x65).
     */
    public static final int delay_execute = 0x7f1200f8;
    public static final int delayed_execute = 0x7f1200f9;
    public static final int delayed_tasks_cannot_placed_end = 0x7f1200fa;
    public static final int delete_automation = 0x7f1200fb;
    public static final int delete_family_content = 0x7f1200fc;
    public static final int delete_gateway_error_gateway_has_sub_device = 0x7f1200fd;
    public static final int delete_house = 0x7f1200fe;
    public static final int delete_house_failed = 0x7f1200ff;
    /**
     * delete_oneClick is entry 0x100, which is 256 in decimal and the 257th field. It is the first
     * entry needing three hex digits in its low part; oneClick here sorts after house_failed
     * because 'h' comes before 'o'.
     */
    public static final int delete_oneClick = 0x7f120100;
    public static final int delete_room_device_prompt = 0x7f120101;
    public static final int delete_unbind = 0x7f120102;
    /**
     * The two delivery_authorization_code_ entries, empty at 0x103 and error at 0x104, are
     * adjacent but independent. Mixing them up in a validation branch would show the other case's
     * text.
     */
    public static final int delivery_authorization_code_empty = 0x7f120103;
    public static final int delivery_authorization_code_error = 0x7f120104;
    public static final int details_txt = 0x7f120105;
    public static final int device_being_added_and_want_exit = 0x7f120106;
    public static final int device_has_bind_intelligentize = 0x7f120107;
    public static final int device_manage = 0x7f120108;
    public static final int device_not_found_to_connected = 0x7f120109;
    public static final int device_not_scanned = 0x7f12010a;
    /**
     * device_off_line (0x10b), device_offline (0x10c) and device_offline_txt (0x10d) are three
     * separate IDs, with device_online at 0x10e. The '_' in "off_line" sorts below 'l', which puts
     * that spelling first. http_device_offline (0x163) and smart_device_offline (0x2d3) are
     * further distinct entries on the same theme.
     */
    public static final int device_off_line = 0x7f12010b;
    public static final int device_offline = 0x7f12010c;
    public static final int device_offline_txt = 0x7f12010d;
    public static final int device_online = 0x7f12010e;
    public static final int device_related_to_multicontrol_group_empty = 0x7f12010f;
    public static final int device_removed = 0x7f120110;
    public static final int device_reset_txt = 0x7f120111;
    public static final int device_scan_txt = 0x7f120112;
    public static final int device_search_timeout = 0x7f120113;
    public static final int device_state_changes = 0x7f120114;
    public static final int device_state_changes_tips = 0x7f120115;
    public static final int device_updating_txt = 0x7f120116;
    public static final int devices_exist_under_room_cannot_deleted = 0x7f120117;
    /**
     * The dialog_ entries form an eight-ID run from 0x118 to 0x11f. As with every group here, the
     * count follows from the end value minus the start value plus one: 0x11f − 0x118 + 1 = 8.
     */
    public static final int dialog_add_member_title = 0x7f120118;
    public static final int dialog_agreement_title = 0x7f120119;
    public static final int dialog_delete_device_title = 0x7f12011a;
    public static final int dialog_delete_room_content = 0x7f12011b;
    public static final int dialog_delete_smart_title = 0x7f12011c;
    public static final int dialog_device_network_button = 0x7f12011d;
    public static final int dialog_device_network_tip = 0x7f12011e;
    public static final int dialog_device_network_title = 0x7f12011f;
    public static final int disagree_txt = 0x7f120120;
    public static final int discovered_devices = 0x7f120121;
    public static final int do_not_disturb_on_time = 0x7f120122;
    public static final int effective_time = 0x7f120123;
    public static final int enable_push = 0x7f120124;
    public static final int end_time = 0x7f120125;
    public static final int enter_transfer_verification_code_hint = 0x7f120126;
    public static final int error_icon_content_description = 0x7f120127;
    public static final int executable_scene_list = 0x7f120128;
    public static final int execute_close = 0x7f120129;
    public static final int execute_open = 0x7f12012a;
    public static final int execution_succeed = 0x7f12012b;
    public static final int execution_time = 0x7f12012c;
    public static final int exit_device_add_prompt = 0x7f12012d;
    public static final int expiration_date = 0x7f12012e;
    public static final int exposed_dropdown_menu_content_description = 0x7f12012f;
    public static final int fab_transformation_scrim_behavior = 0x7f120130;
    public static final int fab_transformation_sheet_behavior = 0x7f120131;
    public static final int family_members = 0x7f120132;
    public static final int family_members_exceed_the_limit = 0x7f120133;
    public static final int family_members_exceeding_limit = 0x7f120134;
    public static final int family_owner = 0x7f120135;
    public static final int family_roles = 0x7f120136;
    public static final int firmware_version_not_found = 0x7f120137;
    public static final int forgot_password = 0x7f120138;
    public static final int fragment_xml_embedded_mask = 0x7f120139;
    public static final int func_button_title = 0x7f12013a;
    public static final int func_choose = 0x7f12013b;
    public static final int gateway_is_bound = 0x7f12013c;
    public static final int gateway_not_found_to_connected = 0x7f12013d;
    public static final int gateway_upgrade_busy = 0x7f12013e;
    public static final int get_SMS_verification_code = 0x7f12013f;
    public static final int get_verification_code = 0x7f120140;
    public static final int go_to_settings = 0x7f120141;
    /**
     * good_afternoon_ch_txt (0x142), good_afternoon_en_txt (0x143) and good_afternoon_txt (0x144)
     * are distinct IDs. Their order comes from "ch" < "en" < "txt" after the shared stem, so
     * picking the variant is a choice of ID, not a locale setting.
     */
    public static final int good_afternoon_ch_txt = 0x7f120142;
    public static final int good_afternoon_en_txt = 0x7f120143;
    public static final int good_afternoon_txt = 0x7f120144;
    public static final int good_evening_ch_txt = 0x7f120145;
    public static final int good_evening_en_txt = 0x7f120146;
    public static final int good_morning_ch_txt = 0x7f120147;
    public static final int good_morning_en_txt = 0x7f120148;
    public static final int good_morning_txt = 0x7f120149;
    public static final int has_been_set = 0x7f12014a;
    public static final int header_description = 0x7f12014b;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12014c;
    public static final int hint_name = 0x7f12014d;
    public static final int hint_txt = 0x7f12014e;
    public static final int home_name = 0x7f12014f;
    public static final int house_delivered_txt = 0x7f120150;
    public static final int house_invitation_code_error = 0x7f120151;
    public static final int house_manager_txt = 0x7f120152;
    public static final int house_nickname_txt = 0x7f120153;
    public static final int house_prompt_already_exists = 0x7f120154;
    public static final int house_transfer_tip = 0x7f120155;
    public static final int house_transfer_txt = 0x7f120156;
    public static final int house_txt = 0x7f120157;
    /**
     * The http_ group is the second largest prefix run here, 43 entries from 0x158 to 0x182, and
     * icon_content_description follows at 0x183. A range test of 0x7f120158 ≤ id ≤ 0x7f120182
     * matches exactly these fields.
     */
    public static final int http_automation_name_exist = 0x7f120158;
    public static final int http_bill_is_over_due = 0x7f120159;
    public static final int http_bind_device_error = 0x7f12015a;
    public static final int http_cell_phone_number_not_registered = 0x7f12015b;
    public static final int http_cell_phone_number_registered = 0x7f12015c;
    public static final int http_control_device_error = 0x7f12015d;
    public static final int http_create_virtual_device_error = 0x7f12015e;
    public static final int http_delete_device_error = 0x7f12015f;
    public static final int http_device_energy_relation_error = 0x7f120160;
    public static final int http_device_id_is_null = 0x7f120161;
    public static final int http_device_not_found = 0x7f120162;
    public static final int http_device_offline = 0x7f120163;
    public static final int http_email_not_registered = 0x7f120164;
    public static final int http_email_registered = 0x7f120165;
    public static final int http_family_members_already_exist = 0x7f120166;
    public static final int http_get_file_signature_error = 0x7f120167;
    public static final int http_house_invite_code_is_outdated = 0x7f120168;
    public static final int http_house_or_room_not_found = 0x7f120169;
    public static final int http_illegal_operation = 0x7f12016a;
    public static final int http_illegal_timestamp = 0x7f12016b;
    public static final int http_increase_type_error = 0x7f12016c;
    public static final int http_iot_device_info_error = 0x7f12016d;
    public static final int http_log_record_does_not_exist = 0x7f12016e;
    public static final int http_mobile_error = 0x7f12016f;
    public static final int http_notify_gateway_open_or_clone_network_error = 0x7f120170;
    public static final int http_param_error = 0x7f120171;
    public static final int http_product_not_found = 0x7f120172;
    public static final int http_record_not_found = 0x7f120173;
    public static final int http_scene_name_exist = 0x7f120174;
    public static final int http_scene_task_invalid = 0x7f120175;
    public static final int http_service_type_does_not_exist = 0x7f120176;
    public static final int http_signature_exception = 0x7f120177;
    public static final int http_start_time_and_end_time_error = 0x7f120178;
    public static final int http_statistic_data_type_error = 0x7f120179;
    public static final int http_statistic_type_error = 0x7f12017a;
    public static final int http_system_exception = 0x7f12017b;
    public static final int http_token_exception = 0x7f12017c;
    public static final int http_user_disabled = 0x7f12017d;
    public static final int http_user_not_found = 0x7f12017e;
    public static final int http_username_or_password_error = 0x7f12017f;
    public static final int http_verification_code_has_been_sent = 0x7f120180;
    public static final int http_verification_code_is_error = 0x7f120181;
    public static final int http_verification_code_is_outdated = 0x7f120182;
    public static final int icon_content_description = 0x7f120183;
    public static final int icp_info_txt = 0x7f120184;
    public static final int image_description = 0x7f120185;
    public static final int imagebutton_description = 0x7f120186;
    /**
     * The input_ run covers nine IDs, 0x187 through 0x18f. input_confirm_password (0x188) sits
     * before input_invitation_code (0x189) because 'c' comes before 'i'.
     */
    public static final int input_account = 0x7f120187;
    public static final int input_confirm_password = 0x7f120188;
    public static final int input_invitation_code = 0x7f120189;
    public static final int input_mobile = 0x7f12018a;
    public static final int input_name = 0x7f12018b;
    public static final int input_old_password = 0x7f12018c;
    public static final int input_password = 0x7f12018d;
    public static final int input_sms_verification = 0x7f12018e;
    public static final int input_verification_code = 0x7f12018f;
    public static final int install_first_wei_chat = 0x7f120190;
    public static final int invalid_mobile_number = 0x7f120191;
    public static final int invitation_code = 0x7f120192;
    public static final int invitation_code_used = 0x7f120193;
    public static final int invite_content = 0x7f120194;
    public static final int invite_house_member_can_not_myself = 0x7f120195;
    public static final int item_view_role_description = 0x7f120196;
    public static final int join_family = 0x7f120197;
    public static final int join_family_success = 0x7f120198;
    public static final int label = 0x7f120199;
    public static final int label_account = 0x7f12019a;
    public static final int label_administrator = 0x7f12019b;
    public static final int label_condition = 0x7f12019c;
    public static final int label_country = 0x7f12019d;
    public static final int label_icon = 0x7f12019e;
    public static final int label_style = 0x7f12019f;
    public static final int label_task = 0x7f1201a0;
    public static final int least_choose = 0x7f1201a1;
    public static final int leave_house = 0x7f1201a2;
    /**
     * The library_zxingandroidembedded_ entries take nine consecutive IDs, 0x1a3 to 0x1ab. Like
     * every entry here, they are plain ints, and their text is reached only through a resource
     * lookup by ID.
     */
    public static final int library_zxingandroidembedded_author = 0x7f1201a3;
    public static final int library_zxingandroidembedded_authorWebsite = 0x7f1201a4;
    public static final int library_zxingandroidembedded_isOpenSource = 0x7f1201a5;
    public static final int library_zxingandroidembedded_libraryDescription = 0x7f1201a6;
    public static final int library_zxingandroidembedded_libraryName = 0x7f1201a7;
    public static final int library_zxingandroidembedded_libraryVersion = 0x7f1201a8;
    public static final int library_zxingandroidembedded_libraryWebsite = 0x7f1201a9;
    public static final int library_zxingandroidembedded_licenseId = 0x7f1201aa;
    public static final int library_zxingandroidembedded_repositoryLink = 0x7f1201ab;
    public static final int link_description = 0x7f1201ac;
    public static final int log_txt = 0x7f1201ad;
    public static final int login_host = 0x7f1201ae;
    public static final int logo_be_added = 0x7f1201af;
    /**
     * The 15 m3_ entries, 0x1b0 to 0x1be, come after logo_be_added (0x1af) and before main_host
     * (0x1bf). The digit '3' (0x33) sorts below 'a' (0x61), so "m3_" precedes "main".
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f1201b0;
    public static final int m3_ref_typeface_brand_regular = 0x7f1201b1;
    public static final int m3_ref_typeface_plain_medium = 0x7f1201b2;
    public static final int m3_ref_typeface_plain_regular = 0x7f1201b3;
    public static final int m3_sys_motion_easing_emphasized = 0x7f1201b4;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1201b5;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1201b6;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1201b7;
    public static final int m3_sys_motion_easing_legacy = 0x7f1201b8;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1201b9;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1201ba;
    public static final int m3_sys_motion_easing_linear = 0x7f1201bb;
    public static final int m3_sys_motion_easing_standard = 0x7f1201bc;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1201bd;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1201be;
    public static final int main_host = 0x7f1201bf;
    public static final int manage_txt = 0x7f1201c0;
    public static final int map_location_title = 0x7f1201c1;
    /**
     * The material_ run spans 20 IDs, 0x1c2 to 0x1d5.
     */
    public static final int material_clock_display_divider = 0x7f1201c2;
    public static final int material_clock_toggle_content_description = 0x7f1201c3;
    public static final int material_hour_selection = 0x7f1201c4;
    public static final int material_hour_suffix = 0x7f1201c5;
    public static final int material_minute_selection = 0x7f1201c6;
    public static final int material_minute_suffix = 0x7f1201c7;
    public static final int material_motion_easing_accelerated = 0x7f1201c8;
    public static final int material_motion_easing_decelerated = 0x7f1201c9;
    public static final int material_motion_easing_emphasized = 0x7f1201ca;
    public static final int material_motion_easing_linear = 0x7f1201cb;
    public static final int material_motion_easing_standard = 0x7f1201cc;
    public static final int material_slider_range_end = 0x7f1201cd;
    public static final int material_slider_range_start = 0x7f1201ce;
    public static final int material_timepicker_am = 0x7f1201cf;
    public static final int material_timepicker_clock_mode_description = 0x7f1201d0;
    public static final int material_timepicker_hour = 0x7f1201d1;
    public static final int material_timepicker_minute = 0x7f1201d2;
    public static final int material_timepicker_pm = 0x7f1201d3;
    public static final int material_timepicker_select_time = 0x7f1201d4;
    public static final int material_timepicker_text_input_mode_description = 0x7f1201d5;
    /**
     * max_family_count is 0x1d6. It follows the material_ block because "mat" against "max"
     * compares 't' (0x74) with 'x' (0x78).
     */
    public static final int max_family_count = 0x7f1201d6;
    public static final int maximum_of_equipment_related_to_multicontrol_group = 0x7f1201d7;
    public static final int member_nickname = 0x7f1201d8;
    public static final int menu_description = 0x7f1201d9;
    public static final int menubar_description = 0x7f1201da;
    public static final int menuitem_description = 0x7f1201db;
    public static final int message_center = 0x7f1201dc;
    public static final int message_push_setting = 0x7f1201dd;
    public static final int mine_name = 0x7f1201de;
    public static final int minimum_of_equipment_related_to_multicontrol_group = 0x7f1201df;
    public static final int more_setting_txt = 0x7f1201e0;
    public static final int mqtt_host = 0x7f1201e1;
    /**
     * The mtrl_ group is 36 IDs, 0x1e2 through 0x205. It starts right after mqtt_host (0x1e1),
     * where 'q' (0x71) sorts below 't' (0x74).
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1201e2;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1201e3;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1201e4;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1201e5;
    public static final int mtrl_picker_a11y_next_month = 0x7f1201e6;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1201e7;
    public static final int mtrl_picker_announce_current_selection = 0x7f1201e8;
    public static final int mtrl_picker_cancel = 0x7f1201e9;
    public static final int mtrl_picker_confirm = 0x7f1201ea;
    public static final int mtrl_picker_date_header_selected = 0x7f1201eb;
    public static final int mtrl_picker_date_header_title = 0x7f1201ec;
    public static final int mtrl_picker_date_header_unselected = 0x7f1201ed;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1201ee;
    public static final int mtrl_picker_invalid_format = 0x7f1201ef;
    public static final int mtrl_picker_invalid_format_example = 0x7f1201f0;
    public static final int mtrl_picker_invalid_format_use = 0x7f1201f1;
    public static final int mtrl_picker_invalid_range = 0x7f1201f2;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1201f3;
    public static final int mtrl_picker_out_of_range = 0x7f1201f4;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1201f5;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1201f6;
    public static final int mtrl_picker_range_header_selected = 0x7f1201f7;
    public static final int mtrl_picker_range_header_title = 0x7f1201f8;
    public static final int mtrl_picker_range_header_unselected = 0x7f1201f9;
    public static final int mtrl_picker_save = 0x7f1201fa;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1201fb;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1201fc;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1201fd;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1201fe;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1201ff;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120200;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120201;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120202;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120203;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f120204;
    public static final int mtrl_timepicker_confirm = 0x7f120205;
    /**
     * multi_control_group (0x206) and the two multicontrol_group_ entries (0x207 and 0x208) use
     * different spellings of the same stem. The underscore version sorts first because '_' is
     * below 'c', so they are not interchangeable names.
     */
    public static final int multi_control_group = 0x7f120206;
    public static final int multicontrol_group_device_conflict = 0x7f120207;
    public static final int multicontrol_group_does_not_exist = 0x7f120208;
    public static final int multiple_devices_found = 0x7f120209;
    public static final int my_space_txt = 0x7f12020a;
    public static final int name_not_empty = 0x7f12020b;
    public static final int nav_app_bar_navigate_up_description = 0x7f12020c;
    public static final int nav_app_bar_open_drawer_description = 0x7f12020d;
    public static final int need_wifi_txt = 0x7f12020e;
    public static final int network_error_txt = 0x7f12020f;
    public static final int network_unavailable_txt = 0x7f120210;
    public static final int next_day = 0x7f120211;
    public static final int nick_name_txt = 0x7f120212;
    public static final int no_data = 0x7f120213;
    public static final int no_disturbing_equipment = 0x7f120214;
    public static final int no_house_doubt_txt = 0x7f120215;
    public static final int no_message = 0x7f120216;
    public static final int no_network_available_txt = 0x7f120217;
    /**
     * no_room_data_txt (0x218) precedes no_room_txt (0x219) because 'd' sorts before 't' after the
     * shared "no_room_" stem.
     */
    public static final int no_room_data_txt = 0x7f120218;
    public static final int no_room_txt = 0x7f120219;
    public static final int not_execute_scene_task = 0x7f12021a;
    public static final int not_found_device = 0x7f12021b;
    public static final int not_found_location = 0x7f12021c;
    public static final int not_have_automation = 0x7f12021d;
    public static final int not_have_device = 0x7f12021e;
    public static final int not_have_execution = 0x7f12021f;
    public static final int not_open_yet = 0x7f120220;
    public static final int not_support_send_notification = 0x7f120221;
    public static final int not_supported_for_this_condition_type = 0x7f120222;
    public static final int once = 0x7f120223;
    /**
     * oneClick_execution_tips is 0x224, one after once (0x223). The names diverge at the third
     * character, where 'c' sorts before 'e', and the capital 'C' later in the name plays no part
     * in the order.
     */
    public static final int oneClick_execution_tips = 0x7f120224;
    public static final int online_number = 0x7f120225;
    public static final int open_now = 0x7f120226;
    public static final int operating_equipment = 0x7f120227;
    public static final int ordinary_member = 0x7f120228;
    public static final int ordinary_member_desc = 0x7f120229;
    /**
     * The four ordinary_members_cannot_ entries, 0x22a to 0x22d, come after ordinary_member
     * (0x228) and ordinary_member_desc (0x229) because "member_" sorts before "members" ('_' 0x5f
     * < 's' 0x73).
     */
    public static final int ordinary_members_cannot_add_devices = 0x7f12022a;
    public static final int ordinary_members_cannot_delete_rooms = 0x7f12022b;
    public static final int ordinary_members_cannot_operate = 0x7f12022c;
    public static final int ordinary_members_cannot_sort = 0x7f12022d;
    public static final int other_login_txt = 0x7f12022e;
    public static final int owner_empower = 0x7f12022f;
    public static final int password_limit = 0x7f120230;
    public static final int password_toggle_content_description = 0x7f120231;
    public static final int path_password_eye = 0x7f120232;
    public static final int path_password_eye_mask_strike_through = 0x7f120233;
    public static final int path_password_eye_mask_visible = 0x7f120234;
    public static final int path_password_strike_through = 0x7f120235;
    public static final int personal_information_txt = 0x7f120236;
    public static final int phone_registered = 0x7f120237;
    /**
     * The picture_ run is the largest prefix group here, 64 IDs from 0x238 to 0x277.
     * please_choose_func follows at 0x278 because "pic" sorts before "ple".
     */
    public static final int picture_all_audio = 0x7f120238;
    public static final int picture_audio = 0x7f120239;
    public static final int picture_audio_empty = 0x7f12023a;
    public static final int picture_audio_error = 0x7f12023b;
    public static final int picture_camera = 0x7f12023c;
    public static final int picture_camera_roll = 0x7f12023d;
    public static final int picture_camera_roll_num = 0x7f12023e;
    public static final int picture_cancel = 0x7f12023f;
    public static final int picture_choose_limit_seconds = 0x7f120240;
    public static final int picture_choose_max_seconds = 0x7f120241;
    public static final int picture_choose_min_seconds = 0x7f120242;
    public static final int picture_completed = 0x7f120243;
    public static final int picture_confirm = 0x7f120244;
    public static final int picture_data_exception = 0x7f120245;
    public static final int picture_data_null = 0x7f120246;
    public static final int picture_default_original_image = 0x7f120247;
    public static final int picture_done = 0x7f120248;
    public static final int picture_done_front_num = 0x7f120249;
    public static final int picture_editor = 0x7f12024a;
    public static final int picture_empty = 0x7f12024b;
    public static final int picture_empty_audio_title = 0x7f12024c;
    public static final int picture_empty_title = 0x7f12024d;
    public static final int picture_error = 0x7f12024e;
    public static final int picture_gif_tag = 0x7f12024f;
    public static final int picture_go_setting = 0x7f120250;
    public static final int picture_jurisdiction = 0x7f120251;
    public static final int picture_know = 0x7f120252;
    public static final int picture_long_chart = 0x7f120253;
    public static final int picture_message_audio_max_num = 0x7f120254;
    public static final int picture_message_max_num = 0x7f120255;
    public static final int picture_message_video_max_num = 0x7f120256;
    public static final int picture_min_img_num = 0x7f120257;
    public static final int picture_min_video_num = 0x7f120258;
    public static final int picture_not_crop_data = 0x7f120259;
    public static final int picture_original_image = 0x7f12025a;
    public static final int picture_pause_audio = 0x7f12025b;
    public static final int picture_photo_camera = 0x7f12025c;
    public static final int picture_photo_pictures = 0x7f12025d;
    public static final int picture_photo_recording = 0x7f12025e;
    /**
     * picture_photograph (0x25f) comes after the three picture_photo_ entries (0x25c to 0x25e)
     * because '_' (0x5f) sorts below 'g' (0x67) at the sixth letter of "photo_".
     */
    public static final int picture_photograph = 0x7f12025f;
    public static final int picture_play_audio = 0x7f120260;
    public static final int picture_please = 0x7f120261;
    public static final int picture_please_select = 0x7f120262;
    public static final int picture_preview = 0x7f120263;
    public static final int picture_preview_image_num = 0x7f120264;
    public static final int picture_preview_num = 0x7f120265;
    public static final int picture_prompt = 0x7f120266;
    public static final int picture_prompt_content = 0x7f120267;
    public static final int picture_quit_audio = 0x7f120268;
    public static final int picture_record_video = 0x7f120269;
    public static final int picture_recording_time_is_short = 0x7f12026a;
    public static final int picture_rule = 0x7f12026b;
    public static final int picture_save_error = 0x7f12026c;
    public static final int picture_save_success = 0x7f12026d;
    public static final int picture_select = 0x7f12026e;
    public static final int picture_send = 0x7f12026f;
    public static final int picture_send_num = 0x7f120270;
    public static final int picture_stop_audio = 0x7f120271;
    public static final int picture_take_picture = 0x7f120272;
    public static final int picture_tape = 0x7f120273;
    public static final int picture_video_error = 0x7f120274;
    public static final int picture_video_toast = 0x7f120275;
    public static final int picture_warning = 0x7f120276;
    public static final int picture_webp_tag = 0x7f120277;
    /**
     * The please_ entries number 17, 0x278 through 0x288, and privacy_agreement_label follows at
     * 0x289.
     */
    public static final int please_choose_func = 0x7f120278;
    public static final int please_choose_reminder_method = 0x7f120279;
    public static final int please_choose_text = 0x7f12027a;
    public static final int please_create_house_first = 0x7f12027b;
    public static final int please_ensure_device_in_the_network_configuration_state = 0x7f12027c;
    public static final int please_enter_correct_phone_number = 0x7f12027d;
    public static final int please_enter_family_member_nickname = 0x7f12027e;
    public static final int please_enter_gateway_name = 0x7f12027f;
    public static final int please_enter_house_name = 0x7f120280;
    public static final int please_input_verification_code = 0x7f120281;
    public static final int please_remove_product_from_room = 0x7f120282;
    public static final int please_select_duration = 0x7f120283;
    public static final int please_select_scenario_perform = 0x7f120284;
    public static final int please_set_conditions_first = 0x7f120285;
    public static final int please_set_task_first = 0x7f120286;
    public static final int please_try_adding_it_manually = 0x7f120287;
    public static final int please_turn_on_location_service = 0x7f120288;
    public static final int privacy_agreement_label = 0x7f120289;
    public static final int privacy_agreement_txt = 0x7f12028a;
    public static final int progressbar_description = 0x7f12028b;
    public static final int protocol_description = 0x7f12028c;
    public static final int push_supports_multiple_choices = 0x7f12028d;
    public static final int qr_code_label = 0x7f12028e;
    public static final int qr_code_txt = 0x7f12028f;
    public static final int quit_scene_create = 0x7f120290;
    public static final int radiogroup_description = 0x7f120291;
    public static final int read_and_agree_agreement = 0x7f120292;
    public static final int receive_family_des = 0x7f120293;
    public static final int receive_family_txt = 0x7f120294;
    public static final int refuse_join = 0x7f120295;
    public static final int register_countdown_txt = 0x7f120296;
    public static final int remove_device = 0x7f120297;
    public static final int remove_device_dialog_content = 0x7f120298;
    public static final int remove_device_dialog_txt = 0x7f120299;
    public static final int remove_member = 0x7f12029a;
    /**
     * request_permission_ has four entries, 0x29b to 0x29e, ordered description, tips, title, txt.
     * "title" precedes "txt" because 'i' sorts below 'x'.
     */
    public static final int request_permission_description = 0x7f12029b;
    public static final int request_permission_tips = 0x7f12029c;
    public static final int request_permission_title = 0x7f12029d;
    public static final int request_permission_txt = 0x7f12029e;
    public static final int rescan = 0x7f12029f;
    public static final int reset_device_detailed_steps_txt = 0x7f1202a0;
    public static final int reset_device_tip = 0x7f1202a1;
    public static final int reset_device_txt = 0x7f1202a2;
    /**
     * revoke_invitation_button (0x2a3) and revoke_invitation_content (0x2a4) come before
     * revoked_successfully_txt (0x2a5), since '_' sorts below 'd' right after "revoke".
     */
    public static final int revoke_invitation_button = 0x7f1202a3;
    public static final int revoke_invitation_content = 0x7f1202a4;
    public static final int revoked_successfully_txt = 0x7f1202a5;
    public static final int rn_tab_description = 0x7f1202a6;
    public static final int room_devices_txt = 0x7f1202a7;
    public static final int room_prompt_already_exists = 0x7f1202a8;
    public static final int room_setting_txt = 0x7f1202a9;
    public static final int same_day = 0x7f1202aa;
    public static final int save_room_changed_txt = 0x7f1202ab;
    /**
     * The scan_ trio, failed, join_house and txt, occupies 0x2ac to 0x2ae and is followed by
     * scene_conflicts_with_multicontrol_group (0x2af).
     */
    public static final int scan_failed_txt = 0x7f1202ac;
    public static final int scan_join_house = 0x7f1202ad;
    public static final int scan_txt = 0x7f1202ae;
    public static final int scene_conflicts_with_multicontrol_group = 0x7f1202af;
    public static final int scene_name = 0x7f1202b0;
    public static final int scene_not_found = 0x7f1202b1;
    public static final int scene_page_button = 0x7f1202b2;
    public static final int scene_page_title = 0x7f1202b3;
    public static final int scene_removed = 0x7f1202b4;
    public static final int scrollbar_description = 0x7f1202b5;
    public static final int search_again = 0x7f1202b6;
    public static final int search_complete_tip = 0x7f1202b7;
    public static final int search_complete_txt = 0x7f1202b8;
    public static final int search_description = 0x7f1202b9;
    public static final int search_device = 0x7f1202ba;
    public static final int search_device_not_register = 0x7f1202bb;
    public static final int search_menu_title = 0x7f1202bc;
    public static final int searching = 0x7f1202bd;
    public static final int searching_devices_txt = 0x7f1202be;
    /**
     * select_All (0x2bf) precedes select_area_txt (0x2c0) because 'A' (0x41) sorts below 'a'
     * (0x61). The nine select_ entries run to 0x2c7, and selected_gateway follows at 0x2c8 because
     * '_' sorts below 'e'.
     */
    public static final int select_All = 0x7f1202bf;
    public static final int select_area_txt = 0x7f1202c0;
    public static final int select_city_txt = 0x7f1202c1;
    public static final int select_device_delete = 0x7f1202c2;
    public static final int select_existed_gateway = 0x7f1202c3;
    public static final int select_province_txt = 0x7f1202c4;
    public static final int select_reminder_method = 0x7f1202c5;
    public static final int select_txt = 0x7f1202c6;
    public static final int select_undisturbed_device = 0x7f1202c7;
    public static final int selected_gateway = 0x7f1202c8;
    public static final int selected_gateway_device_name = 0x7f1202c9;
    public static final int selected_quantity = 0x7f1202ca;
    public static final int send_again_txt = 0x7f1202cb;
    public static final int send_code_fail = 0x7f1202cc;
    public static final int send_notification_reminder = 0x7f1202cd;
    public static final int server_connect_error = 0x7f1202ce;
    public static final int set_house_location = 0x7f1202cf;
    public static final int set_password = 0x7f1202d0;
    public static final int setting_new_password = 0x7f1202d1;
    public static final int show_on_homepage = 0x7f1202d2;
    public static final int smart_device_offline = 0x7f1202d3;
    public static final int sms_txt = 0x7f1202d4;
    public static final int some_devices = 0x7f1202d5;
    public static final int someone_s_home = 0x7f1202d6;
    public static final int spinbutton_description = 0x7f1202d7;
    public static final int start_smart_life_txt = 0x7f1202d8;
    public static final int start_time = 0x7f1202d9;
    /**
     * The six state_ entries occupy 0x2da through 0x2df. status_bar_notification_info_overflow
     * comes next at 0x2e0 because "state" against "statu" compares 'e' with 'u'.
     */
    public static final int state_busy_description = 0x7f1202da;
    public static final int state_collapsed_description = 0x7f1202db;
    public static final int state_expanded_description = 0x7f1202dc;
    public static final int state_mixed_description = 0x7f1202dd;
    public static final int state_off_description = 0x7f1202de;
    public static final int state_on_description = 0x7f1202df;
    public static final int status_bar_notification_info_overflow = 0x7f1202e0;
    public static final int successfully_added = 0x7f1202e1;
    public static final int summary_description = 0x7f1202e2;
    public static final int tablist_description = 0x7f1202e3;
    /**
     * task_limit (0x2e4), task_list_cannot_empty (0x2e5), task_list_exceeds_limit (0x2e6) and
     * task_number (0x2e7) are ordered by the letters after "task_li", where 'm' sorts below 's'.
     */
    public static final int task_limit = 0x7f1202e4;
    public static final int task_list_cannot_empty = 0x7f1202e5;
    public static final int task_list_exceeds_limit = 0x7f1202e6;
    public static final int task_number = 0x7f1202e7;
    public static final int temperature_unit = 0x7f1202e8;
    public static final int text_sms_verification = 0x7f1202e9;
    /**
     * The four the_ entries span 0x2ea to 0x2ed. the_number_of_house_exceeded_the_limit (0x2eb)
     * precedes the_number_of_room_exceeded_the_limit (0x2ec) because 'h' sorts below 'r'.
     */
    public static final int the_gateway_currently_open_has_been_deleted = 0x7f1202ea;
    public static final int the_number_of_house_exceeded_the_limit = 0x7f1202eb;
    public static final int the_number_of_room_exceeded_the_limit = 0x7f1202ec;
    public static final int the_user_not_found = 0x7f1202ed;
    public static final int third_account_already_bind = 0x7f1202ee;
    public static final int timed = 0x7f1202ef;
    public static final int timed_tips = 0x7f1202f0;
    public static final int timer_description = 0x7f1202f1;
    public static final int today_weather_txt = 0x7f1202f2;
    public static final int toolbar_description = 0x7f1202f3;
    public static final int total_devices = 0x7f1202f4;
    public static final int turn_off_light = 0x7f1202f5;
    public static final int turn_on_light = 0x7f1202f6;
    /**
     * The ucrop_ run has seven IDs, 0x2f7 through 0x2fd, and umeng_btn_detail follows at 0x2fe
     * because 'c' sorts below 'm'.
     */
    public static final int ucrop_crop = 0x7f1202f7;
    public static final int ucrop_gif_tag = 0x7f1202f8;
    public static final int ucrop_label_edit_photo = 0x7f1202f9;
    public static final int ucrop_label_original = 0x7f1202fa;
    public static final int ucrop_menu_crop = 0x7f1202fb;
    public static final int ucrop_rotate = 0x7f1202fc;
    public static final int ucrop_scale = 0x7f1202fd;
    public static final int umeng_btn_detail = 0x7f1202fe;
    public static final int unbind_and_delete_data = 0x7f1202ff;
    public static final int unbind_txt = 0x7f120300;
    public static final int unbound_txt = 0x7f120301;
    public static final int unsupported_qr_code = 0x7f120302;
    public static final int update_password = 0x7f120303;
    public static final int user_agreement_label = 0x7f120304;
    public static final int user_agreement_txt = 0x7f120305;
    public static final int user_logout = 0x7f120306;
    public static final int user_mobile_txt = 0x7f120307;
    public static final int user_password_error = 0x7f120308;
    public static final int verification_code_not_empty = 0x7f120309;
    public static final int verification_code_sent = 0x7f12030a;
    public static final int verification_code_txt = 0x7f12030b;
    public static final int view_details_txt = 0x7f12030c;
    public static final int want_delete_family = 0x7f12030d;
    public static final int weather_change_time = 0x7f12030e;
    public static final int weather_changes = 0x7f12030f;
    public static final int weather_changes_tip = 0x7f120310;
    public static final int weather_humidity_txt = 0x7f120311;
    public static final int weather_quality_txt = 0x7f120312;
    public static final int weekend = 0x7f120313;
    public static final int wei_chat_login_txt = 0x7f120314;
    /**
     * when_all_conditions_are_met (0x315) and when_any_condition_is_met (0x316) are adjacent and
     * easy to confuse. Their order is set by 'l' sorting below 'n', and passing the wrong one
     * shows the other condition mode's text.
     */
    public static final int when_all_conditions_are_met = 0x7f120315;
    public static final int when_any_condition_is_met = 0x7f120316;
    public static final int whether_cancel_scene_editing = 0x7f120317;
    public static final int whether_the_automation_creation_successful_not = 0x7f120318;
    public static final int will_execute_automation = 0x7f120319;
    public static final int will_execute_scene = 0x7f12031a;
    public static final int working_day = 0x7f12031b;
    /**
     * The six xpopup_ entries take 0x31c to 0x321, just ahead of the zxing_ entries.
     */
    public static final int xpopup_cancel = 0x7f12031c;
    public static final int xpopup_image_not_exist = 0x7f12031d;
    public static final int xpopup_ok = 0x7f12031e;
    public static final int xpopup_save = 0x7f12031f;
    public static final int xpopup_saved_fail = 0x7f120320;
    public static final int xpopup_saved_to_gallery = 0x7f120321;
    /**
     * The four zxing_ entries, 0x322 to 0x325, close the table because 'z' is the highest first
     * letter used.
     */
    public static final int zxing_app_name = 0x7f120322;
    public static final int zxing_button_ok = 0x7f120323;
    public static final int zxing_msg_camera_framework_bug = 0x7f120324;
    /**
     * zxing_msg_default_status holds the highest value, 0x7f120325. That is entry 805 and decimal
     * 2131886885, so the table holds 806 IDs, and any int in the range 0x7f120000 to 0x7f120325
     * equals exactly one field here. Zero is never among these values, so 0 can stand for no
     * string ID without colliding with a real entry.
     */
    public static final int zxing_msg_default_status = 0x7f120325;

    /**
     * The only constructor is private and the class is final, so code outside this class can
     * neither create an instance nor subclass it. The fields are read statically, as in
     * R$string.app_name.
     */
    private R$string() {
    }
}
