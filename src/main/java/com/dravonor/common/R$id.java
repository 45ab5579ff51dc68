/*
 * Defines a fixed table of named int constants, held in one final class that cannot be
 * instantiated or subclassed. Nothing here computes or changes a value; code that needs one reads
 * the field by name. The 562 names are declared in code-point order: upper case first, then the
 * underscore, then lower case. The values rise strictly with that order, from 0x7f090001 to
 * 0x7f0905b9, so no two names share a value. The values have gaps, so arithmetic between them
 * carries no meaning.
 */
package com.dravonor.common;

/**
 * Every field is a static final int set from a literal, which makes each one a compile-time
 * constant in Java. A class that reads one stores the number itself rather than a link to this
 * field, so a changed value reaches that class only when it is rebuilt. Because the values are
 * constants and all distinct, any of them can serve as a switch case label without a
 * duplicate-label error.
 */
public final class R$id {
    /**
     * The upper-case names come first because upper-case letters have lower code points than '_'
     * and the lower-case letters. Several of these names have a lower-case twin further down with
     * a different value: BOTTOM is 0x7f090003, but bottom is 0x7f0900f2. Java names are
     * case-sensitive, so choosing the wrong case still compiles but yields the other number.
     */
    public static final int BLOCK = 0x7f090001;
    public static final int BOTH = 0x7f090002;
    public static final int BOTTOM = 0x7f090003;
    public static final int BOTTOM_END = 0x7f090004;
    public static final int BOTTOM_START = 0x7f090005;
    /**
     * ICON follows BOTTOM_START (0x7f090005) but holds 0x7f090008, so no name in this table has
     * 0x7f090006 or 0x7f090007. Stepping from one value to the next by adding 1 can land on a
     * number that no field holds.
     */
    public static final int ICON = 0x7f090008;
    public static final int LEFT = 0x7f090009;
    public static final int NONE = 0x7f09000b;
    public static final int NORMAL = 0x7f09000c;
    public static final int NO_DEBUG = 0x7f09000d;
    public static final int RIGHT = 0x7f09000f;
    public static final int SELECT = 0x7f090010;
    public static final int SHOW_ALL = 0x7f090012;
    public static final int SHOW_PATH = 0x7f090013;
    public static final int SHOW_PROGRESS = 0x7f090014;
    public static final int TOP = 0x7f090016;
    public static final int TOP_END = 0x7f090017;
    public static final int TOP_START = 0x7f090018;
    public static final int TRIANGLE = 0x7f090019;
    /**
     * _ll_temp sits between the upper-case and lower-case blocks because '_' (code point 95) falls
     * between 'Z' (90) and 'a' (97). Its value, 0x7f09001a, continues the rising sequence one
     * above TRIANGLE.
     */
    public static final int _ll_temp = 0x7f09001a;
    /**
     * In decimal these are large positive ints. 0x7f090000 is 127 × 16777216 + 9 × 65536 =
     * 2131296256, so accelerate (0x7f09001c, 28 above that) prints as 2131296284. The top bit is
     * clear for every value up to 0x7f0905b9, so none is negative and none is near int overflow.
     */
    public static final int accelerate = 0x7f09001c;
    public static final int accessibility_action_clickable_span = 0x7f09001d;
    /**
     * The numbered accessibility_custom_action_ names run 0 to 31 and occupy 32 consecutive
     * values, 0x7f09001f through 0x7f09003e. They are ordered as text, not as numbers: _0, _1, _10
     * … _19, _2, _20 and so on. Adding n to accessibility_custom_action_0 therefore does not give
     * action n. For n = 2, 0x7f09001f + 2 = 0x7f090021, which is accessibility_custom_action_10.
     */
    public static final int accessibility_custom_action_0 = 0x7f09001f;
    public static final int accessibility_custom_action_1 = 0x7f090020;
    public static final int accessibility_custom_action_10 = 0x7f090021;
    public static final int accessibility_custom_action_11 = 0x7f090022;
    public static final int accessibility_custom_action_12 = 0x7f090023;
    public static final int accessibility_custom_action_13 = 0x7f090024;
    public static final int accessibility_custom_action_14 = 0x7f090025;
    public static final int accessibility_custom_action_15 = 0x7f090026;
    public static final int accessibility_custom_action_16 = 0x7f090027;
    public static final int accessibility_custom_action_17 = 0x7f090028;
    public static final int accessibility_custom_action_18 = 0x7f090029;
    public static final int accessibility_custom_action_19 = 0x7f09002a;
    /**
     * accessibility_custom_action_2 is 0x7f09002b, eleven above _1 (0x7f090020), because _10
     * through _19 sort between them. A number cannot be mapped to its field here by offset.
     */
    public static final int accessibility_custom_action_2 = 0x7f09002b;
    public static final int accessibility_custom_action_20 = 0x7f09002c;
    public static final int accessibility_custom_action_21 = 0x7f09002d;
    public static final int accessibility_custom_action_22 = 0x7f09002e;
    public static final int accessibility_custom_action_23 = 0x7f09002f;
    public static final int accessibility_custom_action_24 = 0x7f090030;
    public static final int accessibility_custom_action_25 = 0x7f090031;
    public static final int accessibility_custom_action_26 = 0x7f090032;
    public static final int accessibility_custom_action_27 = 0x7f090033;
    public static final int accessibility_custom_action_28 = 0x7f090034;
    public static final int accessibility_custom_action_29 = 0x7f090035;
    public static final int accessibility_custom_action_3 = 0x7f090036;
    public static final int accessibility_custom_action_30 = 0x7f090037;
    public static final int accessibility_custom_action_31 = 0x7f090038;
    public static final int accessibility_custom_action_4 = 0x7f090039;
    public static final int accessibility_custom_action_5 = 0x7f09003a;
    public static final int accessibility_custom_action_6 = 0x7f09003b;
    public static final int accessibility_custom_action_7 = 0x7f09003c;
    public static final int accessibility_custom_action_8 = 0x7f09003d;
    /**
     * _9 at 0x7f09003e closes the numbered run. The next field, action_bar, jumps to 0x7f090052,
     * so the series is contiguous only within itself.
     */
    public static final int accessibility_custom_action_9 = 0x7f09003e;
    public static final int action_bar = 0x7f090052;
    public static final int action_bar_activity_content = 0x7f090053;
    public static final int action_bar_container = 0x7f090054;
    public static final int action_bar_root = 0x7f090055;
    public static final int action_bar_spinner = 0x7f090056;
    public static final int action_bar_subtitle = 0x7f090057;
    public static final int action_bar_title = 0x7f090058;
    public static final int action_container = 0x7f09005d;
    public static final int action_context_bar = 0x7f09005e;
    public static final int action_divider = 0x7f090070;
    public static final int action_image = 0x7f090080;
    public static final int action_menu_divider = 0x7f090083;
    public static final int action_menu_presenter = 0x7f090084;
    public static final int action_mode_bar = 0x7f09008b;
    public static final int action_mode_bar_stub = 0x7f09008c;
    public static final int action_mode_close_button = 0x7f09008d;
    public static final int action_text = 0x7f090096;
    public static final int actions = 0x7f09009a;
    public static final int activity_chooser_view_content = 0x7f09009b;
    /**
     * add (0x7f09009d) and add_device (0x7f0900ac) are unrelated values, even though one name is a
     * prefix of the other. The shorter name sorts first, and other names fall between them.
     */
    public static final int add = 0x7f09009d;
    public static final int add_device = 0x7f0900ac;
    public static final int agree = 0x7f0900b7;
    public static final int alertTitle = 0x7f0900bb;
    public static final int aligned = 0x7f0900bc;
    public static final int and = 0x7f0900c5;
    public static final int animateToEnd = 0x7f0900c7;
    public static final int animateToStart = 0x7f0900c8;
    public static final int arc = 0x7f0900d2;
    public static final int asConfigured = 0x7f0900d4;
    public static final int ascending = 0x7f0900d5;
    public static final int async = 0x7f0900d6;
    public static final int attachPopupContainer = 0x7f0900da;
    public static final int auto = 0x7f0900e1;
    public static final int autoComplete = 0x7f0900e2;
    public static final int autoCompleteToEnd = 0x7f0900e3;
    public static final int autoCompleteToStart = 0x7f0900e4;
    public static final int automatic = 0x7f0900e5;
    public static final int background_mask = 0x7f0900e7;
    public static final int barrier = 0x7f0900e9;
    public static final int baseline = 0x7f0900ea;
    public static final int blocking = 0x7f0900f0;
    public static final int bold = 0x7f0900f1;
    /**
     * bottom (0x7f0900f2) is a different value from BOTTOM (0x7f090003). The next three lines show
     * the code-point order at work: 'B' (66) comes before 'P' (80), which comes before '_' (95).
     * That is why bottomButtonsContainer precedes bottomPopupContainer, which precedes
     * bottom_container.
     */
    public static final int bottom = 0x7f0900f2;
    public static final int bottomButtonsContainer = 0x7f0900f3;
    public static final int bottomPopupContainer = 0x7f0900f9;
    public static final int bottom_container = 0x7f0900fa;
    public static final int bounce = 0x7f0900fc;
    public static final int bubbleContainer = 0x7f090107;
    public static final int butt = 0x7f090108;
    public static final int buttonPanel = 0x7f090109;
    public static final int cancel = 0x7f09010d;
    public static final int cancel_button = 0x7f090111;
    public static final int center = 0x7f090115;
    public static final int centerCrop = 0x7f090116;
    public static final int centerInside = 0x7f090117;
    public static final int centerPopupContainer = 0x7f090118;
    public static final int chain = 0x7f09011b;
    public static final int check = 0x7f090120;
    public static final int check_view = 0x7f090123;
    public static final int checkbox = 0x7f090124;
    public static final int checked = 0x7f090125;
    public static final int chip = 0x7f090128;
    /**
     * Digits sort before '_', so chip1 through chip3 (0x7f090129 to 0x7f09012b) sit directly after
     * chip (0x7f090128) and before chip_group (0x7f09012c).
     */
    public static final int chip1 = 0x7f090129;
    public static final int chip2 = 0x7f09012a;
    public static final int chip3 = 0x7f09012b;
    public static final int chip_group = 0x7f09012c;
    public static final int chronometer = 0x7f090130;
    public static final int circle = 0x7f090131;
    public static final int circle_center = 0x7f090132;
    public static final int clearInputContainer = 0x7f090137;
    public static final int clear_input = 0x7f09013c;
    public static final int clear_text = 0x7f090142;
    public static final int clockwise = 0x7f090146;
    public static final int compress = 0x7f090150;
    public static final int confirm_button = 0x7f09015b;
    public static final int container = 0x7f09015f;
    public static final int content = 0x7f090160;
    public static final int contentPanel = 0x7f090162;
    public static final int contentView = 0x7f090163;
    public static final int contiguous = 0x7f090164;
    public static final int coordinator = 0x7f090168;
    public static final int cos = 0x7f09016a;
    public static final int counterclockwise = 0x7f09016b;
    public static final int cropFragment = 0x7f090171;
    public static final int cropView = 0x7f090172;
    public static final int custom = 0x7f090178;
    public static final int customPanel = 0x7f090179;
    public static final int cut = 0x7f09017d;
    public static final int date_picker_actions = 0x7f09017e;
    public static final int decelerate = 0x7f090183;
    public static final int decelerateAndComplete = 0x7f090184;
    public static final int decor_content_parent = 0x7f090185;
    public static final int default_activity_button = 0x7f090186;
    public static final int deltaRelative = 0x7f090190;
    public static final int desc = 0x7f090191;
    public static final int descending = 0x7f090192;
    public static final int design_bottom_sheet = 0x7f090193;
    public static final int design_menu_item_action_area = 0x7f090194;
    public static final int design_menu_item_action_area_stub = 0x7f090195;
    public static final int design_menu_item_text = 0x7f090196;
    public static final int design_navigation_view = 0x7f090197;
    public static final int dialog_button = 0x7f0901b7;
    public static final int dialog_house_button = 0x7f0901b8;
    public static final int disagree = 0x7f0901be;
    public static final int disjoint = 0x7f0901bf;
    public static final int divider1 = 0x7f0901c0;
    public static final int divider2 = 0x7f0901c1;
    public static final int dragDown = 0x7f0901c5;
    public static final int dragEnd = 0x7f0901c6;
    public static final int dragLeft = 0x7f0901c7;
    public static final int dragRight = 0x7f0901c8;
    public static final int dragStart = 0x7f0901c9;
    public static final int dragUp = 0x7f0901ca;
    public static final int drawerContentContainer = 0x7f0901cb;
    public static final int drawerLayout = 0x7f0901cc;
    public static final int dropdown_editable = 0x7f0901cd;
    public static final int dropdown_menu = 0x7f0901ce;
    public static final int dropdown_noneditable = 0x7f0901cf;
    public static final int easeIn = 0x7f0901d0;
    public static final int easeInOut = 0x7f0901d1;
    public static final int easeOut = 0x7f0901d2;
    public static final int edit_query = 0x7f0901e0;
    public static final int edittext_dropdown_editable = 0x7f0901e5;
    public static final int edittext_dropdown_noneditable = 0x7f0901e6;
    public static final int elastic = 0x7f0901ea;
    public static final int end = 0x7f0901ef;
    public static final int endToStart = 0x7f0901f8;
    public static final int et_input = 0x7f0901fd;
    public static final int expand_activities_button = 0x7f090204;
    public static final int expanded_menu = 0x7f090205;
    public static final int fade = 0x7f090207;
    public static final int fill = 0x7f090209;
    public static final int filled = 0x7f09020f;
    public static final int fitCenter = 0x7f090212;
    public static final int fitEnd = 0x7f090213;
    public static final int fitStart = 0x7f090214;
    public static final int fitXY = 0x7f090216;
    public static final int fixed = 0x7f090217;
    public static final int fl_cancel = 0x7f090218;
    public static final int fl_complete = 0x7f090219;
    public static final int fl_left = 0x7f09021b;
    public static final int fl_right = 0x7f09021c;
    public static final int flip = 0x7f09021d;
    public static final int floating = 0x7f09021e;
    public static final int forever = 0x7f090222;
    public static final int fragment_container_view_tag = 0x7f09022a;
    public static final int fullPopupContainer = 0x7f09022d;
    public static final int fullscreen_header = 0x7f09022e;
    public static final int ghost_view = 0x7f09023c;
    public static final int ghost_view_holder = 0x7f09023d;
    public static final int glide_custom_view_target_tag = 0x7f09023e;
    public static final int gone = 0x7f090240;
    public static final int group_divider = 0x7f090243;
    public static final int guideline = 0x7f090245;
    public static final int hardware = 0x7f090246;
    public static final int header_title = 0x7f090247;
    public static final int home = 0x7f090249;
    public static final int honorRequest = 0x7f09024d;
    public static final int horizontal = 0x7f09024e;
    public static final int houseName = 0x7f090256;
    public static final int ic_check = 0x7f09025e;
    /**
     * icon is 0x7f09025f, while ICON near the top is 0x7f090008. Only the case of the name tells
     * them apart.
     */
    public static final int icon = 0x7f09025f;
    public static final int icon_group = 0x7f090261;
    public static final int ignore = 0x7f090267;
    public static final int ignoreRequest = 0x7f090268;
    public static final int image = 0x7f09026a;
    public static final int image_view_crop = 0x7f09026f;
    public static final int img = 0x7f090274;
    public static final int imgEditFragment = 0x7f090275;
    public static final int immersion_fits_layout_overlap = 0x7f09027a;
    public static final int immersion_navigation_bar_view = 0x7f09027b;
    public static final int immersion_status_bar_view = 0x7f09027c;
    public static final int info = 0x7f090280;
    public static final int inner = 0x7f090281;
    public static final int invisible = 0x7f090284;
    public static final int inward = 0x7f090288;
    public static final int italic = 0x7f090289;
    public static final int item_touch_helper_previous_elevation = 0x7f09028b;
    public static final int ivMore = 0x7f090294;
    public static final int iv_check_icon = 0x7f0902a7;
    public static final int iv_image = 0x7f0902ad;
    public static final int iv_left = 0x7f0902ae;
    public static final int iv_option_left = 0x7f0902b2;
    public static final int iv_option_right = 0x7f0902b3;
    public static final int iv_radio = 0x7f0902b8;
    public static final int iv_return = 0x7f0902b9;
    public static final int iv_right = 0x7f0902ba;
    public static final int iv_tab_home = 0x7f0902c1;
    public static final int iv_tab_icon = 0x7f0902c2;
    public static final int iv_tab_scene = 0x7f0902c3;
    public static final int iv_tab_smart = 0x7f0902c4;
    public static final int jumpToEnd = 0x7f0902c9;
    public static final int jumpToStart = 0x7f0902ca;
    public static final int labeled = 0x7f0902d4;
    public static final int layout = 0x7f0902d5;
    /**
     * left (0x7f0902d9) and LEFT (0x7f090009) are distinct values. leftToRight follows because 'T'
     * sorts after end of name for left and before any lower-case continuation.
     */
    public static final int left = 0x7f0902d9;
    public static final int leftToRight = 0x7f0902db;
    public static final int line = 0x7f0902de;
    /**
     * The table declares no line2, and line3 (0x7f0902e0) is the value directly after line1
     * (0x7f0902df). Digits inside a name say nothing about how far apart the values are.
     */
    public static final int line1 = 0x7f0902df;
    public static final int line3 = 0x7f0902e0;
    public static final int linear = 0x7f0902e4;
    public static final int listMode = 0x7f0902e6;
    public static final int list_item = 0x7f0902e7;
    public static final int ll_tap = 0x7f0902eb;
    public static final int loadProgress = 0x7f0902ed;
    public static final int loadview = 0x7f0902ef;
    public static final int logo_be_added = 0x7f0902fa;
    public static final int lottie_layer_name = 0x7f0902fe;
    public static final int masked = 0x7f090305;
    /**
     * The material_ names from here to material_value_index hold 19 consecutive values, 0x7f090306
     * through 0x7f090318. matrix then continues at 0x7f090319 with no gap.
     */
    public static final int material_clock_display = 0x7f090306;
    public static final int material_clock_face = 0x7f090307;
    public static final int material_clock_hand = 0x7f090308;
    public static final int material_clock_period_am_button = 0x7f090309;
    public static final int material_clock_period_pm_button = 0x7f09030a;
    public static final int material_clock_period_toggle = 0x7f09030b;
    public static final int material_hour_text_input = 0x7f09030c;
    public static final int material_hour_tv = 0x7f09030d;
    public static final int material_label = 0x7f09030e;
    public static final int material_minute_text_input = 0x7f09030f;
    public static final int material_minute_tv = 0x7f090310;
    public static final int material_textinput_timepicker = 0x7f090311;
    public static final int material_timepicker_cancel_button = 0x7f090312;
    public static final int material_timepicker_container = 0x7f090313;
    public static final int material_timepicker_edit_text = 0x7f090314;
    public static final int material_timepicker_mode_button = 0x7f090315;
    public static final int material_timepicker_ok_button = 0x7f090316;
    public static final int material_timepicker_view = 0x7f090317;
    public static final int material_value_index = 0x7f090318;
    public static final int matrix = 0x7f090319;
    public static final int mediumBold = 0x7f09031b;
    public static final int message = 0x7f090322;
    public static final int middle = 0x7f090328;
    public static final int mini = 0x7f09032c;
    public static final int month_grid = 0x7f090332;
    public static final int month_navigation_bar = 0x7f090333;
    public static final int month_navigation_fragment_toggle = 0x7f090334;
    public static final int month_navigation_next = 0x7f090335;
    public static final int month_navigation_previous = 0x7f090336;
    public static final int month_title = 0x7f090337;
    public static final int motion_base = 0x7f090339;
    /**
     * The mtrl_ names from here to mtrl_view_tag_bottom_padding fill 23 consecutive values,
     * 0x7f09033b through 0x7f090351. The surrounding names then resume with gaps.
     */
    public static final int mtrl_anchor_parent = 0x7f09033b;
    public static final int mtrl_calendar_day_selector_frame = 0x7f09033c;
    public static final int mtrl_calendar_days_of_week = 0x7f09033d;
    public static final int mtrl_calendar_frame = 0x7f09033e;
    public static final int mtrl_calendar_main_pane = 0x7f09033f;
    public static final int mtrl_calendar_months = 0x7f090340;
    public static final int mtrl_calendar_selection_frame = 0x7f090341;
    public static final int mtrl_calendar_text_input_frame = 0x7f090342;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090343;
    public static final int mtrl_card_checked_layer_id = 0x7f090344;
    public static final int mtrl_child_content_container = 0x7f090345;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090346;
    public static final int mtrl_motion_snapshot_view = 0x7f090347;
    public static final int mtrl_picker_fullscreen = 0x7f090348;
    public static final int mtrl_picker_header = 0x7f090349;
    public static final int mtrl_picker_header_selection_text = 0x7f09034a;
    public static final int mtrl_picker_header_title_and_selection = 0x7f09034b;
    public static final int mtrl_picker_header_toggle = 0x7f09034c;
    public static final int mtrl_picker_text_input_date = 0x7f09034d;
    public static final int mtrl_picker_text_input_range_end = 0x7f09034e;
    public static final int mtrl_picker_text_input_range_start = 0x7f09034f;
    public static final int mtrl_picker_title_text = 0x7f090350;
    public static final int mtrl_view_tag_bottom_padding = 0x7f090351;
    public static final int multiply = 0x7f090356;
    public static final int name = 0x7f090359;
    public static final int nav_common = 0x7f09035a;
    public static final int nav_controller_view_tag = 0x7f09035b;
    public static final int nav_host_fragment_container = 0x7f09035d;
    public static final int navigation_bar_item_active_indicator_view = 0x7f09035e;
    public static final int navigation_bar_item_icon_container = 0x7f09035f;
    public static final int navigation_bar_item_icon_view = 0x7f090360;
    public static final int navigation_bar_item_labels_group = 0x7f090361;
    public static final int navigation_bar_item_large_label_view = 0x7f090362;
    public static final int navigation_bar_item_small_label_view = 0x7f090363;
    public static final int navigation_header_container = 0x7f090364;
    /**
     * none (0x7f090373) and NONE (0x7f09000b) are different values, and so are normal below and
     * NORMAL (0x7f09000c).
     */
    public static final int none = 0x7f090373;
    public static final int normal = 0x7f090374;
    public static final int notification_background = 0x7f090378;
    public static final int notification_main_column = 0x7f090379;
    public static final int notification_main_column_container = 0x7f09037a;
    public static final int numberPicker_input = 0x7f09037e;
    public static final int off = 0x7f09037f;
    public static final int on = 0x7f090382;
    public static final int outer = 0x7f090391;
    public static final int outline = 0x7f090392;
    public static final int outward = 0x7f090393;
    public static final int oval = 0x7f090394;
    public static final int packed = 0x7f090396;
    public static final int pager = 0x7f090399;
    public static final int parallax = 0x7f09039a;
    public static final int parent = 0x7f09039e;
    public static final int parentPanel = 0x7f09039f;
    public static final int parentRelative = 0x7f0903a0;
    public static final int parent_matrix = 0x7f0903a1;
    public static final int password_toggle = 0x7f0903a5;
    public static final int path = 0x7f0903a7;
    public static final int pathRelative = 0x7f0903a8;
    public static final int percent = 0x7f0903aa;
    public static final int photoViewContainer = 0x7f0903b2;
    public static final int picContainer = 0x7f0903b3;
    public static final int picSelectFrag = 0x7f0903b4;
    public static final int pin = 0x7f0903bf;
    public static final int placeholderView = 0x7f0903c2;
    public static final int position = 0x7f0903c4;
    public static final int positionPopupContainer = 0x7f0903c5;
    public static final int postLayout = 0x7f0903c6;
    public static final int privacy_agreement = 0x7f0903c9;
    public static final int profile_picture = 0x7f0903cd;
    public static final int progress_circular = 0x7f0903d1;
    public static final int progress_horizontal = 0x7f0903d2;
    public static final int radial = 0x7f0903d4;
    public static final int radio = 0x7f0903d5;
    public static final int rectangle = 0x7f0903df;
    public static final int rectangles = 0x7f0903e0;
    public static final int recyclerView = 0x7f0903e1;
    public static final int restart = 0x7f0903e8;
    public static final int resultDesc = 0x7f0903ea;
    public static final int returnRoot = 0x7f0903ed;
    public static final int reverse = 0x7f0903ee;
    public static final int reverseSawtooth = 0x7f0903ef;
    /**
     * right is 0x7f0903f0, while RIGHT is 0x7f09000f.
     */
    public static final int right = 0x7f0903f0;
    public static final int rightToLeft = 0x7f0903f2;
    public static final int right_icon = 0x7f0903f3;
    public static final int right_side = 0x7f0903f4;
    /**
     * round jumps to 0x7f090411 from right_side at 0x7f0903f4, leaving a run of values that no
     * name here holds.
     */
    public static final int round = 0x7f090411;
    public static final int rounded = 0x7f090412;
    public static final int row_index_key = 0x7f090413;
    public static final int rtv_msg_tip = 0x7f090415;
    public static final int save_non_transition_alpha = 0x7f090419;
    public static final int save_overlay_view = 0x7f09041a;
    public static final int sawtooth = 0x7f09041b;
    public static final int scale = 0x7f09041c;
    public static final int screen = 0x7f09042e;
    public static final int scrollIndicatorDown = 0x7f090430;
    public static final int scrollIndicatorUp = 0x7f090431;
    public static final int scrollView = 0x7f090432;
    public static final int scrollable = 0x7f090433;
    public static final int search_badge = 0x7f090438;
    public static final int search_bar = 0x7f090439;
    public static final int search_button = 0x7f09043a;
    public static final int search_close_btn = 0x7f09043b;
    public static final int search_edit_frame = 0x7f09043c;
    public static final int search_go_btn = 0x7f09043d;
    public static final int search_mag_icon = 0x7f09043e;
    public static final int search_plate = 0x7f09043f;
    public static final int search_src_text = 0x7f090440;
    public static final int search_voice_btn = 0x7f090441;
    public static final int select_dialog_listview = 0x7f090445;
    public static final int select_house_more = 0x7f090446;
    public static final int selected = 0x7f090447;
    public static final int selectedTextAlignCenter = 0x7f090449;
    public static final int selectedTextAlignLeft = 0x7f09044a;
    public static final int selectedTextAlignRight = 0x7f09044b;
    public static final int selection_type = 0x7f09044c;
    public static final int shortcut = 0x7f090451;
    public static final int side_lines = 0x7f090457;
    public static final int sin = 0x7f090458;
    public static final int slide = 0x7f09045d;
    public static final int sliding_pane_detail_container = 0x7f09045f;
    public static final int sliding_pane_layout = 0x7f090460;
    public static final int snackbar_action = 0x7f090465;
    public static final int snackbar_text = 0x7f090466;
    public static final int software = 0x7f090469;
    public static final int solid = 0x7f09046a;
    public static final int solid_line = 0x7f09046b;
    public static final int spacer = 0x7f09046d;
    public static final int special_effects_controller_view_tag = 0x7f09046e;
    public static final int spline = 0x7f09046f;
    public static final int split_action_bar = 0x7f090470;
    public static final int spread = 0x7f090471;
    public static final int spread_inside = 0x7f090472;
    public static final int square = 0x7f090473;
    public static final int src_atop = 0x7f090474;
    public static final int src_in = 0x7f090475;
    public static final int src_over = 0x7f090476;
    public static final int standard = 0x7f09047c;
    public static final int start = 0x7f09047d;
    public static final int startHorizontal = 0x7f09047f;
    public static final int startToEnd = 0x7f090487;
    public static final int startVertical = 0x7f090488;
    public static final int staticLayout = 0x7f09048c;
    public static final int staticPostLayout = 0x7f09048d;
    public static final int statusBar = 0x7f09048f;
    public static final int stop = 0x7f090493;
    public static final int stretch = 0x7f090494;
    public static final int submenuarrow = 0x7f090496;
    public static final int submit_area = 0x7f090497;
    public static final int sweep = 0x7f090498;
    public static final int tabMode = 0x7f09049f;
    /**
     * The tag_ names from here to tag_window_insets_animation_callback hold 13 consecutive values,
     * 0x7f0904a0 through 0x7f0904ac.
     */
    public static final int tag_accessibility_actions = 0x7f0904a0;
    public static final int tag_accessibility_clickable_spans = 0x7f0904a1;
    public static final int tag_accessibility_heading = 0x7f0904a2;
    public static final int tag_accessibility_pane_title = 0x7f0904a3;
    public static final int tag_on_apply_window_listener = 0x7f0904a4;
    public static final int tag_on_receive_content_listener = 0x7f0904a5;
    public static final int tag_on_receive_content_mime_types = 0x7f0904a6;
    public static final int tag_screen_reader_focusable = 0x7f0904a7;
    public static final int tag_state_description = 0x7f0904a8;
    public static final int tag_transition_group = 0x7f0904a9;
    public static final int tag_unhandled_key_event_manager = 0x7f0904aa;
    public static final int tag_unhandled_key_listeners = 0x7f0904ab;
    public static final int tag_window_insets_animation_callback = 0x7f0904ac;
    public static final int test_checkbox_android_button_tint = 0x7f0904b2;
    public static final int test_checkbox_app_button_tint = 0x7f0904b3;
    public static final int test_radiobutton_android_button_tint = 0x7f0904b4;
    public static final int test_radiobutton_app_button_tint = 0x7f0904b5;
    public static final int text = 0x7f0904b6;
    public static final int text2 = 0x7f0904b7;
    public static final int textAlignCenter = 0x7f0904b8;
    public static final int textAlignLeft = 0x7f0904b9;
    public static final int textAlignRight = 0x7f0904ba;
    public static final int textSpacerNoButtons = 0x7f0904bc;
    public static final int textSpacerNoTitle = 0x7f0904bd;
    public static final int text_input_end_icon = 0x7f0904c1;
    public static final int text_input_error_icon = 0x7f0904c2;
    public static final int text_input_start_icon = 0x7f0904c3;
    public static final int textinput_counter = 0x7f0904c7;
    public static final int textinput_error = 0x7f0904c8;
    public static final int textinput_helper_text = 0x7f0904c9;
    public static final int textinput_placeholder = 0x7f0904ca;
    public static final int textinput_prefix_text = 0x7f0904cb;
    public static final int textinput_suffix_text = 0x7f0904cc;
    public static final int time = 0x7f0904cd;
    public static final int title = 0x7f0904e2;
    public static final int titleBar = 0x7f0904e3;
    public static final int titleCancel = 0x7f0904e5;
    public static final int titleCancelContainer = 0x7f0904e6;
    public static final int titleConfirm = 0x7f0904e7;
    public static final int titleConfirmContainer = 0x7f0904e8;
    public static final int titleContainer = 0x7f0904e9;
    public static final int titleDividerNoCustom = 0x7f0904ea;
    public static final int title_template = 0x7f0904eb;
    /**
     * top (0x7f0904f1) differs from TOP (0x7f090016). TOP_END and TOP_START have no lower-case
     * counterpart in this table.
     */
    public static final int top = 0x7f0904f1;
    public static final int topPanel = 0x7f0904f3;
    public static final int touch_outside = 0x7f0904f5;
    public static final int transition_current_scene = 0x7f0904f8;
    public static final int transition_layout_save = 0x7f0904f9;
    public static final int transition_position = 0x7f0904fa;
    public static final int transition_scene_layoutid_cache = 0x7f0904fb;
    public static final int transition_transform = 0x7f0904fc;
    /**
     * triangle is 0x7f0904fd, while TRIANGLE is 0x7f090019.
     */
    public static final int triangle = 0x7f0904fd;
    /**
     * tvCheck sorts before tv_cancel because 'C' (67) comes before '_' (95). This is the same
     * code-point order that governs the whole table.
     */
    public static final int tvCheck = 0x7f090503;
    public static final int tv_cancel = 0x7f09050e;
    public static final int tv_check_name = 0x7f09050f;
    public static final int tv_complete = 0x7f090510;
    public static final int tv_confirm = 0x7f090511;
    public static final int tv_content = 0x7f090513;
    public static final int tv_ok = 0x7f09052e;
    public static final int tv_option_name = 0x7f09052f;
    public static final int tv_option_value = 0x7f090530;
    public static final int tv_pager_indicator = 0x7f090533;
    public static final int tv_save = 0x7f09053a;
    public static final int tv_sub_title = 0x7f090545;
    public static final int tv_tab_title = 0x7f090546;
    public static final int tv_text = 0x7f09054a;
    public static final int tv_title = 0x7f09054c;
    public static final int um_interstitial_bottom = 0x7f090555;
    public static final int um_interstitial_btn_detail = 0x7f090556;
    public static final int um_interstitial_content = 0x7f090557;
    public static final int um_interstitial_frame = 0x7f090558;
    public static final int um_interstitial_iv_close = 0x7f090559;
    public static final int um_interstitial_iv_logo = 0x7f09055a;
    public static final int um_interstitial_mark = 0x7f09055b;
    public static final int um_interstitial_tv_content = 0x7f09055c;
    public static final int um_interstitial_tv_title = 0x7f09055d;
    public static final int umeng_fi_close = 0x7f09055e;
    public static final int umeng_fi_img = 0x7f09055f;
    public static final int umeng_fi_mark = 0x7f090560;
    public static final int unchecked = 0x7f090561;
    public static final int underline = 0x7f090562;
    public static final int uniform = 0x7f090563;
    public static final int unlabeled = 0x7f090565;
    public static final int up = 0x7f090566;
    public static final int upush_notification_app_name = 0x7f090569;
    public static final int upush_notification_banner = 0x7f09056a;
    public static final int upush_notification_content = 0x7f09056b;
    public static final int upush_notification_content_layout = 0x7f09056c;
    public static final int upush_notification_date = 0x7f09056d;
    public static final int upush_notification_large_iv = 0x7f09056e;
    public static final int upush_notification_shade_iv = 0x7f09056f;
    public static final int upush_notification_small_icon = 0x7f090570;
    public static final int upush_notification_title = 0x7f090571;
    public static final int upush_notification_top_layout = 0x7f090572;
    public static final int user_agreement = 0x7f090578;
    public static final int vertical = 0x7f090581;
    public static final int verticalLine = 0x7f090582;
    public static final int view_offset_helper = 0x7f09058a;
    public static final int view_overlay = 0x7f09058b;
    public static final int view_tree_lifecycle_owner = 0x7f09058f;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090590;
    public static final int view_tree_saved_state_registry_owner = 0x7f090591;
    public static final int view_tree_view_model_store_owner = 0x7f090592;
    public static final int visible = 0x7f090595;
    public static final int visible_removing_fragment_view_tag = 0x7f090596;
    public static final int vv_divider = 0x7f090598;
    /**
     * The six wheel_date_picker_ names take consecutive values, 0x7f0905a7 through 0x7f0905ac, in
     * text order: day, day_tv, month, month_tv, year, year_tv.
     */
    public static final int wheel_date_picker_day = 0x7f0905a7;
    public static final int wheel_date_picker_day_tv = 0x7f0905a8;
    public static final int wheel_date_picker_month = 0x7f0905a9;
    public static final int wheel_date_picker_month_tv = 0x7f0905aa;
    public static final int wheel_date_picker_year = 0x7f0905ab;
    public static final int wheel_date_picker_year_tv = 0x7f0905ac;
    public static final int withinBounds = 0x7f0905ae;
    /**
     * wrap (0x7f0905af) and wrap_content (0x7f0905b0) are adjacent values only because no other
     * name sorts between them.
     */
    public static final int wrap = 0x7f0905af;
    public static final int wrap_content = 0x7f0905b0;
    public static final int xpopup_divider = 0x7f0905b6;
    public static final int xpopup_divider1 = 0x7f0905b7;
    public static final int xpopup_divider2 = 0x7f0905b8;
    /**
     * This is the highest value in the table, 0x7f0905b9, which is 2131296256 + 1465 = 2131297721
     * in decimal. The range from BLOCK (0x7f090001) to here spans 1465 possible values but holds
     * only 562 names. The number of fields therefore cannot be worked out from the range.
     */
    public static final int zero_corner_chip = 0x7f0905b9;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * No instance is needed, because every member is static.
     */
    private R$id() {
    }
}
