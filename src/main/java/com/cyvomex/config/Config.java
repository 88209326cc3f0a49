package com.cyvomex.config;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A whole tunnel configuration: one interface and any number of peers. Immutable; build it with
 * {@link Builder}.
 */
public final class Config {
    private final Interface iface;
    private final List<Peer> peers;

    private Config(final Interface iface, final List<Peer> peers) {
        this.iface = iface;
        this.peers = Collections.unmodifiableList(new ArrayList<>(peers));
    }

    public Interface getInterface() {
        return iface;
    }

    public List<Peer> getPeers() {
        return peers;
    }

    /**
     * The settings in the WireGuard userspace key=value form (one newline-terminated line per
     * setting, keys in lowercase hex) that the engine is configured with. Addresses, DNS servers
     * and excluded apps are not part of it. Endpoint host names are resolved here, so call it only
     * off the main thread.
     */
    public String toWgUserspaceString() throws UnknownHostException {
        final StringBuilder sb = new StringBuilder();
        sb.append("private_key=").append(Parsers.hex(iface.getPrivateKey())).append('\n');
        sb.append("replace_peers=true\n");
        for (final Peer peer : peers) {
            sb.append("public_key=").append(Parsers.hex(peer.getPublicKey())).append('\n');
            final String host = peer.getEndpointHost();
            if (host != null) {
                final InetAddress address = InetAddress.getByName(host);
                final String ip = address.getHostAddress();
                sb.append("endpoint=").append(address instanceof Inet6Address ? '[' + ip + ']' : ip)
                        .append(':').append(peer.getEndpointPort()).append('\n');
            }
            if (peer.getPersistentKeepalive() != null)
                sb.append("persistent_keepalive_interval=").append(peer.getPersistentKeepalive()).append('\n');
            sb.append("replace_allowed_ips=true\n");
            for (final InetNetwork network : peer.getAllowedIps())
                sb.append("allowed_ip=").append(network).append('\n');
        }
        return sb.toString();
    }

    public static final class Builder {
        private Interface iface;
        private final List<Peer> peers = new ArrayList<>();

        public Builder setInterface(final Interface iface) {
            this.iface = iface;
            return this;
        }

        public Builder addPeers(final Collection<Peer> peers) {
            this.peers.addAll(peers);
            return this;
        }

        public Config build() throws BadConfigException {
            if (iface == null)
                throw new BadConfigException("Config has no interface");
            return new Config(iface, peers);
        }
    }
}
