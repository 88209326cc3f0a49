// Replacement of the app's API server for runs and tests (in-memory): favourites and history.
package com.cyvomex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user's favourite nodes, toggled by /vpn/like and listed by /index/likelist, and the nodes the
 * user connected to (written by /vpn/connect), listed by /index/hislist. Both lists come a page at
 * a time, as the client asks ("page", from 1); a page past the last one is empty.
 */
final class FavouriteApi {
    static final int PAGE_SIZE = NodeApi.PAGE_SIZE;

    private FavouriteApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        VpnState vpn = state.vpn;

        // Adds the node to the user's favourites, or takes it out when it is there already.
        server.register("/vpn/like", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                VpnState.Node node = vpn.node(request.param("node"));
                if (node == null) {
                    throw new ApiException(VpnApi.NO_SUCH_NODE, "This node is no longer available. Please choose another one.");
                }
                boolean liked;
                synchronized (vpn) {
                    Set<String> favourites = vpn.favourites(user);
                    liked = !favourites.remove(node.key);
                    if (liked) {
                        favourites.add(node.key);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_like", liked ? 1 : 0);
                return data;
            }
        });

        server.register("/index/likelist", request -> {
            synchronized (state) {
                User user = user(state, request);
                List<String> keys = new ArrayList<>();
                if (user != null) {
                    synchronized (vpn) {
                        keys.addAll(vpn.favourites(user));
                    }
                }
                return page(vpn, keys, user, request);
            }
        });

        server.register("/index/hislist", request -> {
            synchronized (state) {
                User user = user(state, request);
                List<String> keys = user == null ? new ArrayList<>() : vpn.history(user);
                return page(vpn, keys, user, request);
            }
        });
    }

    /** The token's user; a guest (no token) is null and has empty lists; an unknown token is refused. */
    private static User user(ServerState state, ApiRequest request) {
        return request.param("token").isEmpty() ? null : VpnApi.signedIn(state, request);
    }

    /** The asked page of the nodes of these keys (keys of nodes no longer offered are left out). */
    private static Map<String, Object> page(VpnState vpn, List<String> keys, User user, ApiRequest request) {
        List<VpnState.Node> nodes = new ArrayList<>();
        for (String key : keys) {
            VpnState.Node node = vpn.node(key);
            if (node != null) {
                nodes.add(node);
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.param("page").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = (int) Math.min(nodes.size(), (long) (page - 1) * PAGE_SIZE);
        int to = Math.min(nodes.size(), from + PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (VpnState.Node node : nodes.subList(from, to)) {
            list.add(NodeApi.node(vpn, node, user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("total", nodes.size());
        data.put("total_page", (nodes.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("node_list", list);
        return data;
    }
}
