// Replacement of the app's API server for runs and tests (in-memory): countries and nodes.
package com.cyvomex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The node catalogue (/index/...): countries with their nodes, a country's nodes, load, the default node. */
final class NodeApi {
    /** The node list was refused: the sign-in it was asked with is no longer valid. */
    static final String LIST_REFUSED = "1003";
    static final String NO_SUCH_COUNTRY = "1004";
    static final int PAGE_SIZE = 20;

    private NodeApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        VpnState vpn = state.vpn;

        // Every country with its nodes; guests (no token) too. A token that is no longer valid is refused.
        server.register("/index/nodealllist", request -> {
            synchronized (state) {
                User user = null;
                if (!request.param("token").isEmpty()) {
                    user = state.userByToken(request.param("token"));
                    if (user == null) {
                        throw new ApiException(LIST_REFUSED, "Your sign-in has expired. Please sign in again.");
                    }
                }
                List<Object> list = new ArrayList<>();
                for (VpnState.Country country : vpn.countries()) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", country.id);
                    c.put("key", country.key);
                    c.put("country_code", country.countryCode);
                    c.put("ip", "");
                    c.put("port", "");
                    c.put("x_position", country.x);
                    c.put("y_position", country.y);
                    c.put("name", country.name);
                    c.put("icon", "");
                    c.put("icon_round", "");
                    c.put("default", country.isDefault);
                    c.put("child", nodes(vpn, country.nodes, user));
                    list.add(c);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("server_list", list);
                return data;
            }
        });

        // One page of a country's nodes.
        server.register("/index/nodelist", request -> {
            synchronized (state) {
                VpnState.Country country = country(vpn, request.param("nid"));
                int page = Math.max(1, parseInt(request.param("page"), 1));
                int from = Math.min(country.nodes.size(), (page - 1) * PAGE_SIZE);
                int to = Math.min(country.nodes.size(), from + PAGE_SIZE);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("node_list", nodes(vpn, country.nodes.subList(from, to), state.userByToken(request.param("token"))));
                return data;
            }
        });

        // The load of a country's nodes (nid), or of all nodes.
        server.register("/index/updatebusy", request -> {
            synchronized (state) {
                List<VpnState.Node> nodes = new ArrayList<>();
                if (request.param("nid").isEmpty()) {
                    for (VpnState.Country country : vpn.countries()) {
                        nodes.addAll(country.nodes);
                    }
                } else {
                    nodes.addAll(country(vpn, request.param("nid")).nodes);
                }
                List<Object> list = new ArrayList<>();
                for (VpnState.Node node : nodes) {
                    Map<String, Object> busy = new LinkedHashMap<>();
                    busy.put("node_id", node.id);
                    busy.put("busybusy", String.valueOf(vpn.busy(node)));
                    list.add(busy);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", list);
                return data;
            }
        });

        // The node the big button connects to: the user's last node ("history"), and the least busy
        // node the user may use ("default").
        server.register("/index/defaultnode", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                Map<String, Object> data = new LinkedHashMap<>();
                for (String key : vpn.history(user)) {
                    VpnState.Node node = vpn.node(key);
                    if (node != null) {
                        data.put("history", node(vpn, node, user));
                        break;
                    }
                }
                data.put("default", node(vpn, defaultNode(vpn, user), user));
                return data;
            }
        });
    }

    /**
     * The least busy node within the user's level: of the free nodes when the user has free time
     * but no paid time, else of the map's default country.
     */
    private static VpnState.Node defaultNode(VpnState vpn, User user) {
        boolean freeOnly = !VpnApi.hasPaidTime(user) && VpnApi.hasFreeTime(user);
        VpnState.Node best = null;
        for (VpnState.Country country : vpn.countries()) {
            if (freeOnly ? !"ff".equalsIgnoreCase(country.countryCode) : country.isDefault < 1) {
                continue;
            }
            for (VpnState.Node node : country.nodes) {
                if (node.level() <= VpnApi.level(user) && (best == null || vpn.busy(node) < vpn.busy(best))) {
                    best = node;
                }
            }
        }
        return best != null ? best : vpn.countries().get(0).nodes.get(0);
    }

    private static VpnState.Country country(VpnState vpn, String id) {
        VpnState.Country country = vpn.country(id);
        if (country == null) {
            throw new ApiException(NO_SUCH_COUNTRY, "This country is not available.");
        }
        return country;
    }

    private static List<Object> nodes(VpnState vpn, List<VpnState.Node> nodes, User user) {
        List<Object> list = new ArrayList<>();
        for (VpnState.Node node : nodes) {
            list.add(node(vpn, node, user));
        }
        return list;
    }

    /** A node with the fields the client reads; is_like for the signed-in user (0 for a guest). */
    static Map<String, Object> node(VpnState vpn, VpnState.Node node, User user) {
        Set<String> favourites = user == null ? Set.of() : vpn.favourites(user);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", node.id);
        n.put("key", node.key);
        n.put("ip", node.ip);
        n.put("port", node.port);
        n.put("x_position", node.country.x);
        n.put("y_position", node.country.y);
        n.put("name", node.name);
        n.put("icon", "");
        n.put("country_code", node.country.countryCode);
        n.put("node_num", node.number);
        n.put("is_like", favourites.contains(node.key) ? 1 : 0);
        n.put("ip_level", "1");
        n.put("v_level", node.vLevel);
        n.put("public_key", node.proxyUrl == null ? "" : node.proxyUrl);
        n.put("busybusy", String.valueOf(vpn.busy(node)));
        return n;
    }

    private static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
