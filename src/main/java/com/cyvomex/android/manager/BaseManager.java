/*
 * Serves as the shared presenter for the app's screens. Each request method sends a typed request
 * to a fixed server path through callApi. onResponse then switches on that same path string, saves
 * account and session fields into preferences, and hands the reply to the view cast to the screen
 * interface that path needs. Extra arguments given to callApi come back as objects in onResponse
 * or responseError, so a screen can match a reply to its context, such as a list position or phone
 * number. Two preference stores back the getters and setters: sharedPref is emptied by
 * clearSharedPref, while sharedPrefOther is not. Handlers that save fields do so before notifying
 * the view.
 */
package com.cyvomex.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cyvomex.android.R;
import com.cyvomex.android.app.App;
import com.cyvomex.android.app.CheckAppVersionView;
import com.cyvomex.android.modules.auth.request.CreateAccountRequest;
import com.cyvomex.android.modules.auth.request.ForcelogoutRequest;
import com.cyvomex.android.modules.auth.request.ForgetPasswordRequest;
import com.cyvomex.android.modules.auth.request.LoginRequest;
import com.cyvomex.android.modules.auth.request.LoginlistRequest;
import com.cyvomex.android.modules.auth.response.CreateAccountResponse;
import com.cyvomex.android.modules.auth.response.ForcelogoutResponse;
import com.cyvomex.android.modules.auth.response.LoginResponse;
import com.cyvomex.android.modules.auth.response.LoginlistResponse;
import com.cyvomex.android.modules.auth.view.LoginMainView;
import com.cyvomex.android.modules.auth.view.LoginlistView;
import com.cyvomex.android.modules.baseurl.model.BaseUrlModel;
import com.cyvomex.android.modules.baseurl.request.GetDomainListRequest;
import com.cyvomex.android.modules.baseurl.response.GetDomainListResponse;
import com.cyvomex.android.modules.bind.request.SendSMSCodeRequest;
import com.cyvomex.android.modules.bind.request.UpdateBindPhoneRequest;
import com.cyvomex.android.modules.bind.response.SendSMSCodeResponse;
import com.cyvomex.android.modules.bind.response.UpdateBindPhoneResponse;
import com.cyvomex.android.modules.bind.view.EnterSMSCodeView;
import com.cyvomex.android.modules.bind.view.SendSMSCodeView;
import com.cyvomex.android.modules.favorite.request.GetFavoriteListRequest;
import com.cyvomex.android.modules.favorite.request.UpdateVpnFavoriteRequest;
import com.cyvomex.android.modules.favorite.response.GetFavoriteListResponse;
import com.cyvomex.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.cyvomex.android.modules.favorite.view.GetFavoriteListView;
import com.cyvomex.android.modules.favorite.view.UpdateVpnFavoriteView;
import com.cyvomex.android.modules.feedback.request.FeedbackRequest;
import com.cyvomex.android.modules.feedback.response.FeedbackResponse;
import com.cyvomex.android.modules.feedback.view.FeedbackView;
import com.cyvomex.android.modules.help.request.GetHelpDomainRequest;
import com.cyvomex.android.modules.help.response.GetHelpDomainResponse;
import com.cyvomex.android.modules.help.view.GetHelpDomainView;
import com.cyvomex.android.modules.history.request.GetHistoryListRequest;
import com.cyvomex.android.modules.history.response.GetHistoryListResponse;
import com.cyvomex.android.modules.history.view.GetHistoryListView;
import com.cyvomex.android.modules.main.model.AndroidModel;
import com.cyvomex.android.modules.main.model.AndroidUpdate;
import com.cyvomex.android.modules.main.model.NationalChildVPNModel;
import com.cyvomex.android.modules.main.request.ConnectRequest;
import com.cyvomex.android.modules.main.request.DefaultServiceRequest;
import com.cyvomex.android.modules.main.request.DissFreeConnectRequest;
import com.cyvomex.android.modules.main.request.FirstTimeOpenRequest;
import com.cyvomex.android.modules.main.request.FreeConnectRequest;
import com.cyvomex.android.modules.main.request.GetAllNationalChildVPNRequest;
import com.cyvomex.android.modules.main.request.GetAllNationalVPNRequest;
import com.cyvomex.android.modules.main.request.GetAppVersionRequest;
import com.cyvomex.android.modules.main.request.GetBackupURLRequest;
import com.cyvomex.android.modules.main.request.GetUserInfoRequest;
import com.cyvomex.android.modules.main.request.ImageStatusRequest;
import com.cyvomex.android.modules.main.request.LogoutRequest;
import com.cyvomex.android.modules.main.request.RefreshTokenRequest;
import com.cyvomex.android.modules.main.request.UpdateBusyRequest;
import com.cyvomex.android.modules.main.response.ConnectResponse;
import com.cyvomex.android.modules.main.response.DefaultNodeResponse;
import com.cyvomex.android.modules.main.response.FirstTimeOpenResponse;
import com.cyvomex.android.modules.main.response.GetAllNationalChildVPNResponse;
import com.cyvomex.android.modules.main.response.GetAllNationalVPNResponse;
import com.cyvomex.android.modules.main.response.GetAnnouncementResponse;
import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.cyvomex.android.modules.main.response.GetBackupUrlResponse;
import com.cyvomex.android.modules.main.response.GetUerResponse;
import com.cyvomex.android.modules.main.response.ImageStatusResponse;
import com.cyvomex.android.modules.main.response.LogoutResponse;
import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.cyvomex.android.modules.main.response.UpdateBusyResponse;
import com.cyvomex.android.modules.main.view.GetAllNationalChildVPNView;
import com.cyvomex.android.modules.main.view.GetAllNationalVPNView;
import com.cyvomex.android.modules.main.view.GetAppVersionView;
import com.cyvomex.android.modules.main.view.GetUserInfoView;
import com.cyvomex.android.modules.main.view.RefreshTokenView;
import com.cyvomex.android.modules.member.request.MemberRequest;
import com.cyvomex.android.modules.member.response.MemberResponse;
import com.cyvomex.android.modules.member.view.MemberView;
import com.cyvomex.android.modules.message.request.GetWebLoginUrlRequest;
import com.cyvomex.android.modules.message.request.MessageRequest;
import com.cyvomex.android.modules.message.response.GetWebLoginUrlResponse;
import com.cyvomex.android.modules.message.response.MessageResponse;
import com.cyvomex.android.modules.message.view.MessageView;
import com.cyvomex.android.modules.other.request.DownloadRequest;
import com.cyvomex.android.modules.other.request.OtherapplistRequest;
import com.cyvomex.android.modules.other.response.DownloadResponse;
import com.cyvomex.android.modules.other.response.OtherapplistResponse;
import com.cyvomex.android.modules.other.view.OtherapplistView;
import com.cyvomex.android.modules.password.request.ExchangePwdRequest;
import com.cyvomex.android.modules.password.request.UpdatePasswordRequest;
import com.cyvomex.android.modules.password.response.ExchangePwdResponse;
import com.cyvomex.android.modules.password.response.UpdatePasswordResponse;
import com.cyvomex.android.modules.password.view.ExchangePwdView;
import com.cyvomex.android.modules.pay.model.PackageModel;
import com.cyvomex.android.modules.pay.request.CardChecksubscriptionRequest;
import com.cyvomex.android.modules.pay.request.CardsubscriptionRequest;
import com.cyvomex.android.modules.pay.request.CcPayRequest;
import com.cyvomex.android.modules.pay.request.GetPayHistoryRequest;
import com.cyvomex.android.modules.pay.request.PackageBuyRequest;
import com.cyvomex.android.modules.pay.request.PayPalSubmitInvoiceRequest;
import com.cyvomex.android.modules.pay.request.PaymenttypeRequest;
import com.cyvomex.android.modules.pay.request.PayrefundRequest;
import com.cyvomex.android.modules.pay.request.PromocodeRequest;
import com.cyvomex.android.modules.pay.request.SubmitPaymentAlipayWechatRequest;
import com.cyvomex.android.modules.pay.request.SubmitPaymentRequest;
import com.cyvomex.android.modules.pay.response.CardChecksubscriptionResponse;
import com.cyvomex.android.modules.pay.response.CardsubscriptionResponse;
import com.cyvomex.android.modules.pay.response.CcPayResponse;
import com.cyvomex.android.modules.pay.response.GetPayHistoryResponse;
import com.cyvomex.android.modules.pay.response.PackageBuyResponse;
import com.cyvomex.android.modules.pay.response.PaymenttypeResponse;
import com.cyvomex.android.modules.pay.response.PayrefundResponse;
import com.cyvomex.android.modules.pay.response.PromocodeResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.cyvomex.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.cyvomex.android.modules.pay.view.CheckSubscribeView;
import com.cyvomex.android.modules.pay.view.GetPayHistoryView;
import com.cyvomex.android.modules.pay.view.PackageBuyView;
import com.cyvomex.android.modules.pay.view.PayrefundView;
import com.cyvomex.android.modules.pay.view.SubmitPaymentAlipayWechatView;
import com.cyvomex.android.modules.pay.view.SubmitPaymentView;
import com.cyvomex.android.modules.redeem.request.RedeemRequest;
import com.cyvomex.android.modules.redeem.response.RedeemResponse;
import com.cyvomex.android.modules.redeem.view.RedeemView;
import com.cyvomex.android.modules.support.request.ContactSupportRequest;
import com.cyvomex.android.modules.support.response.ContactSupportResponse;
import com.cyvomex.android.modules.support.view.ContactSupportView;
import com.cyvomex.android.modules.task.request.AgentInfoRequest;
import com.cyvomex.android.modules.task.request.AgentLimitRequest;
import com.cyvomex.android.modules.task.request.AgentRequest;
import com.cyvomex.android.modules.task.request.CompleteRequest;
import com.cyvomex.android.modules.task.request.GetAgentListRequest;
import com.cyvomex.android.modules.task.request.GetCalendarRequest;
import com.cyvomex.android.modules.task.request.GetInviteRequest;
import com.cyvomex.android.modules.task.request.GetStatusRequest;
import com.cyvomex.android.modules.task.request.GetWithdrawListRequest;
import com.cyvomex.android.modules.task.request.SharetoRequest;
import com.cyvomex.android.modules.task.request.TaskfeedbackRequest;
import com.cyvomex.android.modules.task.request.WithdrawInfoRequest;
import com.cyvomex.android.modules.task.request.WithdrawRequest;
import com.cyvomex.android.modules.task.response.AgentInfoResponse;
import com.cyvomex.android.modules.task.response.AgentLimitResponse;
import com.cyvomex.android.modules.task.response.AgentResponse;
import com.cyvomex.android.modules.task.response.CompleteResponse;
import com.cyvomex.android.modules.task.response.GetAgentListResponse;
import com.cyvomex.android.modules.task.response.GetCalendarResponse;
import com.cyvomex.android.modules.task.response.GetInviteResponse;
import com.cyvomex.android.modules.task.response.GetStatusResponse;
import com.cyvomex.android.modules.task.response.GetWithdrawListResponse;
import com.cyvomex.android.modules.task.response.SharetoResponse;
import com.cyvomex.android.modules.task.response.TaskfeedbackResponse;
import com.cyvomex.android.modules.task.response.WithdrawInfoResponse;
import com.cyvomex.android.modules.task.response.WithdrawResponse;
import com.cyvomex.android.modules.task.view.AgentInfoView;
import com.cyvomex.android.modules.task.view.AgentView;
import com.cyvomex.android.modules.task.view.GetAgentListView;
import com.cyvomex.android.modules.task.view.GetWithdrawListView;
import com.cyvomex.android.modules.task.view.InviteView;
import com.cyvomex.android.modules.task.view.TaskView;
import com.cyvomex.android.modules.task.view.TaskfeedbackView;
import com.cyvomex.android.modules.task.view.WithdrawView;
import com.cyvomex.android.modules.vpnservice.request.VpnServiceRequest;
import com.cyvomex.android.modules.vpnservice.response.VpnServiceResponse;
import com.cyvomex.android.modules.vpnservice.view.VpnServiceView;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.app.AppBasePresenter;
import com.lantelor.wyvisionhelper.app.AppBaseRequest;
import com.lantelor.wyvisionhelper.app.AppConstants;
import com.lantelor.wyvisionhelper.app.AppSharedPref;

