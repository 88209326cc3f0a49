// Replacement of the app's API server for runs and tests (in-memory): start-up endpoints.
package com.cyvomex.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** What SplashActivity calls before sign-in: the first-open count and the published version. */
final class StartupApi {
    private StartupApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();

        // First open after install: count it per channel (field, else the header).
        server.register("/down/calchannel", request -> {
            state.countFirstOpen(request.paramOrHeader("channel"));
            return new LinkedHashMap<String, Object>();
        });

        // The published version; the key "andriod" is spelt as the client reads it.
        server.register("/other/version", request -> {
            Map<String, Object> android = new LinkedHashMap<>();
            android.put("title", state.currentVersionTitle());
            android.put("code_version", String.valueOf(state.versionCode));
            android.put("app_version", state.versionName);
            android.put("content", state.versionContent);
            android.put("down_url", state.currentDownUrl());
            android.put("is_constraint", state.versionConstraint);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("andriod", android);
            return data;
        });

        // The domain check: status "1" with android_code >= 81 forces an update at the next launch;
        // API is the host the app uses from then on.
        server.register("/lb", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", state.domainForceStatus);
            data.put("msg", state.domainForceMessage);
            data.put("url", state.currentDownUrl());
            data.put("android_code", String.valueOf(state.versionCode));
            data.put("API", state.getBaseUrl());
            return data;
        });
    }
}
