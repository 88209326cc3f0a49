// Replacement of the app's API server for runs and tests (in-memory): announcements.
package com.cyvomex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** /other/popmessage: the announcements the server holds, shown once at the app's start (guests too). */
final class AnnouncementApi {
    private AnnouncementApi() {
    }

    static void register(ApiServer server) {
        VpnState vpn = server.state().vpn;
        server.register("/other/popmessage", request -> {
            List<Object> pop = new ArrayList<>();
            for (VpnState.Announcement a : vpn.announcements()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", a.type);
                item.put("title", a.title);
                item.put("content", a.content);
                item.put("downurl", a.downurl);
                pop.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pop", pop);
            return data;
        });
    }
}
