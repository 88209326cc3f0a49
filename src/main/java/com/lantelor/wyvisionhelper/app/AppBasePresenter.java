/*
 * Posts a form request off the main thread and delivers the outcome on the main thread. On
 * success, the subclass's onResponse receives the reply bound to a class the caller names;
 * otherwise responseError forwards the error to the view. callApi and callApiNormal share one
 * pipeline and differ only in whether the envelope code must match the success code. Pending
 * subscriptions are collected so they can be cancelled together, and the trailing objects pass
 * unchanged to whichever callback runs.
 */
package com.lantelor.wyvisionhelper.app;

import android.content.Context;

import com.google.gson.Gson;
import com.lantelor.wyvisionhelper.api.ApiTask;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Posts a request on a background thread and hands the reply, bound to the class the caller
 * names, back on the main thread: onResponse on success, responseError otherwise.
 */
public abstract class AppBasePresenter<T extends BaseView> {
    protected Context context;
    protected T view;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final Gson gson = new Gson();

    public AppBasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
    }

    public <Q extends AppBaseRequest> void callApi(String version, String channel, String lang, String url, Q request, Class responseClass, Object... objects) {
        call(version, channel, lang, url, request, responseClass, true, objects);
    }

    /**
     * Same transport, but the reply is bound whatever its code says.
     */
    public <Q extends AppBaseRequest> void callApiNormal(String version, String channel, String lang, String url, Q request, Class responseClass, Object... objects) {
        call(version, channel, lang, url, request, responseClass, false, objects);
    }

    private <Q extends AppBaseRequest> void call(String version, String channel, String lang, final String url, Q request, final Class responseClass, final boolean checkCode, final Object... objects) {
        // The url serves as the endpoint and as the tag passed to every callback, so a presenter
        // with several calls can tell replies apart. A transport failure becomes a RetrofitError
        // with code "-1".
        subscriptions.add(ApiTask.getService(context, channel, version, lang, url, AppConstants.SUFFIX)
                .callApi(url, request.getRequestMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handle(url, response, responseClass, checkCode, objects),
                        throwable -> responseError(new RetrofitError(url, "-1", String.valueOf(throwable.getMessage())), objects)));
    }

    private void handle(String url, Response<AppBaseResponse> response, Class responseClass, boolean checkCode, Object... objects) {
        AppBaseResponse body = response.body();
        // Checks run in order: HTTP status or a missing body, then the envelope code (callApi
        // only), then binding. An HTTP 200 reply whose code differs from SUCCESS_CODE fails only
        // at the second check.
        if (!response.isSuccessful() || body == null) {
            responseError(new RetrofitError(url, String.valueOf(response.code()), response.message()), objects);
        } else if (checkCode && !body.isSuccess()) {
            responseError(new RetrofitError(url, body.getCode(), body.getMsg()), objects);
        } else {
            Object result;
            try {
                // getPayload lets a reply class read top-level fields and the members of an
                // object-valued "data" alike. A binding error is reported with the envelope code
                // instead of reaching onResponse.
                result = gson.fromJson(body.getPayload(), responseClass);
            } catch (RuntimeException e) {
                responseError(new RetrofitError(url, body.getCode(), String.valueOf(e.getMessage())), objects);
                return;
            }
            onResponse(url, result, objects);
        }
    }

    public abstract void onResponse(String url, Object response, Object... objects);

    public void responseError(RetrofitError e, Object... objects) {
        if (view != null) {
            view.onErrorResponse(e);
        }
    }

    /**
     * Cancels the calls still pending; later calls go on as usual.
     */
    public void unregisterAllSubscriptions() {
        // clear disposes the current subscriptions but keeps the container usable, whereas dispose
        // would also cancel every later add.
        subscriptions.clear();
    }
}
