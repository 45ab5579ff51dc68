/*
 * Holds named int constants in the form of an Android R.id table, so other code in this package
 * can refer to an identifier by a symbolic name instead of a raw number. The class has no state
 * and no behavior beyond its fields: each member is a public static final int set from a literal,
 * and a private constructor blocks instances. Because each initializer is a constant expression,
 * the Java compiler copies the number into every class that reads the field, so a changed value
 * here reaches callers only once they are recompiled. The numbers climb in the same order as the
 * field names sort by character code, which is why related names can land far apart and why no
 * value should be computed from another.
 */
package com.dravonor.home;

/**
 * Final with a private constructor, so the type works only as a namespace: nothing can extend or
 * instantiate it, and every read goes through the class name, as in R$id.BLOCK.
 */
public final class R$id {
  /**
   * First and smallest value in the table, 2131296257. BOTH follows at 2131296258, exactly one
   * higher, but that one-step spacing does not hold throughout, so treat each value as opaque and
   * never derive an identifier by adding an offset to this one.
   */
  public static final int BLOCK = 2131296257;
  
  public static final int BOTH = 2131296258;
  
  public static final int BOTTOM = 2131296259;
  
  public static final int BOTTOM_END = 2131296260;
  
  public static final int BOTTOM_START = 2131296261;
  
  /**
   * ICON is 2131296264, three above BOTTOM_START at 2131296261, so the sequence has gaps even
   * between neighbouring names; code that loops over a numeric range expecting one field per
   * number would meet values that match no field here.
   */
  public static final int ICON = 2131296264;
  
  /**
   * LEFT and the lower-case left further down (2131296985) are two separate fields with two
   * separate values, because Java names are case-sensitive. The same holds for BOTTOM/bottom,
   * NONE/none, NORMAL/normal, RIGHT/right, TOP/top and TRIANGLE/triangle, so choosing the wrong
   * case still compiles but refers to a different identifier.
   */
  public static final int LEFT = 2131296265;
  
  public static final int NONE = 2131296267;
  
  public static final int NORMAL = 2131296268;
  
  public static final int NO_DEBUG = 2131296269;
  
  /**
   * Sorts among the upper-case names because its first character is the capital Q (code 81), which
   * places it between NO_DEBUG and RIGHT rather than near the lower-case names that also end in
   * Frag, such as searchDeviceFrag at 2131297334.
   */
  public static final int QRCodeScanFrag = 2131296270;
  
  public static final int RIGHT = 2131296271;
  
  public static final int SELECT = 2131296272;
  
  public static final int SHOW_ALL = 2131296274;
  
  public static final int SHOW_PATH = 2131296275;
  
  public static final int SHOW_PROGRESS = 2131296276;
  
  public static final int TOP = 2131296278;
  
  public static final int TOP_END = 2131296279;
  
  public static final int TOP_START = 2131296280;
  
  public static final int TRIANGLE = 2131296281;
  
  /**
   * Sits between TRIANGLE (2131296281) and accelerate (2131296284) because the underscore,
   * character code 95, sorts after every upper-case letter (65 to 90) and before every lower-case
   * one (97 to 122).
   */
  public static final int _ll_temp = 2131296282;
  
  public static final int accelerate = 2131296284;
  
  public static final int accessibility_action_clickable_span = 2131296285;
  
  /**
   * These numbered fields sort as text, not as numbers: _0 is 2131296287, _1 is 2131296288, then
   * _10 through _19 take 2131296289 to 2131296298, and _2 only arrives at 2131296299. Working out
   * the field for action n as the _0 value plus n therefore fails; for n = 2 it gives 2131296289,
   * which is _10. Look each one up by its full name.
   */
  public static final int accessibility_custom_action_0 = 2131296287;
  
  public static final int accessibility_custom_action_1 = 2131296288;
  
  public static final int accessibility_custom_action_10 = 2131296289;
  
  public static final int accessibility_custom_action_11 = 2131296290;
  
  public static final int accessibility_custom_action_12 = 2131296291;
  
  public static final int accessibility_custom_action_13 = 2131296292;
  
  public static final int accessibility_custom_action_14 = 2131296293;
  
  public static final int accessibility_custom_action_15 = 2131296294;
  
  public static final int accessibility_custom_action_16 = 2131296295;
  
  public static final int accessibility_custom_action_17 = 2131296296;
  
  public static final int accessibility_custom_action_18 = 2131296297;
  
  public static final int accessibility_custom_action_19 = 2131296298;
  
  /**
   * Comes after _19 and before _20 because the one-character text "2" is a prefix of "20" and so
   * sorts ahead of it, while "19" starts with the smaller character "1". The value 2131296299 is
   * twelve above _0, not two.
   */
  public static final int accessibility_custom_action_2 = 2131296299;
  
  public static final int accessibility_custom_action_20 = 2131296300;
  
  public static final int accessibility_custom_action_21 = 2131296301;
  
  public static final int accessibility_custom_action_22 = 2131296302;
  
  public static final int accessibility_custom_action_23 = 2131296303;
  
  public static final int accessibility_custom_action_24 = 2131296304;
  
  public static final int accessibility_custom_action_25 = 2131296305;
  
  public static final int accessibility_custom_action_26 = 2131296306;
  
  public static final int accessibility_custom_action_27 = 2131296307;
  
  public static final int accessibility_custom_action_28 = 2131296308;
  
  public static final int accessibility_custom_action_29 = 2131296309;
  
  /**
   * Same textual ordering: _3 at 2131296310 lands after _29 and before _30, and _4 through _9 then
   * take 2131296313 to 2131296318. Using _0 plus 3 would yield 2131296290, which is _11.
   */
  public static final int accessibility_custom_action_3 = 2131296310;
  
  public static final int accessibility_custom_action_30 = 2131296311;
  
  public static final int accessibility_custom_action_31 = 2131296312;
  
  public static final int accessibility_custom_action_4 = 2131296313;
  
  public static final int accessibility_custom_action_5 = 2131296314;
  
  public static final int accessibility_custom_action_6 = 2131296315;
  
