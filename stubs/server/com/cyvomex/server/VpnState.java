// Replacement of the app's API server for runs and tests (in-memory): countries, nodes and tunnels.
package com.cyvomex.server;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The node catalogue loaded from {@link NodeData}, the load it keeps per node, the WireGuard peers
 * handed out by /vpn/connect (one per signed-in device), each user's connect history and
 * favourites, and the announcements. Methods are synchronized on this object; a caller that also
 * reads a User holds the ServerState lock first.
 */
public class VpnState {
    /** The first client address handed out; the pool is 10.66.0.2 to 10.66.255.254. */
    private static final int POOL_FIRST = (10 << 24) | (66 << 16) | 2;
    private static final int POOL_LAST = (10 << 24) | (66 << 16) | (255 << 8) | 254;
    /** Load each connected device adds to its node, in percent. */
    static final int LOAD_PER_PEER = 5;

    /** A country as the data file has it. */
    public static final class Country {
        public String id;
        public String key;
        @SerializedName("country_code") public String countryCode;
        public String name;
        @SerializedName("x_position") public String x;
        @SerializedName("y_position") public String y;
        @SerializedName("default") public int isDefault;
        @SerializedName("child") public List<Node> nodes = new ArrayList<>();
    }

    /** A node as the data file has it, with the server's own WireGuard key pair. */
    public static final class Node {
        public String id;
        public String key;
        public String name;
        @SerializedName("node_num") public String number;
        public String ip;
        public String port;
        @SerializedName("v_level") public String vLevel;
        /** The starting load in percent; see {@link #busy(Node)}. */
        public int busy;
        /** CMCC only: the proxy URL. */
        @SerializedName("public_key") public String proxyUrl;
        public transient Country country;
        public transient String serverPrivateKey;
        public transient String serverPublicKey;

        public boolean isFree() {
            return "ff".equalsIgnoreCase(country.countryCode);
        }

        public boolean isProxy() {
            return "CMCC".equalsIgnoreCase(country.countryCode);
        }

        public int level() {
            return Integer.parseInt(vLevel);
        }
    }

    /** A WireGuard peer given to one signed-in device for one node (for a proxy node: no address, no keys). */
    public static final class Peer {
        public final User user;
        public final String token;
        public final Node node;
        /** The client's address, e.g. "10.66.0.2/32"; "" on a proxy node. */
        public final String address;
        /** The client's key pair, made by the server for this connect (the client has no key of its own). */
        public final String clientPrivateKey;
        public final String clientPublicKey;

        Peer(User user, String token, Node node, String address, String[] clientKeys) {
            this.user = user;
            this.token = token;
            this.node = node;
            this.address = address;
            this.clientPrivateKey = clientKeys[0];
            this.clientPublicKey = clientKeys[1];
        }
    }

    /** A message shown once at the app's start (/other/popmessage). */
    public static final class Announcement {
        public final String type;
        public final String title;
        public final String content;
        public final String downurl;

        public Announcement(String type, String title, String content, String downurl) {
            this.type = type;
            this.title = title;
            this.content = content;
            this.downurl = downurl;
        }
    }

    private final List<Country> countries;
    private final Map<String, Node> nodesByKey = new HashMap<>();
    private final Map<String, Peer> peersByToken = new HashMap<>();
    private final Set<Integer> addressesInUse = new LinkedHashSet<>();
    private final Map<User, List<String>> history = new HashMap<>();
    private final Map<User, Set<String>> favourites = new HashMap<>();
    private final List<Announcement> announcements = new ArrayList<>();

    public VpnState() {
        countries = new Gson().fromJson(NodeData.JSON, new TypeToken<List<Country>>() { }.getType());
        for (Country country : countries) {
            for (Node node : country.nodes) {
                node.country = country;
                String[] pair = newKeyPair();
                node.serverPrivateKey = pair[0];
                node.serverPublicKey = pair[1];
                nodesByKey.put(node.key, node);
            }
        }
        announcements.add(new Announcement("1", "Welcome",
                "Pick a country on the map or in the list, then a node, to connect.", ""));
    }

    // ---- catalogue ----

