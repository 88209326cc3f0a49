/*
 * Collects, as string constants, the server-relative paths the client calls. A caller passes one
 * of them to ApiTask.getService as its api argument. There it is matched in a switch and logged
 * after the base URL. The URL_ constants at the end are paths of HTML pages rather than API calls,
 * though URL_BACK_URL is also one of the cases in that switch.
 */
package com.lantelor.wyvisionhelper.api;

import com.lib.base.BaseApiMethod;

/**
 * Every member is a compile-time String constant, which is what lets ApiTask use these names as
 * case labels; a member that was not a constant could not appear in that switch.
 */
public class ApiMethod extends BaseApiMethod {
    /**
     * A dash rather than a path; ApiTask's switch does not list it, so it reaches the default
     * branch there.
     */
    public static final String API_NONE = "-";
    public static final String API_API_DOMAIN = "/other/apidomain";
    /**
     * Has the same value as API_VPN_LIST_ALL, and one switch may not hold two equal case labels,
     * so ApiTask lists only API_VPN_LIST_ALL and this name reaches the same branch through that
     * label.
     */
    public static final String API_GET_NATIONAL_LIST = "/index/nodealllist";
    public static final String API_GET_NATIONAL_CHILD_LIST = "/index/nodelist";
    public static final String API_VPN_DEFAULT = "/index/defaultnode";
    public static final String API_VPN_LIST_ALL = "/index/nodealllist";
    public static final String API_VPN_LIST_RECOMMEND = "/index/nodeRecList";
    public static final String API_SEBD_SMS_CODE = "/phone/sendsms";
    public static final String API_BIND_PHONE_NUMBER = "/user/bindphone";
    public static final String API_LOGIN = "/user/login";
    public static final String API_LOGOUT = "/user/logout";
    public static final String API_REGISTER = "/user/register";
    public static final String API_FORGET_PASSWORD = "/user/forgetpassword";
    public static final String API_VPN_CONNECT = "/vpn/connect";
    public static final String API_POST_GETSTATUS = "/mission/getstatus";
    public static final String API_POST_SHARETO = "/mission/shareonce";
    public static final String API_POST_WITHDRAW = "/mission/withdraw_checkout";
    public static final String API_POST_AGENTINFO = "/mission/agent_info";
    public static final String API_GET_AGENT_LIST = "/mission/purchase_list";
    public static final String API_GET_WITHDRAW_LIST = "/mission/withdraw_list";
    public static final String API_CC_PAYMENT_TYPE = "/pay/ccalipay";
    public static final String API_PAYMENT_TYPE = "/pay/getpaymenttype";
    public static final String API_POST_CONNECTBUSY = "/vpn/connectbypassbusy";
    public static final String API_POST_3D_PAYMENT = "/pay/threedsecure2";
    public static final String API_POST_PAY_REFUND = "/pay/refund";
    public static final String API_POST_MESSAGE = "/other/sysmessage";
    public static final String API_POST_COMPLETE = "/mission/completemission";
    public static final String API_POST_CUSTOMER_SERVICE = "/other/customerService";
    public static final String API_API_ANNOUNCEMENT = "/other/popmessage";
    public static final String API_POST_PAYPAL = "/pay/prePaypaypal";
    public static final String API_POST_PAYPAL_INVOICE = "/pay/paypalid";
    public static final String API_POST_WITHDRAWINFO = "/mission/agent_withdraw";
    public static final String API_POST_INVITE = "/mission/agentpage";
    public static final String API_POST_CALENDAR = "/mission/calendar";
    public static final String API_REDEEM_CODE = "/pay/redeemcode";
    public static final String API_POST_IMAGESTATUS = "/other/specialimgstatus";
    public static final String API_POST_GET_MEMBER = "/index/triallvl";
    public static final String API_REFRESH_TOKEN = "/user/refreshtoken";
    public static final String API_POST_PAYMENT_ALI_WECHAT = "/pay/prepay";
    public static final String API_POST_AGENT2 = "/mission/become_agent";
    public static final String API_GET_OTHERAPP_URL = "/other/otherapp";
    public static final String API_GET_VPN_FAVORITE_LIST = "/index/likelist";
    public static final String API_GET_VPN_HISTORY_LIST = "/index/hislist";
    public static final String API_UPDATE_VPN_FAVORITE = "/vpn/like";
    public static final String API_GET_WEB_LOGIN_URL = "/other/loginurl";
    public static final String API_POST_PROMO_CODE = "/pay/applycoupon";
    public static final String API_POST_PACKAGELIST = "/pay/packagelist";
    public static final String API_POST_PAYMENT = "/pay/paypackage";
    public static final String API_GET_PAY_HISTORY = "/pay/packagehis";
    public static final String API_POST_INFO = "/user/info";
    public static final String API_POST_LOGIN_LIST = "/user/loginlist";
    public static final String API_POST_AGENT_LIMIT = "/mission/agentlimit";
    public static final String API_POST_RESETPASSWORD = "/user/resetpassword";
    public static final String API_CARD_SUBSCRIPTION = "/subs/subscribe2";
    public static final String API_CARD_CHECKSUBSCRIPTION = "/subs/checksubscribe";
    public static final String API_UPDATE_PASSWORD = "/user/updatepassword";
    public static final String API_POST_FEEDBACK = "/other/feedback";
    public static final String API_POST_TASK_FEEDBACK = "/mission/feedback";
    public static final String API_GET_APP_VERSION = "/other/version";
    public static final String API_POST_FORCE_LOGOUT = "/user/forcelogout";
    public static final String API_FIRST_TIME_LOGIN = "/down/calchannel";
    public static final String API_UPDATE_BUSY = "/index/updatebusy";
    public static final String API_UPDATE_DEVICE_TOKEN = "update-device-token";
    public static final String API_VPN_FREE_CONNECT = "/vpn/free_connect";
    public static final String API_VPN_FREE_DISS_CONNECT = "/vpn/free_disconnect";
    public static final String API_VPN_DISCONNECT = "/vpn/disconnect";
    public static final String API_GET_HELP_DOMAIN = "/other/agreementdomain";
    public static final String API_GET_DOWNLOAD_URL = "/other/apprecord";
    public static final String API_POST_AGENT = "/mission/becomeagent";

    /**
     * Paths of the user agreement and privacy policy pages, kept apart from the API paths above.
     */
    public static final String URL_USER_AGREEMENT = "/law/policy.html";
    public static final String URL_PRIVACY_POLITY = "/law/private.html";
    /**
     * Listed among ApiTask's switch cases like an API path, so it gets the same base URL as the
     * calls above.
     */
    public static final String URL_BACK_URL = "/query/xx";
}
