/*
 * Maps names to int identifiers, one public static final field each, so other code can refer to an
 * identifier by name instead of by raw number; the notes tie many of them to views, pages,
 * navigation jumps and graphs. Nothing runs here and no field changes after class loading, so
 * callers just read a field, e.g. R$id.ALT. All values share the upper half 0x7f09, and the lower
 * half counts up as the names go in character-code order, from ALT at 0x7f090000 to
 * zxing_viewfinder_view at 0x7f0905c6. Each field is a compile-time constant, so Java copies its
 * number into the classes that use it and accepts it as a switch case label.
 */
package com.dravonor.iot;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated;
 * the fields are read statically. The dollar sign is a legal Java identifier character, so R$id is
 * an ordinary top-level class name in this package and is written that way in references.
 */
public final class R$id {
  /**
   * First and lowest entry, with a low half of 0. Uppercase names head the table because ordering
   * follows character codes: 'A' to 'Z' (0x41 to 0x5A) sort before '_' (0x5F) and before 'a' to
   * 'z' (0x61 to 0x7A). As a constant variable, this number is copied into every class that reads
   * it when that class is compiled, so a changed value reaches a reader only after the reader is
   * recompiled.
   */
  public static final int ALT = 0x7f090000;

  /** 阻塞 */
  public static final int BLOCK = 0x7f090001;

  /** 两者都选 */
  public static final int BOTH = 0x7f090002;

  /** 底部对齐 */
  public static final int BOTTOM = 0x7f090003;

  /** 底部结束对齐 */
  public static final int BOTTOM_END = 0x7f090004;

  /** 底部起始对齐 */
  public static final int BOTTOM_START = 0x7f090005;

  /** 控制 */
  public static final int CTRL = 0x7f090006;

  /** 功能键 */
  public static final int FUNCTION = 0x7f090007;

  /** 图标 */
  public static final int ICON = 0x7f090008;

  /** 左对齐 */
  public static final int LEFT = 0x7f090009;

  /**
   * Low half 0x000a, that is 10: one above LEFT (9) and one below NONE (11), matching the order L
   * < M < N of the first letters.
   */
  public static final int META = 0x7f09000a;

  /**
   * Not the same field as the lowercase none further down (0x7f090373). Java names are
   * case-sensitive, so these are two fields with two values. Both are plain int, so using one
   * where the other was meant still compiles and simply yields the other number.
   */
  public static final int NONE = 0x7f09000b;

  /** 普通模式 */
  public static final int NORMAL = 0x7f09000c;

  /**
   * NORMAL and NO_DEBUG first differ at the third character, 'R' (0x52) against '_' (0x5F). That
   * is why NORMAL takes 0x7f09000c and NO_DEBUG the next value, 0x7f09000d.
   */
  public static final int NO_DEBUG = 0x7f09000d;

  /** 二维码扫描界面 */
  public static final int QRCodeScanFrag = 0x7f09000e;

  /** 右对齐 */
  public static final int RIGHT = 0x7f09000f;

  /** 选择键 */
  public static final int SELECT = 0x7f090010;

  /** shift键 */
  public static final int SHIFT = 0x7f090011;

  /** 全部显示 */
  public static final int SHOW_ALL = 0x7f090012;

  /** 显示路径 */
  public static final int SHOW_PATH = 0x7f090013;

  /** 显示进度 */
  public static final int SHOW_PROGRESS = 0x7f090014;

  /** sym键 */
  public static final int SYM = 0x7f090015;

  /** 顶部对齐 */
  public static final int TOP = 0x7f090016;

  /** 顶部结束对齐 */
  public static final int TOP_END = 0x7f090017;

  /** 顶部起始对齐 */
  public static final int TOP_START = 0x7f090018;

  /** 三角形 */
  public static final int TRIANGLE = 0x7f090019;

  /** 临时Id */
  public static final int _ll_temp = 0x7f09001a;

  /** 关于页面 */
  public static final int aboutPageFrag = 0x7f09001b;

  /** 加速 */
  public static final int accelerate = 0x7f09001c;

  /** 可点击的 */
  public static final int accessibility_action_clickable_span = 0x7f09001d;

  /**
   * Sits before the numbered accessibility_custom_action_ fields because the 'a' of actions
   * precedes the 'c' of custom. Those fields span 0x7f09001f to 0x7f09003e, 32 values, but in text
   * order: _1 is 0x7f090020, _10 is 0x7f090021 and _2 is 0x7f09002b. Taking the _0 value plus n as
   * the id for action n therefore gives the wrong field for every n above 1, so look each one up
   * by name.
   */
  public static final int accessibility_actions = 0x7f09001e;

  /** 0号自定义操作 */
  public static final int accessibility_custom_action_0 = 0x7f09001f;

  /** 1号自定义操作 */
  public static final int accessibility_custom_action_1 = 0x7f090020;

  /** 10号自定义操作 */
  public static final int accessibility_custom_action_10 = 0x7f090021;

  /** 11号自定义操作 */
  public static final int accessibility_custom_action_11 = 0x7f090022;

  /** 12号自定义操作 */
  public static final int accessibility_custom_action_12 = 0x7f090023;

  /** 13号自定义操作 */
  public static final int accessibility_custom_action_13 = 0x7f090024;

  /** 14号自定义操作 */
  public static final int accessibility_custom_action_14 = 0x7f090025;

  /** 15号自定义操作 */
  public static final int accessibility_custom_action_15 = 0x7f090026;

  /** 16号自定义操作 */
  public static final int accessibility_custom_action_16 = 0x7f090027;

  /** 17号自定义操作 */
  public static final int accessibility_custom_action_17 = 0x7f090028;

  /** 18号自定义操作 */
  public static final int accessibility_custom_action_18 = 0x7f090029;

  /** 19号自定义操作 */
  public static final int accessibility_custom_action_19 = 0x7f09002a;

  /** 2号自定义操作 */
  public static final int accessibility_custom_action_2 = 0x7f09002b;

  /** 20号自定义操作 */
  public static final int accessibility_custom_action_20 = 0x7f09002c;

  /** 21号自定义操作 */
  public static final int accessibility_custom_action_21 = 0x7f09002d;

  /** 22号自定义操作 */
  public static final int accessibility_custom_action_22 = 0x7f09002e;

  /** 23号自定义操作 */
  public static final int accessibility_custom_action_23 = 0x7f09002f;

  /** 24号自定义操作 */
  public static final int accessibility_custom_action_24 = 0x7f090030;

  /** 25号自定义操作 */
  public static final int accessibility_custom_action_25 = 0x7f090031;

  /** 26号自定义操作 */
  public static final int accessibility_custom_action_26 = 0x7f090032;

  /** 27号自定义操作 */
  public static final int accessibility_custom_action_27 = 0x7f090033;

  /** 28号自定义操作 */
  public static final int accessibility_custom_action_28 = 0x7f090034;

  /** 29号自定义操作 */
  public static final int accessibility_custom_action_29 = 0x7f090035;

  /** 3号自定义操作 */
  public static final int accessibility_custom_action_3 = 0x7f090036;

  /** 30号自定义操作 */
  public static final int accessibility_custom_action_30 = 0x7f090037;

  /** 31号自定义操作 */
  public static final int accessibility_custom_action_31 = 0x7f090038;

  /** 4号自定义操作 */
  public static final int accessibility_custom_action_4 = 0x7f090039;

  /** 5号自定义操作 */
  public static final int accessibility_custom_action_5 = 0x7f09003a;

  /** 6号自定义操作 */
  public static final int accessibility_custom_action_6 = 0x7f09003b;

  /** 7号自定义操作 */
  public static final int accessibility_custom_action_7 = 0x7f09003c;

  /** 8号自定义操作 */
  public static final int accessibility_custom_action_8 = 0x7f09003d;

  /** 9号自定义操作 */
  public static final int accessibility_custom_action_9 = 0x7f09003e;

  /** 无障碍提示 */
  public static final int accessibility_hint = 0x7f09003f;

  /** 无障碍操作标签 */
  public static final int accessibility_label = 0x7f090040;

  /** 无障碍模式下的内容角色描述文本 */
  public static final int accessibility_role = 0x7f090041;

  /** 无障碍操作下的状态描述标签 */
  public static final int accessibility_state = 0x7f090042;

  /** 无障碍取值 */
  public static final int accessibility_value = 0x7f090043;

  /** 账户 */
  public static final int account = 0x7f090044;

  /** 用户账号号码 */
  public static final int accountNumber = 0x7f090045;

  /** 账户安全设置页 */
  public static final int accountSecurityFrag = 0x7f090046;

  /** 账户容器 */
  public static final int account_container = 0x7f090047;

  /** 账户与安全 */
  public static final int account_security = 0x7f090048;

  /** 跳转到授权登录列表页面动作 */
  public static final int action_accountSecurityFrag_to_authLoginListFrag = 0x7f090049;

  /** 跳转到注销账户页面动作 */
  public static final int action_accountSecurityFrag_to_cancelAccountFrag = 0x7f09004a;

  /** 跳转到更新帐号密码页面动作 */
  public static final int action_accountSecurityFrag_to_updatePasswordFrag = 0x7f09004b;

  /** 从 新增免打扰页面跳转至添加免打扰设备页面 */
  public static final int action_addNoDisturbanceFrag_to_fragNoDisturbingEquipment =
      0x7f09004c;

  /** 从设置 跳转至关于页面 */
  public static final int action_appSettingFrag_to_aboutPageFrag = 0x7f09004d;

  /** 跳转至账号安全设置页面 */
  public static final int action_appSettingFrag_to_accountSecurityFrag = 0x7f09004e;

  /** 从设置跳转至协议信息页面 */
  public static final int action_appSettingFrag_to_agreementInfoFrag = 0x7f09004f;

  /** 跳转至调试界面 */
  public static final int action_appSettingFrag_to_debugFragment = 0x7f090050;

  /** 跳转至用户信息页面 */
  public static final int action_appSettingFrag_to_userInfoFrag = 0x7f090051;

  /** 操作栏 */
  public static final int action_bar = 0x7f090052;

  /** 操作栏活动容器 */
  public static final int action_bar_activity_content = 0x7f090053;

  /** 操作栏容器 */
  public static final int action_bar_container = 0x7f090054;

  /** 操作栏根 */
  public static final int action_bar_root = 0x7f090055;

  /** 操作栏下拉框 */
  public static final int action_bar_spinner = 0x7f090056;

  /** 操作栏副标题 */
  public static final int action_bar_subtitle = 0x7f090057;

  /** 操作栏标题 */
  public static final int action_bar_title = 0x7f090058;

  /** 跳转至注销二次确认页面 */
  public static final int action_cancelAccountFrag_to_confirmAccountClosureFrag =
      0x7f090059;

  /** 跳转至功能属性列表 */
  public static final int action_conditionfuncdetailsfrag_to_funcattributelistfrag =
      0x7f09005a;

  /** 跳转至连接页面动作 */
  public static final int action_configureNetworkFrag_to_connectFrag = 0x7f09005b;

  /** 跳转至网关列表页面动作 */
  public static final int action_connectFrag_to_gatewayListFrag = 0x7f09005c;

  /** 动作容器 */
  public static final int action_container = 0x7f09005d;

  /** 上下文栏 */
  public static final int action_context_bar = 0x7f09005e;

  /** 从创建家跳转至添加房间页面 */
  public static final int action_createFamilyFragment_to_extraRoomFragment = 0x7f09005f;

  /** 跳转至生效时间设置 */
  public static final int action_createsmartfrag_to_effiectivetimefrag = 0x7f090060;

  /** 跳转至延时执行页面 */
  public static final int action_createsmarthomefrag_to_delayexecutefrag = 0x7f090061;

  /** 创建智能家 》可执行场景列表 */
  public static final int action_createsmarthomefrag_to_executablescenefrag = 0x7f090062;

  /** 跳转至场景日志 */
  public static final int action_createsmarthomefrag_to_scenelogfrag = 0x7f090063;

  /** 跳转至发送消息通知界面 */
  public static final int action_createsmarthomefrag_to_sendnotificationtaskfrag =
      0x7f090064;

  /** 跳转至定时设置 */
  public static final int action_createsmarthomefrag_to_timinghomefrag = 0x7f090065;

  /** 跳转至创建智能家 */
  public static final int action_curtaindetailsfrag_to_createsmartfrag = 0x7f090066;

  /** 动作延时执行fragment跳转至智能设置fragment */
  public static final int action_delayexecutefrag_to_createsmartfrag = 0x7f090067;

  /** 从设备类别管理页面跳转至二维码扫描页面 */
  public static final int action_deviceCategoryManageFrag_to_QRCodeScanFrag =
      0x7f090068;

  /** 从设备类别管理页面跳转至配置网络页面 */
  public static final int action_deviceCategoryManageFrag_to_configureNetworkFrag =
      0x7f090069;

  /** 跳转至设备编辑页面 */
  public static final int action_deviceDetailsFrag_to_deviceEditFrag = 0x7f09006a;

  /** 跳转至搜索设备页面 */
  public static final int action_deviceDetailsFrag_to_searchDeviceFrag = 0x7f09006b;

  /** 设备列表跳转到控制面板 */
  public static final int action_devicefragment_to_devicefuncfrag = 0x7f09006c;

  /** 跳转至条件功能详情 */
  public static final int action_devicefuncfrag_to_conditionfuncdetailsfrag = 0x7f09006d;

  /** 跳转至窗帘详情 */
  public static final int action_devicefuncfrag_to_curtaindetailsfrag = 0x7f09006e;

  /** 跳转至功能属性详情 */
  public static final int action_devicefuncfrag_to_funcdetailsfrag = 0x7f09006f;

  /** 分割线 */
  public static final int action_divider = 0x7f090070;

  /** 创建智能家 》可执行场景列表 */
  public static final int action_executablescenefrag_to_executablescenelistfrag =
      0x7f090071;

  /** 创建智能家 》可执行场景列表 跳转至智能联动设置 */
  public static final int action_executablescenelistfrag_to_createsmartfrag =
      0x7f090072;

  /** 跳转至修改密码页面 */
  public static final int action_forgotPasswordFrag_to_changePasswordFrag =
      0x7f090073;

  /** 跳转至创建智能 */
  public static final int action_funcdetailsfrag_to_createsmartfrag = 0x7f090074;

  /** 从网关列表页面跳转至房间选择页面 */
  public static final int action_gatewayListFrag_to_roomSelectedFrag = 0x7f090075;

  /** 跳转至设备类别管理页面动作 */
  public static final int action_homeFragment_to_deviceCategoryManageFrag =
      0x7f090076;

  /** 跳转至设备详情页面动作 */
  public static final int action_homeFragment_to_deviceDetailsFrag = 0x7f090077;

  /** 跳转至设备管理页面 */
  public static final int action_homefragment_to_devicemanagefrag = 0x7f090078;

  /** 从房屋管理页面跳转至创建家页面 */
  public static final int action_houseManageFragment_to_createFamilyFragment =
      0x7f090079;

  /** 从家列表页跳转至家庭设置页面 */
  public static final int action_houseManageFragment_to_houseSettingFrag =
      0x7f09007a;

  /** 跳转至加入家页面动作 */
  public static final int action_houseManageFragment_to_joinFamilyFrag = 0x7f09007b;

  /** 跳转至成员添加页面 */
  public static final int action_houseSettingFrag_to_addMemberFrag = 0x7f09007c;

  /** 跳转至地图页面 */
  public static final int action_houseSettingFrag_to_mapFragment = 0x7f09007d;

  /** 跳转至家庭成员页面 */
  public static final int action_houseSettingFrag_to_membersInfoFrag = 0x7f09007e;

  /** 跳转至房间管理页面 */
  public static final int action_houseSettingFrag_to_roomManageFrag = 0x7f09007f;

  /**
   * Falls between the action_houseSettingFrag_ entries, which end at 0x7f09007f, and
   * action_loginFragment_to_bindAccountFrag at 0x7f090081. After action_, the letter 'i' sorts
   * between 'h' and 'l'.
   */
  public static final int action_image = 0x7f090080;

  /** 从登录页面跳转至绑定账户页面 */
  public static final int action_loginFragment_to_bindAccountFrag = 0x7f090081;

  /** 从登录页面跳转至忘记密码页面 */
  public static final int action_loginFragment_to_forgotPasswordFrag = 0x7f090082;

  /** 操作菜单分割线 */
  public static final int action_menu_divider = 0x7f090083;

  /**
   * One above action_menu_divider (0x7f090083), because after action_menu_ the 'd' of divider
   * precedes the 'p' of presenter.
   */
  public static final int action_menu_presenter = 0x7f090084;

  /** 从消息中心跳转至消息设置页面 */
  public static final int action_messageCenterFrag_to_messageSettingFrag =
      0x7f090085;

  /** 从消息设置跳转至免打扰设置页面 */
  public static final int action_messageSettingFrag_to_noDisturbanceSettingFrag =
      0x7f090086;

  /** 跳转至设置页面 */
  public static final int action_mineFragment_to_appSettingFrag = 0x7f090087;

  /** 跳转至家列表页面 */
  public static final int action_mineFragment_to_houseManageFragment = 0x7f090088;

  /** 跳转至消息中心 */
  public static final int action_mineFragment_to_messageCenterFrag = 0x7f090089;

  /** 跳转至用户信息页面 */
  public static final int action_mineFragment_to_userInfoFrag = 0x7f09008a;

  /**
   * action_mode_bar is a prefix of action_mode_bar_stub, and a string sorts before its own
   * extensions. So this field gets 0x7f09008b and the stub gets 0x7f09008c.
   */
  public static final int action_mode_bar = 0x7f09008b;

  /**
   * action_mode_close_button follows at 0x7f09008d because after action_mode_ the 'b' of bar
   * precedes the 'c' of close.
   */
  public static final int action_mode_bar_stub = 0x7f09008c;

  /**
   * Last of the action_mode_ group. The next field, action_newsmartfrag_to_devicefragment, is
   * 0x7f09008e because after action_ the 'm' precedes 'n'.
   */
  public static final int action_mode_close_button = 0x7f09008d;

  /** 跳转至设备页面 */
  public static final int action_newsmartfrag_to_devicefragment = 0x7f09008e;

  /** 跳转至天气功能页面 */
  public static final int action_newsmartfrag_to_weatherfucfrag = 0x7f09008f;

  /** 跳转至新增免打扰页面 */
  public static final int action_noDisturbanceSettingFrag_to_addNoDisturbanceFrag =
      0x7f090090;

