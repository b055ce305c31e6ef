/*
 * Holds the string keys under which values are stored in SharedPreferences, grouped by feature.
 * Stored values persist across launches, so changing a key string here leaves data saved under the
 * old string unread. openWebPage in IconRouter reads the phone number with the literal "phone",
 * the same string as PHONE, so the two must stay equal. STAFF_ID and STAFF_ID_COPY hold the same
 * string, "staffId", and therefore address one stored entry. The "cityId" entry read by
 * openWebPage has no constant here.
 */
package app.shortcut;

/**
 * 存放在SharedPreferences中的字段名
 */
public class PrefKeys {
    /**
     * 搜索记录字段
     */
    public static final String SEARCH_HISTORY = "searchHistory";
    /*开屏广告ID*/
    public static final String SPLASH_AD = "splashAd";
    /*二手房快捷寄存*/
    public static final String SECOND_HOUSE = "secondHouse";
    /*新房寄存*/
    public static final String FIRST_HOUSE = "firstHouse";
    /*租房*/
    public static final String RENT_HOUSE = "rentHouse";
    /**
     * A separate entry from FIRST_HOUSE ("firstHouse"); a value written under one key is not
     * visible under the other.
     */
    public static final String NEW_HOUSE = "newHouse";
    /*社区*/
    public static final String COMMUNITY_HOUSE = "communityHouse";
    /*交易*/
    public static final String DEAL_HOUSE = "dealHouse";
    /*地图二手房*/
    public static final String MAP_SECOND_HOUSE = "mapSecondHouse";
    /*地图新房*/
    public static final String MAP_FIRST_HOUSE = "mapFirstHouse";
    /*地图租房*/
    public static final String MAP_RENT_HOUSE = "mapRentHouse";
    /**
     * Likewise separate from MAP_FIRST_HOUSE, so the two map keys never share a stored value.
     */
    public static final String MAP_NEW_HOUSE = "mapNewHouse";
    /*搜索我的经纪人*/
    public static final String SEARCH_AGENT = "searchAgent";


    //==========通勤找房部分================
    /*通勤找房租房*/
    public static final String COMMUTE_RENT_HOUSE = "commuteRentHouse";
    /*通勤找房地址*/
    public static final String COMMUTE_RENT_ADDRESS = "commuteRentAddress";
    //==========通勤找房部分================

    /*实名认证*/
    public static final String ACCOUNT_IDCARD_VERIFY = "account_idcard_verify";

    /**
     * 定位区县
     */
    public static final String LOCATION_DISTRICT = "location_district";
    /**
     * 定位默认提示
     */
    public static final String LOCATION_HINT = "location_hint";
    /**
     * 地图手绘圈提示
     */
    public static final String HAND_DRAW_CIRCLE = "hand_draw_circle";
    /**
     * 启动页隐私提示
     */
    public static final String LAUNCH_PRIVACY = "launch_privacy";
    /**
     * 附近门店
     */
    public static final String NEARBY_STORES = "nearby_stores";
    /**
     * 主页新功能上线提示
     */
    public static final String NEW_FUNCTION_HINT = "new_function_hint";
    /**
     * 切换城市
     */
    public static final String CITY_SWITCH = "city_switch";
    /**
     * 拒绝获取定位权限时
     */
    public static final String DENIED_LOCATION = "denied_location";

    /**
     * 配置电子合同开关及协议变更
     */
    public static final String LAUNCH_CONTRACT = "launch_contract";
    /**
     * Snake-case key like LAUNCH_CONTRACT above it, unlike the camel-case keys elsewhere in this
     * class; the exact string, not the constant name, decides which entry is read.
     */
    public static final String COMMUNITY_NEW = "community_new";

    /**
     * Distinct from HEAD_TOKEN, ID_TOKEN and PHONE_TOKEN below; each of these names its own stored
     * entry.
     */
    public static final String TOKEN = "token";

    /**
     * 小区降价收藏
     */
    public static final String MAIN_COMMUNITY_PRICE_REDUCTION = "main_community_price_reduction";
    /**
     * 当前登录用户手机号
     */
    public static final String PHONE = "phone";
    /**
     * 二手房降价收藏
     */
    public static final String MAIN_HOUSE_PRICE_REDUCTION = "main_house_price_reduction";
    /**
     * Stored as "user_id", unlike BASIC_ID and NOT_LOGIN_BASIC_ID, which use camel-case strings.
     */
    public static final String USER_ID = "user_id";
    /**
     * 降价关注小区
     */
    public static final String FOCUS_COMMUNITY_PRICE_REDUCTION = "focus_community_price_reduction";
    /**
     * 名字
     */
    public static final String NAME = "name";
    /**
     * 降价关注房源
     */
    public static final String FOCUS_HOUSE_PRICE_REDUCTION = "focus_house_price_reduction";