import java.util.List;

/**
 * T only bounds the inherited view field. onResponse casts that field to whichever screen
 * interface a path needs, so a concrete screen must implement every interface reached by the
 * requests it makes.
 */
public class BaseManager<T extends BaseView> extends AppBasePresenter<T> {
    /**
     * Created from the context in the three-argument constructor, which the other two constructors
     * always reach.
     */
    private DbManager dbManager;
    /**
     * Session store for login flags, tokens, profile fields, expiry times and cached lists.
     * clearSharedPref empties this store only.
     */
    private AppSharedPref sharedPref;
    /**
     * Second store, opened under AppConstants.SP_LANGUAGE, for language, version, server address,
     * DNS and app-selection settings. clearSharedPref leaves it untouched, so values such as
     * getUserNameLocal outlive a wipe of sharedPref.
     */
    private AppSharedPref sharedPrefOther;
    /**
     * Read only in the /other/version branch of onResponse. True sends that reply to
     * CheckAppVersionView without a check; false sends it to GetAppVersionView only when the view
     * implements that interface.
     */
    private boolean isOther;

    /**
     * Builds a presenter with no view attached, delegating with view null and isOther false.
     */
    public BaseManager(Context context) {
        this(context, null);
    }

    /**
     * Delegates with isOther false, so version replies take the GetAppVersionView branch.
     */
    public BaseManager(Context context, T view) {
        this(context, view, false);
    }

    /**
     * All constructors end here. The base presenter receives context and view first, then both
     * preference stores are opened on the same context.
     */
    public BaseManager(Context context, T view, boolean isOther) {
        super(context, view);
        dbManager = new DbManager(context);
        sharedPref = new AppSharedPref(context);
        // Named store kept apart from the default one opened on the line above.
        sharedPrefOther = new AppSharedPref(context, AppConstants.SP_LANGUAGE);
        this.isOther = isOther;
    }

    /**
     * Exposes the session store only; sharedPrefOther has no accessor and is reached through the
     * typed getters and setters below.
     */
    public AppSharedPref getSharedPref() {
        return sharedPref;
    }

    /**
     * Drops the reference held in the inherited view field, the field every onResponse branch that
     * notifies a screen casts and calls into.
     */
    public void removeView() {
        view = null;
    }
    //---------------------------------Constructor End-------------------------------------//

    //获取接口域名列表
    public void getDomainList(GetDomainListRequest request) {
        // The reply is routed to GetAppVersionView.onGetDomainList, so the caller's view must
        // implement that interface.
        callApi("/other/apidomain", request, GetDomainListResponse.class);
    }

    //获取公告信息
    public void getAnnouncement(GetDomainListRequest request) {
        // Takes a GetDomainListRequest rather than a request type of its own. The reply goes to
        // GetAllNationalVPNView.onSuccessGetAnnouncement.
        callApi("/other/popmessage", request, GetAnnouncementResponse.class);
    }

    //获取版本信息
    public void getAppVersion(GetAppVersionRequest request) {
        // Calls the inherited unregisterAllSubscriptions before issuing the request.
        // getVpnServiceList, getNationalChildList and getPayHistory do the same.
        unregisterAllSubscriptions();
        callApi("/other/version", request, GetAppVersionResponse.class);
    }

    //获取备用连接
    public void getBackUpURL(GetBackupURLRequest request) {
        // The only request here sent with callApiNormal instead of callApi. onResponse matches the
        // reply under the same path string and passes it to GetAppVersionView.onGetBackUrlList.
        callApiNormal("/query/xx", request, GetBackupUrlResponse.class);
    }

    //帮助首页域名
    public void getHelpDomain(GetHelpDomainRequest request) {
        // The reply goes to GetHelpDomainView.onSuccessGetHelpDomain without touching preferences.
        callApi("/other/agreementdomain", request, GetHelpDomainResponse.class);
    }

    //安装APP后首次使用
    public void firstTimeOpenApp(FirstTimeOpenRequest request) {
        // The reply goes to GetAppVersionView.onSuccessFirstTimeOpen; nothing is saved.
        callApi("/down/calchannel", request, FirstTimeOpenResponse.class);
    }

    /**
     * Prepends the values all requests share: the literal 81 as a string, App.SYSTEM_STATUS, and
     * the language code read from sharedPrefOther at call time. A later setLanguageCode therefore
     * changes requests issued after it, not one already sent. The trailing objects are forwarded
     * unchanged, and onResponse reads them back by index for the paths that need them.
     */
    public <Q extends AppBaseRequest> void callApi(String url, Q request, Class responseClass, Object... objects) {
        callApi(String.valueOf(81), App.SYSTEM_STATUS, getLanguageCode(), url, request, responseClass, objects);
    }

    /**
     * Uses the same prefix arguments as callApi, forwarded to the base callApiNormal overload
     * instead.
     */
    public <Q extends AppBaseRequest> void callApiNormal(String url, Q request, Class responseClass, Object... objects) {
        callApiNormal(String.valueOf(81), App.SYSTEM_STATUS, getLanguageCode(), url, request, responseClass, objects);
    }

    //登录接口
    public void login(LoginRequest request) {
        // On success, onResponse saves both tokens and the profile, sets the logged-in and
        // skip-auth flags, and only then calls LoginMainView.onSuccessLogin.
        callApi("/user/login", request, LoginResponse.class);
    }

    //注销
    public void logout(LogoutRequest request) {
        // The reply only notifies GetUserInfoView.onSuccessLogout; onResponse clears no preference
        // for this path.
        callApi("/user/logout", request, LogoutResponse.class);
    }

    //创建账号
    public void register(CreateAccountRequest request) {
        // The success path matches login's and also stores the email. The view must implement
        // LoginMainView.
        callApi("/user/register", request, CreateAccountResponse.class);
    }

    //发送短信验证码
    public void sendSMMCode(SendSMSCodeRequest request) {
        // Phone and phone code travel as objects[0] and objects[1], so the SMS callback receives
        // the number without the view keeping it. onResponse casts both back to String.
        callApi("/phone/sendsms", request, SendSMSCodeResponse.class, request.getPhone(), request.getPhoneCode());
    }

    //忘记密码
    public void forgetPassword(ForgetPasswordRequest request) {
        // The reply is cast to UpdateBindPhoneResponse and delivered only when the view implements
        // EnterSMSCodeView; any other view receives nothing.
        callApi("/user/forgetpassword", request, UpdateBindPhoneResponse.class);
    }

    //绑定手机号
    public void bindPhoneNumber(UpdateBindPhoneRequest request) {
        // On success, onResponse stores the login token, VIP level, expiry and contact fields
        // before calling EnterSMSCodeView.onSuccessEnterSMSCode.
        callApi("/user/bindphone", request, UpdateBindPhoneResponse.class);
    }

    //更改密码
    public void updatePassword(UpdatePasswordRequest request) {
        // The reply goes to ExchangePwdView.onSuccessUpdate. The same interface receives
        // resetPasswprd replies through onSuccessExchangePwd.
        callApi("/user/updatepassword", request, UpdatePasswordResponse.class);
    }

    //刷新token
    public void refreshToken(RefreshTokenRequest request) {
        // On success the new login token and profile are saved, but this path does not rewrite the
        // refresh token. setLoginToken ignores an empty token, so the previous one stays.
        callApi("/user/refreshtoken", request, RefreshTokenResponse.class);
    }

    //获取用户信息
    public void getUserInfo(GetUserInfoRequest request) {
        // Besides the profile fields login stores, this reply also sets the game expiry and the
        // isToWeb flag. It is the only path in onResponse that updates either.
        callApi("/user/info", request, GetUerResponse.class);
    }

    //连接VPN
    public void connectService(ConnectRequest request, boolean isSmartLock) {
        // isSmartLock travels as objects[0] and is passed back to
        // GetAllNationalVPNView.onSuccessConnect alongside the reply.
        callApi("/vpn/connect", request, ConnectResponse.class, isSmartLock);
    }

    //发送断开VPN请求
    public void disconnectService(ConnectRequest request) {
        // Shares ConnectResponse with connectService, but onResponse sends this path to
        // onSuccessDisConnect instead.
        callApi("/vpn/disconnect", request, ConnectResponse.class);
    }

    //获取VPN Service
    public void getVpnServiceList(VpnServiceRequest request, int type) {
        unregisterAllSubscriptions();
        // Type 1 selects the recommended-node path. Any other value, such as 0 or 2, uses
        // /index/nodealllist, the path getNationalList also uses. onResponse tells the two apart
        // by response class: a VpnServiceResponse goes to VpnServiceView.
        if (type == 1) {
            callApi("/index/nodeRecList", request, VpnServiceResponse.class);
        } else {
            callApi("/index/nodealllist", request, VpnServiceResponse.class);
        }
    }

    //获取默认服务节点
    public void getDefaultService(DefaultServiceRequest request) {
        // The reply goes to GetAllNationalVPNView.onSuccessDefaultService; nothing is saved.
        callApi("/index/defaultnode", request, DefaultNodeResponse.class);
    }

    //输入兑换码
    public void EnterRedeemCode(RedeemRequest request) {
        // On success, the VIP level and expiry from the reply are saved before
        // RedeemView.onSuccessPay runs; empty values keep the stored ones.
        callApi("/pay/redeemcode", request, RedeemResponse.class);
    }

