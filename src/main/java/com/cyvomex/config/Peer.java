package com.cyvomex.config;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The remote side of a tunnel: its public key, endpoint, allowed IPs and keepalive. The endpoint
 * host is kept unresolved until the settings text is built. Immutable; build it with
 * {@link Builder}.
 */
public final class Peer {
    private final byte[] publicKey;
    @Nullable private final String endpointHost;
    private final int endpointPort;
    private final Set<InetNetwork> allowedIps;
    @Nullable private final Integer persistentKeepalive;

    private Peer(final Builder builder) {
        publicKey = builder.publicKey;
        endpointHost = builder.endpointHost;
        endpointPort = builder.endpointPort;
        allowedIps = Collections.unmodifiableSet(new LinkedHashSet<>(builder.allowedIps));
        persistentKeepalive = builder.persistentKeepalive;
    }

    byte[] getPublicKey() {
        return publicKey;
    }

    /** The endpoint's host name or IP literal (without brackets), or null when there is none. */
    @Nullable
    public String getEndpointHost() {
        return endpointHost;
    }

    public int getEndpointPort() {
        return endpointPort;
    }

    public Set<InetNetwork> getAllowedIps() {
        return allowedIps;
    }

    /** Seconds between keepalive packets, or null when keepalive is off. */
    @Nullable
    public Integer getPersistentKeepalive() {
        return persistentKeepalive;
    }

    public static final class Builder {
        private byte[] publicKey;
        @Nullable private String endpointHost;
        private int endpointPort;
        private final Set<InetNetwork> allowedIps = new LinkedHashSet<>();
        @Nullable private Integer persistentKeepalive;

        /** A base64 key of 32 bytes. */
        public Builder parsePublicKey(final String base64) throws BadConfigException {
            publicKey = Parsers.key(base64);
            return this;
        }

        /** "host:port" or "[ipv6]:port"; the host is not looked up here. */
        public Builder parseEndpoint(final String endpoint) throws BadConfigException {
            final String s = endpoint.trim();
            final int colon = s.lastIndexOf(':');
            String host = colon < 0 ? "" : s.substring(0, colon);
            if (host.startsWith("[") && host.endsWith("]"))
                host = host.substring(1, host.length() - 1);
            else if (host.contains(":") || host.contains("[") || host.contains("]"))
                host = "";
            if (host.isEmpty())
                throw new BadConfigException("Endpoint must be host:port or [ipv6]:port: " + endpoint);
            endpointPort = Parsers.integer(s.substring(colon + 1), 1, 65535);
            endpointHost = host;
            return this;
        }

        /** A comma-separated list of CIDRs; 0.0.0.0/0 routes everything. */
        public Builder parseAllowedIps(final String list) throws BadConfigException {
            for (final String s : Parsers.split(list))
                allowedIps.add(InetNetwork.parse(s));
            return this;
        }

        /** Seconds (1-65535); empty or 0 turns keepalive off. */
        public Builder parsePersistentKeepalive(final String seconds) throws BadConfigException {
            final int n = seconds.trim().isEmpty() ? 0 : Parsers.integer(seconds, 0, 65535);
            persistentKeepalive = n == 0 ? null : n;
            return this;
        }

        public Peer build() throws BadConfigException {
            if (publicKey == null)
                throw new BadConfigException("Peer has no public key");
            return new Peer(this);
        }
    }
}
