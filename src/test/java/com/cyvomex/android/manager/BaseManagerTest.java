/*
 * Exercises BaseManager both as a presenter and as a local store. Requests go to the test server,
 * and replies or errors come back to a recording view. The tests check the reply, the main-thread
 * delivery and the model stored from it. They also check how a server error code and a refused
 * connection reach the view. The last test shows that lists and models saved by one manager can be
 * read by another, and that saving null removes a value.
 */
package com.cyvomex.android.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;


import com.cyvomex.android.ServerRule;
import com.cyvomex.android.modules.baseurl.model.BaseUrlModel;
import com.cyvomex.android.modules.baseurl.response.GetDomainListResponse;
import com.cyvomex.android.modules.main.model.AndroidModel;
import com.cyvomex.android.modules.main.request.GetAppVersionRequest;
import com.cyvomex.android.modules.main.request.RefreshTokenRequest;
import com.cyvomex.android.modules.main.response.FirstTimeOpenResponse;
import com.cyvomex.android.modules.main.response.GetAppVersionResponse;
import com.cyvomex.android.modules.main.response.GetBackupUrlResponse;
import com.cyvomex.android.modules.main.response.RefreshTokenResponse;
import com.cyvomex.android.modules.main.view.GetAppVersionView;
import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lib.retrofit.RetrofitError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The presenter's round trip through ApiTask and the server, and the stores it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseManagerTest {
    /**
     * Starts a fresh test server for each test, and the app's requests are sent to it.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final Recorder view = new Recorder();
    /**
     * The manager reports replies and errors to the Recorder, so each assertion reads what the
     * view was given.
     */
    private final BaseManager<Recorder> manager = new BaseManager<>(context, view);

    @Test
    public void versionReplyReachesViewOnMainThreadAndIsStored() {
        // The server sends 82, and the app model holds the version as the string "82".
        rule.server.state().versionCode = 82;
        manager.getAppVersion(new GetAppVersionRequest.Builder().context(context).build());
        ServerRule.await(() -> view.version != null);

        // The reply is handed to the view on the main looper's thread, not on the thread that ran
        // the request.
        assertSame(Looper.getMainLooper().getThread(), view.thread);
        assertEquals("82", view.version.getAndroidModel().getCodeVersion());
        AndroidModel stored = manager.getAndroidVersionModel();
        assertEquals("82", stored.getCodeVersion());
        // The download URL in the stored model is built on the same test server, at
        // download/app.apk.
        assertEquals(rule.server.baseUrl() + "download/app.apk", stored.getDownUrl());
    }

    @Test
    public void serverErrorCodeReachesViewWithPathCodeAndMessage() {
        // The server knows no refresh token "unknown", so it answers with its expired-sign-in
        // error instead of new tokens.
        manager.refreshToken(new RefreshTokenRequest.Builder().context(context).refreshToken("unknown").build());
        ServerRule.await(() -> view.error != null);

        // The error carries the request path, the server's code as a string ("1001") and its
        // message, unchanged.
        assertEquals("/user/refreshtoken", view.error.getUrl());
        assertEquals("1001", view.error.getStatusCode());
        assertEquals("Your sign-in has expired. Please sign in again.", view.error.getMessage());
    }

    @Test
    public void refusedConnectionReachesViewAsError() {
        String url = rule.server.baseUrl();
        // Keeps the server's address and stops it, so the next request meets a refused connection
        // at a known address.
        rule.server.stop();
        // Points the live base URL at the stopped server, so the request does not go to some other
        // host.
        ApiUrl.BASE_URL_LIVE = url;
        manager.getAppVersion(new GetAppVersionRequest.Builder().context(context).build());
        ServerRule.await(() -> view.error != null);

        assertEquals("/other/version", view.error.getUrl());
        // A failed connection has no server code, so it is reported as "-1" with the request path.
        assertEquals("-1", view.error.getStatusCode());
    }

    @Test
    public void storedListsAndModelsReadBackAndNullRemoves() {
        manager.setDefaultBaseUrlList(Arrays.asList(new BaseUrlModel("host-one.example", true)));
        // A second manager on the same context reads the list back, so the list is persisted and
        // not held in the first instance.
        List<BaseUrlModel> list = new BaseManager<>(context).getDefaultBaseUrlList();
        assertEquals("host-one.example", list.get(0).getBaseUrl());

        // Saving null removes the stored model, and reading it back gives null.
        manager.setAndroidVersionModel(null);
        assertNull(manager.getAndroidVersionModel());
    }

    /**
     * A test view that keeps the last version reply, the thread it came on and the last error. The
     * other callbacks do nothing.
     */
    static class Recorder implements GetAppVersionView {
        GetAppVersionResponse version;
        RetrofitError error;
        Thread thread;

        @Override
        public void onGetAppVersion(GetAppVersionResponse response) {
            version = response;
            thread = Thread.currentThread();
        }

        @Override
        public void onErrorResponse(RetrofitError error) {
            this.error = error;
        }

        @Override
        public void onSuccessFirstTimeOpen(FirstTimeOpenResponse response) {
        }

        @Override
        public void onGetBackUrlList(GetBackupUrlResponse response) {
        }

        @Override
        public void onGetDomainList(GetDomainListResponse response) {
        }

        @Override
        public void onSuccessRefersToken(RefreshTokenResponse response) {
        }
    }
}