    //获取所有国家列表
    public void getNationalList(GetAllNationalVPNRequest request) {
        // Shares its path with getVpnServiceList when type is not 1, but asks for
        // GetAllNationalVPNResponse. Because that is not a VpnServiceResponse, onResponse routes
        // it to GetAllNationalVPNView.onSuccessGetAllNationalVPN.
        callApi("/index/nodealllist", request, GetAllNationalVPNResponse.class);
    }

    //获取所选国家服务节点
    public void getNationalChildList(GetAllNationalChildVPNRequest request) {
        unregisterAllSubscriptions();
        // Issued after unregisterAllSubscriptions, like getVpnServiceList. The reply goes to
        // GetAllNationalChildVPNView.
        callApi("/index/nodelist", request, GetAllNationalChildVPNResponse.class);
    }

    //更新VPN Favorite
    public void updateVpnFavorite(UpdateVpnFavoriteRequest request, NationalChildVPNModel model, int position) {
        // model and position travel as objects[0] and objects[1], and both the success branch and
        // responseError read them back in that order. The view can thus match the reply or the
        // error to the list row that started it.
        callApi("/vpn/like", request, UpdateVpnFavoriteResponse.class, model, position);
    }

    //获取VPN Favorite列表
    public void getFavoriteList(GetFavoriteListRequest request) {
        // The reply goes to GetFavoriteListView, which also receives /index/updatebusy replies
        // when the view is neither a child-node nor a history screen.
        callApi("/index/likelist", request, GetFavoriteListResponse.class);
    }

    //获取历史纪录列表
    public void getHistoryList(GetHistoryListRequest request) {
        // The reply goes to GetHistoryListView, which is the second choice for /index/updatebusy
        // replies.
        callApi("/index/hislist", request, GetHistoryListResponse.class);
    }

    //提交在线客服信息
    public void submitCustomerSupport(ContactSupportRequest request) {
        // The reply goes to ContactSupportView.onSuccessContact; nothing is saved.
        callApi("/other/customerService", request, ContactSupportResponse.class);
    }

    //提交FeedBack
    public void submitFeedback(FeedbackRequest request) {
        // The reply goes to FeedbackView.onSuccessFeedback. The task feedback path uses a
        // different view, TaskfeedbackView.
        callApi("/other/feedback", request, FeedbackResponse.class);
    }

    //重置密码
    public void resetPasswprd(ExchangePwdRequest request) {
        // The reply goes to ExchangePwdView.onSuccessExchangePwd; no token or profile field is
        // updated.
        callApi("/user/resetpassword", request, ExchangePwdResponse.class);
    }

    //获取支付记录
    public void getPayHistory(GetPayHistoryRequest request, int tabType) {
        unregisterAllSubscriptions();
        // The tab type is returned with the reply as objects[0], after all pending subscriptions
        // are cleared.
        callApi("/pay/packagehis", request, GetPayHistoryResponse.class, tabType);
    }

    //获取购买页面信息
    public void packageList(PackageBuyRequest request) {
        // The reply goes to PackageBuyView.onSuccessPackage.
        callApi("/pay/packagelist", request, PackageBuyResponse.class);
    }

    //支付请求 -- 支付方式为Google支付
    public void submitPaymentMethod(SubmitPaymentRequest request) {
        // On success, the token, VIP level, expiry, contact fields and member level are saved.
        // SubmitPaymentAlipayWechatView is checked before SubmitPaymentView, so a view
        // implementing both receives only onSuccessPaymentGooglePay.
        callApi("/pay/paypackage", request, SubmitPaymentMethodResponse.class);
    }

    //支付请求 -- 支付方式为3D 支付
    public void submitPayment3DPayment(SubmitPaymentRequest request) {
        // Uses the same response class as submitPaymentMethod, but onResponse saves nothing here
        // and calls SubmitPaymentView.onSuccess3DPayment directly.
        callApi("/pay/threedsecure2", request, SubmitPaymentMethodResponse.class);
    }

    //支付请求 -- 支付方式为AliPay 支付
    public void submitPaymentAliPay(SubmitPaymentAlipayWechatRequest request) {
        // Sends no extra objects, so onResponse leaves serviceType as its empty default when
        // passing the reply to onSuccessPaymentAlipayWechat.
        callApi("/pay/prepay", request, SubmitPaymentAlipayWechatResponse.class);
    }

    //支付请求 -- 支付方式为AliPay 支付 带上serviceType
    public void submitPaymentAliPay(SubmitPaymentAlipayWechatRequest request, String serviceType) {
        // serviceType travels as objects[0] and is returned unchanged with the reply.
        callApi("/pay/prepay", request, SubmitPaymentAlipayWechatResponse.class, serviceType);
    }

    //支付请求 -- 支付方式为PayPal 支付
    public void submitPaymentPayPal(SubmitPaymentAlipayWechatRequest request, PackageModel packageModel) {
        // packageModel travels as objects[0] and reaches onSuccessPaymentPaypal with the reply,
        // tying it to the package that was chosen.
        callApi("/pay/prePaypaypal", request, SubmitPaymentAlipayWechatResponse.class, packageModel);
    }

    //提交PayPal发票ID
    public void submitPaypalInvoice(PayPalSubmitInvoiceRequest request) {
        // onResponse does not read this reply's body. It only calls onSuccessPaypalInvoiceId on
        // SubmitPaymentAlipayWechatView.
        callApi("/pay/paypalid", request, SubmitPaymentAlipayWechatResponse.class);
    }

    //获取消息列表
    public void messageList(MessageRequest request) {
        // The reply goes to MessageView.onSuccessMessage.
        callApi("/other/sysmessage", request, MessageResponse.class);
    }

    //支付退款
    public void payRefund(PayrefundRequest request) {
        // The reply goes to PayrefundView.onSuccessPayrefund; nothing is saved.
        callApi("/pay/refund", request, PayrefundResponse.class);

    }

    //强制退出 参数添加 位置position
    public void forceLogout(ForcelogoutRequest request, int position) {
        // position is an int carried as objects[0] and handed to
        // LoginlistView.onSuccessForceLogout with the reply.
        callApi("/user/forcelogout", request, ForcelogoutResponse.class, position);
    }

    //登录列表接口
    public void loginList(LoginlistRequest request) {
        // The reply goes to LoginlistView.onSuccessLoginlist, the same interface that receives
        // forceLogout results.
        callApi("/user/loginlist", request, LoginlistResponse.class);
    }

    //获取网站域名
    public void getWebLoginUrl(GetWebLoginUrlRequest request) {
        // Delivered only if the view is a GetUserInfoView or a CheckSubscribeView, checked in that
        // order; other views receive nothing.
        callApi("/other/loginurl", request, GetWebLoginUrlResponse.class);
    }

    //获取是否支持微信支付宝
    public void getPaymenttype(PaymenttypeRequest request) {
        // The reply goes to SubmitPaymentAlipayWechatView.onSuccessPaymenttype.
        callApi("/pay/getpaymenttype", request, PaymenttypeResponse.class);
    }

    //获取CC支付方式
    public void getCcPaymentType(CcPayRequest request) {
        // The reply goes to SubmitPaymentAlipayWechatView.onSuccessCcPaymentType.
        callApi("/pay/ccalipay", request, CcPayResponse.class);
    }

    //创建Subscription
    public void getCardsubscription(CardsubscriptionRequest request) {
        // The reply goes to SubmitPaymentView if the view implements it, otherwise to
        // SubmitPaymentAlipayWechatView; with neither it is dropped.
        callApi("/subs/subscribe2", request, CardsubscriptionResponse.class);
    }

    //检查订阅状态
    public void getCardChecksubscription(CardChecksubscriptionRequest request) {
        // The reply goes to CheckSubscribeView.onSuccessCheckSubscribe without a type check.
        callApi("/subs/checksubscribe", request, CardChecksubscriptionResponse.class);
    }

    //获取Promocode
    public void getPromoCode(PromocodeRequest request) {
        // The coupon from the request travels as objects[0], so onSuccessPromoCode receives the
        // exact code that was sent.
        callApi("/pay/applycoupon", request, PromocodeResponse.class, request.getCoupon());
    }

    //获取会员信息
    public void getMember(MemberRequest request) {
        // On success only the expiry time from the reply is saved, then MemberView.onSuccessMember
        // runs.
        callApi("/index/triallvl", request, MemberResponse.class);
    }

    //获取特殊图片状态
    public void getImageStatus(ImageStatusRequest request) {
        // onResponse stores the returned status with setIsImageDisplay, which IsImageDisplay reads
        // later, before notifying GetAllNationalVPNView.
        callApi("/other/specialimgstatus", request, ImageStatusResponse.class);
    }

    //绕过繁忙状态连接VPN
    public void getConnectBusy(ConnectRequest request) {
        // onResponse passes this reply to the same onSuccessConnect as connectService, with its
        // smart-lock argument fixed to false.
        callApi("/vpn/connectbypassbusy", request, ConnectResponse.class, false);
    }

    //任务中心
    //获取任务状态
    public void getStatus(GetStatusRequest request) {
        // The reply goes to TaskView.onSuccessStatus; nothing is saved.
        callApi("/mission/getstatus", request, GetStatusResponse.class, false);
    }

    //完成任务
    public void getComplete(CompleteRequest request) {
        // On success, the expiry, free expiry and agent flag are saved before
        // TaskView.onSuccessComplete.
        callApi("/mission/completemission", request, CompleteResponse.class, false);
    }

    //获取日历数据
    public void getCalendar(GetCalendarRequest request) {
        // The reply goes to TaskView.onSuccessCalendar.
        callApi("/mission/calendar", request, GetCalendarResponse.class, false);
    }

    //获取代理跳转URL
    public void getAgentUrl(AgentRequest request) {
        // Uses the same request and response classes as getAgentUrl2. onResponse sends this path
        // to AgentView.onSuccessAgent, storing the agent flag first.
        callApi("/mission/becomeagent", request, AgentResponse.class, false);
    }

    //获取代理跳转URL
    public void getAgentUrl2(AgentRequest request) {
        // Separate path whose reply reaches AgentView.onSuccessAgent2 after the agent flag is
        // stored.
        callApi("/mission/become_agent", request, AgentResponse.class, false);
    }

    //获取代理信息
    public void getAgentInfo(AgentInfoRequest request) {
        // On success, the share code, agent URL and share URL are saved; the agent URL goes to
        // sharedPrefOther.
        callApi("/mission/agent_info", request, AgentInfoResponse.class, false);
    }

    //获取代理购买列表
    public void getAgentList(GetAgentListRequest request) {
        // The reply goes to GetAgentListView.onSuccessGetAgentList.
        callApi("/mission/purchase_list", request, GetAgentListResponse.class);
    }