  /** 从房间管理页面跳转至添加房间页面 */
  public static final int action_roomManageFrag_to_extraRoomFragment = 0x7f090091;

  /** 跳转至房间设置 */
  public static final int action_roomManageFrag_to_roomSettingFrag = 0x7f090092;

  /** 场景列表跳转至创建智能家界面 */
  public static final int action_scenefragment_to_createSmartHomeFrag = 0x7f090093;

  /** 从搜索设备页面跳转至设备房间选择页面 */
  public static final int action_searchDeviceFrag_to_deviceRoomSelectedFrag =
      0x7f090094;

  /** 跳转至智能设置 */
  public static final int action_sendnotificationtaskfrag_to_createsmartfrag =
      0x7f090095;

  /** 文本内容 */
  public static final int action_text = 0x7f090096;

  /** 跳转至时间段设置 */
  public static final int action_timinghomefrag_to_timingperiodfrag = 0x7f090097;

  /** 从天气功能页面跳转至天气类型详情页面 */
  public static final int action_weatherfucfrag_to_weathertypedetailfrag =
      0x7f090098;

  /** 欢迎页面跳转至主Fragment */
  public static final int action_welcomeFrag_to_mainFragment = 0x7f090099;

  /** 操作 */
  public static final int actions = 0x7f09009a;

  /** 活动选择器视图内容 */
  public static final int activity_chooser_view_content = 0x7f09009b;

  /** 活动容器 */
  public static final int activity_container = 0x7f09009c;

  /** 添加 */
  public static final int add = 0x7f09009d;

  /** 添加全部设备 */
  public static final int addAllDevices = 0x7f09009e;

  /** 添加子设备 */
  public static final int addChildDevice = 0x7f09009f;

  /** 添加设备 */
  public static final int addDevice = 0x7f0900a0;

  /** 添加设备布局 */
  public static final int addDeviceContainer = 0x7f0900a1;

  /** 添加标签 */
  public static final int addLabel = 0x7f0900a2;

  /** 添加成员页面 */
  public static final int addMemberFrag = 0x7f0900a3;

  /** 新增免打扰页面 */
  public static final int addNoDisturbanceFrag = 0x7f0900a4;

  /** 添加ReactNative宿主 */
  public static final int addReactNativeHost = 0x7f0900a5;

  /** 添加房间数据 */
  public static final int addRoomData = 0x7f0900a6;

  /** 添加次数 */
  public static final int addTimes = 0x7f0900a7;

  /** 添加虚拟设备 */
  public static final int addVirtualDevice = 0x7f0900a8;

  /** 添加子设备 */
  public static final int add_child_device = 0x7f0900a9;

  /** 添加触发条件 */
  public static final int add_condition = 0x7f0900aa;

  /** 添加触发条件按钮 */
  public static final int add_condition_button = 0x7f0900ab;

  /** 添加设备 */
  public static final int add_device = 0x7f0900ac;

  /** 添加设备容器 */
  public static final int add_device_container = 0x7f0900ad;

  /** 添加家庭 */
  public static final int add_extra_house = 0x7f0900ae;

  /** 添加房间列表 */
  public static final int add_room_list = 0x7f0900af;

  /** 添加任务 */
  public static final int add_task = 0x7f0900b0;

  /** 添加任务按钮 */
  public static final int add_task_button = 0x7f0900b1;

  /** 管理员 */
  public static final int administrator = 0x7f0900b2;

  /*** 管理员布局*/
  public static final int administrator_container = 0x7f0900b3;

  /** 管理员描述 */
  public static final int administrator_desc = 0x7f0900b4;

  /** 再次输入新密码 */
  public static final int again_new_password = 0x7f0900b5;

  /** 再次密码容器 */
  public static final int again_password_container = 0x7f0900b6;

  /** 同意 */
  public static final int agree = 0x7f0900b7;

  /** 协议信息页面 */
  public static final int agreementInfoFrag = 0x7f0900b8;

  /**
   * agreementInfoFrag (0x7f0900b8) comes first, at one below this 0x7f0900b9, because the capital
   * 'I' (0x49) sorts before '_' (0x5F). Names that differ only in camelCase or underscore style
   * can therefore end up apart.
   */
  public static final int agreement_blank = 0x7f0900b9;

  /** 协议容器 */
  public static final int agreement_container = 0x7f0900ba;

  /** 提示标题 */
  public static final int alertTitle = 0x7f0900bb;

  /**
   * alertTitle and aligned share 'al' and split on 'e' against 'i', giving 0x7f0900bb and
   * 0x7f0900bc.
   */
  public static final int aligned = 0x7f0900bc;

  /** 全部 */
  public static final int all = 0x7f0900bd;

  /** 全天 */
  public static final int allDay = 0x7f0900be;

  /** 全天布局 */
  public static final int allDayContainer = 0x7f0900bf;

  /** 全天描述 */
  public static final int allDayDesc = 0x7f0900c0;

  /** 全部设备房间选择页面 */
  public static final int allDeviceRoomSelectedFrag = 0x7f0900c1;

  /** 全部类型容器 */
  public static final int all_type_container = 0x7f0900c2;

  /** 修改密码 */
  public static final int alterPassword = 0x7f0900c3;

  /**
   * alterPassword (0x7f0900c3) and always (0x7f0900c4) split on 't' against 'w' after 'al'.
   */
  public static final int always = 0x7f0900c4;

  /** 和 */
  public static final int and = 0x7f0900c5;

  /** androidx窗口 活动 作用域 */
  public static final int androidx_window_activity_scope = 0x7f0900c6;

  /** 动画到结束位置 */
  public static final int animateToEnd = 0x7f0900c7;

  /** 动画到开始位置 */
  public static final int animateToStart = 0x7f0900c8;

  /** 应用栏布局 */
  public static final int appBarLayout = 0x7f0900c9;

  /** 应用设置页 */
  public static final int appSettingFrag = 0x7f0900ca;

  /** 版本信息 */
  public static final int appVersion = 0x7f0900cb;

  /** 版本容器 */
  public static final int appVersionContainer = 0x7f0900cc;

  /** 应用账号 */
  public static final int app_account = 0x7f0900cd;

  /** 应用服务 */
  public static final int app_service = 0x7f0900ce;

  /** 版本信息 */
  public static final int app_version_info = 0x7f0900cf;

  /** 绑定苹果账号状态 */
  public static final int appleBindStatus = 0x7f0900d0;

  /** 苹果账号登录容器 */
  public static final int appleLoginContainer = 0x7f0900d1;

  /** 圆弧 */
  public static final int arc = 0x7f0900d2;

  /** 箭头 */
  public static final int arrow = 0x7f0900d3;

  /**
   * Comes before ascending (0x7f0900d5) although both begin with 'as', because the capital 'C'
   * (0x43) sorts below the lowercase 'c' (0x63).
   */
  public static final int asConfigured = 0x7f0900d4;

  /** 升序 */
  public static final int ascending = 0x7f0900d5;

  /** 异步 */
  public static final int async = 0x7f0900d6;

  /** 晚上 */
  public static final int atNight = 0x7f0900d7;

  /** 晚间布局 */
  public static final int atNightContainer = 0x7f0900d8;

  /** 晚上描述 */
  public static final int atNightDesc = 0x7f0900d9;

  /** 附加弹出容器 */
  public static final int attachPopupContainer = 0x7f0900da;

  /** 百度音箱 */
  public static final int audio_baidu = 0x7f0900db;

  /** 音箱容器 */
  public static final int audio_container = 0x7f0900dc;

  /** 天猫 */
  public static final int audio_tianmao = 0x7f0900dd;

  /** 小爱音箱 */
  public static final int audio_xiaoai = 0x7f0900de;

  /** 授权登录列表 */
  public static final int authLoginList = 0x7f0900df;

  /** 第三方授权登录列表 */
  public static final int authLoginListFrag = 0x7f0900e0;

  /** 自动 */
  public static final int auto = 0x7f0900e1;

  /** 自动完成 */
  public static final int autoComplete = 0x7f0900e2;

  /** 自动完成到结束 */
  public static final int autoCompleteToEnd = 0x7f0900e3;

  /** 自动完成到开始 */
  public static final int autoCompleteToStart = 0x7f0900e4;

  /** 自动 */
  public static final int automatic = 0x7f0900e5;

  /** 头像容器 */
  public static final int avatarContainer = 0x7f0900e6;

  /** 背景遮罩 */
  public static final int background_mask = 0x7f0900e7;

  /** 背景视图 */
  public static final int background_view = 0x7f0900e8;

  /** 屏障 */
  public static final int barrier = 0x7f0900e9;

  /** 基线 */
  public static final int baseline = 0x7f0900ea;

  /** 首次绘制时开始 */
  public static final int beginOnFirstDraw = 0x7f0900eb;

  /** 开始 */
  public static final int beginning = 0x7f0900ec;

  /** 绑定账户 */
  public static final int bindAccountFrag = 0x7f0900ed;

  /** 绑定设备已选页 */
  public static final int bindDeviceSelectedFrag = 0x7f0900ee;

  /** 空白 */
  public static final int blank = 0x7f0900ef;

  /** 阻塞 */
  public static final int blocking = 0x7f0900f0;

  /** 加粗 */
  public static final int bold = 0x7f0900f1;

  /** 底部 */
  public static final int bottom = 0x7f0900f2;

  /** 底部按钮容器 */
  public static final int bottomButtonsContainer = 0x7f0900f3;

  /** 底部容器 */
  public static final int bottomContainer = 0x7f0900f4;

  /** 底部设备容器 */
  public static final int bottomDeviceContainer = 0x7f0900f5;

  /** 底部编辑容器 */
  public static final int bottomEditContainer = 0x7f0900f6;

  /**
   * Not the same field as bottom_line (0x7f0900fb). Three entries lie between them
   * (bottomMenuFrag, bottomPopupContainer and bottom_container), because after bottom the capitals
   * L, M and P all sort before '_'. Using one in place of the other gives 0x7f0900f7 instead of
   * 0x7f0900fb.
   */
  public static final int bottomLine = 0x7f0900f7;

  /** 底部菜单 */
  public static final int bottomMenuFrag = 0x7f0900f8;

  /** 底部弹出容器 */
  public static final int bottomPopupContainer = 0x7f0900f9;

  /** 底部容器 */
  public static final int bottom_container = 0x7f0900fa;

  /** 底部线 */
  public static final int bottom_line = 0x7f0900fb;

  /** 回弹 */
  public static final int bounce = 0x7f0900fc;

  /** 检查按钮 */
  public static final int btnCheck = 0x7f0900fd;

  /** 确定按钮 */
  public static final int btnOk = 0x7f0900fe;

  /** 发送验证码 按钮 */
  public static final int btnSendCode = 0x7f0900ff;

  /** 取消按钮 */
  public static final int btn_cancel = 0x7f090100;

  /** 提交按钮 */
  public static final int btn_commit = 0x7f090101;

  /** 登录按钮 */
  public static final int btn_execute_login = 0x7f090102;

  /** 注册按钮 */
  public static final int btn_execute_register = 0x7f090103;

  /** 注册按钮 */
  public static final int btn_register = 0x7f090104;

  /** 发送验证码按钮 */
  public static final int btn_send_code = 0x7f090105;

  /** 验证码按钮 */
  public static final int btn_verify_code = 0x7f090106;

  /** 气泡布局 */
  public static final int bubbleContainer = 0x7f090107;

  /**
   * butt is a prefix of buttonPanel, so it comes first: bubbleContainer is 0x7f090107, butt is
   * 0x7f090108 and buttonPanel is 0x7f090109.
   */
  public static final int butt = 0x7f090108;

  /** 按钮面板 */
  public static final int buttonPanel = 0x7f090109;

  /** 重试按钮 */
  public static final int buttonRetry = 0x7f09010a;

  /** 相机预览视图 */
  public static final int cameraPreviewView = 0x7f09010b;

  /** 相机视图 */
  public static final int cameraView = 0x7f09010c;

  /** 取消 */
  public static final int cancel = 0x7f09010d;

  /** 注销账户布局 */
  public static final int cancelAccountContainer = 0x7f09010e;

  /** 注销账户页面 */
  public static final int cancelAccountFrag = 0x7f09010f;

  /** 注销账户 */
  public static final int cancel_account = 0x7f090110;

  /** 取消按钮 */
  public static final int cancel_button = 0x7f090111;

  /** 捕获布局 */
  public static final int capture_layout = 0x7f090112;

  /**
   * capture_layout and catalyst_redbox_title split at the third letter, 'p' before 't', giving
   * 0x7f090112 and 0x7f090113.
   */
  public static final int catalyst_redbox_title = 0x7f090113;

  /**
   * Sorts before center (0x7f090115) because 'b' < 'e' at the second character; this field holds
   * 0x7f090114.
   */
  public static final int cb_original = 0x7f090114;

  /** 居中 */
  public static final int center = 0x7f090115;

  /** 居中裁剪 */
  public static final int centerCrop = 0x7f090116;

  /** 居中内置 */
  public static final int centerInside = 0x7f090117;

  /** 中间弹出容器 */
  public static final int centerPopupContainer = 0x7f090118;

  /** 水平居中 */
  public static final int center_horizontal = 0x7f090119;

  /** 垂直居中 */
  public static final int center_vertical = 0x7f09011a;

  /** 链 */
  public static final int chain = 0x7f09011b;

  /** 链 */
  public static final int chains = 0x7f09011c;

  /** 更改名称 */
  public static final int changeName = 0x7f09011d;

  /** 更改密码页面 Fragment */
  public static final int changePasswordFrag = 0x7f09011e;

  /** 转换角色 */
  public static final int changeRole = 0x7f09011f;

  /** 勾选 */
  public static final int check = 0x7f090120;

  /** 勾选容器 */
  public static final int checkContainer = 0x7f090121;

  /** 勾选功能 */
  public static final int checkFunc = 0x7f090122;

  /** 勾选视图 */
  public static final int check_view = 0x7f090123;

  /** 复选框 */
  public static final int checkbox = 0x7f090124;

  /** 已勾选 */
  public static final int checked = 0x7f090125;

  /** 子设备列表 */
  public static final int childDeviceList = 0x7f090126;

  /** 子列表 */
  public static final int childList = 0x7f090127;

  /**
   * The chip group shows the tie-break rules at work. chip is 0x7f090128, since a bare prefix
   * comes first. chip1 to chip3 follow at 0x7f090129 to 0x7f09012b, since digits are 0x31 to 0x33.
   * chip_group comes last at 0x7f09012c, since '_' is 0x5F.
   */
  public static final int chip = 0x7f090128;

  /**
   * chip1 to chip3 are consecutive only because no other name sorts between them. A name such as
   * chip10 would sort between chip1 and chip2, so refer to each by name rather than as an offset
   * from chip.
   */
  public static final int chip1 = 0x7f090129;

  public static final int chip2 = 0x7f09012a;

  /**
   * Last of the digit-suffixed chip names, at 0x7f09012b.
   */
  public static final int chip3 = 0x7f09012b;

  /**
   * Follows chip3 because '_' (0x5F) sorts after every digit (0x30 to 0x39).
   */
  public static final int chip_group = 0x7f09012c;

  /** 选择网关名称 */
  public static final int chooseGatewayName = 0x7f09012d;

  /**选择已存在的场景*/
  public static final int choose_existed_scene = 0x7f09012e;

  /** 选择成员 */
  public static final int choose_member = 0x7f09012f;

  /** 计时表 */
  public static final int chronometer = 0x7f090130;

  /** 圆 */
  public static final int circle = 0x7f090131;

  /** 中心圆 */
  public static final int circle_center = 0x7f090132;

  /** 关于 */
  public static final int cl_about = 0x7f090133;

  /** 家庭管理 */
  public static final int cl_house_manage = 0x7f090134;

  /** 清除缓存 */
  public static final int clean_cache = 0x7f090135;

  /** 清空输入 */
  public static final int clearInput = 0x7f090136;

  /** 清空输入区域 */
  public static final int clearInputContainer = 0x7f090137;

  /** 清除账号输入 */
  public static final int clear_account_input = 0x7f090138;

  /** 清除再次输入新密码 */
  public static final int clear_again_new_input = 0x7f090139;

  /** 清空再次输入密码框 */
  public static final int clear_again_password_input = 0x7f09013a;

  /** 清除验证码的输入框按钮 */
  public static final int clear_code_input = 0x7f09013b;

  /** 清除输入框按钮 */
  public static final int clear_input = 0x7f09013c;

  /** 清空输入区域 */
  public static final int clear_input_container = 0x7f09013d;

  /** 清除手机号的输入框按钮 */
  public static final int clear_mobile_input = 0x7f09013e;

  /** 清除名称输入框 */
  public static final int clear_name_input = 0x7f09013f;

  /** 清除昵称 */
  public static final int clear_nickname_input = 0x7f090140;

  /** 清除密码 */
  public static final int clear_password_input = 0x7f090141;

  /** 清除文本的按钮 */
  public static final int clear_text = 0x7f090142;

  /**
   * Precedes clip_horizontal (0x7f090144) because 'c' < 'p' at the fourth character; this field
   * holds 0x7f090143.
   */
  public static final int click_create = 0x7f090143;

  /** 水平裁剪 */
  public static final int clip_horizontal = 0x7f090144;

  /** 垂直裁剪 */
  public static final int clip_vertical = 0x7f090145;

  /** 顺时针 */
  public static final int clockwise = 0x7f090146;

  /** 关闭 */
  public static final int close = 0x7f090147;

  /** 关闭布局 */
  public static final int closeContainer = 0x7f090148;

  /** 代码 */
  public static final int code = 0x7f090149;

  /** 代码容器 */
  public static final int codeContainer = 0x7f09014a;

  /** 验证码提示 */
  public static final int codeTips = 0x7f09014b;

  /** 验证码验证Fragment */
  public static final int codeVerifyFragment = 0x7f09014c;

  /** 从接收验证码的Fragment跳转到注册页面动作 */
  public static final int codeVerifyFragment_to_registerFragment = 0x7f09014d;

  /** 折叠 */
  public static final int collapseActionView = 0x7f09014e;

  /** 兼容性 */
  public static final int compatible = 0x7f09014f;

  /** 压缩 */
  public static final int compress = 0x7f090150;

  /** 条件 */
  public static final int condition = 0x7f090151;

  /** 条件布局 */
  public static final int conditionContainer = 0x7f090152;

  /** 条件分割线 */
  public static final int conditionLine = 0x7f090153;

  /** 条件功能详情页面 */
  public static final int conditionfuncdetailsfrag = 0x7f090154;

