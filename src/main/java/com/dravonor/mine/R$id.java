/*
 * Maps identifier names to fixed int values so that other code can refer to a value by name
 * instead of by number. The class holds nothing but public static final int fields with literal
 * initializers, plus a private constructor. It has no methods that run, no state that changes and
 * no order in which anything must be called. Consumers read a field such as R$id.title and get its
 * value directly. The values are positive and all fall in one narrow band between BLOCK and
 * zero_corner_chip.
 */
package com.dravonor.mine;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated, and its fields are reached only statically. Each field is a compile-time constant,
 * so Java copies its value into every class compiled against it. Changing a value here has no
 * effect on those classes until they are recompiled. Reading a constant also does not force this
 * class to load. Because the values are constants, they can be used as switch case labels. Two
 * labels in one switch with the same value would stop that switch from compiling.
 */
public final class R$id {
    /**
     * Declarations follow code-point order of the names, so uppercase names come first, and the
     * values rise with them. BLOCK is 2131296257, BOTH is 2131296258 and BOTTOM is 2131296259.
     * Code that lists these fields through reflection should not rely on that order, because Java
     * does not specify the order returned by getDeclaredFields.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * Values are not contiguous. BOTTOM_START is 2131296261 but ICON is 2131296264, so a
     * neighbouring field's value cannot be found by adding or subtracting one.
     */
    public static final int ICON = 2131296264;
    public static final int LEFT = 2131296265;
    public static final int NONE = 2131296267;
    public static final int NORMAL = 2131296268;
    public static final int NO_DEBUG = 2131296269;
    /**
     * Java names are case-sensitive, so RIGHT and right are separate fields with unrelated values:
     * 2131296271 here and 2131297264 further down. The same holds for LEFT and left, TOP and top,
     * NONE and none, NORMAL and normal, TRIANGLE and triangle, and BOTTOM and bottom. Choosing the
     * wrong case compiles silently and yields a different number.
     */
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
     * The name starts with an underscore, whose code point 95 lies between 'Z' at 90 and 'a' at
     * 97. That places it after the uppercase block and before the lowercase names, and its value
     * follows suit: TRIANGLE is 2131296281, _ll_temp is 2131296282 and aboutPageFrag is
     * 2131296283.
     */
    public static final int _ll_temp = 2131296282;
    public static final int aboutPageFrag = 2131296283;
    public static final int accelerate = 2131296284;
    /**
     * The value jumps by two before the numbered group that follows: this field is 2131296285 and
     * accessibility_custom_action_0 is 2131296287.
     */
    public static final int accessibility_action_clickable_span = 2131296285;
    /**
     * The numbered suffixes are ordered as text, not as numbers: 0, 1, 10, 11 through 19, then 2,
     * 20 and so on. Values follow that text order, so _0 is 2131296287, _1 is 2131296288 and _10
     * is 2131296289. Computing action N as the value of _0 plus N gives the wrong field. For
     * example, _0 plus 2 is 2131296289, which is _10, not _2.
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
     * Here the text order shows plainly: _2 is 2131296299, one above _19 at 2131296298 and one
     * below _20 at 2131296300. Only a lookup by exact field name reliably picks the numbered
     * entry.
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
     * After _29 at 2131296309, the single-digit suffixes resume: _3 is 2131296310, _30 is
     * 2131296311 and _31 is 2131296312. The group then ends with _4 through _9 at 2131296313 to
     * 2131296318.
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
     * The value skips from 2131296318 to 2131296325, another gap that rules out arithmetic between
     * neighbours.
     */
    public static final int accountNumber = 2131296325;
    public static final int accountSecurityFrag = 2131296326;
    public static final int account_security = 2131296328;
    /**
     * Fields whose names join two other names with "_to_" are plain ints like the rest. Nothing in
     * this class links one of them to the fields named inside it. For example,
     * action_appSettingFrag_to_aboutPageFrag is 2131296333, while appSettingFrag is 2131296458 and
     * aboutPageFrag is 2131296283. Any pairing between such fields exists only where the values
     * are used.
     */
    public static final int action_accountSecurityFrag_to_authLoginListFrag = 2131296329;
    public static final int action_accountSecurityFrag_to_cancelAccountFrag = 2131296330;
    public static final int action_accountSecurityFrag_to_updatePasswordFrag = 2131296331;
    public static final int action_addNoDisturbanceFrag_to_fragNoDisturbingEquipment = 2131296332;
    public static final int action_appSettingFrag_to_aboutPageFrag = 2131296333;
    public static final int action_appSettingFrag_to_accountSecurityFrag = 2131296334;
    public static final int action_appSettingFrag_to_agreementInfoFrag = 2131296335;
    public static final int action_appSettingFrag_to_debugFragment = 2131296336;
    public static final int action_appSettingFrag_to_userInfoFrag = 2131296337;
    public static final int action_bar = 2131296338;
    public static final int action_bar_activity_content = 2131296339;
    public static final int action_bar_container = 2131296340;
    public static final int action_bar_root = 2131296341;
    public static final int action_bar_spinner = 2131296342;
    public static final int action_bar_subtitle = 2131296343;
    public static final int action_bar_title = 2131296344;
    public static final int action_cancelAccountFrag_to_confirmAccountClosureFrag = 2131296345;
    public static final int action_container = 2131296349;
    public static final int action_context_bar = 2131296350;
    public static final int action_createFamilyFragment_to_extraRoomFragment = 2131296351;
    public static final int action_divider = 2131296368;
    public static final int action_houseManageFragment_to_createFamilyFragment = 2131296377;
    public static final int action_houseManageFragment_to_houseSettingFrag = 2131296378;
    public static final int action_houseManageFragment_to_joinFamilyFrag = 2131296379;
    public static final int action_houseSettingFrag_to_addMemberFrag = 2131296380;
    public static final int action_houseSettingFrag_to_mapFragment = 2131296381;
    public static final int action_houseSettingFrag_to_membersInfoFrag = 2131296382;
    public static final int action_houseSettingFrag_to_roomManageFrag = 2131296383;
    public static final int action_image = 2131296384;
    public static final int action_menu_divider = 2131296387;
    public static final int action_menu_presenter = 2131296388;
    public static final int action_messageCenterFrag_to_messageSettingFrag = 2131296389;
    public static final int action_messageSettingFrag_to_noDisturbanceSettingFrag = 2131296390;
    public static final int action_mineFragment_to_appSettingFrag = 2131296391;
    public static final int action_mineFragment_to_houseManageFragment = 2131296392;
    public static final int action_mineFragment_to_messageCenterFrag = 2131296393;
    public static final int action_mineFragment_to_userInfoFrag = 2131296394;
    public static final int action_mode_bar = 2131296395;
    public static final int action_mode_bar_stub = 2131296396;
    public static final int action_mode_close_button = 2131296397;
    public static final int action_noDisturbanceSettingFrag_to_addNoDisturbanceFrag = 2131296400;
    public static final int action_roomManageFrag_to_extraRoomFragment = 2131296401;
    public static final int action_roomManageFrag_to_roomSettingFrag = 2131296402;
    public static final int action_text = 2131296406;
    public static final int actions = 2131296410;
    public static final int activity_chooser_view_content = 2131296411;
    /**
     * Camel-case names sort ahead of underscore names that share a prefix, because 'M' at 77 and
     * 'R' at 82 come before '_' at 95. So add is 2131296413, addMemberFrag through
     * addVirtualDevice run from 2131296419 to 2131296424, and only then does add_device appear at
     * 2131296428.
     */
    public static final int add = 2131296413;
    public static final int addMemberFrag = 2131296419;
    public static final int addNoDisturbanceFrag = 2131296420;
    public static final int addReactNativeHost = 2131296421;
    public static final int addRoomData = 2131296422;
    public static final int addTimes = 2131296423;
    public static final int addVirtualDevice = 2131296424;
    public static final int add_device = 2131296428;
    public static final int add_extra_house = 2131296430;
    public static final int add_room_list = 2131296431;
    public static final int administrator = 2131296434;
    public static final int administrator_container = 2131296435;
    public static final int administrator_desc = 2131296436;
    public static final int again_new_password = 2131296437;
    public static final int again_password_container = 2131296438;
    public static final int agree = 2131296439;
    public static final int agreementInfoFrag = 2131296440;
    /**
     * This field breaks the rising order. Its value 2131296450 is higher than the next two,
     * alertTitle at 2131296443 and aligned at 2131296444, and the following alterPassword resumes
     * at 2131296451. Position in the list therefore does not predict value.
     */
    public static final int all_type_container = 2131296450;
    /**
     * By code-point order this name ("ale") sorts before all_type_container ("all"), and its lower
     * value 2131296443 agrees, even though it is declared after that field.
     */
    public static final int alertTitle = 2131296443;
    public static final int aligned = 2131296444;
    public static final int alterPassword = 2131296451;
    public static final int and = 2131296453;
    public static final int animateToEnd = 2131296455;
    public static final int animateToStart = 2131296456;
    public static final int appSettingFrag = 2131296458;
    public static final int appVersion = 2131296459;
    public static final int appVersionContainer = 2131296460;
    public static final int app_account = 2131296461;
    public static final int app_service = 2131296462;
    public static final int app_version_info = 2131296463;
    public static final int appleBindStatus = 2131296464;
    public static final int appleLoginContainer = 2131296465;
    public static final int arc = 2131296466;
    public static final int asConfigured = 2131296468;
    public static final int ascending = 2131296469;
    public static final int async = 2131296470;
    public static final int attachPopupContainer = 2131296474;
    public static final int audio_baidu = 2131296475;
    public static final int audio_container = 2131296476;
    public static final int audio_tianmao = 2131296477;
    public static final int audio_xiaoai = 2131296478;
    public static final int authLoginList = 2131296479;
    public static final int authLoginListFrag = 2131296480;
    public static final int auto = 2131296481;
    public static final int autoComplete = 2131296482;
    public static final int autoCompleteToEnd = 2131296483;
    public static final int autoCompleteToStart = 2131296484;
    public static final int automatic = 2131296485;
    public static final int avatarContainer = 2131296486;
    public static final int background_mask = 2131296487;
    public static final int barrier = 2131296489;
    public static final int baseline = 2131296490;
    public static final int blocking = 2131296496;
    public static final int bold = 2131296497;
    /**
     * Lowercase bottom is 2131296498, far from uppercase BOTTOM at 2131296259. The two are not
     * interchangeable.
     */
    public static final int bottom = 2131296498;
    public static final int bottomButtonsContainer = 2131296499;
    public static final int bottomEditContainer = 2131296502;
    public static final int bottomPopupContainer = 2131296505;
    public static final int bottom_container = 2131296506;
    public static final int bounce = 2131296508;
    public static final int bubbleContainer = 2131296519;
    public static final int butt = 2131296520;
    public static final int buttonPanel = 2131296521;
    public static final int cancel = 2131296525;
    public static final int cancelAccountContainer = 2131296526;
    public static final int cancelAccountFrag = 2131296527;
    public static final int cancel_account = 2131296528;
    public static final int cancel_button = 2131296529;
    public static final int center = 2131296533;
    public static final int centerCrop = 2131296534;
    public static final int centerInside = 2131296535;
    public static final int centerPopupContainer = 2131296536;
    public static final int chain = 2131296539;
    public static final int changeName = 2131296541;
    public static final int changeRole = 2131296543;
    public static final int check = 2131296544;
    public static final int check_view = 2131296547;
    public static final int checkbox = 2131296548;
    public static final int checked = 2131296549;
    public static final int chip = 2131296552;
    /**
     * The suffixed chip fields happen to be consecutive: chip is 2131296552 and chip1 through
     * chip3 are 2131296553 to 2131296555. They are still separate constants, and only their names
     * tie them together.
     */
    public static final int chip1 = 2131296553;
    public static final int chip2 = 2131296554;
    public static final int chip3 = 2131296555;
    public static final int chip_group = 2131296556;
    public static final int choose_member = 2131296559;
    public static final int chronometer = 2131296560;
    public static final int circle = 2131296561;
    public static final int circle_center = 2131296562;
    public static final int cl_about = 2131296563;
    public static final int cl_house_manage = 2131296564;
    public static final int clean_cache = 2131296565;
    public static final int clearInput = 2131296566;
    public static final int clearInputContainer = 2131296567;
    public static final int clear_account_input = 2131296568;
    public static final int clear_again_new_input = 2131296569;
    public static final int clear_again_password_input = 2131296570;
    public static final int clear_input = 2131296572;
    public static final int clear_input_container = 2131296573;
    public static final int clear_name_input = 2131296575;
    public static final int clear_nickname_input = 2131296576;
    public static final int clear_password_input = 2131296577;
    public static final int clear_text = 2131296578;
    public static final int clockwise = 2131296582;
    public static final int code = 2131296585;
    public static final int codeContainer = 2131296586;
    public static final int codeTips = 2131296587;
    public static final int compress = 2131296592;
    public static final int configContainer = 2131296597;
    public static final int confirm = 2131296599;
    public static final int confirmAccountClosureFrag = 2131296600;
    public static final int confirmCodeContainer = 2131296601;
    public static final int confirm_button = 2131296603;
    public static final int confirm_new_password = 2131296604;
    public static final int confirm_password_container = 2131296605;
    public static final int container = 2131296607;
    public static final int content = 2131296608;
    public static final int contentList = 2131296609;
    public static final int contentPanel = 2131296610;
    public static final int contentView = 2131296611;
    public static final int contiguous = 2131296612;
    public static final int coordinator = 2131296616;
    public static final int copyMsg = 2131296617;
    public static final int cos = 2131296618;
    public static final int counterclockwise = 2131296619;
    public static final int createFamilyFragment = 2131296620;
    public static final int cropFragment = 2131296625;
    public static final int cropView = 2131296626;
    public static final int ctl_location_container = 2131296627;
    public static final int ctl_name_container = 2131296628;
    public static final int custom = 2131296632;
    public static final int customPanel = 2131296633;
    public static final int cut = 2131296637;
    public static final int date_picker_actions = 2131296638;
    public static final int debugFragment = 2131296642;
    public static final int decelerate = 2131296643;
    public static final int decelerateAndComplete = 2131296644;
    public static final int decor_content_parent = 2131296645;
    public static final int default_activity_button = 2131296646;
    public static final int delete_message = 2131296653;
    public static final int delete_user = 2131296654;
    public static final int delete_user_container = 2131296655;
    public static final int deltaRelative = 2131296656;
    public static final int desc = 2131296657;
    public static final int descending = 2131296658;
    public static final int design_bottom_sheet = 2131296659;
    public static final int design_menu_item_action_area = 2131296660;
    public static final int design_menu_item_action_area_stub = 2131296661;
    public static final int design_menu_item_text = 2131296662;
    public static final int design_navigation_view = 2131296663;
    public static final int deviceCount = 2131296666;
    public static final int deviceIcon = 2131296669;
    public static final int deviceList = 2131296670;
    public static final int dialog_button = 2131296695;
    public static final int dialog_house_button = 2131296696;
    public static final int disagree = 2131296702;
    public static final int disjoint = 2131296703;
    /**
     * divider1 and divider2 are 2131296704 and 2131296705, adjacent like the chip fields, with no
     * constant for an unsuffixed divider.
     */
    public static final int divider1 = 2131296704;
    public static final int divider2 = 2131296705;
    public static final int do_not_disturb_set = 2131296706;
    public static final int do_not_disturb_value = 2131296707;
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
    public static final int ed_house_name = 2131296727;
    public static final int editTitleContainer = 2131296734;
    public static final int edit_message = 2131296735;
    public static final int edit_query = 2131296736;
    public static final int edit_user_account = 2131296737;
    public static final int edit_user_country = 2131296738;
    public static final int edit_user_name = 2131296739;
    public static final int edittext_dropdown_editable = 2131296741;
    public static final int edittext_dropdown_noneditable = 2131296742;
    public static final int elastic = 2131296746;
    public static final int end = 2131296751;
    public static final int endHourNumberPicker = 2131296753;
    public static final int endMinuteNumberPicker = 2131296754;
    public static final int endTimeDesc = 2131296756;
    public static final int endTimeRoot = 2131296758;
    public static final int endTimeValue = 2131296759;
    public static final int endToStart = 2131296760;
    public static final int et_app_host = 2131296764;
    public static final int et_input = 2131296765;
    public static final int et_login_host = 2131296766;
    public static final int et_mqtt_host = 2131296767;
    public static final int expand = 2131296771;
    public static final int expand_activities_button = 2131296772;
    public static final int expanded_menu = 2131296773;
    public static final int extraRoomFragment = 2131296774;
    public static final int fade = 2131296775;
    public static final int familyContainer = 2131296776;
    public static final int fill = 2131296777;
    public static final int filled = 2131296783;
    public static final int fitCenter = 2131296786;
    public static final int fitEnd = 2131296787;
    public static final int fitStart = 2131296788;
    public static final int fitXY = 2131296790;
    public static final int fixed = 2131296791;
    public static final int fl_cancel = 2131296792;
    public static final int fl_complete = 2131296793;
    public static final int fl_left = 2131296795;
    public static final int fl_right = 2131296796;
    public static final int flip = 2131296797;
    public static final int floating = 2131296798;
    public static final int forever = 2131296802;
    public static final int fragNoDisturbingEquipment = 2131296807;
    public static final int fragment_container_view_tag = 2131296810;
    public static final int fullPopupContainer = 2131296813;
    public static final int fullscreen_header = 2131296814;
    public static final int getVerificationCode = 2131296827;
    public static final int ghost_view = 2131296828;
    public static final int ghost_view_holder = 2131296829;
    public static final int glide_custom_view_target_tag = 2131296830;
    public static final int goBack = 2131296831;
    public static final int gone = 2131296832;
    public static final int group_divider = 2131296835;
    public static final int guideline = 2131296837;
    public static final int hardware = 2131296838;
    public static final int header_title = 2131296839;
    public static final int home = 2131296841;
    public static final int honorRequest = 2131296845;
    public static final int horizontal = 2131296846;
    public static final int houseAddress = 2131296848;
    public static final int houseContainer = 2131296849;
    public static final int houseCount = 2131296850;
    public static final int houseDesc = 2131296851;
    public static final int houseManage = 2131296852;
    public static final int houseManageFragment = 2131296853;
    public static final int houseName = 2131296854;
    public static final int houseNameContainer = 2131296855;
    public static final int houseRedPoint = 2131296856;
    public static final int houseSettingFrag = 2131296857;
    public static final int house_icon = 2131296860;
    public static final int ic_check = 2131296862;
    /**
     * Lowercase icon is 2131296863, unrelated to uppercase ICON at 2131296264.
     */
    public static final int icon = 2131296863;
    public static final int icon_group = 2131296865;
    public static final int icpInfo = 2131296868;
    public static final int ignore = 2131296871;
    public static final int ignoreRequest = 2131296872;
    public static final int image = 2131296874;
    public static final int image_view_crop = 2131296879;
    public static final int img = 2131296884;
    /**
     * This pair is declared against value order: img_check is 2131296886 and imgEditFragment is
     * 2131296885. By code points, "imgE" ('E' is 69) sorts before "img_" ('_' is 95), which
     * matches the values but not the order of the lines.
     */
    public static final int img_check = 2131296886;
    public static final int imgEditFragment = 2131296885;
    public static final int immersion_fits_layout_overlap = 2131296890;
    public static final int immersion_navigation_bar_view = 2131296891;
    public static final int immersion_status_bar_view = 2131296892;
    public static final int inRoomDeviceList = 2131296893;
    public static final int input = 2131296898;
    public static final int inputCode = 2131296899;
    public static final int invitationCodeContainer = 2131296901;
    public static final int invitation_code = 2131296902;
    public static final int invitation_code_container = 2131296903;
    public static final int inward = 2131296904;
    public static final int italic = 2131296905;
    public static final int itemRootView = 2131296906;
    public static final int item_touch_helper_previous_elevation = 2131296907;
    public static final int ivHouse = 2131296914;
    public static final int ivMore = 2131296916;
    public static final int ivNotify = 2131296917;
    public static final int ivSelectedAll = 2131296921;
    public static final int ivWarn = 2131296922;
    public static final int iv_add = 2131296923;
    public static final int iv_administrator = 2131296926;
    public static final int iv_all_type = 2131296927;
    public static final int iv_apple_arrow = 2131296928;
    public static final int iv_arrow = 2131296929;
    public static final int iv_avatar = 2131296930;
    public static final int iv_check_icon = 2131296935;
    public static final int iv_delete = 2131296937;
    public static final int iv_family_management = 2131296939;
    public static final int iv_image = 2131296941;
    public static final int iv_left = 2131296942;
    public static final int iv_name_arrow = 2131296944;
    public static final int iv_option = 2131296945;
    public static final int iv_option_left = 2131296946;
    public static final int iv_option_right = 2131296947;
    public static final int iv_ordinary_member = 2131296948;
    public static final int iv_radio = 2131296952;
    public static final int iv_return = 2131296953;
    public static final int iv_right = 2131296954;
    public static final int iv_role_arrow = 2131296956;
    public static final int iv_search = 2131296958;
    public static final int iv_some_type = 2131296960;
    public static final int iv_tab_home = 2131296961;
    public static final int iv_tab_icon = 2131296962;
    public static final int iv_tab_scene = 2131296963;
    public static final int iv_tab_smart = 2131296964;
    public static final int iv_wx_arrow = 2131296967;
    public static final int joinFamilyFrag = 2131296968;
    public static final int jumpToEnd = 2131296969;
    public static final int jumpToStart = 2131296970;
    public static final int label = 2131296973;
    public static final int label_login = 2131296978;
    public static final int labeled = 2131296980;
    public static final int layout = 2131296981;
    public static final int left = 2131296985;
    public static final int leftContainer = 2131296986;
    public static final int leftToRight = 2131296987;
    public static final int line = 2131296990;
    /**
     * The suffixes jump from 1 to 3, but the values are adjacent: line1 is 2131296991 and line3 is
     * 2131296992. A suffix number says nothing about a value.
     */
    public static final int line1 = 2131296991;
    public static final int line3 = 2131296992;
    public static final int line_account = 2131296993;
    public static final int line_again_password = 2131296994;
    public static final int line_password = 2131296995;
    public static final int linear = 2131296996;
    public static final int listContainer = 2131296997;
    public static final int listMode = 2131296998;
    public static final int list_item = 2131296999;
    public static final int ll_options_container = 2131297001;
    public static final int ll_tap = 2131297003;
    public static final int loadProgress = 2131297005;
    public static final int loadview = 2131297007;
    public static final int login_service = 2131297017;
    public static final int logo_be_added = 2131297018;
    public static final int logout = 2131297020;
    public static final int lottie_layer_name = 2131297022;
    public static final int mapFragment = 2131297025;
    public static final int mapView = 2131297026;
    public static final int mark_read_message = 2131297027;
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
    public static final int memberAccount = 2131297052;
    public static final int memberName = 2131297053;
    public static final int membersInfoFrag = 2131297054;
    public static final int memory = 2131297055;
    public static final int message = 2131297058;
    public static final int messageCenter = 2131297059;
    public static final int messageCenterFrag = 2131297060;
    public static final int messageSet = 2131297061;
    public static final int messageSettingFrag = 2131297062;
    public static final int messageType = 2131297063;
    public static final int middle = 2131297064;
    public static final int mineFragment = 2131297066;
    public static final int mine_nav_graph = 2131297067;
    public static final int mini = 2131297068;
    public static final int month_grid = 2131297074;
    public static final int month_navigation_bar = 2131297075;
    public static final int month_navigation_fragment_toggle = 2131297076;
    public static final int month_navigation_next = 2131297077;
    public static final int month_navigation_previous = 2131297078;
    public static final int month_title = 2131297079;
    public static final int motion_base = 2131297081;
    public static final int mqtt_service = 2131297082;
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
    public static final int multiply = 2131297110;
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
    public static final int new_password_again_visibility = 2131297127;
    public static final int nickName = 2131297129;
    public static final int nickNameContainer = 2131297130;
    public static final int noDisturbanceSettingFrag = 2131297132;
    public static final int no_disturbing_equipment_set = 2131297136;
    public static final int no_disturbing_equipment_value = 2131297137;
    public static final int no_message = 2131297138;
    /**
     * Lowercase none is 2131297139 and normal is 2131297140, while uppercase NONE and NORMAL are
     * 2131296267 and 2131296268. Each pair differs by 872 and must be chosen by exact case.
     */
    public static final int none = 2131297139;
    public static final int normal = 2131297140;
    public static final int notDataContainer = 2131297141;
    public static final int notRoomData = 2131297142;
    public static final int notification_background = 2131297144;
    public static final int notification_main_column = 2131297145;
    public static final int notification_main_column_container = 2131297146;
    public static final int notifyContainer = 2131297147;
    public static final int notifyRedPoint = 2131297148;
    public static final int numberPicker_input = 2131297150;
    public static final int off = 2131297151;
    public static final int old_password = 2131297153;
    public static final int on = 2131297154;
    public static final int ordinary_member = 2131297164;
    public static final int ordinary_member_container = 2131297165;
    public static final int ordinary_member_desc = 2131297166;
    public static final int outRoomDeviceList = 2131297168;
    public static final int outer = 2131297169;
    public static final int outline = 2131297170;
    public static final int outward = 2131297171;
    public static final int oval = 2131297172;
    public static final int owner_list = 2131297173;
    public static final int packed = 2131297174;
    public static final int pageContainer = 2131297175;
    public static final int pageTitle = 2131297176;
    public static final int pager = 2131297177;
    public static final int parallax = 2131297178;
    public static final int parent = 2131297182;
    public static final int parentPanel = 2131297183;
    public static final int parentRelative = 2131297184;
    public static final int parent_matrix = 2131297185;
    public static final int password_again_visibility = 2131297187;
    public static final int password_container = 2131297188;
    public static final int password_toggle = 2131297189;
    public static final int password_visibility = 2131297190;
    public static final int path = 2131297191;
    public static final int pathRelative = 2131297192;
    public static final int percent = 2131297194;
    public static final int photoViewContainer = 2131297202;
    public static final int picContainer = 2131297203;
    public static final int picSelectFrag = 2131297204;
    public static final int pin = 2131297215;
    public static final int placeholderView = 2131297218;
    public static final int position = 2131297220;
    public static final int positionPopupContainer = 2131297221;
    public static final int postLayout = 2131297222;
    public static final int privacy_agreement = 2131297225;
    public static final int privacy_agreement_container = 2131297226;
    public static final int profile_picture = 2131297229;
    public static final int progress = 2131297230;
    public static final int progress_circular = 2131297233;
    public static final int progress_horizontal = 2131297234;
    public static final int promptAlreadyExists = 2131297235;
    public static final int radial = 2131297236;
    public static final int radio = 2131297237;
    public static final int reactSwitch = 2131297240;
    public static final int read_desc = 2131297244;
    public static final int receiveFamily = 2131297245;
    public static final int recommend_house_list = 2131297246;
    public static final int rectangle = 2131297247;
    public static final int rectangles = 2131297248;
    public static final int recyclerView = 2131297249;
    public static final int renameContainer = 2131297252;
    public static final int repeat_set = 2131297253;
    public static final int repeat_value = 2131297254;
    public static final int restart = 2131297256;
    public static final int resultDesc = 2131297258;
    public static final int resultList = 2131297259;
    public static final int returnContainer = 2131297260;
    public static final int returnRoot = 2131297261;
    public static final int reverse = 2131297262;
    public static final int reverseSawtooth = 2131297263;
    /**
     * Lowercase right is 2131297264, against RIGHT at 2131296271.
     */
    public static final int right = 2131297264;
    public static final int rightContainer = 2131297265;
    public static final int rightToLeft = 2131297266;
    public static final int right_icon = 2131297267;
    public static final int right_side = 2131297268;
    public static final int rl_agreement = 2131297271;
    public static final int roleName = 2131297281;
    public static final int roomList = 2131297283;
    public static final int roomManageFrag = 2131297284;
    public static final int roomSettingFrag = 2131297286;
    public static final int room_list = 2131297287;
    public static final int room_manage = 2131297288;
    public static final int round = 2131297297;
    public static final int rounded = 2131297298;
    public static final int row_index_key = 2131297299;
    public static final int rtv_msg_tip = 2131297301;
    public static final int rv_family_list = 2131297302;
    public static final int rv_room_list = 2131297304;
    public static final int save_non_transition_alpha = 2131297305;
    public static final int save_overlay_view = 2131297306;
    public static final int sawtooth = 2131297307;
    public static final int scale = 2131297308;
    public static final int scan = 2131297310;
    public static final int screen = 2131297326;
    public static final int scrollIndicatorDown = 2131297328;
    public static final int scrollIndicatorUp = 2131297329;
    public static final int scrollView = 2131297330;
    public static final int scrollable = 2131297331;
    public static final int searchView = 2131297335;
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
    public static final int selectAllContainer = 2131297347;
    public static final int select_dialog_listview = 2131297349;
    public static final int select_house_more = 2131297350;
    public static final int selected = 2131297351;
    public static final int selectedTextAlignCenter = 2131297353;
    public static final int selectedTextAlignLeft = 2131297354;
    public static final int selectedTextAlignRight = 2131297355;
    public static final int selection_type = 2131297356;
    public static final int sendAgain = 2131297357;
    public static final int setting = 2131297360;
    public static final int shortcut = 2131297361;
    public static final int side_lines = 2131297367;
    public static final int sin = 2131297368;
    public static final int slide = 2131297373;
    public static final int sliding_pane_detail_container = 2131297375;
    public static final int sliding_pane_layout = 2131297376;
    public static final int sms = 2131297380;
    public static final int snackbar_action = 2131297381;
    public static final int snackbar_text = 2131297382;
    public static final int software = 2131297385;
    public static final int solid = 2131297386;
    public static final int solid_line = 2131297387;
    public static final int some_type_container = 2131297388;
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
    public static final int st_house_switch = 2131297399;
    public static final int st_notify_switch = 2131297400;
    public static final int st_push_switch = 2131297401;
    public static final int st_switch = 2131297402;
    public static final int st_warn_switch = 2131297403;
    public static final int standard = 2131297404;
    public static final int start = 2131297405;
    public static final int startHorizontal = 2131297407;
    public static final int startHourNumberPicker = 2131297408;
    public static final int startMinuteNumberPicker = 2131297409;
    public static final int startTimeDesc = 2131297411;
    public static final int startTimeRoot = 2131297413;
    public static final int startTimeValue = 2131297414;
    public static final int startToEnd = 2131297415;
    public static final int startVertical = 2131297416;
    public static final int staticLayout = 2131297420;
    public static final int staticPostLayout = 2131297421;
    public static final int statusBar = 2131297423;
    public static final int stop = 2131297427;
    public static final int stretch = 2131297428;
    public static final int submenuarrow = 2131297430;
    public static final int submit_area = 2131297431;
    public static final int sweep = 2131297432;
    public static final int tabContainer = 2131297437;
    public static final int tabMode = 2131297439;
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
    public static final int textView = 2131297472;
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
    public static final int timeCycle = 2131297487;
    public static final int timeList = 2131297492;
    public static final int timeListContainer = 2131297493;
    public static final int timeSlot = 2131297494;
    public static final int tips = 2131297504;
    public static final int title = 2131297506;
    public static final int titleBar = 2131297507;
    public static final int titleCancel = 2131297509;
    public static final int titleCancelContainer = 2131297510;
    public static final int titleConfirm = 2131297511;
    public static final int titleConfirmContainer = 2131297512;
    public static final int titleContainer = 2131297513;
    public static final int titleDividerNoCustom = 2131297514;
    public static final int title_template = 2131297515;
    /**
     * Lowercase top is 2131297521, against uppercase TOP at 2131296278.
     */
    public static final int top = 2131297521;
    public static final int topContainer = 2131297522;
    /**
     * These two fields sit between topContainer at 2131297522 and topPanel at 2131297523, yet
     * their values 2131297540 and 2131297541 belong next to tvCheck at 2131297539. Neither the
     * neighbouring names nor the neighbouring values reveal where a field is declared.
     */
    public static final int tvConfirmCancel = 2131297540;
    public static final int tvSaveLog = 2131297541;
    public static final int topPanel = 2131297523;
    public static final int touch_outside = 2131297525;
    public static final int transition_current_scene = 2131297528;
    public static final int transition_layout_save = 2131297529;
    public static final int transition_position = 2131297530;
    public static final int transition_scene_layoutid_cache = 2131297531;
    public static final int transition_transform = 2131297532;
    /**
     * Lowercase triangle is 2131297533, unrelated to uppercase TRIANGLE at 2131296281.
     */
    public static final int triangle = 2131297533;
    /**
     * tvCheck is 2131297539, so with the two fields declared above it forms a run of three
     * consecutive values, 2131297539 to 2131297541. The tv_ names then continue from tv_account at
     * 2131297546.
     */
    public static final int tvCheck = 2131297539;
    public static final int tv_account = 2131297546;
    public static final int tv_add_member = 2131297548;
    public static final int tv_cancel = 2131297550;
    public static final int tv_check_name = 2131297551;
    public static final int tv_complete = 2131297552;
    public static final int tv_confirm = 2131297553;
    public static final int tv_content = 2131297555;
    public static final int tv_country = 2131297556;
    public static final int tv_create_family = 2131297557;
    public static final int tv_delete_house = 2131297559;
    public static final int tv_dev = 2131297561;
    public static final int tv_house_label = 2131297567;
    public static final int tv_house_name = 2131297568;
    public static final int tv_invitation_code = 2131297570;
    public static final int tv_join_family = 2131297571;
    public static final int tv_location_label = 2131297572;
    public static final int tv_location_name = 2131297573;
    public static final int tv_name = 2131297580;
    public static final int tv_ok = 2131297582;
    public static final int tv_option_name = 2131297583;
    public static final int tv_option_value = 2131297584;
    public static final int tv_owner_label = 2131297585;
    public static final int tv_owner_name = 2131297586;
    public static final int tv_pager_indicator = 2131297587;
    public static final int tv_react_asset = 2131297589;
    public static final int tv_react_file = 2131297590;
    public static final int tv_react_local = 2131297591;
    public static final int tv_react_value = 2131297592;
    public static final int tv_release = 2131297593;
    public static final int tv_save = 2131297594;
    public static final int tv_service_label = 2131297598;
    public static final int tv_service_value = 2131297599;
    public static final int tv_sub_title = 2131297605;
    public static final int tv_tab_title = 2131297606;
    public static final int tv_test = 2131297609;
    public static final int tv_text = 2131297610;
    public static final int tv_title = 2131297612;
    public static final int tv_transfer_authority = 2131297613;
    public static final int tv_user_role = 2131297614;
    /**
     * The um_ names come before the umeng_ names because '_' at 95 sorts below 'e' at 101. The
     * um_interstitial_ fields take 2131297621 to 2131297629, and umeng_fi_close continues at
     * 2131297630.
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
    public static final int updateNumberContainer = 2131297639;
    public static final int updatePasswordFrag = 2131297640;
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
    public static final int userIcon = 2131297653;
    public static final int userInfoFrag = 2131297654;
    public static final int user_account = 2131297655;
    public static final int user_agreement = 2131297656;
    public static final int user_agreement_container = 2131297657;
    public static final int user_avatar = 2131297658;
    public static final int user_container = 2131297659;
    public static final int user_info = 2131297660;
    public static final int user_name = 2131297661;
    public static final int vertical = 2131297665;
    public static final int verticalLine = 2131297666;
    public static final int view_offset_helper = 2131297674;
    public static final int view_overlay = 2131297675;
    public static final int view_tree_lifecycle_owner = 2131297679;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297680;
    public static final int view_tree_saved_state_registry_owner = 2131297681;
    public static final int view_tree_view_model_store_owner = 2131297682;
    public static final int viewpagerContainer = 2131297684;
    public static final int visible = 2131297685;
    public static final int visible_removing_fragment_view_tag = 2131297686;
    public static final int vv_divider = 2131297688;
    public static final int waitJoin = 2131297689;
    public static final int warnContainer = 2131297690;
    public static final int warnRedPoint = 2131297691;
    public static final int weiChatLoginContainer = 2131297700;
    /**
     * Each picker name and its _tv variant are adjacent. For example, wheel_date_picker_day is
     * 2131297703 and wheel_date_picker_day_tv is 2131297704.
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
    public static final int wxBindStatus = 2131297717;
    public static final int xpopup_divider = 2131297718;
    public static final int xpopup_divider1 = 2131297719;
    public static final int xpopup_divider2 = 2131297720;
    /**
     * This is the highest value in the class, at 2131297721. It lies 1464 above the lowest, BLOCK
     * at 2131296257, and 16185926 below Integer.MAX_VALUE at 2147483647. Adding an offset larger
     * than that to this value would overflow int and wrap to a negative number.
     */
    public static final int zero_corner_chip = 2131297721;

    /**
     * The private, empty constructor makes the class impossible to instantiate from outside. Every
     * use goes through the static fields.
     */
    private R$id() {
    }
}