  public static final int accessibility_custom_action_7 = 2131296316;
  
  public static final int accessibility_custom_action_8 = 2131296317;
  
  public static final int accessibility_custom_action_9 = 2131296318;
  
  /**
   * The thirty-two custom action fields above (suffixes 0 to 31) happen to fill the consecutive
   * block 2131296287 to 2131296318 only because their names sort next to one another; action_bar
   * then jumps to 2131296338, twenty higher, so a block of adjacent values never implies the next
   * field is one more.
   */
  public static final int action_bar = 2131296338;
  
  public static final int action_bar_activity_content = 2131296339;
  
  public static final int action_bar_container = 2131296340;
  
  public static final int action_bar_root = 2131296341;
  
  public static final int action_bar_spinner = 2131296342;
  
  public static final int action_bar_subtitle = 2131296343;
  
  public static final int action_bar_title = 2131296344;
  
  /**
   * Names of the form action_X_to_Y embed the text of other fields in this class, such as
   * configureNetworkFrag and connectFrag, yet each is an independent number: 2131296347 here
   * against 2131296598 and 2131296606 for those two. Since every field is a plain int, passing one
   * of these where a field like connectFrag is expected, or the reverse, compiles without
   * complaint and silently refers to another entry.
   */
  public static final int action_configureNetworkFrag_to_connectFrag = 2131296347;
  
  public static final int action_connectFrag_to_gatewayListFrag = 2131296348;
  
  public static final int action_container = 2131296349;
  
  public static final int action_context_bar = 2131296350;
  
  public static final int action_deviceCategoryManageFrag_to_QRCodeScanFrag = 2131296360;
  
  public static final int action_deviceCategoryManageFrag_to_configureNetworkFrag = 2131296361;
  
  public static final int action_deviceDetailsFrag_to_deviceEditFrag = 2131296362;
  
  public static final int action_deviceDetailsFrag_to_searchDeviceFrag = 2131296363;
  
  public static final int action_divider = 2131296368;
  
  public static final int action_gatewayListFrag_to_roomSelectedFrag = 2131296373;
  
  public static final int action_homeFragment_to_deviceCategoryManageFrag = 2131296374;
  
  public static final int action_homeFragment_to_deviceDetailsFrag = 2131296375;
  
  /**
   * Written all in lower case, unlike action_homeFragment_to_deviceDetailsFrag two fields up, and
   * it sorts after that one because lower-case f (102) follows upper-case F (70). A caller must
   * use this exact spelling; the camel-case form of the same words does not exist as a field here.
   */
  public static final int action_homefragment_to_devicemanagefrag = 2131296376;
  
  public static final int action_image = 2131296384;
  
  public static final int action_menu_divider = 2131296387;
  
  public static final int action_menu_presenter = 2131296388;
  
  public static final int action_mode_bar = 2131296395;
  
  public static final int action_mode_bar_stub = 2131296396;
  
  public static final int action_mode_close_button = 2131296397;
  
  public static final int action_searchDeviceFrag_to_deviceRoomSelectedFrag = 2131296404;
  
  public static final int action_text = 2131296406;
  
  public static final int actions = 2131296410;
  
  public static final int activity_chooser_view_content = 2131296411;
  
  public static final int add = 2131296413;
  
  /**
   * Precedes add_child_device (2131296425) even though both start with "add", because the capital
   * A (65) after the prefix has a lower code than the underscore (95). Camel-case and underscore
   * spellings of similar words therefore end up in different parts of the table with unrelated
   * values.
   */
  public static final int addAllDevices = 2131296414;
  
  public static final int addChildDevice = 2131296415;
  
  public static final int addDevice = 2131296416;
  
  public static final int addDeviceContainer = 2131296417;
  
  public static final int addLabel = 2131296418;
  
  public static final int add_child_device = 2131296425;
  
  /**
   * add_device (2131296428) and addDevice (2131296416) are distinct fields, as are
   * add_device_container and addDeviceContainer, or device_list and deviceList; swapping one for
   * the other is not caught by the compiler because both sides are int.
   */
  public static final int add_device = 2131296428;
  
  public static final int add_device_container = 2131296429;
  
  public static final int agree = 2131296439;
  
  public static final int alertTitle = 2131296443;
  
  public static final int aligned = 2131296444;
  
  public static final int allDeviceRoomSelectedFrag = 2131296449;
  
  public static final int and = 2131296453;
  
  public static final int animateToEnd = 2131296455;
  
  public static final int animateToStart = 2131296456;
  
  public static final int appBarLayout = 2131296457;
  
  public static final int arc = 2131296466;
  
  public static final int asConfigured = 2131296468;
  
  public static final int ascending = 2131296469;
  
  public static final int async = 2131296470;
  
  public static final int attachPopupContainer = 2131296474;
  
  public static final int auto = 2131296481;
  
  public static final int autoComplete = 2131296482;
  
  public static final int autoCompleteToEnd = 2131296483;
  
  public static final int autoCompleteToStart = 2131296484;
  
  public static final int automatic = 2131296485;
  
  public static final int background_mask = 2131296487;
  
  public static final int background_view = 2131296488;
  
  public static final int barrier = 2131296489;
  
  public static final int baseline = 2131296490;
  
  public static final int bindDeviceSelectedFrag = 2131296494;
  
  public static final int blocking = 2131296496;
  
  public static final int bold = 2131296497;
  
  public static final int bottom = 2131296498;
  
  public static final int bottomButtonsContainer = 2131296499;
  
  public static final int bottomDeviceContainer = 2131296501;
  
  public static final int bottomPopupContainer = 2131296505;
  
  public static final int bottom_container = 2131296506;
  
  public static final int bounce = 2131296508;
  
  public static final int bubbleContainer = 2131296519;
  
  public static final int butt = 2131296520;
  
  public static final int buttonPanel = 2131296521;
  
  public static final int buttonRetry = 2131296522;
  