  /** 配置布局 */
  public static final int configContainer = 0x7f090155;

  /** 配置网络页面 */
  public static final int configureNetworkFrag = 0x7f090156;

  /** 确认 */
  public static final int confirm = 0x7f090157;

  /** 注销弹窗确认页面 */
  public static final int confirmAccountClosureFrag = 0x7f090158;

  /** 确认码容器 */
  public static final int confirmCodeContainer = 0x7f090159;

  /** 确认打开网络配置页面 */
  public static final int confirmOpenNetworkDialogFrag = 0x7f09015a;

  /** 确定按钮 */
  public static final int confirm_button = 0x7f09015b;

  /** 确认新密码 */
  public static final int confirm_new_password = 0x7f09015c;

  /** 确认密码布局 */
  public static final int confirm_password_container = 0x7f09015d;

  /** 连接页面 */
  public static final int connectFrag = 0x7f09015e;

  /** 容器 */
  public static final int container = 0x7f09015f;

  /** 内容 */
  public static final int content = 0x7f090160;

  /** 内容列表 */
  public static final int contentList = 0x7f090161;

  /** 内容面板 */
  public static final int contentPanel = 0x7f090162;

  /** 内容视图 */
  public static final int contentView = 0x7f090163;

  /** 相邻 */
  public static final int contiguous = 0x7f090164;

  /** 控制栏 */
  public static final int controlBar = 0x7f090165;

  /** 控制阴影 */
  public static final int controls_shadow = 0x7f090166;

  /** 控制包装器 */
  public static final int controls_wrapper = 0x7f090167;

  /** 协调布局 */
  public static final int coordinator = 0x7f090168;

  /** 复制消息 */
  public static final int copyMsg = 0x7f090169;

  /** 余弦值 */
  public static final int cos = 0x7f09016a;

  /** 逆时针 */
  public static final int counterclockwise = 0x7f09016b;

  /** 创建家 */
  public static final int createFamilyFragment = 0x7f09016c;

  /** 创建家 */
  public static final int createHouse = 0x7f09016d;

  /** 创建场景 */
  public static final int createScene = 0x7f09016e;

  /** 创建智能家 Fragment */
  public static final int createSmartHomeFrag = 0x7f09016f;

  /** 创建智能 */
  public static final int createsmartfrag = 0x7f090170;

  /** 裁剪页面 */
  public static final int cropFragment = 0x7f090171;

  /** 裁剪视图 */
  public static final int cropView = 0x7f090172;

  /** 定位容器 */
  public static final int ctl_location_container = 0x7f090173;

  /** 名字容器 */
  public static final int ctl_name_container = 0x7f090174;

  /** 当前城市 */
  public static final int currentCity = 0x7f090175;

  /** 当前值 */
  public static final int currentValue = 0x7f090176;

  /** 窗帘详情页面 */
  public static final int curtaindetailsfrag = 0x7f090177;

  /** 自定义 */
  public static final int custom = 0x7f090178;

  /** 自定义面板 */
  public static final int customPanel = 0x7f090179;

  /** 自定义时间 */
  public static final int customTime = 0x7f09017a;

  /** 自定义时间布局 */
  public static final int customTimeContainer = 0x7f09017b;

  /** 自定义时间描述 */
  public static final int custom_timeDesc = 0x7f09017c;

  /** 剪切 */
  public static final int cut = 0x7f09017d;

  /** 日期选择器操作 */
  public static final int date_picker_actions = 0x7f09017e;

  /** 日间 */
  public static final int daytime = 0x7f09017f;

  /** 白天布局 */
  public static final int daytimeContainer = 0x7f090180;

  /** 日间描述 */
  public static final int daytimeDesc = 0x7f090181;

  /** 调试页面 */
  public static final int debugFragment = 0x7f090182;

  /** 减速 */
  public static final int decelerate = 0x7f090183;

  /** 减速完成 */
  public static final int decelerateAndComplete = 0x7f090184;

  /** 装饰内容父布局 */
  public static final int decor_content_parent = 0x7f090185;

  /** 默认活动按钮 */
  public static final int default_activity_button = 0x7f090186;

  /** 延迟执行 */
  public static final int delayExecute = 0x7f090187;

  /** 延迟执行fragment */
  public static final int delayexecutefrag = 0x7f090188;

  /** 删除 */
  public static final int delete = 0x7f090189;

  /**
   * Follows its prefix delete (0x7f090189) and precedes deleteDevices (0x7f09018b) because 'B' <
   * 'D'.
   */
  public static final int deleteButton = 0x7f09018a;

  /** 删除设备 */
  public static final int deleteDevices = 0x7f09018b;

  /** 删除设备 */
  public static final int delete_device = 0x7f09018c;

  /** 删除消息 */
  public static final int delete_message = 0x7f09018d;

  /** 删除用户按钮 */
  public static final int delete_user = 0x7f09018e;

  /*** 删除用户布局*/
  public static final int delete_user_container = 0x7f09018f;

  /** 增量关系 */
  public static final int deltaRelative = 0x7f090190;

  /** 描述 */
  public static final int desc = 0x7f090191;

  /** 降序 */
  public static final int descending = 0x7f090192;

  /** 底部面板 */
  public static final int design_bottom_sheet = 0x7f090193;

  /** 菜单项操作区域 */
  public static final int design_menu_item_action_area = 0x7f090194;

  /** 菜单项操作区域占位 */
  public static final int design_menu_item_action_area_stub = 0x7f090195;

  /** 菜单项文本 */
  public static final int design_menu_item_text = 0x7f090196;

  /** 设计导航视图 */
  public static final int design_navigation_view = 0x7f090197;

  /** 设备类别管理页面 */
  public static final int deviceCategoryManageFrag = 0x7f090198;

  /** 设备容器 */
  public static final int deviceContainer = 0x7f090199;

  /** 设备计数 */
  public static final int deviceCount = 0x7f09019a;

  /** 设备详情 */
  public static final int deviceDetailsFrag = 0x7f09019b;

  /** 设备编辑 */
  public static final int deviceEditFrag = 0x7f09019c;

  /** 设备图标 */
  public static final int deviceIcon = 0x7f09019d;

  /** 设备列表 */
  public static final int deviceList = 0x7f09019e;

  /** 设备列表容器 */
  public static final int deviceListContainer = 0x7f09019f;

  /** 设备列表标题 */
  public static final int deviceListTitle = 0x7f0901a0;

  /**
   * A different field from devicemanagefrag (0x7f0901b6); this one is 0x7f0901a1. The capital 'M'
   * (0x4D) puts it among the camelCase device names, just before deviceName, and not after the
   * device_ names.
   */
  public static final int deviceManage = 0x7f0901a1;

  /** 设备名称 */
  public static final int deviceName = 0x7f0901a2;

  /** 设备房间选择页面 */
  public static final int deviceRoomSelectedFrag = 0x7f0901a3;

  /** 设备状态 */
  public static final int deviceStatus = 0x7f0901a4;

  /** 设备状态容器 */
  public static final int deviceStatusContainer = 0x7f0901a5;

  /** 设备状态描述 */
  public static final int deviceStatusDesc = 0x7f0901a6;

  /** 设备状态图标 */
  public static final int deviceStatusIcon = 0x7f0901a7;

  /** 设备状态名称 */
  public static final int deviceStatusName = 0x7f0901a8;

  /** 设备容器 */
  public static final int device_container = 0x7f0901a9;

  /** 设备图标 */
  public static final int device_icon = 0x7f0901aa;

  /** 设备Id */
  public static final int device_id = 0x7f0901ab;

  /** 设备图片 */
  public static final int device_img = 0x7f0901ac;

  /** 设备列表 */
  public static final int device_list = 0x7f0901ad;

  /** 设备列表容器 */
  public static final int device_list_container = 0x7f0901ae;

  /** 设备名称 */
  public static final int device_name = 0x7f0901af;

  /** 设备排序 */
  public static final int device_sort = 0x7f0901b0;

  /** 设备状态 */
  public static final int device_status = 0x7f0901b1;

  /**
   * Falls between device_status (0x7f0901b1) and device_version (0x7f0901b3) because 'st' < 'sw' <
   * 'v'.
   */
  public static final int device_switch_button = 0x7f0901b2;

  /** 设备版本 */
  public static final int device_version = 0x7f0901b3;

  /** 设备页面 */
  public static final int devicefragment = 0x7f0901b4;

  /** 设备功能页面 */
  public static final int devicefuncfrag = 0x7f0901b5;

  /** 设备管理页面 */
  public static final int devicemanagefrag = 0x7f0901b6;

  /** 对话框按钮 */
  public static final int dialog_button = 0x7f0901b7;

  /** 提示框对应的按钮布局 */
  public static final int dialog_house_button = 0x7f0901b8;

  /** 尺寸 */
  public static final int dimensions = 0x7f0901b9;

  /** 直接 */
  public static final int direct = 0x7f0901ba;

  /**
   * Precedes disablePostScroll because 'H' < 'P'. Just before it sits direct (0x7f0901ba), since
   * 'r' < 's' after 'di'.
   */
  public static final int disableHome = 0x7f0901bb;

  /** 不允许在嵌套子项上进行后滚动 */
  public static final int disablePostScroll = 0x7f0901bc;

  /** 禁止滚动 */
  public static final int disableScroll = 0x7f0901bd;

  /** 不同意 */
  public static final int disagree = 0x7f0901be;

  /** 不相交 */
  public static final int disjoint = 0x7f0901bf;

  /** 分割线 */
  public static final int divider1 = 0x7f0901c0;

  /** 分割线 */
  public static final int divider2 = 0x7f0901c1;

  /** 免打扰设置 */
  public static final int do_not_disturb_set = 0x7f0901c2;

  /** 免打扰值 */
  public static final int do_not_disturb_value = 0x7f0901c3;

  /** 拖拽容器 */
  public static final int dragContainer = 0x7f0901c4;

  /** 拖拽向下 */
  public static final int dragDown = 0x7f0901c5;

  /** 拖拽结束 */
  public static final int dragEnd = 0x7f0901c6;

  /**拖拽屏幕向左*/
  public static final int dragLeft = 0x7f0901c7;

  /** 拖拽屏幕向右 */
  public static final int dragRight = 0x7f0901c8;

  /** 拖拽开始 */
  public static final int dragStart = 0x7f0901c9;

  /** 拖拽向上 */
  public static final int dragUp = 0x7f0901ca;

  /** 抽屉内容容器 */
  public static final int drawerContentContainer = 0x7f0901cb;

  /** 侧滑布局 */
  public static final int drawerLayout = 0x7f0901cc;

  /** 下拉可编辑 */
  public static final int dropdown_editable = 0x7f0901cd;

  /** 下拉菜单 */
  public static final int dropdown_menu = 0x7f0901ce;

  /** 无编辑下拉 */
  public static final int dropdown_noneditable = 0x7f0901cf;

  /** 缓入 */
  public static final int easeIn = 0x7f0901d0;

  /** 缓入缓出 */
  public static final int easeInOut = 0x7f0901d1;

  /** 缓出 */
  public static final int easeOut = 0x7f0901d2;

  /** 验证码输入框 */
  public static final int edCode = 0x7f0901d3;

  /** 验证码布局 */
  public static final int edCodeContainer = 0x7f0901d4;

  /** 验证码遮罩 */
  public static final int edCode_mask = 0x7f0901d5;

  /** 验证码 */
  public static final int ed_code = 0x7f0901d6;

  /** 家 名称 */
  public static final int ed_house_name = 0x7f0901d7;

  /** 手机号码输入框 */
  public static final int ed_mobile = 0x7f0901d8;

  /** 密码输入框 */
  public static final int ed_password = 0x7f0901d9;

  /** 密码输入框 */
  public static final int ed_pw = 0x7f0901da;

  /** 编辑模式 */
  public static final int edit = 0x7f0901db;

  /** 编辑容器 */
  public static final int editContainer = 0x7f0901dc;

  /** 编辑 设备名字 */
  public static final int editDeviceName = 0x7f0901dd;

  /** 编辑标题 */
  public static final int editTitleContainer = 0x7f0901de;

  /** 编辑信息 */
  public static final int edit_message = 0x7f0901df;

  /** 编辑查询 */
  public static final int edit_query = 0x7f0901e0;

  /** 编辑用户账号 */
  public static final int edit_user_account = 0x7f0901e1;

  /** 编辑用户国家 */
  public static final int edit_user_country = 0x7f0901e2;

  /** 编辑用户名称 */
  public static final int edit_user_name = 0x7f0901e3;

  /** 编辑智能家 */
  public static final int editsmartfrag = 0x7f0901e4;

  /** 可编辑输入框下拉设置 */
  public static final int edittext_dropdown_editable = 0x7f0901e5;

  /** 输入框下拉列表 不可编辑 */
  public static final int edittext_dropdown_noneditable = 0x7f0901e6;

  /** 有效时间 */
  public static final int effectiveTime = 0x7f0901e7;

  /** 有效时间布局 */
  public static final int effectiveTimeContainer = 0x7f0901e8;

  /** 生效时间设置页面 */
  public static final int effiectivetimefrag = 0x7f0901e9;

  /** 弹性 */
  public static final int elastic = 0x7f0901ea;

  /**
   * Opens the empty names at 0x7f0901eb, one above elastic (0x7f0901ea), because 'l' < 'm' after
   * the leading 'e'.
   */
  public static final int emptyContainer = 0x7f0901eb;

  /** 空图片 */
  public static final int emptyImg = 0x7f0901ec;

  /** 空文本 */
  public static final int emptyTxt = 0x7f0901ed;

  /**
   * Follows emptyTxt (0x7f0901ed) because 'T' < 'V'. Both sort after emptyImg because 'I' is lower
   * still.
   */
  public static final int emptyView = 0x7f0901ee;

  /** 结束 */
  public static final int end = 0x7f0901ef;

  /** 结束描述 */
  public static final int endDesc = 0x7f0901f0;

  /** 结束小时选择器 */
  public static final int endHourNumberPicker = 0x7f0901f1;

  /** 结束分钟选择器 */
  public static final int endMinuteNumberPicker = 0x7f0901f2;

  /** 结束时间 */
  public static final int endTime = 0x7f0901f3;

  /** 结束时间说明 */
  public static final int endTimeDesc = 0x7f0901f4;

  /** 结束时间标签 */
  public static final int endTimeLabel = 0x7f0901f5;

  /** 结束时间根布局 */
  public static final int endTimeRoot = 0x7f0901f6;

  /** 结束时间值 */
  public static final int endTimeValue = 0x7f0901f7;

  /** 从结束到开始 */
  public static final int endToStart = 0x7f0901f8;

  /** 总是进入 */
  public static final int enterAlways = 0x7f0901f9;

  /** 总是以折叠状态进入 */
  public static final int enterAlwaysCollapsed = 0x7f0901fa;

  /** 错误图片 */
  public static final int errorImg = 0x7f0901fb;

  /** 应用服务地址 */
  public static final int et_app_host = 0x7f0901fc;

  /** 输入框 */
  public static final int et_input = 0x7f0901fd;

  /** 登录服务地址 */
  public static final int et_login_host = 0x7f0901fe;

  /** mqtt服务地址 */
  public static final int et_mqtt_host = 0x7f0901ff;

  /** 可执行场景 */
  public static final int executablescenefrag = 0x7f090200;

  /** 可执行场景列表页面 */
  public static final int executablescenelistfrag = 0x7f090201;

  /** 折叠前退出 */
  public static final int exitUntilCollapsed = 0x7f090202;

  /** 展开 */
  public static final int expand = 0x7f090203;

  /** 扩展活动按钮 */
  public static final int expand_activities_button = 0x7f090204;

  /** 展开菜单 */
  public static final int expanded_menu = 0x7f090205;

  /** 添加房间页面 */
  public static final int extraRoomFragment = 0x7f090206;

  /** 淡入淡出 */
  public static final int fade = 0x7f090207;

  /** 家庭容器 */
  public static final int familyContainer = 0x7f090208;

  /** 填充 */
  public static final int fill = 0x7f090209;

  /** 填充中 */
  public static final int fillCenter = 0x7f09020a;

  /** 填充最终 */
  public static final int fillEnd = 0x7f09020b;

  /** 填充开始 */
  public static final int fillStart = 0x7f09020c;

  /** 填充水平 */
  public static final int fill_horizontal = 0x7f09020d;

  /** 填充垂直 */
  public static final int fill_vertical = 0x7f09020e;

  /**填充*/
  public static final int filled = 0x7f09020f;

  /** 第一张图片 */
  public static final int first_image = 0x7f090210;

  /** 拟合底部 左对齐*/
  public static final int fitBottomStart = 0x7f090211;

  /** 居中适配 */
  public static final int fitCenter = 0x7f090212;

  /** 末端适配 */
  public static final int fitEnd = 0x7f090213;

  /** 起始适配 */
  public static final int fitStart = 0x7f090214;

  /** 适合内容 */
  public static final int fitToContents = 0x7f090215;

  /** 拉伸填满 */
  public static final int fitXY = 0x7f090216;

  /** 固定的 */
  public static final int fixed = 0x7f090217;

  /** 取消按钮 */
  public static final int fl_cancel = 0x7f090218;

  /** 完成按钮 */
  public static final int fl_complete = 0x7f090219;

  /** 帧容器 */
  public static final int fl_frame_container = 0x7f09021a;

  /**
   * fl_left (0x7f09021b) and fl_right (0x7f09021c) follow fl_frame_container because 'f' < 'l' <
   * 'r'.
   */
  public static final int fl_left = 0x7f09021b;

  /**
   * Precedes flip (0x7f09021d): the '_' (0x5F) of fl_ sorts before the 'i' (0x69) of flip.
   */
  public static final int fl_right = 0x7f09021c;

  /** 翻转 */
  public static final int flip = 0x7f09021d;

  /** 漂浮 */
  public static final int floating = 0x7f09021e;

  /** 聚焦裁剪 */
  public static final int focusCrop = 0x7f09021f;

  /** 文件夹列表 */
  public static final int folder_list = 0x7f090220;

  /** 注册用的标签 */
  public static final int forRegisterLabel = 0x7f090221;

  /** 永远 */
  public static final int forever = 0x7f090222;

  /** 忘记密码 */
  public static final int forgotPS = 0x7f090223;

  /** 忘记密码 */
  public static final int forgotPassword = 0x7f090224;

  /** 忘记密码Fragment */
  public static final int forgotPasswordFrag = 0x7f090225;

  /** FPS帧标识文本 */
  public static final int fps_text = 0x7f090226;