    //分享
    public void getShareto(SharetoRequest request) {
        // The reply goes to AgentView.onSuccessShareto; nothing is saved.
        callApi("/mission/shareonce", request, SharetoResponse.class, false);
    }

    //获取邀请列表
    public void getInviteList(GetInviteRequest request) {
        // The reply goes to InviteView.onSuccessInvite.
        callApi("/mission/agentpage", request, GetInviteResponse.class, false);
    }

    //获取代理限制
    public void getAgentLimit(AgentLimitRequest request) {
        // On success the agent flag is stored, then AgentView.onSuccessAgentLimit runs.
        callApi("/mission/agentlimit", request, AgentLimitResponse.class, false);
    }

    //获取提现帐号
    public void getWithdrawInfo(WithdrawInfoRequest request) {
        // The reply goes to WithdrawView.onSuccessWithdrawinfo.
        callApi("/mission/agent_withdraw", request, WithdrawInfoResponse.class, false);
    }

    //提现请求
    public void getWithdraw(WithdrawRequest request) {
        // The reply goes to WithdrawView.onSuccessWithdraw; nothing is saved.
        callApi("/mission/withdraw_checkout", request, WithdrawResponse.class, false);
    }

    //获取提现列表
    public void getWithdrawList(GetWithdrawListRequest request) {
        // The withdraw rule from the reply is saved, so getWithdrawInfo returns it instead of its
        // string-resource default.
        callApi("/mission/withdraw_list", request, GetWithdrawListResponse.class);
    }

    //免费链接
    public void freeConnectService(FreeConnectRequest request) {
        // On success the returned user id is saved in sharedPrefOther before
        // GetAllNationalVPNView.onSuccessFreeConnect.
        callApi("/vpn/free_connect", request, ConnectResponse.class);
    }

    //免费断开
    public void freeDisConnectService(DissFreeConnectRequest request) {
        // The reply goes to GetAllNationalVPNView.onSuccessDisFreeConnect.
        callApi("/vpn/free_disconnect", request, ConnectResponse.class);
    }

    //更新节点线路状态
    public void updateBusy(UpdateBusyRequest request) {
        // The reply reaches the first of GetAllNationalChildVPNView, GetHistoryListView or
        // GetFavoriteListView that the view implements.
        callApi("/index/updatebusy", request, UpdateBusyResponse.class);
    }

    //任务反馈
    public void taskFeedback(TaskfeedbackRequest request) {
        // The reply goes to TaskfeedbackView.onSuccessFeedback.
        callApi("/mission/feedback", request, TaskfeedbackResponse.class);
    }

    //获取其他app 列表信息
    public void otherAppList(OtherapplistRequest request) {
        // The reply goes to OtherapplistView.onSuccessOtherapplist.
        callApi("/other/otherapp", request, OtherapplistResponse.class);
    }

    //获取其他app 下载链接
    public void otherDownloadUrl(DownloadRequest request) {
        // The reply goes to OtherapplistView.onSuccessGeturl, the same interface as otherAppList.
        callApi("/other/apprecord", request, DownloadResponse.class);
    }

