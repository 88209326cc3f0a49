// Replacement of the app's API server for runs and tests (in-memory): a signed-in device.
package com.cyvomex.server;

/**
 * One sign-in of a user on a device: the current login token (replaced on refresh) and the
 * long-lived refresh token (kept, the client never replaces it).
 */
public class Session {
    public final User user;
    public final String imei;
    public final String refreshToken;
    public String token;
    public String deviceName = "";
    public final long created = System.currentTimeMillis() / 1000;

    Session(User user, String imei, String token, String refreshToken) {
        this.user = user;
        this.imei = imei;
        this.token = token;
        this.refreshToken = refreshToken;
    }
}