  /**新增免打扰设备页面*/
  public static final int fragNoDisturbingEquipment = 0x7f090227;

  /** Fragment容器 */
  public static final int fragment_container = 0x7f090228;

  /** Fragment容器视图 */
  public static final int fragment_container_view = 0x7f090229;

  /** Fragment容器视图标记 */
  public static final int fragment_container_view_tag = 0x7f09022a;

  /** 帧容器 */
  public static final int frame = 0x7f09022b;

  /** 频率 */
  public static final int frequency = 0x7f09022c;

  /** 全屏弹出容器 */
  public static final int fullPopupContainer = 0x7f09022d;

  /**
   * fullPopupContainer (0x7f09022d) precedes this field (0x7f09022e) because 'P' < 's'.
   */
  public static final int fullscreen_header = 0x7f09022e;

  /** 功能容器 */
  public static final int funcContainer = 0x7f09022f;

  /** 功能列表 */
  public static final int funcList = 0x7f090230;

  /** 功能名称 */
  public static final int funcName = 0x7f090231;

  /** 功能值 */
  public static final int funcValue = 0x7f090232;

  /** 功能名称 */
  public static final int func_name = 0x7f090233;

  /** 功能属性列表页面 */
  public static final int funcattributelistfrag = 0x7f090234;

  /** 功能详情页面 */
  public static final int funcdetailsfrag = 0x7f090235;

  /** 网关箭头 */
  public static final int gatewayArrow = 0x7f090236;

  /** 网关列表 */
  public static final int gatewayList = 0x7f090237;

  /** 网关列表页面 选择网关 */
  public static final int gatewayListFrag = 0x7f090238;

  /** 网关列表标题 */
  public static final int gatewayListTitle = 0x7f090239;

  /** 网关标题标签 */
  public static final int gateway_title_label = 0x7f09023a;

  /** 获取验证码 */
  public static final int getVerificationCode = 0x7f09023b;

  /**
   * ghost_view (0x7f09023c) precedes its own extension ghost_view_holder (0x7f09023d).
   */
  public static final int ghost_view = 0x7f09023c;

  /**
   * Sorted before glide_custom_view_target_tag (0x7f09023e) because 'h' < 'l' after 'g'.
   */
  public static final int ghost_view_holder = 0x7f09023d;

  /** Glide自定义视图目标标签 */
  public static final int glide_custom_view_target_tag = 0x7f09023e;

  /** 返回上一页 */
  public static final int goBack = 0x7f09023f;

  /** 隐藏 */
  public static final int gone = 0x7f090240;

  /**
   * graph (0x7f090241) and graph_wrap (0x7f090242) are separate ids. They sit just after gone
   * (0x7f090240) because 'o' < 'r' after 'g'.
   */
  public static final int graph = 0x7f090241;

  public static final int graph_wrap = 0x7f090242;

  /** 分组分割线 */
  public static final int group_divider = 0x7f090243;

  /** 分组 */
  public static final int groups = 0x7f090244;

  /** 参考线 */
  public static final int guideline = 0x7f090245;

  /** 硬件 */
  public static final int hardware = 0x7f090246;

  /** 头部标题 */
  public static final int header_title = 0x7f090247;

  /** 可隐藏 */
  public static final int hideable = 0x7f090248;

  /** 首页 */
  public static final int home = 0x7f090249;

  /**
   * Takes 0x7f09024a, between home (0x7f090249) and homeFragment (0x7f09024b), because 'A' < 'F'.
   */
  public static final int homeAsUp = 0x7f09024a;

  /** 首页 */
  public static final int homeFragment = 0x7f09024b;

  /**      首页导航图 */
  public static final int home_nav_graph = 0x7f09024c;

  /** 遵从请求 */
  public static final int honorRequest = 0x7f09024d;

  /** 水平 */
  public static final int horizontal = 0x7f09024e;

  /** 小时选择器 */
  public static final int hourNumberPicker = 0x7f09024f;

  /** 家庭地址 */
  public static final int houseAddress = 0x7f090250;

  /** 家庭容器 */
  public static final int houseContainer = 0x7f090251;

  /** 家庭数量 */
  public static final int houseCount = 0x7f090252;

  /** 家庭介绍 */
  public static final int houseDesc = 0x7f090253;

  /**
   * A prefix of houseManageFragment (0x7f090255), so it comes first at 0x7f090254; the two are
   * separate ids.
   */
  public static final int houseManage = 0x7f090254;

  /** 家庭管理页面 */
  public static final int houseManageFragment = 0x7f090255;

  /** 家庭名字 */
  public static final int houseName = 0x7f090256;

  /** 家庭名字容器 */
  public static final int houseNameContainer = 0x7f090257;

  /** 家庭红点 */
  public static final int houseRedPoint = 0x7f090258;

  /** 家庭设置页面 */
  public static final int houseSettingFrag = 0x7f090259;

  /** 家庭空气质量数的布局 */
  public static final int house_air_data_container = 0x7f09025a;

  /** 家庭设备列表容器 */
  public static final int house_device_list_container = 0x7f09025b;

  /** 家icon */
  public static final int house_icon = 0x7f09025c;

  /**
   * Follows house_icon (0x7f09025c) because 'h' < 'i'; this field holds 0x7f09025d.
   */
  public static final int ib_delete = 0x7f09025d;

  /** 勾选图标 */
  public static final int ic_check = 0x7f09025e;

  /**
   * The lowercase icon (0x7f09025f) is a different field from ICON (0x7f090008) near the top.
   * Since both are int, the compiler cannot flag a mix-up.
   */
  public static final int icon = 0x7f09025f;

  /** 图标布局 */
  public static final int iconContainer = 0x7f090260;

  /** 图标组 */
  public static final int icon_group = 0x7f090261;

  /** 图标一 */
  public static final int icon_one = 0x7f090262;

  /** 扫描图标 */
  public static final int icon_scan = 0x7f090263;

  /** icp信息 */
  public static final int icpInfo = 0x7f090264;

  /**
   * Sorts after icpInfo because 'c' < 'd' at the second character; this field holds 0x7f090265.
   */
  public static final int id_recycler = 0x7f090265;

  /**
   * Holds 0x7f090266. After 'i', the order 'd' < 'f' < 'g' places it between id_recycler and
   * ignore.
   */
  public static final int ifRoom = 0x7f090266;

  /** 忽略 */
  public static final int ignore = 0x7f090267;

  /** 忽略请求 */
  public static final int ignoreRequest = 0x7f090268;

  /** 插图 */
  public static final int illustration = 0x7f090269;

  /** 图像 */
  public static final int image = 0x7f09026a;

  /**
   * Follows image (0x7f09026a), which is its prefix; this field holds 0x7f09026b.
   */
  public static final int image_background = 0x7f09026b;

  /** 闪光灯图片 */
  public static final int image_flash = 0x7f09026c;

  /** 图片预览 */
  public static final int image_preview = 0x7f09026d;

  /**
   * Sorts after image_preview because 's' > 'p'. image_view_crop follows at 0x7f09026f.
   */
  public static final int image_switch = 0x7f09026e;

  /** 裁剪图片视图 */
  public static final int image_view_crop = 0x7f09026f;

  /**
   * Within image_view_, crop (0x7f09026f) comes before logo (0x7f090270), and the state_ entries
   * follow from 0x7f090271 on.
   */
  public static final int image_view_logo = 0x7f090270;

  /**
   * The three image_view_state_ fields run aspect_ratio, rotate, scale at 0x7f090271 to
   * 0x7f090273. They are not the plain state_aspect_ratio, state_rotate and state_scale further
   * down, which are 0x7f090489 to 0x7f09048b.
   */
  public static final int image_view_state_aspect_ratio = 0x7f090271;

  public static final int image_view_state_rotate = 0x7f090272;

  public static final int image_view_state_scale = 0x7f090273;

  /** 图片 */
  public static final int img = 0x7f090274;

  /** 图片编辑页面 */
  public static final int imgEditFragment = 0x7f090275;

  /** 勾选图片 */
  public static final int img_check = 0x7f090276;

  /** 图片关闭 */
  public static final int img_close = 0x7f090277;

  /** 结束步骤图片 */
  public static final int img_step_end = 0x7f090278;

  /** 开始步骤图片 */
  public static final int img_step_start = 0x7f090279;

  /** 沉浸与重叠适合布局 */
  public static final int immersion_fits_layout_overlap = 0x7f09027a;

  /** 导航栏沉浸视图 */
  public static final int immersion_navigation_bar_view = 0x7f09027b;

  /** 状态栏沉浸视图 */
  public static final int immersion_status_bar_view = 0x7f09027c;

  /** 房间内设备列表 */
  public static final int inRoomDeviceList = 0x7f09027d;

  /** 增加 */
  public static final int increase = 0x7f09027e;

  /**
   * Lies between increase and info because, after 'in', 'c' < 'd' < 'f'; this field holds
   * 0x7f09027f.
   */
  public static final int indicator = 0x7f09027f;

  /** 信息 */
  public static final int info = 0x7f090280;

  /** 内部 */
  public static final int inner = 0x7f090281;

  /** 输入框 */
  public static final int input = 0x7f090282;

  /** 输入验证码 */
  public static final int inputCode = 0x7f090283;

  /** 不可见 */
  public static final int invisible = 0x7f090284;

  /** 邀请码容器 */
  public static final int invitationCodeContainer = 0x7f090285;

  /** 邀请码 */
  public static final int invitation_code = 0x7f090286;

  /**邀请码布局*/
  public static final int invitation_code_container = 0x7f090287;

  /** 向内 */
  public static final int inward = 0x7f090288;

  /** 斜体 */
  public static final int italic = 0x7f090289;

  /** 列表项根视图 */
  public static final int itemRootView = 0x7f09028a;

  /**
   * Follows itemRootView (0x7f09028a) because 'R' (0x52) < '_' (0x5F).
   */
  public static final int item_touch_helper_previous_elevation = 0x7f09028b;

  /** 全天图标 */
  public static final int ivAllDay = 0x7f09028c;

  /** 箭头图标 */
  public static final int ivArrow = 0x7f09028d;

  /** 晚上图标 */
  public static final int ivAtNight = 0x7f09028e;

  /** 自定义时间图标 */
  public static final int ivCustomTime = 0x7f09028f;

  /** 白天图标 */
  public static final int ivDaytime = 0x7f090290;

  /** 编辑图标 */
  public static final int ivEditor = 0x7f090291;

  /** 家庭图标 */
  public static final int ivHouse = 0x7f090292;

  /** 图片组件 */
  public static final int ivImage = 0x7f090293;

  /** 更多图标 */
  public static final int ivMore = 0x7f090294;

  /** 通知图标 */
  public static final int ivNotify = 0x7f090295;

  /**图片*/
  public static final int ivPicture = 0x7f090296;

  /** 播放图标 */
  public static final int ivPlay = 0x7f090297;

  /** 搜索设备错误图标 */
  public static final int ivSearchDeviceError = 0x7f090298;

  /** 全选按钮 */
  public static final int ivSelectedAll = 0x7f090299;

  /** 警告图标 */
  public static final int ivWarn = 0x7f09029a;

  /**
   * Heads the iv_ names because it is a prefix of iv_add_device. The camelCase iv names, such as
   * ivWarn (0x7f09029a), sit just above it because their capitals sort before '_'.
   */
  public static final int iv_add = 0x7f09029b;

  /** 添加设备 */
  public static final int iv_add_device = 0x7f09029c;

  /** 添加房间图标 */
  public static final int iv_add_room = 0x7f09029d;

  /** 管理员 */
  public static final int iv_administrator = 0x7f09029e;

  /** 全部类型图标 */
  public static final int iv_all_type = 0x7f09029f;

  /** 苹果登录箭头 */
  public static final int iv_apple_arrow = 0x7f0902a0;

  /** 箭头图片 */
  public static final int iv_arrow = 0x7f0902a1;

  /** 头像 */
  public static final int iv_avatar = 0x7f0902a2;

  /** 返回按钮 */
  public static final int iv_back = 0x7f0902a3;

  /** 背景图片 */
  public static final int iv_background = 0x7f0902a4;

  /** 勾选 */
  public static final int iv_check = 0x7f0902a5;

  /** 勾选协议 */
  public static final int iv_check_agreement = 0x7f0902a6;

  /** 勾选图标 */
  public static final int iv_check_icon = 0x7f0902a7;

  /** 关闭键 */
  public static final int iv_close = 0x7f0902a8;

  /** 删除 */
  public static final int iv_delete = 0x7f0902a9;

  /**
   * Holds 0x7f0902aa, between iv_delete and iv_family_management, because after iv_d the 'e'
   * precedes 'o', and 'd' precedes 'f'.
   */
  public static final int iv_dot = 0x7f0902aa;

  /** 家庭 管理 */
  public static final int iv_family_management = 0x7f0902ab;

  /** 箭头图片 */
  public static final int iv_icon_arrow = 0x7f0902ac;

  /** 图片展示组件 */
  public static final int iv_image = 0x7f0902ad;

  /** 左侧图标 */
  public static final int iv_left = 0x7f0902ae;

  /** 位置图标 */
  public static final int iv_location = 0x7f0902af;

  /**  名字箭头 */
  public static final int iv_name_arrow = 0x7f0902b0;

  /** 选项图标 */
  public static final int iv_option = 0x7f0902b1;

  /** 选项图标左 */
  public static final int iv_option_left = 0x7f0902b2;

  /** 选项图标右 */
  public static final int iv_option_right = 0x7f0902b3;

  /** 普通成员 */
  public static final int iv_ordinary_member = 0x7f0902b4;

  /** 密码可见性 */
  public static final int iv_password_visibility = 0x7f0902b5;

  /** 图片图标 */
  public static final int iv_photo = 0x7f0902b6;

  /** 播放按钮 */
  public static final int iv_play = 0x7f0902b7;

  /** 单选图标 */
  public static final int iv_radio = 0x7f0902b8;

  /** 返回图标 */
  public static final int iv_return = 0x7f0902b9;

  /** 右侧图标 */
  public static final int iv_right = 0x7f0902ba;

  /** 右箭头 */
  public static final int iv_right_arrow = 0x7f0902bb;

  /** 角色箭头 */
  public static final int iv_role_arrow = 0x7f0902bc;

  /** 扫描设备图标 */
  public static final int iv_scan_device = 0x7f0902bd;

  /** 搜索图标 */
  public static final int iv_search = 0x7f0902be;

  /** 选中状态按钮 */
  public static final int iv_selected = 0x7f0902bf;

  /** 部分类型图标 */
  public static final int iv_some_type = 0x7f0902c0;

  /** home模块导航图标*/
  public static final int iv_tab_home = 0x7f0902c1;

  /**  底部导航图标*/
  public static final int iv_tab_icon = 0x7f0902c2;

  /** 场景模块导航图标*/
  public static final int iv_tab_scene = 0x7f0902c3;

  /** 联动模块导航图标*/
  public static final int iv_tab_smart = 0x7f0902c4;

  /** 温度图标 */
  public static final int iv_temperature = 0x7f0902c5;

  /** 视频图像视图 */
  public static final int iv_video = 0x7f0902c6;

  /** 微信登录箭头 */
  public static final int iv_wx_arrow = 0x7f0902c7;

  /**加入家页面*/
  public static final int joinFamilyFrag = 0x7f0902c8;

  /** 跳转到终点 */
  public static final int jumpToEnd = 0x7f0902c9;

  /** 跳转到开头 */
  public static final int jumpToStart = 0x7f0902ca;

  /** 问候语 */
  public static final int kind_greeting = 0x7f0902cb;

  /** 英文问候语 */
  public static final int kind_greeting_en = 0x7f0902cc;

  /** 标签 */
  public static final int label = 0x7f0902cd;

  /** 标签容器 */
  public static final int labelContainer = 0x7f0902ce;

  /** 账户绑定说明标签 */
  public static final int label_account_bind_desc = 0x7f0902cf;

  /** 条件标签 */
  public static final int label_condition = 0x7f0902d0;

  /** 标签容器 */
  public static final int label_container = 0x7f0902d1;

  /** 标签登录 */
  public static final int label_login = 0x7f0902d2;

  /** 标签任务 */
  public static final int label_task = 0x7f0902d3;

  /** 带标签 */
  public static final int labeled = 0x7f0902d4;

  /** 布局 */
  public static final int layout = 0x7f0902d5;

  /**
   * layout_aspect_ratio, layout_rotate_wheel and layout_scale_wheel take 0x7f0902d6 to 0x7f0902d8,
   * right after layout (0x7f0902d5), their common prefix.
   */
  public static final int layout_aspect_ratio = 0x7f0902d6;

  public static final int layout_rotate_wheel = 0x7f0902d7;

  public static final int layout_scale_wheel = 0x7f0902d8;

  /** 左对齐 */
  public static final int left = 0x7f0902d9;

  /** 左容器 */
  public static final int leftContainer = 0x7f0902da;

  /** 从左到右 */
  public static final int leftToRight = 0x7f0902db;

  /** 左侧返回 */
  public static final int left_back = 0x7f0902dc;

  /** 灯状态 */
  public static final int lightStatus = 0x7f0902dd;

  /** 线 */
  public static final int line = 0x7f0902de;

  /** 线一 */
  public static final int line1 = 0x7f0902df;

  /** 线三 */
  public static final int line3 = 0x7f0902e0;

  /** 账号分割线 */
  public static final int line_account = 0x7f0902e1;

  /** 确认密码线 */
  public static final int line_again_password = 0x7f0902e2;

  /** 密码线 */
  public static final int line_password = 0x7f0902e3;

  /**线性*/
  public static final int linear = 0x7f0902e4;

  /** 列表容器 */
  public static final int listContainer = 0x7f0902e5;

  /** 列表模式 */
  public static final int listMode = 0x7f0902e6;

  /**
   * Follows listMode (0x7f0902e6) because 'M' < '_'.
   */
  public static final int list_item = 0x7f0902e7;

  /** 空气状态布局 */
  public static final int ll_air_status = 0x7f0902e8;

  /** 选项容器 */
  public static final int ll_options_container = 0x7f0902e9;

  /** PM状态布局 */
  public static final int ll_pm_status = 0x7f0902ea;

  /**
   * Sits between ll_pm_status and ll_temperature_status because 'p' < 't', and then 'a' < 'e'.
   */
  public static final int ll_tap = 0x7f0902eb;

  /** 温度状态布局 */
  public static final int ll_temperature_status = 0x7f0902ec;

  /**
   * Precedes loading (0x7f0902ee) because, after load, 'P' (0x50) < 'i' (0x69).
   */
  public static final int loadProgress = 0x7f0902ed;