    /**
     * 经纪人工号
     */
    public static final String STAFF_ID = "staffId";
    /*IP*/
    public static final String WEB_IP = "web_ip";
    /**
     * 经纪人工号
     */
    public static final String STAFF_ID_COPY = "staffId";
    /*IP所在城市*/
    public static final String CITY_OF_IP = "city_of_ip";


    /*首屏经纪人名称*/
    public static final String AGENT_NAME = "agent_name";
    /*判断App使用时长*/
    public static final String APP_USE_TIME = "app_use_time";
    /**
     * Camel-case string, so code that reads or writes it must use "virtualPhone" with the same
     * capitalization.
     */
    public static final String VIRTUAL_PHONE = "virtualPhone";
    /**
     * Snake-case key that sits next to APP_USE_TIME and TASK_APP_USE_FLAG but is stored as its own
     * entry.
     */
    public static final String ACTIVITY_START_TIME = "activity_start_time";
    /**
     * Key string "openInstall"; any value stored under it is kept separately from CHANNEL.
     */
    public static final String OPEN_INSTALL = "openInstall";
    /*App使用时长任务是否启动过*/
    public static final String TASK_APP_USE_FLAG = "task_app_use_flag";
    /**
     * 安装后替换渠道
     */
    public static final String CHANNEL = "channel";
    /**
     * 聊天访客列表
     */
    public static final String TASK_AGENT_CHAT_LIST = "task_agent_chat_list";
    /**
     * basicId
     */
    public static final String BASIC_ID = "basicId";
    /**
     * 聊天访客列表启动标识
     */
    public static final String TASK_AGENT_CHAT_FLAG = "task_agent_chat_flag";
    /**
     * notLoginBasicId
     */
    public static final String NOT_LOGIN_BASIC_ID = "notLoginBasicId";
    /**
     * 地图找小区，聊天访客列表
     */
    public static final String TASK_MAP_COMMUNITY_LIST = "task_map_community_list";
    /**
     * headToken
     */
    public static final String HEAD_TOKEN = "headToken";
    /**
     * 地图找小区，访客列表启动标识
     */
    public static final String TASK_MAP_COMMUNITY_FLAG = "task_map_community_flag";
    /**
     * idToken
     */
    public static final String ID_TOKEN = "idToken";
    /**
     * Snake-case string "jump_param", placed between the token keys but independent of them.
     */
    public static final String JUMP_PARAM = "jump_param";
    /**
     * phoneToken
     */
    public static final String PHONE_TOKEN = "phoneToken";
    /**
     * 忽略此版本
     */
    public static final String IGNORE_VERSION_CODE = "ignore_version_code";
    /**
     * The literal string "login", a key separate from TOKEN and the other token entries.
     */
    public static final String LOGIN = "login";
    /**
     * 首屏经纪人是否选过房
     */
    public static final String HAS_FIRST_HOUSE_FLAG = "has_first_house_flag";
    /**
     * Snake-case "no_harass"; a separate entry from DISTURB_IS_DEAL ("disturb_isDeal").
     */
    public static final String NO_HARASS = "no_harass";
    /**
     * 定向推送设置
     */
    public static final String DIRECTED_PUSH = "directed_push";
    /**
     * 手机号脱敏
     */
    public static final String DESENSITIZATION_PHONE = "desensitization_Phone";
    /**
     * 水印配置
     */
    public static final String WATERMARK_CONFIG = "WATERMARK_CONFIG";

    /**
     * 请勿扰属性
     */
    public static final String DISTURB_IS_DEAL = "disturb_isDeal";


    /**
     * IM登录账号
     */
    public static final String TIM_ACCOUNT = "tim_account";

    /**
     * IM登录签名
     */
    public static final String TIM_USIG = "tim_usig";

    /**
     * 当前房源保护期经纪人工号
     */
    public static final String PROTECT_AGENT_ID = "protectAgentId";

    /**
     * 当前房源保护期经纪人名字
     */
    public static final String PROTECT_AGENT_NAME = "protectAgentName";

    /**
     * 首页公用图标
     */
    public static final String HOME_SERVE_ICON = "homeServeIcon";

    /***
     * 我的模块常用工具
     */
    public static final String MINE_TOOL_ICON = "mineToolIcon";

    /**
     * 我的模块其他工具
     */
    public static final String MINE_OTHER_TOOL_ICON = "mineOtherToolIcon";

}
