package com.cyvomex.android;

import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.server.Session;
import com.cyvomex.server.User;
import com.lib.utils.SettingsUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * A user made on the replacement server and signed in on the app the way the /user/login reply
 * stores it. Paid or free time is granted by the test through the server's state only.
 */
public final class SignedIn {
    private SignedIn() {
    }

    /** Seconds from now as the epoch-seconds string the server keeps ("0" for none). */
    public static String inSeconds(long seconds) {
        return seconds == 0 ? "0" : String.valueOf(System.currentTimeMillis() / 1000 + seconds);
    }

    /**
     * Creates the user with the given paid and free time (seconds from now, 0 = none) and member
     * level, issues a session on the app's device and stores it in the app as a sign-in does.
     */
    public static Session user(ServerRule rule, String name, long paidSeconds, long freeSeconds, int level) {
        User user;
        Session session;
        synchronized (rule.server.state()) {
            user = rule.server.state().createUser(name, "secret12");
            user.validateTime = inSeconds(paidSeconds);
            user.freeValidateTime = inSeconds(freeSeconds);
            user.vLevel = String.valueOf(level);
            session = rule.server.state().issueSession(user, SettingsUtil.getDeviceImei(RuntimeEnvironment.getApplication()));
        }
        BaseManager<?> app = new BaseManager<>(RuntimeEnvironment.getApplication());
        app.setRefreshToken(session.refreshToken);
        app.setLoginToken(session.token);
        app.setIsUserLogin(true);
        app.setSkipAuthPage(true);
        app.setUserName(user.username);
        app.setVipLevel(user.vipLevel);
        app.setValidate(user.validateTime);
        app.setFreeValidate(user.freeValidateTime);
        app.setUserInviteCode(user.shareCode);
        app.setUserMemberVip(user.vLevel);
        app.setIsfreeForever(false);
        app.setIsfreeService(false);
        return session;
    }
}