  /**
   * Like every field here, this is a compile-time constant, so it can serve as a case label in a
   * switch over an int. A switch may not repeat a constant, so two case labels that name different
   * fields still clash if their values match; that would need the numbers themselves to be equal,
   * not just the names to look alike.
   */
  public static final int cancel = 2131296525;
  
  public static final int cancel_button = 2131296529;
  
  public static final int center = 2131296533;
  
  public static final int centerCrop = 2131296534;
  
  public static final int centerInside = 2131296535;
  
  public static final int centerPopupContainer = 2131296536;
  
  public static final int chain = 2131296539;
  
  public static final int check = 2131296544;
  
  public static final int check_view = 2131296547;
  
  public static final int checkbox = 2131296548;
  
  public static final int checked = 2131296549;
  
  public static final int childDeviceList = 2131296550;
  
  public static final int childList = 2131296551;
  
  public static final int chip = 2131296552;
  
  /**
   * chip, chip1, chip2 and chip3 take the consecutive values 2131296552 to 2131296555, so chip
   * plus 2 equals chip2 here. That match depends on how the names sort; as the custom action
   * fields show, suffix order and value order separate once a suffix has two digits, so reading a
   * suffix as an offset works only by chance.
   */
  public static final int chip1 = 2131296553;
  
  public static final int chip2 = 2131296554;
  
  public static final int chip3 = 2131296555;
  
  public static final int chip_group = 2131296556;
  
  public static final int chooseGatewayName = 2131296557;
  
  public static final int chronometer = 2131296560;
  
  public static final int circle = 2131296561;
  
  public static final int circle_center = 2131296562;
  
  public static final int clearInputContainer = 2131296567;
  
  public static final int clear_input = 2131296572;
  
  public static final int clear_text = 2131296578;
  
  public static final int click_create = 2131296579;
  
  public static final int clockwise = 2131296582;
  
  public static final int close = 2131296583;
  
  public static final int closeContainer = 2131296584;
  
  public static final int compress = 2131296592;
  
  public static final int configureNetworkFrag = 2131296598;
  
  public static final int confirm = 2131296599;
  
  public static final int confirmOpenNetworkDialogFrag = 2131296602;
  
  public static final int confirm_button = 2131296603;
  
  public static final int connectFrag = 2131296606;
  
  public static final int container = 2131296607;
  
  public static final int content = 2131296608;
  
  public static final int contentPanel = 2131296610;
  
  public static final int contentView = 2131296611;
  
  public static final int contiguous = 2131296612;
  
  public static final int coordinator = 2131296616;
  
  public static final int cos = 2131296618;
  
  public static final int counterclockwise = 2131296619;
  
  public static final int createHouse = 2131296621;
  
  public static final int cropFragment = 2131296625;
  
  public static final int cropView = 2131296626;
  
  public static final int custom = 2131296632;
  
  public static final int customPanel = 2131296633;
  
  public static final int cut = 2131296637;
  
  public static final int date_picker_actions = 2131296638;
  
  public static final int decelerate = 2131296643;
  
  public static final int decelerateAndComplete = 2131296644;
  
  public static final int decor_content_parent = 2131296645;
  
  public static final int default_activity_button = 2131296646;
  
  public static final int deleteDevices = 2131296651;
  
  public static final int delete_device = 2131296652;
  
  public static final int deltaRelative = 2131296656;
  
  public static final int desc = 2131296657;
  
  public static final int descending = 2131296658;
  
  public static final int design_bottom_sheet = 2131296659;
  
  public static final int design_menu_item_action_area = 2131296660;
  
  public static final int design_menu_item_action_area_stub = 2131296661;
  
  public static final int design_menu_item_text = 2131296662;
  
  public static final int design_navigation_view = 2131296663;
  
  /**
   * deviceCategoryManageFrag (2131296664) sorts well before device_container (2131296681), because
   * after the shared text "device" the capital C (67) ranks below the underscore (95). Searching
   * for a name near its underscore twin will often miss it.
   */
  public static final int deviceCategoryManageFrag = 2131296664;
  
  public static final int deviceContainer = 2131296665;
  
  public static final int deviceDetailsFrag = 2131296667;
  
  public static final int deviceEditFrag = 2131296668;
  
  public static final int deviceList = 2131296670;
  
  public static final int deviceListContainer = 2131296671;
  
  public static final int deviceListTitle = 2131296672;
  
  public static final int deviceManage = 2131296673;
  
  public static final int deviceName = 2131296674;
  
  public static final int deviceRoomSelectedFrag = 2131296675;
  
  public static final int device_container = 2131296681;
  
  public static final int device_icon = 2131296682;
  
  public static final int device_id = 2131296683;
  
  public static final int device_img = 2131296684;
  
  public static final int device_list = 2131296685;
  
  public static final int device_name = 2131296687;
  
  public static final int device_sort = 2131296688;
  
  public static final int device_status = 2131296689;
  
  public static final int device_switch_button = 2131296690;
  
  public static final int device_version = 2131296691;
  
  public static final int devicemanagefrag = 2131296694;
  
  public static final int dialog_button = 2131296695;
  
  public static final int dialog_house_button = 2131296696;
  
  public static final int disagree = 2131296702;
  
  public static final int disjoint = 2131296703;
  
  public static final int divider1 = 2131296704;
  
  public static final int divider2 = 2131296705;
  
  public static final int dragDown = 2131296709;
  
  public static final int dragEnd = 2131296710;
  
  public static final int dragLeft = 2131296711;
  
  public static final int dragRight = 2131296712;
  
  public static final int dragStart = 2131296713;
  
  public static final int dragUp = 2131296714;
  
  public static final int drawerContentContainer = 2131296715;
  
  public static final int drawerLayout = 2131296716;
  
  public static final int dropdown_editable = 2131296717;
  
  public static final int dropdown_menu = 2131296718;
  
  public static final int dropdown_noneditable = 2131296719;
  
  public static final int easeIn = 2131296720;
  
  public static final int easeInOut = 2131296721;
  
  public static final int easeOut = 2131296722;
  
  public static final int editDeviceName = 2131296733;
  
  public static final int edit_query = 2131296736;
  