  /**
   * loading and loadview split on 'i' against 'v', giving 0x7f0902ee and 0x7f0902ef.
   */
  public static final int loading = 0x7f0902ee;

  public static final int loadview = 0x7f0902ef;

  /**
   * Follows loadview (0x7f0902ef) because 'a' < 'c' at the third letter.
   */
  public static final int locale = 0x7f0902f0;

  /**位置容器*/
  public static final int location_container = 0x7f0902f1;

  /**日志布局*/
  public static final int logContainer = 0x7f0902f2;

  /** 登录按钮 */
  public static final int loginBtn = 0x7f0902f3;

  /** 登录页面Fragment */
  public static final int loginFragment = 0x7f0902f4;

  /** 登录页面跳转至验证码验证页面 */
  public static final int loginFragment_to_codeVerifyFragment = 0x7f0902f5;

  /** 登录标签 */
  public static final int loginLabel = 0x7f0902f6;

  /** 登录导航图 */
  public static final int login_nav_graph = 0x7f0902f7;

  /**登录或注册容器*/
  public static final int login_or_register_container = 0x7f0902f8;

  /**
   * Follows login_or_register_container because 'o' < 's' after login_.
   */
  public static final int login_service = 0x7f0902f9;

  /**
   * Comes after the login names because 'i' < 'o' at the fourth character; this field holds
   * 0x7f0902fa.
   */
  public static final int logo_be_added = 0x7f0902fa;

  /** Logo标签 */
  public static final int logo_label = 0x7f0902fb;

  /** 退出登录 */
  public static final int logout = 0x7f0902fc;

  /** 长图片 */
  public static final int longImg = 0x7f0902fd;

  /** Lottie图层名称 */
  public static final int lottie_layer_name = 0x7f0902fe;

  /** 从左到右 */
  public static final int ltr = 0x7f0902ff;

  /**主页面*/
  public static final int mainFragment = 0x7f090300;

  /**地图页面*/
  public static final int mapFragment = 0x7f090301;

  /**地图视图*/
  public static final int mapView = 0x7f090302;

  /**
   * Precedes mask (0x7f090304) because 'r' < 's' at the third character.
   */
  public static final int mark_read_message = 0x7f090303;

  /**
   * A prefix of masked, so 0x7f090304 precedes masked at 0x7f090305.
   */
  public static final int mask = 0x7f090304;

  /** 遮罩 */
  public static final int masked = 0x7f090305;

  /**时钟显示*/
  public static final int material_clock_display = 0x7f090306;

  /**
   * Follows material_clock_display because 'd' < 'f'. The clock ids go on through hand
   * (0x7f090308) and the two period buttons (0x7f090309 and 0x7f09030a).
   */
  public static final int material_clock_face = 0x7f090307;

  public static final int material_clock_hand = 0x7f090308;

  /**
   * The am and pm buttons differ in one letter, with 'a' < 'p', giving 0x7f090309 and 0x7f09030a.
   */
  public static final int material_clock_period_am_button = 0x7f090309;

  public static final int material_clock_period_pm_button = 0x7f09030a;

  /**上午/下午切换*/
  public static final int material_clock_period_toggle = 0x7f09030b;

  /**
   * Precedes material_hour_tv (0x7f09030d) because 'e' < 'v' after material_hour_t.
   */
  public static final int material_hour_text_input = 0x7f09030c;

  public static final int material_hour_tv = 0x7f09030d;

  /**
   * Holds 0x7f09030e and sorts between the hour and minute names because 'h' < 'l' < 'm'.
   */
  public static final int material_label = 0x7f09030e;

  public static final int material_minute_text_input = 0x7f09030f;

  public static final int material_minute_tv = 0x7f090310;

  /**
   * Precedes the material_timepicker_ names because 'e' < 'i' after the 't'.
   */
  public static final int material_textinput_timepicker = 0x7f090311;

  /**
   * Within material_timepicker_, cancel_button (0x7f090312) precedes container (0x7f090313)
   * because 'a' < 'o' at the second letter.
   */
  public static final int material_timepicker_cancel_button = 0x7f090312;

  /**容器*/
  public static final int material_timepicker_container = 0x7f090313;

  public static final int material_timepicker_edit_text = 0x7f090314;

  /**切换模式的按钮*/
  public static final int material_timepicker_mode_button = 0x7f090315;

  /**
   * Follows mode_button (0x7f090315) because 'm' < 'o'.
   */
  public static final int material_timepicker_ok_button = 0x7f090316;

  public static final int material_timepicker_view = 0x7f090317;

  /**
   * The last material_ entry. matrix follows at 0x7f090319 because, after 'mat', 'e' < 'r'.
   */
  public static final int material_value_index = 0x7f090318;

  public static final int matrix = 0x7f090319;

  /** 最大值 */
  public static final int maxValue = 0x7f09031a;

  /** 中粗体 */
  public static final int mediumBold = 0x7f09031b;

  /** 成员账号 */
  public static final int memberAccount = 0x7f09031c;

  /** 成员名称 */
  public static final int memberName = 0x7f09031d;

  /**
   * Follows memberName (0x7f09031d) because 'N' (0x4E) < 's' (0x73).
   */
  public static final int membersInfoFrag = 0x7f09031e;

  /** 内存 */
  public static final int memory = 0x7f09031f;

  /** 裁剪菜单 */
  public static final int menu_crop = 0x7f090320;

  /**
   * Follows menu_crop because 'c' < 'l'.
   */
  public static final int menu_loader = 0x7f090321;

  /**
   * The shared prefix of messageCenter, messageSet and messageType, so it comes first at
   * 0x7f090322.
   */
  public static final int message = 0x7f090322;

  /** 消息中心 */
  public static final int messageCenter = 0x7f090323;

  /** 消息中心页面 */
  public static final int messageCenterFrag = 0x7f090324;

  /**
   * A prefix of messageSettingFrag (0x7f090326), which gives the order; they are separate ids.
   */
  public static final int messageSet = 0x7f090325;

  /** 消息设置页面 */
  public static final int messageSettingFrag = 0x7f090326;

  /** 消息类型 */
  public static final int messageType = 0x7f090327;

  /**中*/
  public static final int middle = 0x7f090328;

  /** 最小值 */
  public static final int minValue = 0x7f090329;

  /** 我的界面Fragment */
  public static final int mineFragment = 0x7f09032a;

  /** 个人中心导航图 */
  public static final int mine_nav_graph = 0x7f09032b;

  /**小尺寸*/
  public static final int mini = 0x7f09032c;

  /**分钟选择器*/
  public static final int minuteNumberPicker = 0x7f09032d;

  /** 从设备类别管理页面跳转至单设备搜索页面 */
  public static final int module_home_action_devicecategorymanagefrag_to_singlesearchdevicefrag =
      0x7f09032e;

  /**
   * Follows the module_home_action_ field because 'a' < 'u' after module_home_.
   */
  public static final int module_home_userroomspacefrag = 0x7f09032f;

  /** 从创建智能家页面跳转至场景排序页面 */
  public static final int module_scene_action_createsmarthomefrag_to_scenesortfrag =
      0x7f090330;

  /** 从多控设备页面跳转至多控设置页面 */
  public static final int module_scene_action_multicontrollerdevicefragment_to_multicontrollersettingfrag =
      0x7f090331;

  /**
   * month_grid through month_title take 0x7f090332 to 0x7f090337. navigation_next precedes
   * navigation_previous because 'n' < 'p'.
   */
  public static final int month_grid = 0x7f090332;

  public static final int month_navigation_bar = 0x7f090333;

  /**
   * month_navigation_bar (0x7f090333) precedes this field (0x7f090334) because 'b' < 'f'.
   */
  public static final int month_navigation_fragment_toggle = 0x7f090334;

  public static final int month_navigation_next = 0x7f090335;

  public static final int month_navigation_previous = 0x7f090336;

  public static final int month_title = 0x7f090337;

  /**
   * Follows month_title because 'n' < 'r' at the third letter.
   */
  public static final int more = 0x7f090338;

  /**
   * Holds 0x7f090339, placed after more because 'r' < 't' after 'mo'.
   */
  public static final int motion_base = 0x7f090339;

  /** MQTT服务*/
  public static final int mqtt_service = 0x7f09033a;

  /**
   * The mtrl_ block spans 0x7f09033b to 0x7f090351. mqtt_service (0x7f09033a) comes before it
   * because 'q' < 't'.
   */
  public static final int mtrl_anchor_parent = 0x7f09033b;

  /**
   * Within mtrl_calendar_, day_selector_frame (0x7f09033c) precedes days_of_week (0x7f09033d)
   * because '_' (0x5F) < 's' (0x73).
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09033c;

  public static final int mtrl_calendar_days_of_week = 0x7f09033d;

  public static final int mtrl_calendar_frame = 0x7f09033e;

  public static final int mtrl_calendar_main_pane = 0x7f09033f;

  public static final int mtrl_calendar_months = 0x7f090340;

  public static final int mtrl_calendar_selection_frame = 0x7f090341;

  public static final int mtrl_calendar_text_input_frame = 0x7f090342;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090343;

  /**
   * Comes after the calendar names because 'l' < 'r' after mtrl_ca.
   */
  public static final int mtrl_card_checked_layer_id = 0x7f090344;

  public static final int mtrl_child_content_container = 0x7f090345;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090346;

  public static final int mtrl_motion_snapshot_view = 0x7f090347;

  /**
   * mtrl_picker_fullscreen (0x7f090348) precedes mtrl_picker_header (0x7f090349) because 'f' <
   * 'h'.
   */
  public static final int mtrl_picker_fullscreen = 0x7f090348;

  public static final int mtrl_picker_header = 0x7f090349;

  /**
   * The three header extensions follow one another. selection_text is 0x7f09034a,
   * title_and_selection is 0x7f09034b and toggle is 0x7f09034c, because 's' < 't' and then 'i' <
   * 'o'.
   */
  public static final int mtrl_picker_header_selection_text = 0x7f09034a;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09034b;

  public static final int mtrl_picker_header_toggle = 0x7f09034c;

  public static final int mtrl_picker_text_input_date = 0x7f09034d;

  /**
   * range_end (0x7f09034e) precedes range_start (0x7f09034f) because 'e' < 's'.
   */
  public static final int mtrl_picker_text_input_range_end = 0x7f09034e;

  public static final int mtrl_picker_text_input_range_start = 0x7f09034f;

  public static final int mtrl_picker_title_text = 0x7f090350;

  /**
   * Closes the mtrl_ block. multicontrollerdevicefragment follows at 0x7f090352 because 't' < 'u'
   * after 'm'.
   */
  public static final int mtrl_view_tag_bottom_padding = 0x7f090351;

  /**多控设备页面*/
  public static final int multicontrollerdevicefragment = 0x7f090352;

  /** 多控设置Fragment */
  public static final int multicontrollersettingfrag = 0x7f090353;

  /**发现多个设备*/
  public static final int multipleDevicesFound = 0x7f090354;

  /**多设备容器*/
  public static final int multipleDevicesFoundContainer = 0x7f090355;

  /**相乘*/
  public static final int multiply = 0x7f090356;

  /** 音乐进度条 */
  public static final int musicSeekBar = 0x7f090357;

  /**我的空间 */
  public static final int my_space_label = 0x7f090358;

  /**
   * Follows my_space_label because 'm' < 'n'.
   */
  public static final int name = 0x7f090359;

  /** 通用模块导航图 */
  public static final int nav_common = 0x7f09035a;

  /**导航控制器视图标记*/
  public static final int nav_controller_view_tag = 0x7f09035b;

  /** 导航图 */
  public static final int nav_graph = 0x7f09035c;

  /** 导航宿主Fragment容器 */
  public static final int nav_host_fragment_container = 0x7f09035d;

  /**
   * The six navigation_bar_item_ fields run 0x7f09035e to 0x7f090363. navigation_header_container
   * follows at 0x7f090364 because 'b' < 'h'.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f09035e;

  public static final int navigation_bar_item_icon_container = 0x7f09035f;

  public static final int navigation_bar_item_icon_view = 0x7f090360;

  public static final int navigation_bar_item_labels_group = 0x7f090361;

  /**
   * large_label_view (0x7f090362) precedes small_label_view (0x7f090363) because 'l' < 's'.
   */
  public static final int navigation_bar_item_large_label_view = 0x7f090362;

  public static final int navigation_bar_item_small_label_view = 0x7f090363;

  /** 导航头部容器*/
  public static final int navigation_header_container = 0x7f090364;

  /**
   * Comes after navigation_header_container because 'a' < 'e' after 'n'.
   */
  public static final int never = 0x7f090365;

  /** 新密码 */
  public static final int new_password = 0x7f090366;

  /** 确认新密码是否可见的按钮 */
  public static final int new_password_again_visibility = 0x7f090367;

  /**下一步*/
  public static final int nextStep = 0x7f090368;

  /** 用户昵称 */
  public static final int nickName = 0x7f090369;

  /** 昵称容器*/
  public static final int nickNameContainer = 0x7f09036a;

  /*** 无数据*/
  public static final int noData = 0x7f09036b;

  /**免打扰设置页面*/
  public static final int noDisturbanceSettingFrag = 0x7f09036c;

  /**无房间*/
  public static final int noRoom = 0x7f09036d;

  /**
   * Follows noRoom (0x7f09036d) because 'R' < 'S'. It precedes no_data because both capitals sort
   * below '_'.
   */
  public static final int noScroll = 0x7f09036e;

  /** 空数据 */
  public static final int no_data = 0x7f09036f;

  /**免打扰设备设置*/
  public static final int no_disturbing_equipment_set = 0x7f090370;

  /**免打扰设备值*/
  public static final int no_disturbing_equipment_value = 0x7f090371;

  /**无消息标签*/
  public static final int no_message = 0x7f090372;

  /**
   * The lowercase none (0x7f090373) is not NONE (0x7f09000b). The two ints are unrelated, so keep
   * the case exactly as written when referring to either.
   */
  public static final int none = 0x7f090373;

  /**正常*/
  public static final int normal = 0x7f090374;

  /** 没有数据的空布局 */
  public static final int notDataContainer = 0x7f090375;

  /**无房间数据*/
  public static final int notRoomData = 0x7f090376;

  /**无数据*/
  public static final int not_data = 0x7f090377;

  /**通知背景*/
  public static final int notification_background = 0x7f090378;

  /**通知主栏*/
  public static final int notification_main_column = 0x7f090379;

  /**
   * Follows notification_main_column (0x7f090379), which is its prefix.
   */
  public static final int notification_main_column_container = 0x7f09037a;

  /** 通知消息容器 */
  public static final int notifyContainer = 0x7f09037b;

  /** 通知消息红点 */
  public static final int notifyRedPoint = 0x7f09037c;

  /**数字*/
  public static final int number = 0x7f09037d;

  /** 数字选择器输入框 */
  public static final int numberPicker_input = 0x7f09037e;

  /**关闭*/
  public static final int off = 0x7f09037f;

  /** 离线 */
  public static final int offline = 0x7f090380;

  /** 旧密码 */
  public static final int old_password = 0x7f090381;

  /**开启*/
  public static final int on = 0x7f090382;

  /**一键执行*/
  public static final int oneClick = 0x7f090383;

  /**一键执行容器*/
  public static final int oneClickContainer = 0x7f090384;

  /**一键执行描述*/
  public static final int oneClick_desc = 0x7f090385;

  /**一键情景图标*/
  public static final int oneClick_icon = 0x7f090386;

  /**一键情景名称*/
  public static final int oneClick_name = 0x7f090387;

  /** 开始搜索其他设备 */
  public static final int openSearchDevices = 0x7f090388;

  /**
   * Precedes operationTutorial (0x7f09038a) because 'e' < 'i' after 'operat'.
   */
  public static final int operate_device = 0x7f090389;

  /**操作教程*/
  public static final int operationTutorial = 0x7f09038a;

  /** 选项布局 */
  public static final int optionLayout = 0x7f09038b;

  /**普通成员 */
  public static final int ordinary_member = 0x7f09038c;

  /**普通成员容器*/
  public static final int ordinary_member_container = 0x7f09038d;

  /**普通成员描述*/
  public static final int ordinary_member_desc = 0x7f09038e;

  /**其他登录方式的布局*/
  public static final int otherLoginContainer = 0x7f09038f;

  /**房间外设备列表*/
  public static final int outRoomDeviceList = 0x7f090390;

  /**外部*/
  public static final int outer = 0x7f090391;

  /**
   * Follows outer (0x7f090391) because 'e' < 'l'. outward follows at 0x7f090393 because 'l' < 'w'
   * after 'out'.
   */
  public static final int outline = 0x7f090392;

  public static final int outward = 0x7f090393;

  /**椭圆*/
  public static final int oval = 0x7f090394;

  /**所有者列表*/
  public static final int owner_list = 0x7f090395;

  /**紧凑*/
  public static final int packed = 0x7f090396;

  /**页面父容器*/
  public static final int pageContainer = 0x7f090397;

  /**页面标题*/
  public static final int pageTitle = 0x7f090398;

  /** 分页 */
  public static final int pager = 0x7f090399;

  /**视差*/
  public static final int parallax = 0x7f09039a;

  /**
   * paramsContainer (0x7f09039b), paramsList and paramsType (0x7f09039d) are ordered by their
   * capitals, C < L < T.
   */
  public static final int paramsContainer = 0x7f09039b;

  /**参数列表*/
  public static final int paramsList = 0x7f09039c;

  public static final int paramsType = 0x7f09039d;

  /**父级*/
  public static final int parent = 0x7f09039e;

  /** 父面板 */
  public static final int parentPanel = 0x7f09039f;

  /**相对父级*/
  public static final int parentRelative = 0x7f0903a0;

  /**父级矩阵*/
  public static final int parent_matrix = 0x7f0903a1;

  /**密码*/
  public static final int password = 0x7f0903a2;

  /** 确认新密码的是否可见按钮 */
  public static final int password_again_visibility = 0x7f0903a3;

  /**密码容器*/
  public static final int password_container = 0x7f0903a4;

  /** 密码开关 */
  public static final int password_toggle = 0x7f0903a5;

  /**密码的是否可见按钮*/
  public static final int password_visibility = 0x7f0903a6;

  /**路径*/
  public static final int path = 0x7f0903a7;

  /**相对路径*/
  public static final int pathRelative = 0x7f0903a8;

  /**
   * Follows pathRelative because 'a' < 'e' at the second letter.
   */
  public static final int peekHeight = 0x7f0903a9;

