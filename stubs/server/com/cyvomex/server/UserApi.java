// Replacement of the app's API server for runs and tests (in-memory): account endpoints.
package com.cyvomex.server;

import java.util.Map;

/** Sign-in and account paths (/user/...). */
final class UserApi {
    /** The refresh token is unknown or was ended: the user has to sign in again. */
    static final String BAD_REFRESH_TOKEN = "1001";

    private UserApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();

        // A new login token for a known refresh token; the refresh token stays valid.
        server.register("/user/refreshtoken", request -> {
            synchronized (state) {
                Session session = state.sessionByRefreshToken(request.param("refresh_token"));
                if (session == null) {
                    throw new ApiException(BAD_REFRESH_TOKEN, "Your sign-in has expired. Please sign in again.");
                }
                state.refreshSession(session);
                Map<String, Object> profile = state.profile(session.user, session.token);
                profile.put("refresh_token", session.refreshToken);
                return profile;
            }
        });
    }
}