  public static final int edittext_dropdown_editable = 2131296741;
  
  public static final int edittext_dropdown_noneditable = 2131296742;
  
  public static final int elastic = 2131296746;
  
  public static final int emptyContainer = 2131296747;
  
  public static final int end = 2131296751;
  
  public static final int endToStart = 2131296760;
  
  public static final int errorImg = 2131296763;
  
  public static final int et_input = 2131296765;
  
  public static final int expand_activities_button = 2131296772;
  
  public static final int expanded_menu = 2131296773;
  
  public static final int fade = 2131296775;
  
  public static final int fill = 2131296777;
  
  public static final int filled = 2131296783;
  
  public static final int fitCenter = 2131296786;
  
  public static final int fitEnd = 2131296787;
  
  public static final int fitStart = 2131296788;
  
  public static final int fitXY = 2131296790;
  
  public static final int fixed = 2131296791;
  
  public static final int fl_cancel = 2131296792;
  
  public static final int fl_complete = 2131296793;
  
  public static final int fl_frame_container = 2131296794;
  
  public static final int fl_left = 2131296795;
  
  public static final int fl_right = 2131296796;
  
  public static final int flip = 2131296797;
  
  public static final int floating = 2131296798;
  
  public static final int forever = 2131296802;
  
  public static final int fragment_container_view_tag = 2131296810;
  
  public static final int frame = 2131296811;
  
  public static final int fullPopupContainer = 2131296813;
  
  public static final int fullscreen_header = 2131296814;
  
  public static final int gatewayArrow = 2131296822;
  
  public static final int gatewayList = 2131296823;
  
  public static final int gatewayListFrag = 2131296824;
  
  public static final int gatewayListTitle = 2131296825;
  
  public static final int gateway_title_label = 2131296826;
  
  public static final int ghost_view = 2131296828;
  
  public static final int ghost_view_holder = 2131296829;
  
  public static final int glide_custom_view_target_tag = 2131296830;
  
  public static final int gone = 2131296832;
  
  public static final int group_divider = 2131296835;
  
  public static final int guideline = 2131296837;
  
  public static final int hardware = 2131296838;
  
  public static final int header_title = 2131296839;
  
  public static final int home = 2131296841;
  
  public static final int homeFragment = 2131296843;
  
  /**
   * The values give no grouping by kind: this field sits at 2131296844 between homeFragment
   * (2131296843) and honorRequest (2131296845), so its place in the number sequence reflects only
   * where its name sorts alphabetically.
   */
  public static final int home_nav_graph = 2131296844;
  
  public static final int honorRequest = 2131296845;
  
  public static final int horizontal = 2131296846;
  
  public static final int houseName = 2131296854;
  
  public static final int house_air_data_container = 2131296858;
  
  public static final int house_device_list_container = 2131296859;
  
  public static final int ic_check = 2131296862;
  
  public static final int icon = 2131296863;
  
  public static final int icon_group = 2131296865;
  
  public static final int icon_scan = 2131296867;
  
  public static final int ignore = 2131296871;
  
  public static final int ignoreRequest = 2131296872;
  
  public static final int illustration = 2131296873;
  
  public static final int image = 2131296874;
  
  public static final int image_background = 2131296875;
  
  public static final int image_view_crop = 2131296879;
  
  public static final int img = 2131296884;
  
  public static final int imgEditFragment = 2131296885;
  
  public static final int img_check = 2131296886;
  
  public static final int immersion_fits_layout_overlap = 2131296890;
  
  public static final int immersion_navigation_bar_view = 2131296891;
  
  public static final int immersion_status_bar_view = 2131296892;
  
  public static final int info = 2131296896;
  
  public static final int inner = 2131296897;
  
  public static final int invisible = 2131296900;
  
  public static final int inward = 2131296904;
  
  public static final int italic = 2131296905;
  
  public static final int item_touch_helper_previous_elevation = 2131296907;
  
  public static final int ivMore = 2131296916;
  
  public static final int ivSearchDeviceError = 2131296920;
  
  public static final int iv_add_device = 2131296924;
  
  public static final int iv_add_room = 2131296925;
  
  public static final int iv_arrow = 2131296929;
  
  public static final int iv_back = 2131296931;
  
  public static final int iv_background = 2131296932;
  
  public static final int iv_check = 2131296933;
  
  public static final int iv_check_icon = 2131296935;
  
  public static final int iv_close = 2131296936;
  
  public static final int iv_image = 2131296941;
  
  public static final int iv_left = 2131296942;
  
  public static final int iv_location = 2131296943;
  
  public static final int iv_option_left = 2131296946;
  
  public static final int iv_option_right = 2131296947;
  
  public static final int iv_radio = 2131296952;
  
  public static final int iv_return = 2131296953;
  
  public static final int iv_right = 2131296954;
  
  public static final int iv_scan_device = 2131296957;
  
  public static final int iv_tab_home = 2131296961;
  
  public static final int iv_tab_icon = 2131296962;
  
  public static final int iv_tab_scene = 2131296963;
  
  public static final int iv_tab_smart = 2131296964;
  
  public static final int iv_temperature = 2131296965;
  
  public static final int jumpToEnd = 2131296969;
  
  public static final int jumpToStart = 2131296970;
  
  /**
   * kind_greeting (2131296971) and kind_greeting_en (2131296972) differ only by the suffix, and
   * the shorter name sorts first because it is a prefix of the longer one, which gives it the
   * smaller value.
   */
  public static final int kind_greeting = 2131296971;
  
  public static final int kind_greeting_en = 2131296972;
  
  public static final int label = 2131296973;
  
  public static final int labelContainer = 2131296974;
  
  public static final int label_container = 2131296977;
  
  public static final int labeled = 2131296980;
  
  public static final int layout = 2131296981;
  
  public static final int left = 2131296985;
  
  public static final int leftToRight = 2131296987;
  
  public static final int lightStatus = 2131296989;
  
  public static final int line = 2131296990;
  
  public static final int line1 = 2131296991;
  
  public static final int line3 = 2131296992;
  
  public static final int linear = 2131296996;
  
