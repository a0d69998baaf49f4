/*
 * Central string table of server endpoints: two base URLs plus relative paths grouped by feature.
 * RetrofitClient reads the two base URLs only when it first builds each service, so any
 * reassignment of these non-final fields must come before that. The paths carry no leading slash
 * and the bases end in one, which Retrofit needs to append a path under the base path: a base of
 * .../app/ with api/user/login gives .../app/api/user/login.
 */
package com.pelnemex.user.notold.utils;

/**
 * 接口地址. BASE_URL and the WeChat API base are settings: the system properties
 * "notold.base_url" and "notold.wx_base_url", read when this class loads. The endpoint constants
 * are paths relative to BASE_URL.
 */
public class UrlUtils {

    //服务器地址
    public static String BASE_URL = System.getProperty("notold.base_url", "http://127.0.0.1:8080/");
    //微信接口地址
    public static String WX_BASE_URL = System.getProperty("notold.wx_base_url", "http://127.0.0.1:8080/wx/sns/oauth2/");

    //微信
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    //页面
    public static final String SINGN_UP = "h5/signup";//邀请注册
    /**
     * Built once, at class load, from the value BASE_URL has then; reassigning BASE_URL later
     * leaves this pointing at the old server. Unlike the other paths it is already absolute.
     */
    public static String TRADE_RULES = BASE_URL + "h5/trade_rules";//交易规则

    //用户
    public static final String LOGIN = "api/user/login";
    /**
     * Each user path sits under api/user/ except MSM_CODE, VERSION and UPLOAD below, which use
     * their own prefixes.
     */
    public static final String WX_LOGIN = "api/user/wx_login";
    public static final String REGIST = "api/user/register";
    public static final String RESET_PWD = "api/user/reset_pwd";
    public static final String MSM_CODE = "api/sms/code";
    public static final String REFRESH_TOKEN = "api/user/refresh_token";
    public static final String LOG_OUT = "api/user/logout";
    public static final String GET_USER_MSG = "api/user/info";
    public static final String UPDATE_NICKNAME = "api/user/nickname";
    public static final String REALNAMEAUTH = "api/user/real_name";
    public static final String SET_INVITE_CODE = "api/user/invite_code";
    public static final String SET_PAY_PWD = "api/user/pay_pwd";
    public static final String BIND_WECHAT = "api/user/bind_wechat";
    public static final String NOTICE = "api/user/notice";
    /**
     * Its reply is the one VersionBean describes.
     */
    public static final String VERSION = "api/app/version";
    public static final String UPLOAD = "api/upload";

    //首页
    public static final String GET_ALL_GOLD = "api/gold/balls";
    public static final String COLLECT_GOLD = "api/gold/collect";
    public static final String GET_GOLD_DETAILS = "api/gold/list";
    public static final String GET_POWER_DETAILS = "api/power/list";
    public static final String FISH_GAME_DATA = "api/fish/info";
    public static final String FISH_GAME = "api/fish/play";
    /**
     * Its reply is the one WechatInfoBean describes.
     */
    public static final String WECHAT_MSG = "api/wechat/info";
    public static final String FOLLOW_WECHAT = "api/wechat/follow";
    public static final String ALIPAY_GRANT = "api/alipay/grant";
    public static final String ALIPAY_VERIFY = "api/alipay/verify";

    //团队 分红
    public static final String TEAM_INFO = "api/team/info";
    public static final String BUNOS_DETAILS = "api/bonus/list";
    public static final String BUNOS_QULITIFIED = "api/bonus/qualified";

    //会员
    public static final String VIP_MSG = "api/vip/info";
    public static final String BUY_VIP = "api/vip/buy";
    public static final String ACTIVATION_VIP = "api/vip/activate";

    //商城
    public static final String PRODUCE_TYPE = "api/shop/category";
    public static final String BANNER = "api/shop/banner";
    public static final String SHOP_LIST = "api/shop/list";
    public static final String SHOP_DETAIL = "api/shop/detail";

    //收货地址
    public static final String ADDRESS_LIST = "api/address/list";
    public static final String ADD_ADDRESS = "api/address/add";
    public static final String EDIT_ADDRESS = "api/address/edit";
    public static final String DEL_ADDRESS = "api/address/del";

