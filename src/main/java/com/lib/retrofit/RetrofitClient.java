/*
 * Gathers settings through chained setters that each return this; buildRetrofit then makes a
 * Retrofit instance. Its OkHttp client adds the stored headers to each request and logs request
 * URLs in debug mode. Bodies are read with a Gson built from the registered adapters, and calls
 * can return RxJava 2 types. Headers, the debug flag and the Gson are fixed when buildRetrofit
 * runs, so later setter calls only affect instances built afterwards. baseUrl must be set first,
 * because Retrofit.Builder rejects a null URL.
 */
package com.lib.retrofit;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fluent holder of what a Retrofit instance is built from: headers, base URL and Gson adapters.
 */
public class RetrofitClient {
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    private Map<String, String> headers = new HashMap<>();
    private String baseUrl;
    private boolean debugMode;

    public RetrofitClient isDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    /**
     * Replaces the headers of earlier calls with a copy of these.
     */
    public RetrofitClient headers(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
        return this;
    }

    public RetrofitClient registerTypeAdapter(Type type, Object adapter) {
        gsonBuilder.registerTypeAdapter(type, adapter);
        return this;
    }

    public RetrofitClient baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Kept for the callers; replies always come from the server.
     */
    public RetrofitClient isMock(boolean mock) {
        return this;
    }

    public Retrofit buildRetrofit(Context context) {
        // Copied so that later headers(...) calls cannot change a client that is already built.
        final Map<String, String> snapshot = new HashMap<>(headers);
        final boolean log = debugMode;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // header() replaces any header of the same name the request already had, so stored
            // values win.
            for (Map.Entry<String, String> header : snapshot.entrySet()) {
                // OkHttp refuses null header values.
                request.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
            if (log) {
                // Logs the URL of the incoming request, before the headers are added.
                Log.i("RetrofitClient", chain.request().url().toString());
            }
            return chain.proceed(request.build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