  public static final int listContainer = 2131296997;
  
  public static final int listMode = 2131296998;
  
  public static final int list_item = 2131296999;
  
  public static final int ll_air_status = 2131297000;
  
  public static final int ll_pm_status = 2131297002;
  
  public static final int ll_tap = 2131297003;
  
  public static final int ll_temperature_status = 2131297004;
  
  public static final int loadProgress = 2131297005;
  
  public static final int loadview = 2131297007;
  
  public static final int location_container = 2131297009;
  
  public static final int logo_be_added = 2131297018;
  
  public static final int lottie_layer_name = 2131297022;
  
  public static final int masked = 2131297029;
  
  public static final int material_clock_display = 2131297030;
  
  public static final int material_clock_face = 2131297031;
  
  public static final int material_clock_hand = 2131297032;
  
  public static final int material_clock_period_am_button = 2131297033;
  
  public static final int material_clock_period_pm_button = 2131297034;
  
  public static final int material_clock_period_toggle = 2131297035;
  
  public static final int material_hour_text_input = 2131297036;
  
  public static final int material_hour_tv = 2131297037;
  
  public static final int material_label = 2131297038;
  
  public static final int material_minute_text_input = 2131297039;
  
  public static final int material_minute_tv = 2131297040;
  
  public static final int material_textinput_timepicker = 2131297041;
  
  public static final int material_timepicker_cancel_button = 2131297042;
  
  public static final int material_timepicker_container = 2131297043;
  
  public static final int material_timepicker_edit_text = 2131297044;
  
  public static final int material_timepicker_mode_button = 2131297045;
  
  public static final int material_timepicker_ok_button = 2131297046;
  
  public static final int material_timepicker_view = 2131297047;
  
  public static final int material_value_index = 2131297048;
  
  public static final int matrix = 2131297049;
  
  public static final int mediumBold = 2131297051;
  
  public static final int message = 2131297058;
  
  public static final int middle = 2131297064;
  
  public static final int mini = 2131297068;
  
  /**
   * Written all in lower case and starting with a module prefix, so it sorts under m rather than
   * among the action_ fields near 2131296360, although its text mentions the same words as
   * deviceCategoryManageFrag; look it up by this exact name, not next to the other action_
   * entries.
   */
  public static final int module_home_action_devicecategorymanagefrag_to_singlesearchdevicefrag = 2131297070;
  
  public static final int module_home_userroomspacefrag = 2131297071;
  
  public static final int month_grid = 2131297074;
  
  public static final int month_navigation_bar = 2131297075;
  
  public static final int month_navigation_fragment_toggle = 2131297076;
  
  public static final int month_navigation_next = 2131297077;
  
  public static final int month_navigation_previous = 2131297078;
  
  public static final int month_title = 2131297079;
  
  public static final int more = 2131297080;
  
  public static final int motion_base = 2131297081;
  
  public static final int mtrl_anchor_parent = 2131297083;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297084;
  
  public static final int mtrl_calendar_days_of_week = 2131297085;
  
  public static final int mtrl_calendar_frame = 2131297086;
  
  public static final int mtrl_calendar_main_pane = 2131297087;
  
  public static final int mtrl_calendar_months = 2131297088;
  
  public static final int mtrl_calendar_selection_frame = 2131297089;
  
  public static final int mtrl_calendar_text_input_frame = 2131297090;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297091;
  
  public static final int mtrl_card_checked_layer_id = 2131297092;
  
  public static final int mtrl_child_content_container = 2131297093;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297094;
  
  public static final int mtrl_motion_snapshot_view = 2131297095;
  
  public static final int mtrl_picker_fullscreen = 2131297096;
  
  public static final int mtrl_picker_header = 2131297097;
  
  public static final int mtrl_picker_header_selection_text = 2131297098;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297099;
  
  public static final int mtrl_picker_header_toggle = 2131297100;
  
  public static final int mtrl_picker_text_input_date = 2131297101;
  
  public static final int mtrl_picker_text_input_range_end = 2131297102;
  
  public static final int mtrl_picker_text_input_range_start = 2131297103;
  
  public static final int mtrl_picker_title_text = 2131297104;
  
  public static final int mtrl_view_tag_bottom_padding = 2131297105;
  
  public static final int multipleDevicesFound = 2131297108;
  
  public static final int multipleDevicesFoundContainer = 2131297109;
  
  public static final int multiply = 2131297110;
  
  public static final int my_space_label = 2131297112;
  
  public static final int name = 2131297113;
  
  public static final int nav_common = 2131297114;
  
  public static final int nav_controller_view_tag = 2131297115;
  
  public static final int nav_host_fragment_container = 2131297117;
  
  public static final int navigation_bar_item_active_indicator_view = 2131297118;
  
  public static final int navigation_bar_item_icon_container = 2131297119;
  
  public static final int navigation_bar_item_icon_view = 2131297120;
  
  public static final int navigation_bar_item_labels_group = 2131297121;
  
  public static final int navigation_bar_item_large_label_view = 2131297122;
  
  public static final int navigation_bar_item_small_label_view = 2131297123;
  
  public static final int navigation_header_container = 2131297124;
  
  public static final int nextStep = 2131297128;
  
  public static final int nickName = 2131297129;
  
  /**
   * noData (2131297131), no_data (2131297135) and not_data (2131297143) are three separate fields
   * with three separate values; code holding one cannot be compared with another and expected to
   * match.
   */
  public static final int noData = 2131297131;
  
  public static final int noRoom = 2131297133;
  
  public static final int no_data = 2131297135;
  
  public static final int none = 2131297139;
  
  public static final int normal = 2131297140;
  
  public static final int not_data = 2131297143;
  
  public static final int notification_background = 2131297144;
  
  public static final int notification_main_column = 2131297145;
  
  public static final int notification_main_column_container = 2131297146;
  
  public static final int number = 2131297149;
  
  public static final int numberPicker_input = 2131297150;
  
  public static final int off = 2131297151;
  
  public static final int offline = 2131297152;
  
  public static final int on = 2131297154;
  
