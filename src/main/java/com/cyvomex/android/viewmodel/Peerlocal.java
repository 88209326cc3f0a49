package com.cyvomex.android.viewmodel;

import androidx.annotation.Nullable;

import com.cyvomex.config.BadConfigException;
import com.cyvomex.config.Peer;

/**
 * Collects the peer fields as the server sends them (strings) and turns them into a
 * {@link Peer}. The endpoint host is kept unresolved, so it may run on the main thread.
 */
public class Peerlocal {
    @Nullable private String persistentKeepalive;
    @Nullable private String publicKey;
    @Nullable private String endpoint;
    @Nullable private String allowedIps;

    /** Seconds; empty or "0" turns keepalive off. */
    public void setPersistentKeepalive(final String persistentKeepalive) {
        this.persistentKeepalive = persistentKeepalive;
    }

    /** A base64 key of 32 bytes. */
    public void setPublicKey(final String publicKey) {
        this.publicKey = publicKey;
    }

    /** "host:port" or "[ipv6]:port". */
    public void setEndpoint(final String endpoint) {
        this.endpoint = endpoint;
    }

    /** Comma-separated CIDRs. */
    public void setAllowedIps(final String allowedIps) {
        this.allowedIps = allowedIps;
    }

    public Peer resolve() throws BadConfigException {
        final Peer.Builder builder = new Peer.Builder();
        if (publicKey == null)
            throw new BadConfigException("Peer has no public key");
        builder.parsePublicKey(publicKey);
        if (endpoint != null && !endpoint.trim().isEmpty())
            builder.parseEndpoint(endpoint);
        if (allowedIps != null)
            builder.parseAllowedIps(allowedIps);
        if (persistentKeepalive != null)
            builder.parsePersistentKeepalive(persistentKeepalive);
        return builder.build();
    }
}