    /**
     * Dispatches on the exact path string given to callApi, so renaming a path in a request method
     * needs the same change in its case here; a path with no case is ignored. Most cases cast
     * response to the class the request passed, and cast view to one screen interface. Branches
     * without an instanceof check throw ClassCastException if the screen lacks that interface.
     */
    @Override
    public void onResponse(String url, Object response, Object... objects) {
        switch (url) {
            case "/other/apidomain":
                GetDomainListResponse getDomainListResponse = (GetDomainListResponse) response;
                ((GetAppVersionView) view).onGetDomainList(getDomainListResponse);
                break;
            case "/other/popmessage":
                GetAnnouncementResponse getAnnouncementResponse = (GetAnnouncementResponse) response;
                ((GetAllNationalVPNView) view).onSuccessGetAnnouncement(getAnnouncementResponse);
                break;
            case "/other/version":
                GetAppVersionResponse getAppVersionResponse = (GetAppVersionResponse) response;
                // Stores the reply's Android model, or null when ValidUtil.isEmpty reports it
                // empty. A reply without a model therefore clears any model stored earlier.
                setAndroidVersionModel(!ValidUtil.isEmpty(getAppVersionResponse.getAndroidModel()) ? getAppVersionResponse.getAndroidModel() : null);
                // With isOther true, the cast to CheckAppVersionView is unchecked. With isOther
                // false, the reply is dropped unless the view implements GetAppVersionView.
                if (isOther) {
                    ((CheckAppVersionView) view).onSuccessAppVersionUpdate(getAppVersionResponse);
                } else {
                    if (view instanceof GetAppVersionView) {
                        ((GetAppVersionView) view).onGetAppVersion(getAppVersionResponse);
                    }
                }
                break;
            case "/query/xx":
                GetBackupUrlResponse getBackupUrlResponse = (GetBackupUrlResponse) response;
                ((GetAppVersionView) view).onGetBackUrlList(getBackupUrlResponse);
                break;
            case "/other/agreementdomain":
                GetHelpDomainResponse getHelpDomainResponse = (GetHelpDomainResponse) response;
                ((GetHelpDomainView) view).onSuccessGetHelpDomain(getHelpDomainResponse);
                break;
            case "/down/calchannel":
                FirstTimeOpenResponse firstTimeOpenResponse = (FirstTimeOpenResponse) response;
                ((GetAppVersionView) view).onSuccessFirstTimeOpen(firstTimeOpenResponse);
                break;
            case "/user/login":
                LoginResponse loginResponse = (LoginResponse) response;
                // The refresh token is written without the emptiness check that the later setters
                // apply, so an empty value replaces the stored one.
                setRefreshToken(loginResponse.getRefresh_token());
                setLoginToken(loginResponse.getToken());
                // Both flags are set before the view callback, so onSuccessLogin already sees
                // isUserLogin and isSkipAuthPage return true.
                setIsUserLogin(true);
                setSkipAuthPage(true);
                setUserName(loginResponse.getUsername());
                setUserMobile(loginResponse.getMobile());
                setUserMobileCode(loginResponse.getMobileCode());
                setVipLevel(loginResponse.getVipLevel());
                setValidate(loginResponse.getValidateTime());
                setFreeValidate(loginResponse.getFreeValidateTime());
                setUserInviteCode(loginResponse.getShareCode());
                setUserInviteUrl(loginResponse.getShareUrl());
                setUserMemberVip(loginResponse.getvLevel());
                // The agent flag from the reply is what setIsfreeForever stores and IsfreeForever
                // returns.
                setIsfreeForever(loginResponse.isAgent());
                setIsfreeService(loginResponse.isFreeservice());
                setIsfeedback(loginResponse.isFeedback());
                setWebUrl(loginResponse.getWeburl());
                // Non-empty response text is kept in sharedPrefOther with the first-time-display
                // flag set, for a later screen to read. Empty text leaves both values as they
                // were.
                if (!ValidUtil.isEmpty(loginResponse.getResponseTxt())) {
                    this.setFirstTimeDisplay(true);
                    this.setRegisterMessage(loginResponse.getResponseTxt());
                }
                ((LoginMainView) view).onSuccessLogin(loginResponse);
                break;
            case "/user/register":
                CreateAccountResponse createAccountResponse = (CreateAccountResponse) response;
                // Register saves the same session fields as login plus the email, then raises the
                // login flags below before LoginMainView is told.
                setRefreshToken(createAccountResponse.getRefresh_token());
                setLoginToken(createAccountResponse.getToken());
                setVipLevel(createAccountResponse.getVipLevel());
                setValidate(createAccountResponse.getValidateTime());
                setFreeValidate(createAccountResponse.getFreeValidateTime());
                setUserName(createAccountResponse.getUsername());
                setUserMobile(createAccountResponse.getMobile());
                setUserMobileCode(createAccountResponse.getMobileCode());
                setUserEmail(createAccountResponse.getEmail());
                setUserInviteCode(createAccountResponse.getShareCode());
                setUserInviteUrl(createAccountResponse.getShareUrl());
                setUserMemberVip(createAccountResponse.getvLevel());
                setWebUrl(createAccountResponse.getWeburl());
                setIsUserLogin(true);
                setSkipAuthPage(true);
                if (!ValidUtil.isEmpty(createAccountResponse.getResponseTxt())) {
                    this.setFirstTimeDisplay(true);
                    this.setRegisterMessage(createAccountResponse.getResponseTxt());
                }
                ((LoginMainView) view).onSuccessCreateAccount(createAccountResponse);
                break;
            case "/user/forgetpassword":
                // Without EnterSMSCodeView the reply is dropped without any callback.
                if (view instanceof EnterSMSCodeView) {
                    UpdateBindPhoneResponse fResponse = (UpdateBindPhoneResponse) response;
                    ((EnterSMSCodeView) view).onSuccessEnterSMSCode(fResponse);
                }
                break;
            case "/user/bindphone":
                RefreshTokenResponse refreshTokenResponse = (RefreshTokenResponse) response;
                setLoginToken(refreshTokenResponse.getToken());
                setVipLevel(refreshTokenResponse.getVipLevel());
                setValidate(refreshTokenResponse.getValidateTime());
                setUserName(refreshTokenResponse.getUsername());
                setUserMobile(refreshTokenResponse.getMobile());
                setUserMobileCode(refreshTokenResponse.getMobileCode());
                setUserEmail(refreshTokenResponse.getEmail());
                UpdateBindPhoneResponse updateBindPhoneResponse = (UpdateBindPhoneResponse) response;
                ((EnterSMSCodeView) view).onSuccessEnterSMSCode(updateBindPhoneResponse);
                break;
            case "/phone/sendsms":
                SendSMSCodeResponse sendSMSCodeResponse = (SendSMSCodeResponse) response;
                // The indexes follow the order sendSMMCode passed them: phone, then phone code.
                String phone = (String) objects[0];
                String phoneCode = (String) objects[1];
                // EnterSMSCodeView takes priority; otherwise the view must be a SendSMSCodeView,
                // or the cast throws.
                if (view instanceof EnterSMSCodeView) {
                    ((EnterSMSCodeView) view).onSuccessSendSMSCode(sendSMSCodeResponse, phone, phoneCode);
                } else {
                    ((SendSMSCodeView) view).onSuccessSendSMSCode(sendSMSCodeResponse, phone, phoneCode);
                }
                break;
            case "/user/refreshtoken":
                RefreshTokenResponse rResponse = (RefreshTokenResponse) response;
                // Guarded setters skip empty fields, so a refresh reply lacking, for example, a
                // mobile number keeps the stored one. setFreeValidate and setWebUrl overwrite even
                // with empty values.
                setLoginToken(rResponse.getToken());
                setVipLevel(rResponse.getVipLevel());
                setValidate(rResponse.getValidateTime());
                setFreeValidate(rResponse.getFreeValidateTime());
                setUserName(rResponse.getUsername());
                setUserMobile(rResponse.getMobile());
                setUserMobileCode(rResponse.getMobileCode());
                setUserEmail(rResponse.getEmail());
                setUserInviteCode(rResponse.getShareCode());
                setUserMemberVip(rResponse.getvLevel());
                setUserInviteUrl(rResponse.getShareUrl());
                setIsfreeForever(rResponse.isAgent());
                setIsfreeService(rResponse.isFreeservice());
                setIsfeedback(rResponse.isFeedback());
                setWebUrl(rResponse.getWeburl());
                // GetAppVersionView is preferred, so a view implementing both interfaces receives
                // onSuccessRefersToken only through that one.
                if (view instanceof GetAppVersionView) {
                    ((GetAppVersionView) view).onSuccessRefersToken(rResponse);
                } else {
                    ((RefreshTokenView) view).onSuccessRefersToken(rResponse);
                }
                break;
            case "/user/logout":
                LogoutResponse logoutResponse = (LogoutResponse) response;
                ((GetUserInfoView) view).onSuccessLogout(logoutResponse);
                break;
            case "/user/info":
                GetUerResponse getUerResponse = (GetUerResponse) response;
                setVipLevel(getUerResponse.getVipLevel());
                setValidate(getUerResponse.getValidateTime());
                setFreeValidate(getUerResponse.getFreeValidateTime());
                setUserName(getUerResponse.getUsername());
                setUserMobile(getUerResponse.getMobile());
                setUserMobileCode(getUerResponse.getMobileCode());
                setUserEmail(getUerResponse.getEmail());
                setUserInviteCode(getUerResponse.getShareCode());
                setUserMemberVip(getUerResponse.getvLevel());
                setUserInviteUrl(getUerResponse.getShareUrl());
                setIsfreeForever(getUerResponse.isAgent());
                setIsfreeService(getUerResponse.isFreeservice());
                setIsfeedback(getUerResponse.isFeedback());
                // The only path that sets the game expiry read by getGameValidateWithChecking.
                setGameValidate(getUerResponse.getGameValidateTime());
                setWebUrl(getUerResponse.getWeburl());
                // The only path feeding setIsToWeb. An empty value keeps the previous one, and
                // getIsToWeb falls back to "0" when nothing was stored.
                setIsToWeb(getUerResponse.getGoogle_review());
                ((GetUserInfoView) view).onSuccessGetUserInfo(getUerResponse);
                break;
            case "/vpn/connect":
                ConnectResponse connectResponse = (ConnectResponse) response;
                // Unboxing cast, so objects[0] must be the Boolean that connectService passed.
                boolean isSmartLock = (boolean) objects[0];
                ((GetAllNationalVPNView) view).onSuccessConnect(connectResponse, isSmartLock);
                break;
            case "/vpn/disconnect":
                ConnectResponse disconnectResponse = (ConnectResponse) response;
                ((GetAllNationalVPNView) view).onSuccessDisConnect(disconnectResponse);
                break;
            case "/index/nodeRecList":
                VpnServiceResponse vpnServiceResponse1 = (VpnServiceResponse) response;
                ((VpnServiceView) view).onSuccessVpnServiceList(vpnServiceResponse1);
                break;
            case "/index/defaultnode":
                DefaultNodeResponse defaultNodeResponse = (DefaultNodeResponse) response;
                ((GetAllNationalVPNView) view).onSuccessDefaultService(defaultNodeResponse);
                break;
            case "/pay/redeemcode":
                RedeemResponse redeemResponse = (RedeemResponse) response;
                setVipLevel(redeemResponse.getVipLevel());
                setValidate(redeemResponse.getValidateTime());
                ((RedeemView) view).onSuccessPay(redeemResponse);
                break;
            case "/index/nodealllist":
                // getVpnServiceList with a type other than 1 and getNationalList both use this
                // path, so the reply's runtime class picks the view. A VpnServiceResponse goes to
                // VpnServiceView and leaves the switch at the inner break; anything else is cast
                // to GetAllNationalVPNResponse.
                if (response instanceof VpnServiceResponse) {
                    ((VpnServiceView) view).onSuccessVpnServiceList((VpnServiceResponse) response);
                    break;
                }
                GetAllNationalVPNResponse getAllNationalVPNResponse = (GetAllNationalVPNResponse) response;
                ((GetAllNationalVPNView) view).onSuccessGetAllNationalVPN(getAllNationalVPNResponse);
                break;
            case "/index/nodelist":
                GetAllNationalChildVPNResponse getAllNationalChildVPNResponse = (GetAllNationalChildVPNResponse) response;
                ((GetAllNationalChildVPNView) view).onSuccessGetAllNationalChildVPN(getAllNationalChildVPNResponse);
                break;
            case "/vpn/like":
                UpdateVpnFavoriteResponse updateVpnFavoriteResponse = (UpdateVpnFavoriteResponse) response;
                // Read back in the order updateVpnFavorite passed them; position is unboxed from
                // an Integer.
                NationalChildVPNModel model = (NationalChildVPNModel) objects[0];
                int position = (int) objects[1];
                ((UpdateVpnFavoriteView) view).onSuccessUpdateVpnFavorite(updateVpnFavoriteResponse, model, position);
                break;
            case "/index/likelist":
                GetFavoriteListResponse getFavoriteListResponse = (GetFavoriteListResponse) response;
                ((GetFavoriteListView) view).onSuccessGetFavoriteList(getFavoriteListResponse);
                break;
            case "/index/hislist":
                GetHistoryListResponse getHistoryListResponse = (GetHistoryListResponse) response;
                ((GetHistoryListView) view).onSuccessGetHistoryList(getHistoryListResponse);
                break;
            case "/other/customerService":
                ContactSupportResponse contactSupportResponse = (ContactSupportResponse) response;
                ((ContactSupportView) view).onSuccessContact(contactSupportResponse);
                break;
            case "/other/feedback":
                FeedbackResponse feedbackResponse = (FeedbackResponse) response;
                ((FeedbackView) view).onSuccessFeedback(feedbackResponse);
                break;
            case "/user/resetpassword":
                ExchangePwdResponse exchangePwdResponse = (ExchangePwdResponse) response;
                ((ExchangePwdView) view).onSuccessExchangePwd(exchangePwdResponse);
                break;
            case "/user/updatepassword":
                UpdatePasswordResponse updatePasswordResponse = (UpdatePasswordResponse) response;
                ((ExchangePwdView) view).onSuccessUpdate(updatePasswordResponse);
                break;
            case "/pay/packagehis":
                GetPayHistoryResponse getPayHistoryResponse = (GetPayHistoryResponse) response;
                int tabType = (int) objects[0];
                ((GetPayHistoryView) view).onSuccessGetPayHistory(getPayHistoryResponse, tabType);
                break;
            case "/pay/packagelist":
                PackageBuyResponse packageListResponse = (PackageBuyResponse) response;
                ((PackageBuyView) view).onSuccessPackage(packageListResponse);
                break;
            case "/pay/prePaypaypal":
                SubmitPaymentAlipayWechatResponse paypalResponse = (SubmitPaymentAlipayWechatResponse) response;
                PackageModel packageModel = (PackageModel) objects[0];
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaymentPaypal(paypalResponse, packageModel);
                break;
            case "/pay/paypalid":
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaypalInvoiceId();
                break;
            case "/pay/paypackage":
                SubmitPaymentMethodResponse submitPaymentMethodResponse = (SubmitPaymentMethodResponse) response;
                // Same profile refresh as /pay/prepay below. Guarded setters skip empty fields, so
                // a payment reply without an email keeps the stored email.
                setLoginToken(submitPaymentMethodResponse.getToken());
                setVipLevel(submitPaymentMethodResponse.getVipLevel());
                setValidate(submitPaymentMethodResponse.getValidateTime());
                setUserName(submitPaymentMethodResponse.getUsername());
                setUserMobile(submitPaymentMethodResponse.getMobile());
                setUserMobileCode(submitPaymentMethodResponse.getMobileCode());
                setUserEmail(submitPaymentMethodResponse.getEmail());
                setUserMemberVip(submitPaymentMethodResponse.getvLevel());
                // SubmitPaymentAlipayWechatView wins when the view implements both interfaces. A
                // view implementing neither still has its preferences updated but gets no
                // callback.
                if (view instanceof SubmitPaymentAlipayWechatView) {
                    ((SubmitPaymentAlipayWechatView) view).onSuccessPaymentGooglePay(submitPaymentMethodResponse);
                } else if (view instanceof SubmitPaymentView) {
                    ((SubmitPaymentView) view).onSuccessPayment(submitPaymentMethodResponse);
                }
                break;
            case "/pay/prepay":
                SubmitPaymentAlipayWechatResponse wechatResponse = (SubmitPaymentAlipayWechatResponse) response;
                String serviceType = "";
                // Only the two-argument submitPaymentAliPay supplies objects[0]. The other
                // overload sends no objects, so serviceType keeps its empty default.
                if (!ValidUtil.isEmpty(objects)) {
                    serviceType = (String) objects[0];
                }
                setLoginToken(wechatResponse.getToken());
                setVipLevel(wechatResponse.getVipLevel());
                setValidate(wechatResponse.getValidateTime());
                setUserName(wechatResponse.getUsername());
                setUserMobile(wechatResponse.getMobile());
                setUserMobileCode(wechatResponse.getMobileCode());
                setUserEmail(wechatResponse.getEmail());
                setUserMemberVip(wechatResponse.getvLevel());
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaymentAlipayWechat(wechatResponse, serviceType);
                break;
            case "/pay/threedsecure2":
                SubmitPaymentMethodResponse resp = (SubmitPaymentMethodResponse) response;
                ((SubmitPaymentView) view).onSuccess3DPayment(resp);
                break;
            case "/other/sysmessage":
                MessageResponse messageResponse = (MessageResponse) response;
                ((MessageView) view).onSuccessMessage(messageResponse);
                break;
            case "/pay/refund":
                PayrefundResponse payrefundResponse = (PayrefundResponse) response;
                ((PayrefundView) view).onSuccessPayrefund(payrefundResponse);
                break;
            case "/user/forcelogout":
                ForcelogoutResponse forcelogoutResponse = (ForcelogoutResponse) response;
                int forcePos = (int) objects[0];
                ((LoginlistView) view).onSuccessForceLogout(forcelogoutResponse, forcePos);
                break;
            case "/user/loginlist":
                LoginlistResponse loginlistResponse = (LoginlistResponse) response;
                ((LoginlistView) view).onSuccessLoginlist(loginlistResponse);
                break;
            case "/pay/getpaymenttype":
                PaymenttypeResponse paymenttypeResponse = (PaymenttypeResponse) response;
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaymenttype(paymenttypeResponse);
                break;
            case "/pay/ccalipay":
                CcPayResponse ccPayResponse = (CcPayResponse) response;
                ((SubmitPaymentAlipayWechatView) view).onSuccessCcPaymentType(ccPayResponse);
                break;
            case "/other/loginurl":
                if (view instanceof GetUserInfoView) {
                    GetWebLoginUrlResponse loginUrlResponse = (GetWebLoginUrlResponse) response;
                    ((GetUserInfoView) view).onSuccessGetWebLoginUrl(loginUrlResponse);
                } else if (view instanceof CheckSubscribeView) {
                    GetWebLoginUrlResponse loginUrlResponse = (GetWebLoginUrlResponse) response;
                    ((CheckSubscribeView) view).onSuccessGetWebLoginUrl(loginUrlResponse);
                }
                break;
            case "/subs/subscribe2":
                if (view instanceof SubmitPaymentView) {
                    CardsubscriptionResponse cardsubscriptionResponse = (CardsubscriptionResponse) response;
                    ((SubmitPaymentView) view).onSuccessSubscription(cardsubscriptionResponse);
                } else if (view instanceof SubmitPaymentAlipayWechatView) {
                    CardsubscriptionResponse cardsubscriptionResponse = (CardsubscriptionResponse) response;
                    ((SubmitPaymentAlipayWechatView) view).onSuccessSubscription(cardsubscriptionResponse);
                }
                break;
            case "/subs/checksubscribe":
                CardChecksubscriptionResponse checksubscriptionResponse = (CardChecksubscriptionResponse) response;
                ((CheckSubscribeView) view).onSuccessCheckSubscribe(checksubscriptionResponse);
                break;
            case "/pay/applycoupon":
                PromocodeResponse promocodeResponse = (PromocodeResponse) response;
                String couponCode = (String) objects[0];
                ((SubmitPaymentAlipayWechatView) view).onSuccessPromoCode(promocodeResponse, couponCode);
                break;
            case "/index/triallvl":
                MemberResponse memberResponse = (MemberResponse) response;
                // Only the expiry time is saved from this reply, through the guarded setValidate.
                setValidate(memberResponse.getValidateTime());
                ((MemberView) view).onSuccessMember(memberResponse);
                break;
            case "/other/specialimgstatus":
                ImageStatusResponse imageStatusResponse = (ImageStatusResponse) response;
                // Saved before the callback, so IsImageDisplay already returns the new status
                // inside onSuccessImageStatus.
                setIsImageDisplay(imageStatusResponse.getStatus());
                ((GetAllNationalVPNView) view).onSuccessImageStatus(imageStatusResponse);
                break;
            case "/vpn/connectbypassbusy":
                ConnectResponse connectBusyResponse = (ConnectResponse) response;
                ((GetAllNationalVPNView) view).onSuccessConnect(connectBusyResponse, false);
                break;
            case "/mission/getstatus":
                GetStatusResponse getStatusResponse = (GetStatusResponse) response;
                ((TaskView) view).onSuccessStatus(getStatusResponse);
                break;
            case "/mission/completemission":
                CompleteResponse completeResponse = (CompleteResponse) response;
                // Both expiry times come from the same reply. The free expiry is written even when
                // empty, which makes getFreeValidateWithChecking false and getFreeRemainTime 0.
                setValidate(completeResponse.getValidateTime());
                setFreeValidate(completeResponse.getFreeValidateTime());
                setIsfreeForever(completeResponse.isAgent());
                ((TaskView) view).onSuccessComplete(completeResponse);
                break;
            case "/mission/calendar":
                GetCalendarResponse getCalendarResponse = (GetCalendarResponse) response;
                ((TaskView) view).onSuccessCalendar(getCalendarResponse);
                break;
            case "/mission/becomeagent":
                AgentResponse agentResponse = (AgentResponse) response;
                // Both agent paths store the reply's agent flag before their own callback.
                setIsfreeForever(agentResponse.isAgent());
                ((AgentView) view).onSuccessAgent(agentResponse);
                break;
            case "/mission/become_agent":
                AgentResponse agentResponse2 = (AgentResponse) response;
                setIsfreeForever(agentResponse2.isAgent());
                ((AgentView) view).onSuccessAgent2(agentResponse2);
                break;
            case "/mission/agent_info":
                AgentInfoResponse agentInfoResponse = (AgentInfoResponse) response;
                // The share code and URL feed getUserInviteCode, getUserInviteUrl and
                // getUserShareUrl. The agent URL goes to sharedPrefOther and is read by
                // getAgentUrl.
                setUserInviteCode(agentInfoResponse.getShareCode());
                setAgentUrl(agentInfoResponse.getAgentUrl());
                setUserInviteUrl(agentInfoResponse.getShareUrl());
                ((AgentInfoView) view).onSuccessAgentInfo(agentInfoResponse);
                break;
            case "/mission/purchase_list":
                GetAgentListResponse agentListResponse = (GetAgentListResponse) response;
                ((GetAgentListView) view).onSuccessGetAgentList(agentListResponse);
                break;
            case "/mission/shareonce":
                SharetoResponse sharetoResponse = (SharetoResponse) response;
                ((AgentView) view).onSuccessShareto(sharetoResponse);
                break;
            case "/mission/agentpage":
                GetInviteResponse getInviteResponse = (GetInviteResponse) response;
                ((InviteView) view).onSuccessInvite(getInviteResponse);
                break;
            case "/mission/agentlimit":
                AgentLimitResponse agentLimitResponse = (AgentLimitResponse) response;
                setIsfreeForever(agentLimitResponse.isAgent());
                ((AgentView) view).onSuccessAgentLimit(agentLimitResponse);
                break;
            case "/mission/agent_withdraw":
                WithdrawInfoResponse withdrawInfoResponse = (WithdrawInfoResponse) response;
                ((WithdrawView) view).onSuccessWithdrawinfo(withdrawInfoResponse);
                break;
            case "/mission/withdraw_checkout":
                WithdrawResponse withdrawResponse = (WithdrawResponse) response;
                ((WithdrawView) view).onSuccessWithdraw(withdrawResponse);
                break;
            case "/mission/withdraw_list":
                GetWithdrawListResponse withDrawResponse = (GetWithdrawListResponse) response;
                // Replaces the text getWithdrawInfo returns, which until now was the
                // string-resource default.
                this.setWithdrawInfo(withDrawResponse.getWithdrawRule());
                ((GetWithdrawListView) view).onSuccessGetWithdrawList(withDrawResponse);
                break;
            case "/vpn/free_connect":
                ConnectResponse connectFResponse = (ConnectResponse) response;
                // The user id goes to sharedPrefOther, so it survives clearSharedPref.
                setUserId(connectFResponse.getUser_id());
                ((GetAllNationalVPNView) view).onSuccessFreeConnect(connectFResponse);
                break;
            case "/vpn/free_disconnect":
                ConnectResponse disConnectFResponse = (ConnectResponse) response;
                ((GetAllNationalVPNView) view).onSuccessDisFreeConnect(disConnectFResponse);
                break;
            case "/mission/feedback":
                TaskfeedbackResponse taskfeedbackResponse = (TaskfeedbackResponse) response;
                ((TaskfeedbackView) view).onSuccessFeedback(taskfeedbackResponse);
                break;
            case "/index/updatebusy":
                // Three screen types share this reply, checked in order; a view matching none of
                // them receives nothing.
                if (view instanceof GetAllNationalChildVPNView) {
                    UpdateBusyResponse busyResponse = (UpdateBusyResponse) response;
                    ((GetAllNationalChildVPNView) view).onSuccessUpdateBusy(busyResponse);
                } else if (view instanceof GetHistoryListView) {
                    UpdateBusyResponse busyResponse = (UpdateBusyResponse) response;
                    ((GetHistoryListView) view).onSuccessUpdateBusy(busyResponse);
                } else if (view instanceof GetFavoriteListView) {
                    UpdateBusyResponse busyResponse = (UpdateBusyResponse) response;
                    ((GetFavoriteListView) view).onSuccessUpdateBusy(busyResponse);
                }
                break;
            case "/other/otherapp":
                OtherapplistResponse otherapplistResponse = (OtherapplistResponse) response;
                ((OtherapplistView) view).onSuccessOtherapplist(otherapplistResponse);
                break;
            case "/other/apprecord":
                DownloadResponse downloadRespones = (DownloadResponse) response;
                ((OtherapplistView) view).onSuccessGeturl(downloadRespones);
                break;
        }
    }