  public static final int openSearchDevices = 2131297160;
  
  public static final int operationTutorial = 2131297162;
  
  public static final int outer = 2131297169;
  
  public static final int outline = 2131297170;
  
  public static final int outward = 2131297171;
  
  public static final int oval = 2131297172;
  
  public static final int packed = 2131297174;
  
  public static final int pager = 2131297177;
  
  public static final int parallax = 2131297178;
  
  public static final int parent = 2131297182;
  
  public static final int parentPanel = 2131297183;
  
  public static final int parentRelative = 2131297184;
  
  public static final int parent_matrix = 2131297185;
  
  public static final int password_toggle = 2131297189;
  
  public static final int path = 2131297191;
  
  public static final int pathRelative = 2131297192;
  
  public static final int percent = 2131297194;
  
  public static final int photoViewContainer = 2131297202;
  
  public static final int picContainer = 2131297203;
  
  public static final int picSelectFrag = 2131297204;
  
  public static final int pin = 2131297215;
  
  public static final int placeholder = 2131297216;
  
  public static final int placeholderView = 2131297218;
  
  public static final int position = 2131297220;
  
  public static final int positionPopupContainer = 2131297221;
  
  public static final int postLayout = 2131297222;
  
  public static final int privacy_agreement = 2131297225;
  
  public static final int product_category_container = 2131297227;
  
  public static final int product_title = 2131297228;
  
  public static final int profile_picture = 2131297229;
  
  public static final int progressBar = 2131297231;
  
  public static final int progressContainer = 2131297232;
  
  public static final int progress_circular = 2131297233;
  
  public static final int progress_horizontal = 2131297234;
  
  public static final int radial = 2131297236;
  
  public static final int radio = 2131297237;
  
  public static final int rectangle = 2131297247;
  
  public static final int rectangles = 2131297248;
  
  public static final int recyclerView = 2131297249;
  
  public static final int resetButton = 2131297255;
  
  public static final int restart = 2131297256;
  
  public static final int result = 2131297257;
  
  public static final int resultDesc = 2131297258;
  
  public static final int returnRoot = 2131297261;
  
  public static final int reverse = 2131297262;
  
  public static final int reverseSawtooth = 2131297263;
  
  public static final int right = 2131297264;
  
  public static final int rightToLeft = 2131297266;
  
  public static final int right_icon = 2131297267;
  
  public static final int right_side = 2131297268;
  
  public static final int roomContainer = 2131297282;
  
  public static final int roomList = 2131297283;
  
  public static final int roomSelectedFrag = 2131297285;
  
  public static final int room_name = 2131297289;
  
  public static final int room_number = 2131297290;
  
  public static final int room_preview_container = 2131297291;
  
  public static final int root_container = 2131297294;
  
  public static final int round = 2131297297;
  
  public static final int rounded = 2131297298;
  
  /**
   * The field names give the only hint of use; this class attaches nothing more, so all it
   * guarantees is that this name maps to 2131297299.
   */
  public static final int row_index_key = 2131297299;
  
  public static final int rtv_msg_tip = 2131297301;
  
  public static final int save_non_transition_alpha = 2131297305;
  
  public static final int save_overlay_view = 2131297306;
  
  public static final int sawtooth = 2131297307;
  
  public static final int scale = 2131297308;
  
  public static final int scanJoinHouse = 2131297311;
  
  public static final int scan_device_container = 2131297312;
  
  public static final int scannerAnimate = 2131297313;
  
  public static final int screen = 2131297326;
  
  public static final int scrollIndicatorDown = 2131297328;
  
  public static final int scrollIndicatorUp = 2131297329;
  
  public static final int scrollView = 2131297330;
  
  public static final int scrollable = 2131297331;
  
  public static final int searchAnimate = 2131297332;
  
  public static final int searchAnimateContainer = 2131297333;
  
  public static final int searchDeviceFrag = 2131297334;
  
  public static final int search_badge = 2131297336;
  
  public static final int search_bar = 2131297337;
  
  public static final int search_button = 2131297338;
  
  public static final int search_close_btn = 2131297339;
  
  public static final int search_edit_frame = 2131297340;
  
  public static final int search_go_btn = 2131297341;
  
  public static final int search_mag_icon = 2131297342;
  
  public static final int search_plate = 2131297343;
  
  public static final int search_src_text = 2131297344;
  
  public static final int search_voice_btn = 2131297345;
  
  public static final int select_dialog_listview = 2131297349;
  
  public static final int select_house_more = 2131297350;
  
  public static final int selected = 2131297351;
  
  public static final int selectedTextAlignCenter = 2131297353;
  
  public static final int selectedTextAlignLeft = 2131297354;
  
  public static final int selectedTextAlignRight = 2131297355;
  
  public static final int selection_type = 2131297356;
  
  public static final int shortcut = 2131297361;
  
  public static final int side_lines = 2131297367;
  
  public static final int sin = 2131297368;
  
  /**
   * singlesearchdevicefrag and searchDeviceFrag (2131297334) are separate fields that differ in
   * case and prefix, and each maps to its own number; code matching against one will not match the
   * other.
   */
  public static final int singlesearchdevicefrag = 2131297370;
  
  public static final int skipRoomManager = 2131297372;
  
  public static final int slide = 2131297373;
  
  public static final int slide_line = 2131297374;
  
  public static final int sliding_pane_detail_container = 2131297375;
  
  public static final int sliding_pane_layout = 2131297376;
  
  public static final int snackbar_action = 2131297381;
  
  public static final int snackbar_text = 2131297382;
  
  public static final int software = 2131297385;
  
  public static final int solid = 2131297386;
  
  public static final int solid_line = 2131297387;
  
  public static final int spacer = 2131297389;
  
  public static final int special_effects_controller_view_tag = 2131297390;
  
  public static final int spline = 2131297391;
  
  public static final int split_action_bar = 2131297392;
  
  public static final int spread = 2131297393;
  
  public static final int spread_inside = 2131297394;
  
  public static final int square = 2131297395;
  
