package com.cyvomex.config;

import java.net.InetAddress;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The local side of a tunnel: its private key, addresses, DNS servers and the apps kept out of it.
 * Immutable; build it with {@link Builder}.
 */
public final class Interface {
    private final byte[] privateKey;
    private final Set<InetNetwork> addresses;
    private final Set<InetAddress> dnsServers;
    private final Set<String> excludedApplications;

    private Interface(final Builder builder) {
        privateKey = builder.privateKey;
        addresses = Collections.unmodifiableSet(new LinkedHashSet<>(builder.addresses));
        dnsServers = Collections.unmodifiableSet(new LinkedHashSet<>(builder.dnsServers));
        excludedApplications = Collections.unmodifiableSet(new LinkedHashSet<>(builder.excludedApplications));
    }

    byte[] getPrivateKey() {
        return privateKey;
    }

    public Set<InetNetwork> getAddresses() {
        return addresses;
    }

    public Set<InetAddress> getDnsServers() {
        return dnsServers;
    }

    /** Package names of the apps whose traffic bypasses the tunnel. */
    public Set<String> getExcludedApplications() {
        return excludedApplications;
    }

    public static final class Builder {
        private byte[] privateKey;
        private final Set<InetNetwork> addresses = new LinkedHashSet<>();
        private final Set<InetAddress> dnsServers = new LinkedHashSet<>();
        private final Set<String> excludedApplications = new LinkedHashSet<>();

        /** A base64 key of 32 bytes. */
        public Builder parsePrivateKey(final String base64) throws BadConfigException {
            privateKey = Parsers.key(base64);
            return this;
        }

        /** A comma-separated list of "ip" or "ip/prefix" entries. */
        public Builder parseAddresses(final String list) throws BadConfigException {
            for (final String s : Parsers.split(list))
                addresses.add(InetNetwork.parse(s));
            return this;
        }

        /** A comma-separated list of IP literals. */
        public Builder parseDnsServers(final String list) throws BadConfigException {
            for (final String s : Parsers.split(list))
                dnsServers.add(Parsers.address(s));
            return this;
        }

        public Builder excludeApplications(final Collection<String> packageNames) {
            excludedApplications.addAll(packageNames);
            return this;
        }

        public Interface build() throws BadConfigException {
            if (privateKey == null)
                throw new BadConfigException("Interface has no private key");
            return new Interface(this);
        }
    }
}
