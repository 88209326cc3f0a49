/*
 * Pairs an IP address with a prefix length; parse reads "ip" or "ip/prefix" text through Parsers,
 * and equals, hashCode and toString treat the pair as a value, so instances work in sets and print
 * back as ip/prefix.
 */
package com.cyvomex.config;

import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * An IP address with a prefix length, such as 10.0.0.2/32.
 */
public final class InetNetwork {
    private final InetAddress address;
    private final int mask;

    private InetNetwork(final InetAddress address, final int mask) {
        this.address = address;
        this.mask = mask;
    }

    /** Parses "ip" or "ip/prefix"; without a prefix the network is a single host (/32 or /128). */
    public static InetNetwork parse(final String network) throws BadConfigException {
        final int slash = network.indexOf('/');
        final InetAddress address = Parsers.address(slash < 0 ? network : network.substring(0, slash));
        final int max = address instanceof Inet4Address ? 32 : 128;
        final int mask = slash < 0 ? max : Parsers.integer(network.substring(slash + 1), 0, max);
        return new InetNetwork(address, mask);
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getMask() {
        return mask;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof InetNetwork && address.equals(((InetNetwork) o).address)
                && mask == ((InetNetwork) o).mask;
    }

    @Override
    public int hashCode() {
        return address.hashCode() ^ mask;
    }

    @Override
    public String toString() {
        return address.getHostAddress() + '/' + mask;
    }
}