    public synchronized List<Country> countries() {
        return new ArrayList<>(countries);
    }

    /** The country of that id, or null. */
    public synchronized Country country(String id) {
        for (Country country : countries) {
            if (country.id.equals(id)) {
                return country;
            }
        }
        return null;
    }

    /** The node of that key, or null. */
    public synchronized Node node(String key) {
        return nodesByKey.get(key);
    }

    /** The node's load now: its starting load plus what its connected devices add, at most 100. */
    public synchronized int busy(Node node) {
        int peers = 0;
        for (Peer peer : peersByToken.values()) {
            if (peer.node == node) {
                peers++;
            }
        }
        return Math.min(100, node.busy + LOAD_PER_PEER * peers);
    }

    /** Sets a node's starting load (tests, or an operator). */
    public synchronized void setBusy(String key, int percent) {
        nodesByKey.get(key).busy = percent;
    }

    // ---- peers ----

    /**
     * Gives the device of this login token a new peer on the node: a fresh client key pair and a
     * free address (a proxy node gets neither: it only counts the device). Any earlier peer of the
     * device is released first.
     */
    public synchronized Peer connect(User user, String token, Node node) {
        release(token);
        Peer peer;
        if (node.isProxy()) {
            peer = new Peer(user, token, node, "", new String[]{"", ""});
        } else {
            int address = POOL_FIRST;
            while (addressesInUse.contains(address)) {
                address++;
                if (address > POOL_LAST) {
                    throw new ApiException("3007", "No address is free on the server. Please try again later.");
                }
            }
            addressesInUse.add(address);
            peer = new Peer(user, token, node, dotted(address) + "/32", newKeyPair());
        }
        peersByToken.put(token, peer);
        return peer;
    }

    /** Releases the device's peer, if any; returns it. */
    public synchronized Peer release(String token) {
        Peer peer = peersByToken.remove(token);
        if (peer != null && !peer.address.isEmpty()) {
            addressesInUse.remove(parse(peer.address));
        }
        return peer;
    }

    /** The device's peer, or null. */
    public synchronized Peer peer(String token) {
        return peersByToken.get(token);
    }

    public synchronized List<Peer> peers() {
        return new ArrayList<>(peersByToken.values());
    }

    // ---- history and favourites ----

    /** Puts the node first in the user's history. */
    public synchronized void recordHistory(User user, Node node) {
        List<String> keys = history.computeIfAbsent(user, u -> new ArrayList<>());
        keys.remove(node.key);
        keys.add(0, node.key);
    }

    /** The keys of the nodes the user connected to, latest first. */
    public synchronized List<String> history(User user) {
        return new ArrayList<>(history.getOrDefault(user, new ArrayList<>()));
    }

    /** The user's favourite node keys; the returned set is the live one (change it holding this lock). */
    public synchronized Set<String> favourites(User user) {
        return favourites.computeIfAbsent(user, u -> new LinkedHashSet<>());
    }

    // ---- announcements ----

    public synchronized List<Announcement> announcements() {
        return new ArrayList<>(announcements);
    }

    public synchronized void addAnnouncement(Announcement announcement) {
        announcements.add(announcement);
    }

    public synchronized void clearAnnouncements() {
        announcements.clear();
    }

    // ---- helpers ----

    /**
     * A new X25519 key pair as WireGuard writes keys: the raw 32 bytes, base64. The JDK encodes the
     * private key as PKCS#8 and the public key as X.509; the raw key is the last 32 bytes of each.
     */
    static String[] newKeyPair() {
        try {
            KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            return new String[]{raw(pair.getPrivate().getEncoded()), raw(pair.getPublic().getEncoded())};
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String raw(byte[] encoded) {
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
    }

    private static String dotted(int address) {
        return (address >>> 24) + "." + ((address >> 16) & 255) + "." + ((address >> 8) & 255) + "." + (address & 255);
    }

    private static int parse(String cidr) {
        String[] parts = cidr.substring(0, cidr.indexOf('/')).split("\\.");
        int address = 0;
        for (String part : parts) {
            address = (address << 8) | Integer.parseInt(part);
        }
        return address;
    }
}
