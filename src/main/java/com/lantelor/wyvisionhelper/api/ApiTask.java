/*
 * Builds the Retrofit service the app uses to call its server. getService picks a base URL and
 * logs the full address for the requested path. It then fills a fresh header map from the caller's
 * channel, version, suffix and language plus the device IMEI. It applies those headers and the
 * base URL to one shared RetrofitClient and creates an ApiService from it. The client is made on
 * the first call, with AppBaseResponseConverter registered, and reused afterwards. getLanguage
 * turns short language codes into the value sent in the lang header.
 */
package com.lantelor.wyvisionhelper.api;

import android.content.Context;

import com.lib.retrofit.RetrofitClient;
import com.lib.utils.LogUtil;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.app.AppBaseResponse;
import com.lantelor.wyvisionhelper.app.AppBaseResponseConverter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class ApiTask {
    /**
        reference, input api key from ApiMethod.java
     */
    public interface ApiService {

        @FormUrlEncoded
        @POST
        Observable<Response<AppBaseResponse>> callApi(@Url String url, @FieldMap Map<String, Object> params);

        /**
         * Sends params as the request body, turned into bytes by the client's Retrofit converter,
         * instead of as form fields.
         */
        @POST
        Observable<Response<AppBaseResponse>> callApiWithEncrypt(@Url String url, @Body Map<String, Object> params);

        /**
         * Sends the map's text parts plus any number of file parts, zero included, as one
         * multipart request.
         */
        @Multipart
        @POST
        Observable<Response<AppBaseResponse>> callMultipartApi(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... files);

    }

    /**
     * Shared by all getService calls and created by the first one; later calls only change its
     * headers and base URL.
     */
    private static RetrofitClient retrofitClient;
    /**
     * Index passed to ApiUrl.getCurrentBaseUrl; nothing in this class reassigns it, so here it
     * stays 1.
     */
    private static int apiLink = 1;

    public static ApiService getService(Context context, String channel,String version,String lang,String api,String suffix){
        String url;
        // Each listed path and every other path, API_NONE included, get the same base URL, so the
        // result does not depend on api.
        switch (api){
            case ApiMethod.API_REGISTER:
            case ApiMethod.API_PAYMENT_TYPE:
            case ApiMethod.API_CARD_CHECKSUBSCRIPTION:
            case ApiMethod.API_CC_PAYMENT_TYPE:
            case ApiMethod.API_POST_PAYPAL_INVOICE:
            case ApiMethod.API_POST_WITHDRAWINFO:
            case ApiMethod.API_POST_PAYPAL:
            case ApiMethod.API_POST_COMPLETE:
            case ApiMethod.API_POST_PAYMENT:
            case ApiMethod.API_POST_MESSAGE:
            case ApiMethod.API_POST_LOGIN_LIST:
            case ApiMethod.API_POST_AGENTINFO:
            case ApiMethod.API_POST_AGENT_LIMIT:
            case ApiMethod.API_POST_PACKAGELIST:
            case ApiMethod.API_GET_PAY_HISTORY:
            case ApiMethod.API_VPN_DISCONNECT:
            case ApiMethod.API_API_ANNOUNCEMENT:
            case ApiMethod.API_API_DOMAIN:
            case ApiMethod.API_CARD_SUBSCRIPTION:
            case ApiMethod.API_BIND_PHONE_NUMBER:
            case ApiMethod.API_GET_WEB_LOGIN_URL:
            case ApiMethod.API_POST_INFO:
            case ApiMethod.API_VPN_CONNECT:
            case ApiMethod.API_GET_VPN_HISTORY_LIST:
            case ApiMethod.API_POST_AGENT:
            case ApiMethod.URL_BACK_URL:
            case ApiMethod.API_VPN_FREE_CONNECT:
            case ApiMethod.API_VPN_LIST_RECOMMEND:
            case ApiMethod.API_POST_PAYMENT_ALI_WECHAT:
            case ApiMethod.API_POST_PAY_REFUND:
            case ApiMethod.API_UPDATE_VPN_FAVORITE:
            case ApiMethod.API_POST_FORCE_LOGOUT:
            case ApiMethod.API_UPDATE_PASSWORD:
            case ApiMethod.API_REDEEM_CODE:
            case ApiMethod.API_REFRESH_TOKEN:
            case ApiMethod.API_GET_OTHERAPP_URL:
            case ApiMethod.API_VPN_LIST_ALL:
            case ApiMethod.API_POST_PROMO_CODE:
            case ApiMethod.API_UPDATE_BUSY:
            case ApiMethod.API_POST_GETSTATUS:
            case ApiMethod.API_POST_TASK_FEEDBACK:
            case ApiMethod.API_POST_CALENDAR:
            case ApiMethod.API_FORGET_PASSWORD:
            case ApiMethod.API_POST_3D_PAYMENT:
            case ApiMethod.API_POST_WITHDRAW:
            case ApiMethod.API_GET_HELP_DOMAIN:
            case ApiMethod.API_POST_RESETPASSWORD:
            case ApiMethod.API_VPN_FREE_DISS_CONNECT:
            case ApiMethod.API_POST_FEEDBACK:
            case ApiMethod.API_POST_CUSTOMER_SERVICE:
            case ApiMethod.API_POST_AGENT2:
            case ApiMethod.API_GET_DOWNLOAD_URL:
            case ApiMethod.API_GET_VPN_FAVORITE_LIST:
            case ApiMethod.API_GET_NATIONAL_CHILD_LIST:
            case ApiMethod.API_POST_INVITE:
            case ApiMethod.API_POST_SHARETO:
            case ApiMethod.API_LOGOUT:
            case ApiMethod.API_GET_APP_VERSION:
            case ApiMethod.API_GET_AGENT_LIST:
            case ApiMethod.API_VPN_DEFAULT:
            case ApiMethod.API_LOGIN:
            case ApiMethod.API_GET_WITHDRAW_LIST:
            case ApiMethod.API_SEBD_SMS_CODE:
                url = ApiUrl.getCurrentBaseUrl(apiLink);
                break;
            default:
                url = ApiUrl.getCurrentBaseUrl(apiLink);
                break;
        }
        LogUtil.logInfo("AppLogUrl", url + api);

        // A new map on each call, so the service built below carries this call's channel, version,
        // suffix and language.
        Map<String,String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "text/plain");
        headers.put("system", "1");
        headers.put("channel", channel);
        headers.put("version", version);
        headers.put("suffix", suffix);
        headers.put("imei", SettingsUtil.getDeviceImei(context));
        headers.put("lang", getLanguage(lang));
        // Runs only while no client exists, so the AppBaseResponse converter is registered once
        // and kept for every later service.
        if(retrofitClient == null){
            retrofitClient = new RetrofitClient()
                    .isDebugMode(false)
                    .headers(headers)
                    .registerTypeAdapter(AppBaseResponse.class, new AppBaseResponseConverter());
        }
        // Headers and base URL are set again on every call because the shared client still holds
        // the values from the previous call.
        return retrofitClient.headers(headers).baseUrl(url).isMock(false).buildRetrofit(context).create(ApiService.class);
    }

    /**
     * Maps cn to zh-cn and tw to zh-tw, ignoring case, and keeps fa; an empty code or any other
     * code gives en, so CN gives zh-cn and de gives en.
     */
    private static String getLanguage(String lang){
        if(!ValidUtil.isEmpty(lang)){
            if (lang.equalsIgnoreCase("cn")) {
                return "zh-cn";
            } else if(lang.equalsIgnoreCase("tw")){
                return "zh-tw";
            } else if(lang.equalsIgnoreCase("fa")){
                return "fa";
            }
        }
        return "en";
    }
}
