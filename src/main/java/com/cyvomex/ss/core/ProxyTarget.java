package com.cyvomex.ss.core;

import androidx.annotation.Nullable;

/**
 * The proxy the local VPN forwards to, as parsed from {@link LocalVpnService#ProxyUrl}.
 */
public final class ProxyTarget {
    public enum Type {
        SHADOWSOCKS,
        HTTP,
        HTTPS
    }

    public final Type type;
    public final String host;
    public final int port;
    /** The shadowsocks cipher; null for HTTP. */
    @Nullable public final String method;
    /** The HTTP proxy user; null for shadowsocks or when there is none. */
    @Nullable public final String user;
    @Nullable public final String password;

    public ProxyTarget(final Type type, final String host, final int port, @Nullable final String method,
                       @Nullable final String user, @Nullable final String password) {
        this.type = type;
        this.host = host;
        this.port = port;
        this.method = method;
        this.user = user;
        this.password = password;
    }
}