    @Override
    public void responseError(RetrofitError retrofitError, Object... objects) {

        // Only /vpn/like gets special handling, because its view needs back the model and position
        // it sent. Every other url falls to the base presenter's responseError with the same
        // objects.
        switch (retrofitError.getUrl()) {
            case "/vpn/like":
                // Same index order as updateVpnFavorite and the success branch in onResponse.
                NationalChildVPNModel model = (NationalChildVPNModel) objects[0];
                int position = (int) objects[1];
                ((UpdateVpnFavoriteView) view).onErrorVpnFavorite(retrofitError, model, position);
                break;
            default:
                super.responseError(retrofitError, objects);
                break;
        }
    }
    //-----------Local Setting-------------//

    public void clearSharedPref() {
        // Empties the session store only. Language, version, server addresses and the other
        // sharedPrefOther values remain.
        sharedPref.clear();
    }

    public boolean hasNewVersion() {
        // Reads the version saved by setAppVersion, or -1 when none was saved.
        int value = sharedPrefOther.get(AppSharedPref.Key.AUTH_NEW_VERSION, -1);
        if (value > 0) {
            // A saved version counts as new only above 81, the literal callApi also sends. A
            // stored 82 gives true; 81 or the -1 default gives false.
            if (value > 81) {
                return true;
            }
        }
        return false;
    }

    public void setAppVersion(String versionCode) {
        // Parses the string with ParseUtil.parseInt and stores the int that hasNewVersion
        // compares.
        sharedPrefOther.set(AppSharedPref.Key.AUTH_NEW_VERSION, ParseUtil.parseInt(versionCode));
    }

    public String getVersionUrl() {
        // Returns an empty string until setVersionUrl stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.AUTH_NEW_VERSION_URL, "");
    }