    //订单 支付
    public static final String CONFIRM_ORDER = "api/order/confirm";
    public static final String ORDER_LIST = "api/order/list";
    public static final String ORDERD_DETAIL = "api/order/detail";
    public static final String CANCEL_ORDER = "api/order/cancel";
    /**
     * Order paths live under api/order/; DELORDER here is a different endpoint from DEL_ORDER in
     * the sell group, and ORDERD_DETAIL differs from ORDER_DETAIL under trade.
     */
    public static final String DELORDER = "api/order/del";
    public static final String CONFIRM_RECEIVE = "api/order/receive";
    public static final String SEE_LOGISTICS = "api/order/logistics";
    public static final String ALIPAY_MSG = "api/pay/alipay";
    /**
     * Its reply is the one WechatPayBean describes.
     */
    public static final String PAY_WECHAT = "api/pay/wechat";
    public static final String CASH_PAY = "api/pay/cash";

    //退款
    public static final String REQUEST_REFUND = "api/refund/apply";
    public static final String REFUND_DETAIL = "api/refund/detail";
    /**
     * CANCEL_REQUEST points into api/refund/, while CANCEL_REQUESTS below is a sell appeal path;
     * the two names differ by one letter.
     */
    public static final String CANCEL_REQUEST = "api/refund/cancel";
    public static final String EXPRESS = "api/express/list";
    public static final String COMMIT_EXPRESS = "api/refund/express";

    //交易 卖出
    public static final String UNIT_PRICE = "api/trade/unit_price";
    public static final String SHELL_LIST = "api/trade/market";
    /**
     * From here to CANCEL_REQUESTS every path sits under api/trade/sell/.
     */
    public static final String ADD_CAT = "api/trade/sell";
    public static final String SHELLCAT_MYLIST = "api/trade/sell/list";
    public static final String SHELL_ORDER_DETAIL = "api/trade/sell/detail";
    public static final String CANCEL_SHELL_ORDER = "api/trade/sell/cancel";
    public static final String CONFIRM = "api/trade/sell/confirm";
    public static final String DEL_ORDER = "api/trade/sell/del";
    public static final String PAYER_REQUEST = "api/trade/sell/appeal";
    public static final String CANCEL_REQUESTS = "api/trade/sell/appeal/cancel";

    //交易 买入
    public static final String BUY_INTO = "api/trade/buy";
    public static final String BUYINTO_LIST = "api/trade/buy/list";
    public static final String ALREADY_PAY = "api/trade/buy/paid";
    public static final String BUYER_CANCEL_ORDER = "api/trade/buy/cancel";
    public static final String BUYER_DEL_ORDER = "api/trade/buy/del";
    public static final String BUYER_REQUEST = "api/trade/buy/appeal";
    public static final String BUYER_CANCEL_REQUESTS = "api/trade/buy/appeal/cancel";
    /**
     * Buy-side paths above sit under api/trade/buy/; ORDER_DETAIL and REQUEST_PROGRESS are trade
     * paths outside that prefix.
     */
    public static final String ORDER_DETAIL = "api/trade/detail";
    public static final String REQUEST_PROGRESS = "api/trade/appeal/progress";

    //收款账号 提现
    public static final String ACCOUNT_NUMS = "api/account/list";
    /**
     * Account paths use api/account/, and withdrawal paths use api/cash/.
     */
    public static final String ADD_ACCOUNT_NUM = "api/account/add";
    public static final String EDIT_ACCOUNT_NUM = "api/account/edit";
    public static final String DEL_ACCOUNT_NUM = "api/account/del";
    public static final String TAKE_MONEY = "api/cash/take";
    public static final String BALANCE_DETAIL = "api/cash/list";

    //DA 转账
    public static final String GET_DA_DETAILS = "api/da/list";
    public static final String TRANSFER_MSG = "api/da/transfer_info";
    public static final String TRANS = "api/da/transfer";
    /**
     * DA transfers use api/da/, and their target accounts use a separate api/trans_account/ group
     * with its own add, edit and delete.
     */
    public static final String TRANS_ACCOUNT_LIST = "api/trans_account/list";
    public static final String ADD_TRANS_ACCOUNT = "api/trans_account/add";
    public static final String EDIT_TRANS_ACCOUNT = "api/trans_account/edit";
    public static final String DEL_TRANS_ACCOUNT = "api/trans_account/del";
}
