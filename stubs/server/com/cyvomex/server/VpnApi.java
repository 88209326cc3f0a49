// Replacement of the app's API server for runs and tests (in-memory): connecting and disconnecting.
package com.cyvomex.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /vpn/connect and /vpn/connectbypassbusy hand a signed-in device a WireGuard peer on a node after
 * the server's own entitlement check (known token, node level within the user's level, paid time,
 * or free time for a free node); /vpn/disconnect releases it. The peers of an account whose paid
 * and free time have run out are dropped when the server next answers.
 */
final class VpnApi {
    static final String NOT_SIGNED_IN = "1001";
    static final String LEVEL_TOO_LOW = "3003";
    static final String NO_TIME = "3004";
    static final String NO_SUCH_NODE = "3005";
    static final String BUSY = "3006";

    private VpnApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        server.register("/vpn/connect", request -> connect(state, request, false));
        server.register("/vpn/connectbypassbusy", request -> connect(state, request, true));

        // Releases the device's peer; nothing to release is not an error.
        server.register("/vpn/disconnect", request -> {
            synchronized (state) {
                signedIn(state, request);
                state.vpn.release(request.param("token"));
                return new LinkedHashMap<String, Object>();
            }
        });
    }

    private static Map<String, Object> connect(ServerState state, ApiRequest request, boolean bypassBusy) {
        synchronized (state) {
            User user = signedIn(state, request);
            VpnState vpn = state.vpn;
            VpnState.Node node = vpn.node(request.param("node"));
            if (node == null) {
                throw new ApiException(NO_SUCH_NODE, "This node is no longer available. Please choose another one.");
            }
            if (node.level() > level(user)) {
                throw new ApiException(LEVEL_TOO_LOW, "This node is for members of level " + node.level() + " and above.");
            }
            if (!hasPaidTime(user) && !(node.isFree() && hasFreeTime(user))) {
                throw new ApiException(NO_TIME, node.isFree()
                        ? "Your free time has run out. Complete a task to get more."
                        : "Your membership has expired. Please buy a package to connect.");
            }
            if (!bypassBusy && vpn.busy(node) >= 100) {
                throw new ApiException(BUSY, "This node is busy right now. Connect anyway? It may be slow.");
            }
            VpnState.Peer peer = vpn.connect(user, request.param("token"), node);
            vpn.recordHistory(user, node);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", user.id);
            if (node.isProxy()) {
                // The proxy URL is in the node itself: no WireGuard keys.
                return data;
            }
            data.put("private_key", peer.clientPrivateKey);
            data.put("public_key", node.serverPublicKey);
            data.put("end_point", node.port);
            data.put("ip", peer.address);
            data.put("allow_ips", "0.0.0.0/0");
            data.put("dns", "8.8.8.8");
            return data;
        }
    }

    /** Releases the peers of accounts with no paid or free time left (checked at every request). */
    static void dropLapsed(ServerState state) {
        synchronized (state) {
            for (VpnState.Peer peer : state.vpn.peers()) {
                if (!hasPaidTime(peer.user) && !hasFreeTime(peer.user)) {
                    state.vpn.release(peer.token);
                }
            }
        }
    }

    /** The user of the request's token; call it holding the ServerState lock. */
    static User signedIn(ServerState state, ApiRequest request) {
        User user = state.userByToken(request.param("token"));
        if (user == null) {
            throw new ApiException(NOT_SIGNED_IN, "Your sign-in has expired. Please sign in again.");
        }
        return user;
    }

    static int level(User user) {
        try {
            return Integer.parseInt(user.vLevel.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean hasPaidTime(User user) {
        return inFuture(user.validateTime);
    }

    static boolean hasFreeTime(User user) {
        return "1".equals(user.useFreeService) || inFuture(user.freeValidateTime);
    }

    private static boolean inFuture(String epochSeconds) {
        try {
            return Long.parseLong(epochSeconds.trim()) * 1000 > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