  public static final int src_atop = 2131297396;
  
  public static final int src_in = 2131297397;
  
  public static final int src_over = 2131297398;
  
  public static final int standard = 2131297404;
  
  public static final int start = 2131297405;
  
  public static final int startHorizontal = 2131297407;
  
  public static final int startToEnd = 2131297415;
  
  public static final int startVertical = 2131297416;
  
  public static final int staticLayout = 2131297420;
  
  public static final int staticPostLayout = 2131297421;
  
  public static final int status = 2131297422;
  
  public static final int statusBar = 2131297423;
  
  public static final int status_container = 2131297424;
  
  public static final int stop = 2131297427;
  
  public static final int stretch = 2131297428;
  
  public static final int sub_title = 2131297429;
  
  public static final int submenuarrow = 2131297430;
  
  public static final int submit_area = 2131297431;
  
  public static final int sweep = 2131297432;
  
  public static final int swipeRefreshLayout = 2131297433;
  
  public static final int switchLight = 2131297434;
  
  public static final int switch_name = 2131297435;
  
  public static final int switcher = 2131297436;
  
  public static final int tabContainer = 2131297437;
  
  public static final int tabMode = 2131297439;
  
  /**
   * Several names from here on end in tag or start with tag_, but they share the same type and
   * modifiers as every other field, so any difference in how they are used comes from the code
   * that reads them, not from anything declared here.
   */
  public static final int tag_accessibility_actions = 2131297440;
  
  public static final int tag_accessibility_clickable_spans = 2131297441;
  
  public static final int tag_accessibility_heading = 2131297442;
  
  public static final int tag_accessibility_pane_title = 2131297443;
  
  public static final int tag_on_apply_window_listener = 2131297444;
  
  public static final int tag_on_receive_content_listener = 2131297445;
  
  public static final int tag_on_receive_content_mime_types = 2131297446;
  
  public static final int tag_screen_reader_focusable = 2131297447;
  
  public static final int tag_state_description = 2131297448;
  
  public static final int tag_transition_group = 2131297449;
  
  public static final int tag_unhandled_key_event_manager = 2131297450;
  
  public static final int tag_unhandled_key_listeners = 2131297451;
  
  public static final int tag_window_insets_animation_callback = 2131297452;
  
  public static final int temperature_container = 2131297456;
  
  public static final int temperature_unit = 2131297457;
  
  public static final int test_checkbox_android_button_tint = 2131297458;
  
  public static final int test_checkbox_app_button_tint = 2131297459;
  
  public static final int test_radiobutton_android_button_tint = 2131297460;
  
  public static final int test_radiobutton_app_button_tint = 2131297461;
  
  public static final int text = 2131297462;
  
  public static final int text2 = 2131297463;
  
  public static final int textAlignCenter = 2131297464;
  
  public static final int textAlignLeft = 2131297465;
  
  public static final int textAlignRight = 2131297466;
  
  public static final int textSpacerNoButtons = 2131297468;
  
  public static final int textSpacerNoTitle = 2131297469;
  
  public static final int text_input_end_icon = 2131297473;
  
  public static final int text_input_error_icon = 2131297474;
  
  public static final int text_input_start_icon = 2131297475;
  
  public static final int textinput_counter = 2131297479;
  
  public static final int textinput_error = 2131297480;
  
  public static final int textinput_helper_text = 2131297481;
  
  public static final int textinput_placeholder = 2131297482;
  
  public static final int textinput_prefix_text = 2131297483;
  
  public static final int textinput_suffix_text = 2131297484;
  
  public static final int time = 2131297485;
  
  public static final int tip = 2131297503;
  
  public static final int tipsContainer = 2131297505;
  
  public static final int title = 2131297506;
  
  public static final int titleBar = 2131297507;
  
  public static final int titleCancel = 2131297509;
  
  public static final int titleCancelContainer = 2131297510;
  
  public static final int titleConfirm = 2131297511;
  
  public static final int titleConfirmContainer = 2131297512;
  
  public static final int titleContainer = 2131297513;
  
  public static final int titleDividerNoCustom = 2131297514;
  
  public static final int title_template = 2131297515;
  
  public static final int toHome = 2131297516;
  
  public static final int today_weather_label = 2131297517;
  
  public static final int top = 2131297521;
  
  public static final int topPanel = 2131297523;
  
  public static final int touch_outside = 2131297525;
  
  public static final int transition_current_scene = 2131297528;
  
  public static final int transition_layout_save = 2131297529;
  
  public static final int transition_position = 2131297530;
  
  public static final int transition_scene_layoutid_cache = 2131297531;
  
  public static final int transition_transform = 2131297532;
  
  public static final int triangle = 2131297533;
  
  public static final int try_config_network = 2131297537;
  
  public static final int tvCheck = 2131297539;
  
  public static final int tv_add_device = 2131297547;
  
  public static final int tv_air_status = 2131297549;
  
  public static final int tv_cancel = 2131297550;
  
  public static final int tv_check_name = 2131297551;
  
  public static final int tv_complete = 2131297552;
  
  public static final int tv_confirm = 2131297553;
  
  public static final int tv_connect = 2131297554;
  
  public static final int tv_content = 2131297555;
  
  public static final int tv_delete = 2131297558;
  
  public static final int tv_desc = 2131297560;
  
  public static final int tv_next = 2131297581;
  
  public static final int tv_ok = 2131297582;
  
  public static final int tv_option_name = 2131297583;
  
  public static final int tv_option_value = 2131297584;
  
  public static final int tv_pager_indicator = 2131297587;
  
  public static final int tv_pm_status = 2131297588;
  
  public static final int tv_save = 2131297594;
  
  public static final int tv_scan_device = 2131297595;
  
  public static final int tv_scan_tip = 2131297596;
  
  public static final int tv_status = 2131297603;
  
  public static final int tv_status_tip = 2131297604;
  
  public static final int tv_sub_title = 2131297605;
  
  public static final int tv_tab_title = 2131297606;
  
  public static final int tv_temperature = 2131297607;
  
  public static final int tv_temperature_status = 2131297608;
  