  /** 百分比 */
  public static final int percent = 0x7f0903aa;

  /**
   * Follows percent (0x7f0903aa) because 'c' < 'f'.
   */
  public static final int performance = 0x7f0903ab;

  /**时段*/
  public static final int period = 0x7f0903ac;

  /**时段箭头*/
  public static final int periodArrow = 0x7f0903ad;

  /**时段容器 */
  public static final int periodContainer = 0x7f0903ae;

  /** 时间段列表 */
  public static final int periodList = 0x7f0903af;

  /** 时段值 */
  public static final int periodValue = 0x7f0903b0;

  /** 时段标签 */
  public static final int period_label = 0x7f0903b1;

  /**图片预览的父容器*/
  public static final int photoViewContainer = 0x7f0903b2;

  /**图片内容布局*/
  public static final int picContainer = 0x7f0903b3;

  /**图片选择页面*/
  public static final int picSelectFrag = 0x7f0903b4;

  /**返回键*/
  public static final int pictureLeftBack = 0x7f0903b5;

  /**
   * Precedes picture_id_preview (0x7f0903b7) because 'e' < 'p'. Both follow pictureLeftBack
   * because 'L' < '_'.
   */
  public static final int picture_id_editor = 0x7f0903b6;

  public static final int picture_id_preview = 0x7f0903b7;

  /**
   * picture_recycler (0x7f0903b8) precedes picture_right (0x7f0903b9) because 'e' < 'i' after
   * picture_r.
   */
  public static final int picture_recycler = 0x7f0903b8;

  public static final int picture_right = 0x7f0903b9;

  public static final int picture_title = 0x7f0903ba;

  /**
   * picture_tv_cancel (0x7f0903bb) through picture_tv_video (0x7f0903be) run in c, o, p, v order.
   */
  public static final int picture_tv_cancel = 0x7f0903bb;

  /**确定按钮*/
  public static final int picture_tv_ok = 0x7f0903bc;

  public static final int picture_tv_photo = 0x7f0903bd;

  public static final int picture_tv_video = 0x7f0903be;

  /**
   * Follows the picture_ names because 'c' < 'n' after 'pi'.
   */
  public static final int pin = 0x7f0903bf;

  /**
   * The prefix of placeholderContainer and placeholderView, so 0x7f0903c0 precedes 0x7f0903c1 and
   * 0x7f0903c2.
   */
  public static final int placeholder = 0x7f0903c0;

  /**占位容器 */
  public static final int placeholderContainer = 0x7f0903c1;

  /**占位视图*/
  public static final int placeholderView = 0x7f0903c2;

  /** 指示点容器 */
  public static final int pointContainer = 0x7f0903c3;

  /**
   * Precedes positionPopupContainer (0x7f0903c5), which extends this name.
   */
  public static final int position = 0x7f0903c4;

  /**定位弹出容器*/
  public static final int positionPopupContainer = 0x7f0903c5;

  /**
   * Follows positionPopupContainer because 'i' < 't' at the fourth letter.
   */
  public static final int postLayout = 0x7f0903c6;

  /**图片预览*/
  public static final int preview_image = 0x7f0903c7;

  /**
   * Follows preview_image because 'i' < 'p'.
   */
  public static final int preview_pager = 0x7f0903c8;

  /**
   * Precedes privacy_agreement_container (0x7f0903ca), its extension.
   */
  public static final int privacy_agreement = 0x7f0903c9;

  /**隐私协议布局*/
  public static final int privacy_agreement_container = 0x7f0903ca;

  /**产品类别容器*/
  public static final int product_category_container = 0x7f0903cb;

  /**
   * Follows product_category_container because 'c' < 't'.
   */
  public static final int product_title = 0x7f0903cc;

  /**用户头像*/
  public static final int profile_picture = 0x7f0903cd;

  /**进度*/
  public static final int progress = 0x7f0903ce;

  /** 进度条 */
  public static final int progressBar = 0x7f0903cf;

  /** 进度条布局 */
  public static final int progressContainer = 0x7f0903d0;

  /** 圆形进度 */
  public static final int progress_circular = 0x7f0903d1;

  /** 水平进度 */
  public static final int progress_horizontal = 0x7f0903d2;

  /**
   * Follows progress_horizontal because 'g' < 'm' after 'pro'.
   */
  public static final int promptAlreadyExists = 0x7f0903d3;

  /**径向*/
  public static final int radial = 0x7f0903d4;

  /**单选按钮*/
  public static final int radio = 0x7f0903d5;

  /**比率*/
  public static final int ratio = 0x7f0903d6;

  /**React页面*/
  public static final int reactFragment = 0x7f0903d7;

  /**
   * Follows reactFragment because 'F' < 'S'. Both precede react_nav_graph because capitals sort
   * below '_'.
   */
  public static final int reactSwitch = 0x7f0903d8;

  /**React导航图*/
  public static final int react_nav_graph = 0x7f0903d9;

  /**
   * Follows react_nav_graph because 'n' < 't'.
   */
  public static final int react_test_id = 0x7f0903da;

  /**阅读和同意*/
  public static final int read_and_agree = 0x7f0903db;

  /**阅读说明*/
  public static final int read_desc = 0x7f0903dc;

  /** 接收家庭 */
  public static final int receiveFamily = 0x7f0903dd;

  /**推荐家庭列表*/
  public static final int recommend_house_list = 0x7f0903de;

  /**矩形*/
  public static final int rectangle = 0x7f0903df;

  /**矩形*/
  public static final int rectangles = 0x7f0903e0;

  /** 列表视图 */
  public static final int recyclerView = 0x7f0903e1;

  /**
   * Follows recyclerView because 'c' < 'd' after 're'.
   */
  public static final int reduce = 0x7f0903e2;

  /**注册页面Fragment*/
  public static final int registerFragment = 0x7f0903e3;

  /**重命名容器*/
  public static final int renameContainer = 0x7f0903e4;

  /**
   * repeat_set (0x7f0903e5) precedes repeat_value (0x7f0903e6) because 's' < 'v'.
   */
  public static final int repeat_set = 0x7f0903e5;

  public static final int repeat_value = 0x7f0903e6;

  /**
   * Precedes restart (0x7f0903e8) because 'e' < 't' after 'res'.
   */
  public static final int resetButton = 0x7f0903e7;

  /**重新启动*/
  public static final int restart = 0x7f0903e8;

  /**结果*/
  public static final int result = 0x7f0903e9;

  /**结果描述*/
  public static final int resultDesc = 0x7f0903ea;

  /**结果列表*/
  public static final int resultList = 0x7f0903eb;

  /**返回容器*/
  public static final int returnContainer = 0x7f0903ec;

  /**
   * Follows returnContainer because 'C' < 'R'.
   */
  public static final int returnRoot = 0x7f0903ed;

  /**反向*/
  public static final int reverse = 0x7f0903ee;

  /**
   * Follows its prefix reverse (0x7f0903ee). The plain sawtooth is a separate id at 0x7f09041b.
   */
  public static final int reverseSawtooth = 0x7f0903ef;

  /**右对齐*/
  public static final int right = 0x7f0903f0;

  /**右布局*/
  public static final int rightContainer = 0x7f0903f1;

  /**从右到左*/
  public static final int rightToLeft = 0x7f0903f2;

  /**右侧图标*/
  public static final int right_icon = 0x7f0903f3;

  /**右侧*/
  public static final int right_side = 0x7f0903f4;

  /**相册布局*/
  public static final int rlAlbum = 0x7f0903f5;

  /**进度条布局*/
  public static final int rlSeekBar = 0x7f0903f6;

  /**协议布局*/
  public static final int rl_agreement = 0x7f0903f7;

  /**
   * rn_frame_file (0x7f0903f8) precedes rn_frame_method (0x7f0903f9) because 'f' < 'm'. The
   * rn_redbox_ ids follow from 0x7f0903fa.
   */
  public static final int rn_frame_file = 0x7f0903f8;

  public static final int rn_frame_method = 0x7f0903f9;

  /**关闭按钮*/
  public static final int rn_redbox_dismiss_button = 0x7f0903fa;

  /**
   * Sits between dismiss_button and loading_indicator because 'd' < 'l', and then 'i' < 'o'.
   */
  public static final int rn_redbox_line_separator = 0x7f0903fb;

  /**加载指示器*/
  public static final int rn_redbox_loading_indicator = 0x7f0903fc;

  /**
   * Precedes report_button (0x7f0903fe) because 'l' < 'p' after re.
   */
  public static final int rn_redbox_reload_button = 0x7f0903fd;

  /**报告按钮*/
  public static final int rn_redbox_report_button = 0x7f0903fe;

  /**
   * Follows report_button because 'b' < 'l'. rn_redbox_stack closes the group at 0x7f090400.
   */
  public static final int rn_redbox_report_label = 0x7f0903ff;

  public static final int rn_redbox_stack = 0x7f090400;

  /**
   * Follows rn_redbox_stack because 'n' < 'o' at the second letter.
   */
  public static final int roleName = 0x7f090401;

  /**
   * roomContainer through roomSettingFrag run 0x7f090402 to 0x7f090406. roomSelectedFrag precedes
   * roomSettingFrag because 'l' < 't'.
   */
  public static final int roomContainer = 0x7f090402;

  public static final int roomList = 0x7f090403;

  public static final int roomManageFrag = 0x7f090404;

  public static final int roomSelectedFrag = 0x7f090405;

  public static final int roomSettingFrag = 0x7f090406;

  /**
   * A separate id from roomList (0x7f090403).
   */
  public static final int room_list = 0x7f090407;

  /**
   * Distinct from roomManageFrag (0x7f090404).
   */
  public static final int room_manage = 0x7f090408;

  /**房间名称*/
  public static final int room_name = 0x7f090409;

  /**房间数量*/
  public static final int room_number = 0x7f09040a;

  /**房间预览容器 */
  public static final int room_preview_container = 0x7f09040b;

  /**
   * Precedes rootViewBg (0x7f09040d) as its prefix, and precedes root_container because 'V' < '_'.
   */
  public static final int rootView = 0x7f09040c;

  /**根视图背景*/
  public static final int rootViewBg = 0x7f09040d;

  /**根容器*/
  public static final int root_container = 0x7f09040e;

  /**根刷新布局*/
  public static final int root_refresh = 0x7f09040f;

  /**
   * Follows root_refresh because 'o' < 't' after 'ro'.
   */
  public static final int rotate_scroll_wheel = 0x7f090410;

  /**圆形*/
  public static final int round = 0x7f090411;

  /**
   * Follows its prefix round (0x7f090411).
   */
  public static final int rounded = 0x7f090412;

  /**
   * Follows rounded because 'u' < 'w' after 'ro'.
   */
  public static final int row_index_key = 0x7f090413;

  /**从右到左*/
  public static final int rtl = 0x7f090414;

  /**消息提示*/
  public static final int rtv_msg_tip = 0x7f090415;

  /**家庭列表*/
  public static final int rv_family_list = 0x7f090416;

  /**
   * rv_gallery (0x7f090417) and rv_room_list (0x7f090418) follow rv_family_list in f, g, r order.
   */
  public static final int rv_gallery = 0x7f090417;

  public static final int rv_room_list = 0x7f090418;

  /**
   * Precedes save_overlay_view (0x7f09041a) because 'n' < 'o'.
   */
  public static final int save_non_transition_alpha = 0x7f090419;

  public static final int save_overlay_view = 0x7f09041a;

  /**
   * Follows the save_ names because 'v' < 'w'.
   */
  public static final int sawtooth = 0x7f09041b;

  /**
   * Precedes scale_scroll_wheel (0x7f09041d) as its prefix, and precedes scan (0x7f09041e) because
   * 'l' < 'n'.
   */
  public static final int scale = 0x7f09041c;

  public static final int scale_scroll_wheel = 0x7f09041d;

  /**扫描*/
  public static final int scan = 0x7f09041e;

  /**扫码加入家庭*/
  public static final int scanJoinHouse = 0x7f09041f;

  /**扫描设备容器*/
  public static final int scan_device_container = 0x7f090420;

  /**扫描动画*/
  public static final int scannerAnimate = 0x7f090421;

  /**
   * sceneFragment through sceneStatus (0x7f090422 to 0x7f090426) are ordered by their capitals F,
   * L, L, N, S. sceneLine precedes sceneList because 'n' < 's'.
   */
  public static final int sceneFragment = 0x7f090422;

  public static final int sceneLine = 0x7f090423;

  public static final int sceneList = 0x7f090424;

  public static final int sceneName = 0x7f090425;

  public static final int sceneStatus = 0x7f090426;

  /**
   * A separate id from sceneList (0x7f090424); sceneName and sceneStatus lie between them.
   */
  public static final int scene_list = 0x7f090427;

  public static final int scene_list_container = 0x7f090428;

  /**
   * Follows scene_list_container because 'l' < 'n'.
   */
  public static final int scene_nav_graph = 0x7f090429;

  public static final int scene_page_container = 0x7f09042a;

  public static final int scene_title = 0x7f09042b;

  /**
   * scenelogfrag (0x7f09042c) and scenesortfrag (0x7f09042d) follow the scene_ names because
   * lowercase 'l' and 's' sort after '_'.
   */
  public static final int scenelogfrag = 0x7f09042c;

  public static final int scenesortfrag = 0x7f09042d;

  /**
   * Follows the scene names because 'e' < 'r' after 'sc'.
   */
  public static final int screen = 0x7f09042e;

  /**
   * The prefix of scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable, which follow
   * from 0x7f090430. Down precedes Up because 'D' < 'U'.
   */
  public static final int scroll = 0x7f09042f;

  public static final int scrollIndicatorDown = 0x7f090430;

  public static final int scrollIndicatorUp = 0x7f090431;

  /**
   * Precedes scrollable (0x7f090433) because 'V' (0x56) < 'a' (0x61).
   */
  public static final int scrollView = 0x7f090432;

  public static final int scrollable = 0x7f090433;

  /** 搜索动画 */
  public static final int searchAnimate = 0x7f090434;

  /**搜索动画布局*/
  public static final int searchAnimateContainer = 0x7f090435;

  /**搜索设备页面*/
  public static final int searchDeviceFrag = 0x7f090436;

  /**搜索视图*/
  public static final int searchView = 0x7f090437;

  /**
   * The first search_ id. The camelCase search names sort before it because their capitals precede
   * '_'.
   */
  public static final int search_badge = 0x7f090438;

  /**搜索栏*/
  public static final int search_bar = 0x7f090439;

  /**搜索按钮*/
  public static final int search_button = 0x7f09043a;

  /**
   * search_close_btn (0x7f09043b) through search_src_text (0x7f090440) are ordered by the letter
   * after search_: c, e, g, m, p, s.
   */
  public static final int search_close_btn = 0x7f09043b;

  public static final int search_edit_frame = 0x7f09043c;

  public static final int search_go_btn = 0x7f09043d;

  public static final int search_mag_icon = 0x7f09043e;

  public static final int search_plate = 0x7f09043f;

  public static final int search_src_text = 0x7f090440;

  /**语音搜索按钮*/
  public static final int search_voice_btn = 0x7f090441;

  /*** 秒选择器*/
  public static final int secondNumberPicker = 0x7f090442;

  /*** 全选容器*/
  public static final int selectAllContainer = 0x7f090443;

  /**选择栏布局*/
  public static final int select_bar_layout = 0x7f090444;

  /**选择对话框列表*/
  public static final int select_dialog_listview = 0x7f090445;

  /**选择更多家庭*/
  public static final int select_house_more = 0x7f090446;

  /**
   * Precedes selectedFuncContainer (0x7f090448) as its prefix. select_bar_layout and the other
   * select_ names come earlier because '_' < 'e'.
   */
  public static final int selected = 0x7f090447;

  public static final int selectedFuncContainer = 0x7f090448;

  /**选中文本居中对齐*/
  public static final int selectedTextAlignCenter = 0x7f090449;

  /**选中文本左对齐*/
  public static final int selectedTextAlignLeft = 0x7f09044a;

  /**选中文本右对齐*/
  public static final int selectedTextAlignRight = 0x7f09044b;

  /**选择类型*/
  public static final int selection_type = 0x7f09044c;

  /**
   * Precedes sendNotification (0x7f09044e) because 'A' < 'N'. sendnotificationtaskfrag follows at
   * 0x7f09044f because lowercase 'n' sorts above the capitals.
   */
  public static final int sendAgain = 0x7f09044d;

  /**发送通知*/
  public static final int sendNotification = 0x7f09044e;

  /**发送通知 任务页面*/
  public static final int sendnotificationtaskfrag = 0x7f09044f;

  /**
   * Follows the send names because 'n' < 't' after 'se'.
   */
  public static final int setting = 0x7f090450;

  /**
   * Precedes showCustom (0x7f090452) because 'r' < 'w' after 'sho'.
   */
  public static final int shortcut = 0x7f090451;

  /**
   * showCustom through showTitle are ordered by their capitals C, H, O, S, T and take 0x7f090452
   * to 0x7f090456.
   */
  public static final int showCustom = 0x7f090452;

  public static final int showHome = 0x7f090453;

  /**首页显示容器*/
  public static final int showOnHomepageContainer = 0x7f090454;

  /**显示开关*/
  public static final int showSwitch = 0x7f090455;

  /**显示标题*/
  public static final int showTitle = 0x7f090456;

  /*** 侧边线 */
  public static final int side_lines = 0x7f090457;

  /**
   * Follows side_lines because 'd' < 'n' after 'si'.
   */
  public static final int sin = 0x7f090458;

  /**单场景*/
  public static final int singleScene = 0x7f090459;

  /** 单设备搜索页面 */
  public static final int singlesearchdevicefrag = 0x7f09045a;

  /**
   * Precedes skipRoomManager (0x7f09045c) because 'C' < 'R'.
   */
  public static final int skipCollapsed = 0x7f09045b;

  public static final int skipRoomManager = 0x7f09045c;

  /**
   * Precedes slide_line (0x7f09045e) as its prefix. The sliding_pane_ ids follow because 'e' < 'i'
   * after 'slid'.
   */
  public static final int slide = 0x7f09045d;

  public static final int slide_line = 0x7f09045e;

  /**
   * Precedes sliding_pane_layout (0x7f090460) because 'd' < 'l'.
   */
  public static final int sliding_pane_detail_container = 0x7f09045f;

  public static final int sliding_pane_layout = 0x7f090460;

  /**智能图标*/
  public static final int smartIcon = 0x7f090461;

  /**智能图标容器*/
  public static final int smartIconContainer = 0x7f090462;