    public void setVersionUrl(String url) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_NEW_VERSION_URL, url);
    }

    public int getLocalVersison() {
        // Returns 0 until setLocalVersison stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.AUTH_LOCAL_VERSION, 0);
    }

    public void setLocalVersison(int version) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_LOCAL_VERSION, version);
    }

    public boolean isForceUpdate() {
        // Defaults to false, so no update is forced until setForceUpdate(true) is called.
        return sharedPrefOther.get(AppSharedPref.Key.AUTH_NEW_VERSION_FORCE_UPDATE, false);
    }

    public void setForceUpdate(boolean isForceUpdate) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_NEW_VERSION_FORCE_UPDATE, isForceUpdate);
    }

    public boolean isFirstTimeLogin() {
        // Lives in sharedPrefOther, so the flag outlasts clearSharedPref; defaults to false.
        return sharedPrefOther.get(AppSharedPref.Key.IS_FIRST_TIME_OPEN, false);
    }

    public void setFirstTimeLogin(boolean isFirstTimeLogin) {
        sharedPrefOther.set(AppSharedPref.Key.IS_FIRST_TIME_OPEN, isFirstTimeLogin);
    }

    public String getInviteCode() {
        // Kept in sharedPrefOther, separate from the session invite code that getUserInviteCode
        // reads from sharedPref.
        return sharedPrefOther.get(AppSharedPref.Key.INVITE_CODE, "");
    }

    public void setInviteCode(String code) {
        sharedPrefOther.set(AppSharedPref.Key.INVITE_CODE, code);
    }

    public String getAgentUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.AGENT_URL, "");
    }

    public void setAgentUrl(String agentUrl) {
        // Also written by the /mission/agent_info branch of onResponse.
        sharedPrefOther.set(AppSharedPref.Key.AGENT_URL, agentUrl);
    }

    public boolean isUserLogin() {
        // Set to true by the login and register branches of onResponse; cleared back to the false
        // default by clearSharedPref.
        return sharedPref.get(AppSharedPref.Key.AUTH_IS_USER_LOGIN, false);
    }

    public void setIsUserLogin(boolean isLogin) {
        sharedPref.set(AppSharedPref.Key.AUTH_IS_USER_LOGIN, isLogin);
    }

    public boolean isSkipAuthPage() {
        // Set together with the login flag in the login and register branches.
        return sharedPref.get(AppSharedPref.Key.SKIP_AUTH_PAGE, false);
    }

    public void setSkipAuthPage(boolean isSkipAuth) {
        sharedPref.set(AppSharedPref.Key.SKIP_AUTH_PAGE, isSkipAuth);
    }

    public boolean isSkipIntro() {
        return sharedPref.get(AppSharedPref.Key.IS_SKIP_INTRO, false);
    }

    public void setIsSkipIntro(boolean isSkipIntro) {
        sharedPref.set(AppSharedPref.Key.IS_SKIP_INTRO, isSkipIntro);
    }

    public boolean isFromSplash() {
        return sharedPref.get(AppSharedPref.Key.IS_FROM_SPLASH, false);
    }

    public void setIsFromSplash(boolean isFromSplash) {
        sharedPref.set(AppSharedPref.Key.IS_FROM_SPLASH, isFromSplash);
    }

    public String getLoginToken() {
        return sharedPref.get(AppSharedPref.Key.AUTH_LOGIN_TOKEN, "");
    }

    public void setLoginToken(String loginToken) {
        // Empty or null tokens are ignored, so a reply without a token keeps the current session
        // token.
        if (!ValidUtil.isEmpty(loginToken)) {
            sharedPref.set(AppSharedPref.Key.AUTH_LOGIN_TOKEN, loginToken);
        }
    }

    public String getUserName() {
        return sharedPref.get(AppSharedPref.Key.USER_NAME, "");
    }

    public void setUserName(String userName) {
        // A non-empty name goes to both stores. The sharedPrefOther copy read by getUserNameLocal
        // outlives clearSharedPref.
        if (!ValidUtil.isEmpty(userName)) {
            sharedPref.set(AppSharedPref.Key.USER_NAME, userName);
            setUserNameLocal(userName);
        }
    }

    public void setUserNameLocal(String userName) {
        if (!ValidUtil.isEmpty(userName)) {
            // Guarded on its own as well, so a direct call with an empty name changes nothing.
            sharedPrefOther.set(AppSharedPref.Key.USER_NAME_LOCAL, userName);
        }
    }

    public String getUserNameLocal() {
        return sharedPrefOther.get(AppSharedPref.Key.USER_NAME_LOCAL, "");
    }

    public String getUserMobile() {
        return sharedPref.get(AppSharedPref.Key.USER_MOBILE, "");
    }

    public void setUserMobile(String userMobile) {
        if (!ValidUtil.isEmpty(userMobile)) {
            sharedPref.set(AppSharedPref.Key.USER_MOBILE, userMobile);
        }
    }

    public String getUserMobileCode() {
        return sharedPref.get(AppSharedPref.Key.USER_MOBILE_CODE, "");
    }

    public void setUserMobileCode(String userMobileCode) {
        if (!ValidUtil.isEmpty(userMobileCode)) {
            sharedPref.set(AppSharedPref.Key.USER_MOBILE_CODE, userMobileCode);
        }
    }

    public String getUserEmail() {
        return sharedPref.get(AppSharedPref.Key.USER_EMAIL, "");
    }

    public void setUserInviteCode(String inviteCode) {
        if (!ValidUtil.isEmpty(inviteCode)) {
            sharedPref.set(AppSharedPref.Key.AUTH_INVITE_CODE, inviteCode);
        }
    }

    public String getUserInviteCode() {
        return sharedPref.get(AppSharedPref.Key.AUTH_INVITE_CODE, "");
    }

    public void setUserMemberVip(String memberVip) {
        if (!ValidUtil.isEmpty(memberVip)) {
            sharedPref.set(AppSharedPref.Key.AUTH_MEMBER_VIP, memberVip);
        }
    }

    public int getUserMemberVip() {
        // The member level is stored as a string and parsed on read. With nothing stored the "0"
        // default gives 0; a stored "3" gives 3.
        return ParseUtil.parseInt(sharedPref.get(AppSharedPref.Key.AUTH_MEMBER_VIP, "0"));
    }

    public void setUserInviteUrl(String inviteUrl) {
        if (!ValidUtil.isEmpty(inviteUrl)) {
            sharedPref.set(AppSharedPref.Key.AUTH_INVITE_URL, inviteUrl);
        }
    }

    public String getUserInviteUrl() {
        // Builds the share text from the invite URL and invite code through the
        // R.string.__t_invitation_message format; getUserShareUrl returns the bare URL instead.
        // With nothing stored, both format arguments are empty strings.
        String url = sharedPref.get(AppSharedPref.Key.AUTH_INVITE_URL, "");
        String inviteCode = sharedPref.get(AppSharedPref.Key.AUTH_INVITE_CODE, "");
        return context.getString(R.string.__t_invitation_message, url, inviteCode);
    }

    public String getUserShareUrl() {
        return sharedPref.get(AppSharedPref.Key.AUTH_INVITE_URL, "");
    }

    /**
     * Skips empty values.
     */
    public void setUserEmail(String userEmail) {
        if (!ValidUtil.isEmpty(userEmail)) {
            sharedPref.set(AppSharedPref.Key.USER_EMAIL, userEmail);
        }
    }

    public String getRefreshToken() {
        return sharedPref.get(AppSharedPref.Key.AUTH_REFRESH_TOKEN, "");
    }

    public void setRefreshToken(String refreshToken) {
        // Unguarded, unlike setLoginToken: an empty value from a login or register reply
        // overwrites the stored refresh token.
        sharedPref.set(AppSharedPref.Key.AUTH_REFRESH_TOKEN, refreshToken);
    }

    public void setIsConnect(boolean isConnect) {
        sharedPref.set(AppSharedPref.Key.IS_CONNECT, isConnect);
    }

    public boolean isConnect() {
        return sharedPref.get(AppSharedPref.Key.IS_CONNECT, false);
    }

    public void setLanguageCode(String code) {
        sharedPrefOther.set(AppSharedPref.Key.LANGUAGE_CODE, code);
    }

    public String getLanguageCode() {
        // callApi reads this on every request, so it decides the language argument sent with each
        // call; it defaults to an empty string.
        return sharedPrefOther.get(AppSharedPref.Key.LANGUAGE_CODE, "");
    }

    public void setVpnInfo(ConnectResponse connectResponse) {
        sharedPref.set(AppSharedPref.Key.VPN_INFO, connectResponse);
    }

    public ConnectResponse getVpnInfo() {
        // Returns null when nothing was stored; callers must handle that before reading fields.
        return sharedPref.get(AppSharedPref.Key.VPN_INFO, null);
    }

    public void setVipLevel(String vipLevel) {
        if (!ValidUtil.isEmpty(vipLevel)) {
            sharedPref.set(AppSharedPref.Key.VIP_LEVEL, vipLevel);
        }
    }

    public String getVipLevel() {
        return sharedPref.get(AppSharedPref.Key.VIP_LEVEL, "");
    }

    public void setIsToWeb(String isToWeb) {
        if (!ValidUtil.isEmpty(isToWeb)) {
            sharedPref.set(AppSharedPref.Key.ISTO_WEB, isToWeb);
        }
    }

    public String getIsToWeb() {
        // Defaults to "0" when the user-info reply has never supplied a value.
        return sharedPref.get(AppSharedPref.Key.ISTO_WEB, "0");
    }


    public void setValidate(String validate) {
        // Guarded, so an empty expiry in any reply leaves the stored expiry, and
        // getValidateWithChecking keeps its earlier result.
        if (!ValidUtil.isEmpty(validate))
            sharedPref.set(AppSharedPref.Key.VALIDATE_TIME, validate);
    }

    public String getValidate() {
        return sharedPref.get(AppSharedPref.Key.VALIDATE_TIME, "");
    }

    public void setFreeValidate(String freeValidate) {
        // Unguarded: an empty value from a reply replaces the stored free expiry, turning
        // getFreeValidateWithChecking false and getFreeRemainTime to 0.
        sharedPref.set(AppSharedPref.Key.FREE_VALIDATE_TIME, freeValidate);
    }

    public String getFreeValidate() {
        return sharedPref.get(AppSharedPref.Key.FREE_VALIDATE_TIME, "");
    }

    public void setGameValidate(String gameValidate) {
        // Unguarded, and written only by the /user/info branch of onResponse.
        sharedPref.set(AppSharedPref.Key.GAME_VALIDATE_TIME, gameValidate);
    }

    public String getGameValidate() {
        return sharedPref.get(AppSharedPref.Key.GAME_VALIDATE_TIME, "");
    }

    public void setVpnConnectModel(NationalChildVPNModel model) {
        sharedPref.set(AppSharedPref.Key.VPN_MODEL, model);
    }

    public NationalChildVPNModel getVpnConnectModel() {
        // Returns null until a model has been saved with setVpnConnectModel.
        return sharedPref.get(AppSharedPref.Key.VPN_MODEL, null);
    }

    public void setAllNationalVPNResponse(GetAllNationalVPNResponse response) {
        sharedPref.set(AppSharedPref.Key.NATIONAL_LIST, response);
    }

    public GetAllNationalVPNResponse getAllNationalVPNResponse() {
        // Returns null until a list has been cached with setAllNationalVPNResponse.
        return sharedPref.get(AppSharedPref.Key.NATIONAL_LIST, null);
    }

    public void setBindPhoneNumber(int number) {
        sharedPref.set(AppSharedPref.Key.NUMBER_INFO_BIND_NUMBER, number);
    }

    public int getBindPhoneNumber() {
        return sharedPref.get(AppSharedPref.Key.NUMBER_INFO_BIND_NUMBER, 0);
    }

    public void setShowNotification(boolean show) {
        sharedPref.set(AppSharedPref.Key.SHOW_NOTIFICATION, show);
    }

    public boolean isShowNotification() {
        // Defaults to true, so notifications show until setShowNotification(false) is stored.
        return sharedPref.get(AppSharedPref.Key.SHOW_NOTIFICATION, true);
    }

    public boolean getValidateWithChecking() {
        // The expiry is stored as seconds; multiplying by 1000L puts it in the same unit as
        // currentTimeMillis. For example, a stored "100" becomes 100000 ms and gives true only
        // while the clock reads less. An empty value gives false.
        String currentVali = getValidate();
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentVali)) {
            long nowDate = ParseUtil.parseLong(currentVali) * 1000L;
            if (nowDate > now) {
                return true;
            }
        }
        return false;
    }

    public boolean getFreeValidateWithChecking() {
        // Same seconds-to-milliseconds rule as getValidateWithChecking, applied to the free
        // expiry.
        String currentVali = getFreeValidate();
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentVali)) {
            long nowDate = ParseUtil.parseLong(currentVali) * 1000L;
            if (nowDate > now) {
                return true;
            }
        }
        return false;
    }

    public boolean getGameValidateWithChecking() {
        // Same rule applied to the game expiry, which only the user-info reply sets.
        String currentVali = getGameValidate();
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentVali)) {
            long nowDate = ParseUtil.parseLong(currentVali) * 1000L;
            if (nowDate > now) {
                return true;
            }
        }
        return false;
    }

    public long getFreeRemainTime() {
        // Returns the milliseconds left before the free expiry. With stored seconds s and now
        // equal to s*1000 - 5000, it returns 5000; an expired or empty value returns 0, never a
        // negative number.
        String currentVali = getFreeValidate();
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(currentVali)) {
            long nowDate = ParseUtil.parseLong(currentVali) * 1000L;
            if (nowDate > now) {
                return nowDate - now;
            }
        }
        return 0;
    }

    public void setDnsPort(String dns) {
        sharedPrefOther.set(AppSharedPref.Key.DNS_PORT, dns);
    }

    public String getDnsPort() {
        // Falls back to a fixed default resolver address until setDnsPort stores another value.
        return sharedPrefOther.get(AppSharedPref.Key.DNS_PORT, "8.8.8.8");
    }

    public void setDefaultDns(boolean isDefault) {
        sharedPrefOther.set(AppSharedPref.Key.DNS_DEFAULT, isDefault);
    }

    public boolean getDefaultDns() {
        // Defaults to true until setDefaultDns(false) is stored.
        return sharedPrefOther.get(AppSharedPref.Key.DNS_DEFAULT, true);
    }

    public void setDefaultBaseUrlList(List<BaseUrlModel> list) {
        sharedPrefOther.set(AppSharedPref.Key.BASE_URL_LIST, list);
    }

    public List<BaseUrlModel> getDefaultBaseUrlList() {
        // Returns null until a list has been stored; callers must handle that.
        return sharedPrefOther.get(AppSharedPref.Key.BASE_URL_LIST, null);
    }

    public void setDefaultBaseUrl(String baseUrl) {
        sharedPrefOther.set(AppSharedPref.Key.BASE_URL, baseUrl);
    }

    public String getDefaultBaseUrl() {
        // Returns null, not an empty string, when no base URL has been stored.
        return sharedPrefOther.get(AppSharedPref.Key.BASE_URL, null);
    }

    public void setShowAdv(boolean isShow) {
        sharedPrefOther.set(AppSharedPref.Key.IS_SHOW_ADV, isShow);
    }

    public boolean getShowAdv() {
        // Defaults to true until setShowAdv(false) is stored.
        return sharedPrefOther.get(AppSharedPref.Key.IS_SHOW_ADV, true);
    }

    //Set IP Adress
    public void setIpAddress(String value) {
        sharedPrefOther.set(AppSharedPref.Key.IP_ADDRESS, value);
    }

    public String getIpAddress() {
        // Returns null until setIpAddress stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.IP_ADDRESS, null);
    }

    public void setDomainIpAddress(List<BaseUrlModel> value) {
        sharedPrefOther.set(AppSharedPref.Key.DOMAIN_LIST, value);
    }

    public List<BaseUrlModel> getDomainIpAddress() {
        // Returns null until setDomainIpAddress stores a list.
        return sharedPrefOther.get(AppSharedPref.Key.DOMAIN_LIST, null);
    }

    public void setDomainBaseUrl(String value) {
        sharedPrefOther.set(AppSharedPref.Key.DOMAIN_IP_ADDRESS, value);
    }

    public String getDomainBaseUrl() {
        // Returns null until setDomainBaseUrl stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.DOMAIN_IP_ADDRESS, null);
    }

    public void setFinalIpAddress(String value) {
        sharedPrefOther.set(AppSharedPref.Key.IP_FINAL_ADDRESS, value);
    }

    public String getFinalIpAddress() {
        // Returns null until setFinalIpAddress stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.IP_FINAL_ADDRESS, null);
    }

    public void setAndroidVersionModel(AndroidModel model) {
        // Also written by the /other/version branch of onResponse, possibly with null.
        sharedPrefOther.set(AppSharedPref.Key.ANDROID_VERSION_MODEL, model);
    }

    public AndroidModel getAndroidVersionModel() {
        // Returns null when no model was stored or the last version reply carried an empty one.
        return sharedPrefOther.get(AppSharedPref.Key.ANDROID_VERSION_MODEL, null);
    }

    public void setAndroidForceModel(AndroidUpdate model) {
        sharedPrefOther.set(AppSharedPref.Key.ANDROID_FORCE_UPDATE, model);
    }

    public AndroidUpdate getAndroidForceModel() {
        return sharedPrefOther.get(AppSharedPref.Key.ANDROID_FORCE_UPDATE, null);
    }

    public List<String> getSelectedApp() {
        // Returns null, not an empty list, until setSelectedApp stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.SELECTED_APPPACKAGE, null);
    }

    public void setSelectedApp(List<String> value) {
        sharedPrefOther.set(AppSharedPref.Key.SELECTED_APPPACKAGE, value);
    }

    public List<String> getUnSelectedApp() {
        // Returns null until setUnSelectedApp stores a value.
        return sharedPrefOther.get(AppSharedPref.Key.UNSELECTED_APPPACKAGE, null);
    }

    public void setUnSelectedApp(List<String> value) {
        sharedPrefOther.set(AppSharedPref.Key.UNSELECTED_APPPACKAGE, value);
    }

    public void setIsImageDisplay(boolean value) {
        sharedPref.set(AppSharedPref.Key.IMAGE_STATUS, value);
    }

    public boolean IsImageDisplay() {
        // Defaults to false; the /other/specialimgstatus branch of onResponse updates it.
        return sharedPref.get(AppSharedPref.Key.IMAGE_STATUS, false);
    }

    public void setConnectTime(int value) {
        sharedPrefOther.set(AppSharedPref.Key.USE_CONNECT_TIME, value);
    }

    public int getConnectTime() {
        // Kept in sharedPrefOther with a 0 default.
        return sharedPrefOther.get(AppSharedPref.Key.USE_CONNECT_TIME, 0);
    }

    public void setUserId(String value) {
        // Also written by the /vpn/free_connect branch of onResponse.
        sharedPrefOther.set(AppSharedPref.Key.USER_ID, value);
    }

    public String getUserId() {
        return sharedPrefOther.get(AppSharedPref.Key.USER_ID, "");
    }

    public void setIsfreeForever(boolean value) {
        // Written from the agent flag of the login, refresh, user-info, task-complete and agent
        // replies.
        sharedPref.set(AppSharedPref.Key.FREE_FOREVER, value);
    }

    public boolean IsfreeForever() {
        return sharedPref.get(AppSharedPref.Key.FREE_FOREVER, false);
    }

    public void setIsfreeService(boolean value) {
        // Written from the login, refresh and user-info replies; defaults to false.
        sharedPref.set(AppSharedPref.Key.FREE_SERVICE, value);
    }

    public boolean IsfreeService() {
        return sharedPref.get(AppSharedPref.Key.FREE_SERVICE, false);
    }

    public boolean isFirstTimeDisplay() {
        // Set to true by login or register when the reply carries response text.
        return sharedPrefOther.get(AppSharedPref.Key.IS_FIRST_TIME_DISPLAY, false);
    }

    public void setFirstTimeDisplay(boolean value) {
        sharedPrefOther.set(AppSharedPref.Key.IS_FIRST_TIME_DISPLAY, value);
    }

    public String getRegisterMessage() {
        // Holds the response text saved by login or register; empty until then.
        return sharedPrefOther.get(AppSharedPref.Key.REGISTER_MESSAGE, "");
    }

    public void setRegisterMessage(String value) {
        sharedPrefOther.set(AppSharedPref.Key.REGISTER_MESSAGE, value);
    }

    public String isLocalDomain() {
        // Returns the stored string, or an empty string when unset.
        return sharedPrefOther.get(AppSharedPref.Key.LOCAL_DOMAIN, "");
    }

    public void setLocalDomain(String value) {
        sharedPrefOther.set(AppSharedPref.Key.LOCAL_DOMAIN, value);
    }

    public void setIsfeedback(boolean value) {
        // Written from the login, refresh and user-info replies, and cleared with the session
        // store.
        sharedPref.set(AppSharedPref.Key.IS_FEEDBACK, value);
    }

    public boolean Isfeedback() {
        return sharedPref.get(AppSharedPref.Key.IS_FEEDBACK, false);
    }

    public void setIsOpenweb(boolean value) {
        sharedPrefOther.set(AppSharedPref.Key.IS_OPENWEB, value);
    }

    public boolean IsOpenWeb() {
        // Kept in sharedPrefOther with a false default.
        return sharedPrefOther.get(AppSharedPref.Key.IS_OPENWEB, false);
    }

    public void setWebUrl(String value) {
        // Unguarded: login, register, refresh and user-info replies each overwrite it, even with
        // an empty value.
        sharedPrefOther.set(AppSharedPref.Key.WEB_URL, value);
    }

    public String getWebUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.WEB_URL, "");
    }

    public String getWithdrawInfo() {
        // The default text comes from R.string.__t_agent_info until a /mission/withdraw_list reply
        // stores its rule.
        return sharedPrefOther.get(AppSharedPref.Key.WITHDRAW_INFO, context.getString(R.string.__t_agent_info));
    }

    public void setWithdrawInfo(String value) {
        sharedPrefOther.set(AppSharedPref.Key.WITHDRAW_INFO, value);
    }


}