  public static final int tv_text = 2131297610;
  
  public static final int tv_tip = 2131297611;
  
  public static final int tv_title = 2131297612;
  
  public static final int tv_wired_gateway = 2131297615;
  
  public static final int tv_wireless_gateway = 2131297616;
  
  /**
   * The um_interstitial_ fields take 2131297621 to 2131297629 and the umeng_fi_ fields follow at
   * 2131297630 to 2131297632, because after the shared "um" the underscore (95) sorts before e
   * (101). Fields with a common prefix sit together only because of that text order.
   */
  public static final int um_interstitial_bottom = 2131297621;
  
  public static final int um_interstitial_btn_detail = 2131297622;
  
  public static final int um_interstitial_content = 2131297623;
  
  public static final int um_interstitial_frame = 2131297624;
  
  public static final int um_interstitial_iv_close = 2131297625;
  
  public static final int um_interstitial_iv_logo = 2131297626;
  
  public static final int um_interstitial_mark = 2131297627;
  
  public static final int um_interstitial_tv_content = 2131297628;
  
  public static final int um_interstitial_tv_title = 2131297629;
  
  public static final int umeng_fi_close = 2131297630;
  
  public static final int umeng_fi_img = 2131297631;
  
  public static final int umeng_fi_mark = 2131297632;
  
  public static final int unchecked = 2131297633;
  
  public static final int underline = 2131297634;
  
  public static final int uniform = 2131297635;
  
  public static final int unlabeled = 2131297637;
  
  public static final int up = 2131297638;
  
  /**
   * The upush_notification_ fields fill 2131297641 to 2131297650 in alphabetical order of the part
   * after the prefix, with app_name first and top_layout last; inserting a name between them would
   * move the values that follow it.
   */
  public static final int upush_notification_app_name = 2131297641;
  
  public static final int upush_notification_banner = 2131297642;
  
  public static final int upush_notification_content = 2131297643;
  
  public static final int upush_notification_content_layout = 2131297644;
  
  public static final int upush_notification_date = 2131297645;
  
  public static final int upush_notification_large_iv = 2131297646;
  
  public static final int upush_notification_shade_iv = 2131297647;
  
  public static final int upush_notification_small_icon = 2131297648;
  
  public static final int upush_notification_title = 2131297649;
  
  public static final int upush_notification_top_layout = 2131297650;
  
  public static final int userCenter = 2131297652;
  
  public static final int user_agreement = 2131297656;
  
  public static final int userguidedialogfrag = 2131297662;
  
  public static final int vertical = 2131297665;
  
  public static final int verticalLine = 2131297666;
  
  public static final int view_offset_helper = 2131297674;
  
  public static final int view_overlay = 2131297675;
  
  public static final int view_tree_lifecycle_owner = 2131297679;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297680;
  
  public static final int view_tree_saved_state_registry_owner = 2131297681;
  
  public static final int view_tree_view_model_store_owner = 2131297682;
  
  public static final int visible = 2131297685;
  
  public static final int visible_removing_fragment_view_tag = 2131297686;
  
  public static final int vp_container = 2131297687;
  
  public static final int vv_divider = 2131297688;
  
  public static final int weather_and_user_space_container = 2131297693;
  
  public static final int weather_humidity = 2131297694;
  
  public static final int weather_humidity_label = 2131297695;
  
  public static final int weather_quality = 2131297696;
  
  public static final int weather_quality_label = 2131297697;
  
  /**
   * Each name here has a twin ending in _tv that sorts directly after it, so day is 2131297703 and
   * day_tv 2131297704; the pairing shows only in the values, since the class declares no tie
   * between the two fields.
   */
  public static final int wheel_date_picker_day = 2131297703;
  
  public static final int wheel_date_picker_day_tv = 2131297704;
  
  public static final int wheel_date_picker_month = 2131297705;
  
  public static final int wheel_date_picker_month_tv = 2131297706;
  
  public static final int wheel_date_picker_year = 2131297707;
  
  public static final int wheel_date_picker_year_tv = 2131297708;
  
  public static final int withinBounds = 2131297710;
  
  public static final int wrap = 2131297711;
  
  public static final int wrap_content = 2131297712;
  
  /**
   * xpopup_divider (2131297718) comes before xpopup_divider1 (2131297719) and xpopup_divider2
   * (2131297720) because a name that is a prefix of another sorts first.
   */
  public static final int xpopup_divider = 2131297718;
  
  public static final int xpopup_divider1 = 2131297719;
  
  public static final int xpopup_divider2 = 2131297720;
  
  public static final int zero_corner_chip = 2131297721;
  
  /**
   * The zxing_ fields take consecutive values from 2131297722 to 2131297734 in name order, which
   * also makes them the last block in the table.
   */
  public static final int zxing_back_button = 2131297722;
  
  public static final int zxing_barcode_scanner = 2131297723;
  
  public static final int zxing_barcode_surface = 2131297724;
  
  public static final int zxing_camera_closed = 2131297725;
  
  public static final int zxing_camera_error = 2131297726;
  
  public static final int zxing_decode = 2131297727;
  
  public static final int zxing_decode_failed = 2131297728;
  
  public static final int zxing_decode_succeeded = 2131297729;
  
  public static final int zxing_possible_result_points = 2131297730;
  
  public static final int zxing_preview_failed = 2131297731;
  
  public static final int zxing_prewiew_size_ready = 2131297732;
  
  public static final int zxing_status_view = 2131297733;
  
  /**
   * Last and largest value, 2131297734, which leaves 16,185,913 of room below Integer.MAX_VALUE
   * (2147483647), so every field here fits in a signed int and none is negative; a check such as
   * id > 0 holds for each of them.
   */
  public static final int zxing_viewfinder_view = 2131297734;
  
  /**
   * Private and empty so that code outside this class cannot create an instance; the fields are
   * static, so an instance would add nothing. They are public, so reflection can also read them by
   * name, for example getField("BLOCK") on this class returns a field whose int value is
   * 2131296257.
   */
  private R$id() {}
}