  /**智能名称*/
  public static final int smart_name = 0x7f090463;

  /**
   * Follows smart_name because 'a' < 's' after 'sm'.
   */
  public static final int sms = 0x7f090464;

  /**Snackbar操作*/
  public static final int snackbar_action = 0x7f090465;

  /**
   * Follows snackbar_action because 'a' < 't'.
   */
  public static final int snackbar_text = 0x7f090466;

  /**
   * Precedes snapMargins (0x7f090468) as its prefix.
   */
  public static final int snap = 0x7f090467;

  /**快照边距*/
  public static final int snapMargins = 0x7f090468;

  /**
   * Follows snapMargins because 'n' < 'o' at the second letter.
   */
  public static final int software = 0x7f090469;

  /**实心*/
  public static final int solid = 0x7f09046a;

  /**实线*/
  public static final int solid_line = 0x7f09046b;

  /**
   * Follows solid_line because 'l' < 'm' after 'so'.
   */
  public static final int some_type_container = 0x7f09046c;

  public static final int spacer = 0x7f09046d;

  /**特效控制器视图标记*/
  public static final int special_effects_controller_view_tag = 0x7f09046e;

  /**
   * Follows special_effects_controller_view_tag because 'e' < 'l' after 'sp'.
   */
  public static final int spline = 0x7f09046f;

  /**分离操作栏*/
  public static final int split_action_bar = 0x7f090470;

  /**
   * Precedes spread_inside (0x7f090472) as its prefix, and follows split_action_bar because 'l' <
   * 'r'.
   */
  public static final int spread = 0x7f090471;

  /** 内部分布 */
  public static final int spread_inside = 0x7f090472;

  /**正方形*/
  public static final int square = 0x7f090473;

  /**来源（Atop）*/
  public static final int src_atop = 0x7f090474;

  /**来源在*/
  public static final int src_in = 0x7f090475;

  /**上面的来源*/
  public static final int src_over = 0x7f090476;

  /**家庭开关*/
  public static final int st_house_switch = 0x7f090477;

  /**
   * st_notify_switch through st_warn_switch (0x7f090478 to 0x7f09047b) follow st_house_switch in
   * h, n, p, s, w order.
   */
  public static final int st_notify_switch = 0x7f090478;

  public static final int st_push_switch = 0x7f090479;

  public static final int st_switch = 0x7f09047a;

  public static final int st_warn_switch = 0x7f09047b;

  /**
   * Follows the st_ names because '_' < 'a'. start comes next at 0x7f09047d because 'n' < 'r'.
   */
  public static final int standard = 0x7f09047c;

  public static final int start = 0x7f09047d;

  /**开始描述*/
  public static final int startDesc = 0x7f09047e;

  /**
   * Precedes startHourNumberPicker (0x7f090480) because 'r' < 'u' after 'startHo'.
   */
  public static final int startHorizontal = 0x7f09047f;

  /** 开始小时选择器*/
  public static final int startHourNumberPicker = 0x7f090480;

  /**
   * Follows startHourNumberPicker because 'H' < 'M'.
   */
  public static final int startMinuteNumberPicker = 0x7f090481;

  /**开始时间*/
  public static final int startTime = 0x7f090482;

  /**开始时间描述*/
  public static final int startTimeDesc = 0x7f090483;

  /** 开始时间标签*/
  public static final int startTimeLable = 0x7f090484;

  /**开始时间根布局*/
  public static final int startTimeRoot = 0x7f090485;

  /**开始时间值*/
  public static final int startTimeValue = 0x7f090486;

  /** 从开始到结束*/
  public static final int startToEnd = 0x7f090487;

  /**
   * Closes the start names after startToEnd because 'T' < 'V'.
   */
  public static final int startVertical = 0x7f090488;

  /**
   * state_aspect_ratio, state_rotate and state_scale (0x7f090489 to 0x7f09048b) are separate from
   * the image_view_state_ ids with the same endings (0x7f090271 to 0x7f090273).
   */
  public static final int state_aspect_ratio = 0x7f090489;

  public static final int state_rotate = 0x7f09048a;

  public static final int state_scale = 0x7f09048b;

  /**
   * Precedes staticPostLayout (0x7f09048d) because 'L' < 'P'. Both follow state_scale because 'e'
   * < 'i' after 'stat'.
   */
  public static final int staticLayout = 0x7f09048c;

  public static final int staticPostLayout = 0x7f09048d;

  /**状态*/
  public static final int status = 0x7f09048e;

  /**状态栏*/
  public static final int statusBar = 0x7f09048f;

  /*** 状态容器*/
  public static final int status_container = 0x7f090490;

  /**
   * step_line_one (0x7f090491) precedes step_line_two (0x7f090492) because 'o' < 't'.
   */
  public static final int step_line_one = 0x7f090491;

  public static final int step_line_two = 0x7f090492;

  /**
   * Follows the step names because 'e' < 'o' after 'st'.
   */
  public static final int stop = 0x7f090493;

  /**拉伸*/
  public static final int stretch = 0x7f090494;

  /**副标题*/
  public static final int sub_title = 0x7f090495;

  /**子菜单箭头*/
  public static final int submenuarrow = 0x7f090496;

  /**
   * Follows submenuarrow because 'e' < 'i' after 'subm'.
   */
  public static final int submit_area = 0x7f090497;

  /**
   * Precedes swipeRefreshLayout (0x7f090499) because 'e' < 'i'.
   */
  public static final int sweep = 0x7f090498;

  public static final int swipeRefreshLayout = 0x7f090499;

  /** 灯开关 */
  public static final int switchLight = 0x7f09049a;

  /*** 开关名称*/
  public static final int switch_name = 0x7f09049b;

  /**
   * Follows switch_name because '_' < 'e' after 'switch'.
   */
  public static final int switcher = 0x7f09049c;

  /** 标签页容器*/
  public static final int tabContainer = 0x7f09049d;

  /**标签页布局*/
  public static final int tabLayout = 0x7f09049e;

  /**
   * Follows tabLayout because 'L' < 'M'.
   */
  public static final int tabMode = 0x7f09049f;

  /**
   * The tag_ ids run 0x7f0904a0 to 0x7f0904ac, ordered by the text after tag_: accessibility_,
   * on_, screen_, state_, transition_, unhandled_, window_.
   */
  public static final int tag_accessibility_actions = 0x7f0904a0;

  public static final int tag_accessibility_clickable_spans = 0x7f0904a1;

  public static final int tag_accessibility_heading = 0x7f0904a2;

  public static final int tag_accessibility_pane_title = 0x7f0904a3;

  /**
   * Precedes tag_on_receive_content_listener (0x7f0904a5) because 'a' < 'r'.
   */
  public static final int tag_on_apply_window_listener = 0x7f0904a4;

  /**
   * Precedes tag_on_receive_content_mime_types (0x7f0904a6) because 'l' < 'm'.
   */
  public static final int tag_on_receive_content_listener = 0x7f0904a5;

  public static final int tag_on_receive_content_mime_types = 0x7f0904a6;

  public static final int tag_screen_reader_focusable = 0x7f0904a7;

  public static final int tag_state_description = 0x7f0904a8;

  public static final int tag_transition_group = 0x7f0904a9;

  /**
   * Precedes tag_unhandled_key_listeners (0x7f0904ab) because 'e' < 'l'.
   */
  public static final int tag_unhandled_key_event_manager = 0x7f0904aa;

  public static final int tag_unhandled_key_listeners = 0x7f0904ab;

  public static final int tag_window_insets_animation_callback = 0x7f0904ac;

  /**任务*/
  public static final int task = 0x7f0904ad;

  /*** 任务容器*/
  public static final int taskContainer = 0x7f0904ae;

  /** 任务数量*/
  public static final int task_number = 0x7f0904af;

  /**
   * Precedes temperature_unit because 'c' < 'u'.
   */
  public static final int temperature_container = 0x7f0904b0;

  /**温度单位*/
  public static final int temperature_unit = 0x7f0904b1;

  /**
   * The four test_ ids (0x7f0904b2 to 0x7f0904b5) pair checkbox and radiobutton with android_ and
   * app_. android_ comes first because 'n' < 'p'.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0904b2;

  public static final int test_checkbox_app_button_tint = 0x7f0904b3;

  public static final int test_radiobutton_android_button_tint = 0x7f0904b4;

  public static final int test_radiobutton_app_button_tint = 0x7f0904b5;

  /**文本*/
  public static final int text = 0x7f0904b6;

  /**
   * Follows text (0x7f0904b6) as its extension, and precedes textAlignCenter because '2' (0x32) <
   * 'A' (0x41).
   */
  public static final int text2 = 0x7f0904b7;

  /**
   * textAlignCenter, textAlignLeft and textAlignRight run 0x7f0904b8 to 0x7f0904ba in C, L, R
   * order.
   */
  public static final int textAlignCenter = 0x7f0904b8;

  public static final int textAlignLeft = 0x7f0904b9;

  public static final int textAlignRight = 0x7f0904ba;

  /**
   * Follows textAlignRight because 'A' < 'E'.
   */
  public static final int textEnd = 0x7f0904bb;

  /**
   * Precedes textSpacerNoTitle (0x7f0904bd) because 'B' < 'T'. textStart (0x7f0904be) follows
   * because 'p' < 't'.
   */
  public static final int textSpacerNoButtons = 0x7f0904bc;

  public static final int textSpacerNoTitle = 0x7f0904bd;

  public static final int textStart = 0x7f0904be;

  /**
   * textTop (0x7f0904bf) and textView (0x7f0904c0) split on 'T' < 'V'. The text_input_ ids follow
   * because capitals sort below '_'.
   */
  public static final int textTop = 0x7f0904bf;

  public static final int textView = 0x7f0904c0;

  /**
   * text_input_end_icon, error_icon and start_icon run 0x7f0904c1 to 0x7f0904c3. end precedes
   * error because 'n' < 'r'.
   */
  public static final int text_input_end_icon = 0x7f0904c1;

  public static final int text_input_error_icon = 0x7f0904c2;

  public static final int text_input_start_icon = 0x7f0904c3;

  /**
   * text_view_crop, rotate and scale (0x7f0904c4 to 0x7f0904c6) follow text_input_ because 'i' <
   * 'v'.
   */
  public static final int text_view_crop = 0x7f0904c4;

  public static final int text_view_rotate = 0x7f0904c5;

  public static final int text_view_scale = 0x7f0904c6;

  /**
   * Follows the text_ names because '_' < 'i'. The textinput_ ids then run counter, error,
   * helper_text, placeholder, prefix_text and suffix_text, up to 0x7f0904cc.
   */
  public static final int textinput_counter = 0x7f0904c7;

  public static final int textinput_error = 0x7f0904c8;

  public static final int textinput_helper_text = 0x7f0904c9;

  /**
   * Precedes textinput_prefix_text (0x7f0904cb) because 'l' < 'r'.
   */
  public static final int textinput_placeholder = 0x7f0904ca;

  public static final int textinput_prefix_text = 0x7f0904cb;

  public static final int textinput_suffix_text = 0x7f0904cc;

  /**时间*/
  public static final int time = 0x7f0904cd;

  /*** 时间容器 */
  public static final int timeContainer = 0x7f0904ce;

  /** 时间周期 */
  public static final int timeCycle = 0x7f0904cf;

  /** 延时容器 */
  public static final int timeDelayContainer = 0x7f0904d0;

  /** 延时描述*/
  public static final int timeDelayDesc = 0x7f0904d1;

  /*** 延时图标*/
  public static final int timeDelayIcon = 0x7f0904d2;

  /**
   * Follows timeDelayIcon (0x7f0904d2) because 'I' < 'N'.
   */
  public static final int timeDelayName = 0x7f0904d3;

  /**时间列表*/
  public static final int timeList = 0x7f0904d4;

  /**时间列表容器*/
  public static final int timeListContainer = 0x7f0904d5;

  /** 时间段*/
  public static final int timeSlot = 0x7f0904d6;

  /**时间值*/
  public static final int timeValue = 0x7f0904d7;

  /**时间描述*/
  public static final int time_desc = 0x7f0904d8;

  /*** 时间图标 */
  public static final int time_icon = 0x7f0904d9;

  /**时间标签*/
  public static final int time_label = 0x7f0904da;

  /**时间名称*/
  public static final int time_name = 0x7f0904db;

  /**
   * Precedes timinghomefrag (0x7f0904dd) as its prefix, and timingperiodfrag (0x7f0904de) because
   * 'h' < 'p'. It follows time_name because 'e' < 'i' after 'tim'.
   */
  public static final int timing = 0x7f0904dc;

  public static final int timinghomefrag = 0x7f0904dd;

  public static final int timingperiodfrag = 0x7f0904de;

  /**
   * Precedes tips (0x7f0904e0) and tipsContainer (0x7f0904e1), since it is their prefix.
   */
  public static final int tip = 0x7f0904df;

  /**提示*/
  public static final int tips = 0x7f0904e0;

  public static final int tipsContainer = 0x7f0904e1;

  /**
   * The prefix of every title name after it, from titleBar (0x7f0904e3) to title_template
   * (0x7f0904eb).
   */
  public static final int title = 0x7f0904e2;

  /**
   * A separate id from titleBarFrag (0x7f0904e4), which follows as its extension.
   */
  public static final int titleBar = 0x7f0904e3;

  /** 标题栏 */
  public static final int titleBarFrag = 0x7f0904e4;

  /** 标题取消 */
  public static final int titleCancel = 0x7f0904e5;

  /** 标题取消容器 */
  public static final int titleCancelContainer = 0x7f0904e6;

  /** 标题确认 */
  public static final int titleConfirm = 0x7f0904e7;

  /** 标题确认容器*/
  public static final int titleConfirmContainer = 0x7f0904e8;

  /**标题容器*/
  public static final int titleContainer = 0x7f0904e9;

  /**
   * Follows titleContainer because 'C' < 'D'.
   */
  public static final int titleDividerNoCustom = 0x7f0904ea;

  /**
   * Closes the title names because '_' sorts above all capitals.
   */
  public static final int title_template = 0x7f0904eb;

  /**
   * Precedes today_weather_label because 'H' < 'd'.
   */
  public static final int toHome = 0x7f0904ec;

  /** 今日天气标签*/
  public static final int today_weather_label = 0x7f0904ed;

  /** 切换*/
  public static final int toggle = 0x7f0904ee;

  /**工具栏*/
  public static final int toolbar = 0x7f0904ef;

  /**
   * Follows toolbar (0x7f0904ef) as its extension.
   */
  public static final int toolbar_title = 0x7f0904f0;

  /**
   * The lowercase top (0x7f0904f1) differs from TOP (0x7f090016) near the head of the table.
   */
  public static final int top = 0x7f0904f1;

  /** 顶部容器 */
  public static final int topContainer = 0x7f0904f2;

  /**顶部面板*/
  public static final int topPanel = 0x7f0904f3;

  /**顶部线*/
  public static final int top_line = 0x7f0904f4;

  /**
   * Follows top_line because 'p' < 'u' after 'to'.
   */
  public static final int touch_outside = 0x7f0904f5;

  /**
   * Precedes transitionToStart (0x7f0904f7) because 'E' < 'S'. The transition_ ids follow because
   * capitals sort below '_'.
   */
  public static final int transitionToEnd = 0x7f0904f6;

  public static final int transitionToStart = 0x7f0904f7;

  /**
   * transition_current_scene through transition_transform run 0x7f0904f8 to 0x7f0904fc by the
   * letters c, l, p, s, t.
   */
  public static final int transition_current_scene = 0x7f0904f8;

  public static final int transition_layout_save = 0x7f0904f9;

  public static final int transition_position = 0x7f0904fa;

  public static final int transition_scene_layoutid_cache = 0x7f0904fb;

  public static final int transition_transform = 0x7f0904fc;

  /**
   * The lowercase triangle (0x7f0904fd) is not TRIANGLE (0x7f090019).
   */
  public static final int triangle = 0x7f0904fd;

  /**触发容器*/
  public static final int triggerContainer = 0x7f0904fe;

  /**触发限制*/
  public static final int triggerLimit = 0x7f0904ff;

  /** 更多触发*/
  public static final int triggerMore = 0x7f090500;

  /**重试配网*/
  public static final int try_config_network = 0x7f090501;

  /**
   * Heads the tv names, after try_config_network, because 'r' < 'v' at the second letter.
   */
  public static final int tvCamera = 0x7f090502;

  /**
   * tvCheck (0x7f090503) and tvConfirmCancel (0x7f090504) split on 'h' < 'o'.
   */
  public static final int tvCheck = 0x7f090503;

  public static final int tvConfirmCancel = 0x7f090504;

  /**
   * Precedes tvTitle because 'S' < 'T'.
   */
  public static final int tvSaveLog = 0x7f090505;

  /**标题*/
  public static final int tvTitle = 0x7f090506;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop (0x7f090507 to 0x7f090509) come before tv_account because
   * their capitals P, Q, S (0x50 to 0x53) sort below 'a' (0x61).
   */
  public static final int tv_PlayPause = 0x7f090507;

  public static final int tv_Quit = 0x7f090508;

  public static final int tv_Stop = 0x7f090509;

  /**
   * Opens the lowercase tv_ names. tv_add_device and tv_add_member follow because 'c' < 'd'.
   */
  public static final int tv_account = 0x7f09050a;

  public static final int tv_add_device = 0x7f09050b;

  public static final int tv_add_member = 0x7f09050c;

  /**
   * Follows tv_add_member because 'd' < 'i'.
   */
  public static final int tv_air_status = 0x7f09050d;

  /*** 取消*/
  public static final int tv_cancel = 0x7f09050e;

  /**
   * Follows tv_cancel because 'a' < 'h'.
   */
  public static final int tv_check_name = 0x7f09050f;

  /**完成*/
  public static final int tv_complete = 0x7f090510;

  /**
   * Precedes tv_connect (0x7f090512) because 'f' < 'n' after tv_con. tv_content follows because
   * 'n' < 't'.
   */
  public static final int tv_confirm = 0x7f090511;

  public static final int tv_connect = 0x7f090512;

  public static final int tv_content = 0x7f090513;

  /**
   * Follows tv_content because 'n' < 'u'.
   */
  public static final int tv_country = 0x7f090514;

  /**创建家庭*/
  public static final int tv_create_family = 0x7f090515;

  /*** 删除*/
  public static final int tv_delete = 0x7f090516;

  /**
   * Follows its prefix tv_delete (0x7f090516).
   */
  public static final int tv_delete_house = 0x7f090517;

