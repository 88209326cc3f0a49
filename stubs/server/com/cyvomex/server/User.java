// Replacement of the app's API server for runs and tests (in-memory): an account.
package com.cyvomex.server;

/**
 * An account as the server keeps it. Times are epoch seconds as strings ("0" = none), flags are
 * "1"/"0". A new account has no paid and no free time. Read and change it while holding the
 * ServerState lock (its synchronized methods, or synchronized (state) { ... }).
 */
public class User {
    public final String id;
    public final String username;
    String salt;
    String passwordHash;

    public String status = "1";
    public String vipLevel = "0";
    public String vLevel = "0";
    public String validateTime = "0";
    public String freeValidateTime = "0";
    public String gameValidateTime = "0";
    public String useFreeService = "0";
    public String mfeedback = "0";
    public String agent = "0";
    public String googleReview = "0";
    public String mobile = "";
    public String mobileCode = "";
    public String email = "";
    public final String shareCode;
    public String invitedBy = "";
    public final long created = System.currentTimeMillis() / 1000;

    User(String id, String username, String shareCode) {
        this.id = id;
        this.username = username;
        this.shareCode = shareCode;
    }
}