  /*** 描述*/
  public static final int tv_desc = 0x7f090518;

  /**
   * Follows tv_desc because 's' < 'v'.
   */
  public static final int tv_dev = 0x7f090519;

  /**
   * Follows tv_dev because 'e' < 'u'.
   */
  public static final int tv_duration = 0x7f09051a;

  /*** 空提示*/
  public static final int tv_empty = 0x7f09051b;

  /*** 文件夹名称*/
  public static final int tv_folder_name = 0x7f09051c;

  /**
   * Follows tv_folder_name because 'l' < 'r'.
   */
  public static final int tv_forRegister = 0x7f09051d;

  /**
   * Follows tv_forRegister because 'f' < 'g'.
   */
  public static final int tv_gif = 0x7f09051e;

  /**家庭标签*/
  public static final int tv_house_label = 0x7f09051f;

  /**
   * Follows tv_house_label because 'l' < 'n'.
   */
  public static final int tv_house_name = 0x7f090520;

  /**
   * Precedes tv_invitation_code because 'm' < 'n'.
   */
  public static final int tv_image_mime_type = 0x7f090521;

  /**邀请码*/
  public static final int tv_invitation_code = 0x7f090522;

  /*** 加入家庭*/
  public static final int tv_join_family = 0x7f090523;

  /**位置标签*/
  public static final int tv_location_label = 0x7f090524;

  /*** 位置名称*/
  public static final int tv_location_name = 0x7f090525;

  /**
   * Precedes tv_long_chart (0x7f090527) because 'g' < 'n' after tv_lo.
   */
  public static final int tv_login = 0x7f090526;

  public static final int tv_long_chart = 0x7f090527;

  /**
   * tv_media_num (0x7f090528) comes before tv_musicStatus, tv_musicTime and tv_musicTotal
   * (0x7f090529 to 0x7f09052b). Among those, 'S' < 'T', and then 'i' < 'o'.
   */
  public static final int tv_media_num = 0x7f090528;

  public static final int tv_musicStatus = 0x7f090529;

  public static final int tv_musicTime = 0x7f09052a;

  public static final int tv_musicTotal = 0x7f09052b;

  /**名称*/
  public static final int tv_name = 0x7f09052c;

  /**
   * Follows tv_name because 'a' < 'e'.
   */
  public static final int tv_next = 0x7f09052d;

  /**
   * Precedes tv_option_name because 'k' < 'p'.
   */
  public static final int tv_ok = 0x7f09052e;

  /**选项名称*/
  public static final int tv_option_name = 0x7f09052f;

  /**
   * Follows tv_option_name because 'n' < 'v'.
   */
  public static final int tv_option_value = 0x7f090530;

  /**
   * Precedes tv_owner_name (0x7f090532) because 'l' < 'n'.
   */
  public static final int tv_owner_label = 0x7f090531;

  public static final int tv_owner_name = 0x7f090532;

  /**
   * Precedes tv_pm_status (0x7f090534) because 'a' < 'm'.
   */
  public static final int tv_pager_indicator = 0x7f090533;

  public static final int tv_pm_status = 0x7f090534;

  /**
   * tv_react_asset, file, local and value run 0x7f090535 to 0x7f090538 in a, f, l, v order.
   */
  public static final int tv_react_asset = 0x7f090535;

  public static final int tv_react_file = 0x7f090536;

  public static final int tv_react_local = 0x7f090537;

  public static final int tv_react_value = 0x7f090538;

  /**
   * Follows the tv_react_ names because 'a' < 'l' after tv_re.
   */
  public static final int tv_release = 0x7f090539;

  /**
   * Precedes tv_scan_device because 'a' < 'c'.
   */
  public static final int tv_save = 0x7f09053a;

  public static final int tv_scan_device = 0x7f09053b;

  /**
   * Follows tv_scan_device because 'd' < 't'.
   */
  public static final int tv_scan_tip = 0x7f09053c;

  /**
   * tv_selected (0x7f09053d) comes before tv_service_label and tv_service_value (0x7f09053e and
   * 0x7f09053f) because 'l' < 'r' after tv_se.
   */
  public static final int tv_selected = 0x7f09053d;

  public static final int tv_service_label = 0x7f09053e;

  public static final int tv_service_value = 0x7f09053f;

  /**
   * Follows tv_service_value because 'r' < 't'.
   */
  public static final int tv_set_account = 0x7f090540;

  /**
   * tv_sign (0x7f090541) and tv_sms (0x7f090542) split on 'i' < 'm'.
   */
  public static final int tv_sign = 0x7f090541;

  public static final int tv_sms = 0x7f090542;

  /**状态*/
  public static final int tv_status = 0x7f090543;

  /**状态提示*/
  public static final int tv_status_tip = 0x7f090544;

  /*** 副标题*/
  public static final int tv_sub_title = 0x7f090545;

  /**标签页标题*/
  public static final int tv_tab_title = 0x7f090546;

  /**温度*/
  public static final int tv_temperature = 0x7f090547;

  /**温度状态*/
  public static final int tv_temperature_status = 0x7f090548;

  /**
   * Precedes tv_text (0x7f09054a) because 's' < 'x'.
   */
  public static final int tv_test = 0x7f090549;

  public static final int tv_text = 0x7f09054a;

  /**
   * Precedes tv_title (0x7f09054c) because 'p' < 't'.
   */
  public static final int tv_tip = 0x7f09054b;

  /**标题*/
  public static final int tv_title = 0x7f09054c;

  /**
   * Follows tv_title because 'i' < 'r'.
   */
  public static final int tv_transfer_authority = 0x7f09054d;

  /*** 用户角色*/
  public static final int tv_user_role = 0x7f09054e;

  /**
   * Precedes tv_wireless_gateway (0x7f090550) because 'd' < 'l'.
   */
  public static final int tv_wired_gateway = 0x7f09054f;

  public static final int tv_wireless_gateway = 0x7f090550;

  /**
   * Follows every tv name because 'v' < 'x'.
   */
  public static final int txt = 0x7f090551;

  /**
   * Precedes ucrop_frame and ucrop_photobox, since it is their prefix.
   */
  public static final int ucrop = 0x7f090552;

  public static final int ucrop_frame = 0x7f090553;

  public static final int ucrop_photobox = 0x7f090554;

  /**
   * The um_interstitial_ ids run 0x7f090555 to 0x7f09055d. btn_detail follows bottom because 'o' <
   * 't'.
   */
  public static final int um_interstitial_bottom = 0x7f090555;

  public static final int um_interstitial_btn_detail = 0x7f090556;

  public static final int um_interstitial_content = 0x7f090557;

  public static final int um_interstitial_frame = 0x7f090558;

  /**
   * Precedes iv_logo (0x7f09055a) because 'c' < 'l'.
   */
  public static final int um_interstitial_iv_close = 0x7f090559;

  public static final int um_interstitial_iv_logo = 0x7f09055a;

  /**
   * Precedes the tv_ pair because 'm' < 't'.
   */
  public static final int um_interstitial_mark = 0x7f09055b;

  public static final int um_interstitial_tv_content = 0x7f09055c;

  public static final int um_interstitial_tv_title = 0x7f09055d;

  /**关闭 按钮*/
  public static final int umeng_fi_close = 0x7f09055e;

  /**
   * umeng_fi_img (0x7f09055f) and umeng_fi_mark (0x7f090560) follow umeng_fi_close in c, i, m
   * order. The umeng_ ids all follow the um_ ones because '_' < 'e'.
   */
  public static final int umeng_fi_img = 0x7f09055f;

  public static final int umeng_fi_mark = 0x7f090560;

  /*** 未勾选*/
  public static final int unchecked = 0x7f090561;

  /**
   * Follows unchecked because 'c' < 'd'.
   */
  public static final int underline = 0x7f090562;

  /**
   * Precedes unit (0x7f090564) because 'f' < 't'.
   */
  public static final int uniform = 0x7f090563;

  /**单位*/
  public static final int unit = 0x7f090564;

  /**
   * Follows unit because 'i' < 'l'.
   */
  public static final int unlabeled = 0x7f090565;

  /**
   * The prefix of updateNumberContainer, updatePasswordFrag and the upush_ names that follow.
   */
  public static final int up = 0x7f090566;

  /**
   * Precedes updatePasswordFrag (0x7f090568) because 'N' < 'P'.
   */
  public static final int updateNumberContainer = 0x7f090567;

  public static final int updatePasswordFrag = 0x7f090568;

  /**
   * The upush_notification_ ids run 0x7f090569 to 0x7f090572, ordered by suffix: app_name, banner,
   * content, content_layout, date, large_iv, shade_iv, small_icon, title, top_layout.
   */
  public static final int upush_notification_app_name = 0x7f090569;

  public static final int upush_notification_banner = 0x7f09056a;

  public static final int upush_notification_content = 0x7f09056b;

  /**
   * Follows content (0x7f09056b) as its extension.
   */
  public static final int upush_notification_content_layout = 0x7f09056c;

  public static final int upush_notification_date = 0x7f09056d;

  public static final int upush_notification_large_iv = 0x7f09056e;

  public static final int upush_notification_shade_iv = 0x7f09056f;

  public static final int upush_notification_small_icon = 0x7f090570;

  /**
   * Precedes top_layout (0x7f090572) because 'i' < 'o'.
   */
  public static final int upush_notification_title = 0x7f090571;

  public static final int upush_notification_top_layout = 0x7f090572;

  /**
   * Follows the up names because 'p' < 's'. userCenter follows because 'L' < 'r'.
   */
  public static final int useLogo = 0x7f090573;

  /**用户中心界面*/
  public static final int userCenter = 0x7f090574;

  /**
   * Sits between userCenter and userInfoFrag because 'C' < 'I', and then 'c' < 'n'.
   */
  public static final int userIcon = 0x7f090575;

  /**用户信息页面*/
  public static final int userInfoFrag = 0x7f090576;

  /**
   * Opens the user_ ids. The camelCase user names come before it because capitals sort below '_'.
   */
  public static final int user_account = 0x7f090577;

  /**
   * Precedes user_agreement_container (0x7f090579).
   */
  public static final int user_agreement = 0x7f090578;

  /**用户协议布局*/
  public static final int user_agreement_container = 0x7f090579;

  /**
   * Follows user_agreement_container because 'g' < 'v'.
   */
  public static final int user_avatar = 0x7f09057a;

  /**
   * Precedes user_info because 'c' < 'i'.
   */
  public static final int user_container = 0x7f09057b;

  /**用户信息*/
  public static final int user_info = 0x7f09057c;

  /**
   * Follows user_info because 'i' < 'n'.
   */
  public static final int user_name = 0x7f09057d;

  /**用户指南对话框页面*/
  public static final int userguidedialogfrag = 0x7f09057e;

  /**
   * Follows userguidedialogfrag because 'u' < 'v'.
   */
  public static final int value = 0x7f09057f;

  /**验证码*/
  public static final int verificationCode = 0x7f090580;

  /**
   * Precedes verticalLine (0x7f090582) as its prefix, and follows verificationCode because 'i' <
   * 't'.
   */
  public static final int vertical = 0x7f090581;

  /**垂直线*/
  public static final int verticalLine = 0x7f090582;

  /**
   * video_line, video_play_preview and video_view take 0x7f090583 to 0x7f090585 because 'l' < 'p'
   * < 'v'.
   */
  public static final int video_line = 0x7f090583;

  public static final int video_play_preview = 0x7f090584;

  public static final int video_view = 0x7f090585;

  /**
   * viewBorder (0x7f090586) and viewClickMask (0x7f090587) precede the view_ names because
   * capitals sort below '_'.
   */
  public static final int viewBorder = 0x7f090586;

  /**点击遮罩*/
  public static final int viewClickMask = 0x7f090587;

  /**
   * Precedes view_index_tag (0x7f090589) because 'c' < 'i'.
   */
  public static final int view_count_tag = 0x7f090588;

  /** 视图索引标记*/
  public static final int view_index_tag = 0x7f090589;

  /**
   * Precedes view_overlay (0x7f09058b) because 'f' < 'v'.
   */
  public static final int view_offset_helper = 0x7f09058a;

  public static final int view_overlay = 0x7f09058b;

  /**
   * The prefix of view_tag_instance_handle and view_tag_native_id (0x7f09058d and 0x7f09058e).
   */
  public static final int view_tag = 0x7f09058c;

  public static final int view_tag_instance_handle = 0x7f09058d;

  public static final int view_tag_native_id = 0x7f09058e;

  /**
   * The four view_tree_ ids run 0x7f09058f to 0x7f090592, ordered lifecycle, on_back, saved, view.
   */
  public static final int view_tree_lifecycle_owner = 0x7f09058f;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090590;

  public static final int view_tree_saved_state_registry_owner = 0x7f090591;

  public static final int view_tree_view_model_store_owner = 0x7f090592;

  /**
   * Precedes viewpagerContainer (0x7f090594), and follows the view_ names because '_' < 'p'.
   */
  public static final int viewpager = 0x7f090593;

  public static final int viewpagerContainer = 0x7f090594;

  /** 可见 */
  public static final int visible = 0x7f090595;

  /**
   * Follows visible (0x7f090595) as its extension.
   */
  public static final int visible_removing_fragment_view_tag = 0x7f090596;

  /**
   * Follows the vi names because 'i' < 'p'.
   */
  public static final int vp_container = 0x7f090597;

  /**
   * Follows vp_container because 'p' < 'v'.
   */
  public static final int vv_divider = 0x7f090598;

  /*** 等待加入*/
  public static final int waitJoin = 0x7f090599;

  /**
   * Precedes warnRedPoint (0x7f09059b) because 'C' < 'R'. Both follow waitJoin because 'i' < 'r'.
   */
  public static final int warnContainer = 0x7f09059a;

  public static final int warnRedPoint = 0x7f09059b;

  /**天气*/
  public static final int weather = 0x7f09059c;

  /**
   * Follows weather (0x7f09059c) as its extension.
   */
  public static final int weather_and_user_space_container = 0x7f09059d;

  /**天气湿度*/
  public static final int weather_humidity = 0x7f09059e;

  /**
   * Follows weather_humidity (0x7f09059e). weather_quality and its label follow at 0x7f0905a0 and
   * 0x7f0905a1.
   */
  public static final int weather_humidity_label = 0x7f09059f;

  public static final int weather_quality = 0x7f0905a0;

  public static final int weather_quality_label = 0x7f0905a1;

  /**天气功能页面*/
  public static final int weatherfucfrag = 0x7f0905a2;

  /**天气类型详情页面*/
  public static final int weathertypedetailfrag = 0x7f0905a3;

  /**微信登录容器*/
  public static final int weiChatLoginContainer = 0x7f0905a4;

  /**
   * Follows weiChatLoginContainer because 'C' < 'x'.
   */
  public static final int weixin = 0x7f0905a5;

  /**欢迎页面*/
  public static final int welcomeFrag = 0x7f0905a6;

  /**
   * The six wheel_date_picker_ ids (0x7f0905a7 to 0x7f0905ac) go day, month, year, each followed
   * by its _tv extension.
   */
  public static final int wheel_date_picker_day = 0x7f0905a7;

  public static final int wheel_date_picker_day_tv = 0x7f0905a8;

  public static final int wheel_date_picker_month = 0x7f0905a9;

  public static final int wheel_date_picker_month_tv = 0x7f0905aa;

  public static final int wheel_date_picker_year = 0x7f0905ab;

  public static final int wheel_date_picker_year_tv = 0x7f0905ac;

  /**
   * Precedes withinBounds (0x7f0905ae) because 'T' < 'i'.
   */
  public static final int withText = 0x7f0905ad;

  public static final int withinBounds = 0x7f0905ae;

  /**
   * Precedes wrap_content (0x7f0905b0) as its prefix. The wrapper_ names follow because '_' < 'p'.
   */
  public static final int wrap = 0x7f0905af;

  public static final int wrap_content = 0x7f0905b0;

  /**
   * wrapper_controls, reset_rotate, rotate_by_angle and states run 0x7f0905b1 to 0x7f0905b4. reset
   * comes before rotate because 'e' < 'o'.
   */
  public static final int wrapper_controls = 0x7f0905b1;

  public static final int wrapper_reset_rotate = 0x7f0905b2;

  public static final int wrapper_rotate_by_angle = 0x7f0905b3;

  public static final int wrapper_states = 0x7f0905b4;

  /**微信绑定状态*/
  public static final int wxBindStatus = 0x7f0905b5;

  /**
   * Precedes xpopup_divider1 and xpopup_divider2 (0x7f0905b7 and 0x7f0905b8), since it is their
   * prefix.
   */
  public static final int xpopup_divider = 0x7f0905b6;

  public static final int xpopup_divider1 = 0x7f0905b7;

  public static final int xpopup_divider2 = 0x7f0905b8;

  /**
   * Precedes the zxing_ names because 'e' < 'x'.
   */
  public static final int zero_corner_chip = 0x7f0905b9;

  /**
   * The zxing_ ids run 0x7f0905ba to 0x7f0905c6. camera_closed comes before camera_error because
   * 'c' < 'e'.
   */
  public static final int zxing_back_button = 0x7f0905ba;

  public static final int zxing_barcode_scanner = 0x7f0905bb;

  public static final int zxing_barcode_surface = 0x7f0905bc;

  public static final int zxing_camera_closed = 0x7f0905bd;

  public static final int zxing_camera_error = 0x7f0905be;

  /**
   * Precedes zxing_decode_failed and zxing_decode_succeeded, since it is their prefix; failed
   * comes before succeeded because 'f' < 's'.
   */
  public static final int zxing_decode = 0x7f0905bf;

  public static final int zxing_decode_failed = 0x7f0905c0;

  public static final int zxing_decode_succeeded = 0x7f0905c1;

  public static final int zxing_possible_result_points = 0x7f0905c2;

  public static final int zxing_preview_failed = 0x7f0905c3;

  /**
   * zxing_preview_failed (0x7f0905c3) comes first because 'prev' sorts below 'prew'. Refer to this
   * field with exactly the spelling shown.
   */
  public static final int zxing_prewiew_size_ready = 0x7f0905c4;

  public static final int zxing_status_view = 0x7f0905c5;

  /**
   * The last and highest field, 0x7f0905c6. Its low half, 0x05c6, is 1478, the distance from ALT's
   * low half of 0.
   */
  public static final int zxing_viewfinder_view = 0x7f0905c6;

  /**
   * The private no-argument constructor stops other classes from creating instances. All fields
   * are static, so an instance would carry no data of its own.
   */
  private R$id() {}
}
