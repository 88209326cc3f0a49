package com.cyvomex.android.viewmodel;

import androidx.annotation.Nullable;

import com.cyvomex.config.BadConfigException;
import com.cyvomex.config.Interface;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the interface fields as the server sends them (strings) and turns them into an
 * {@link Interface}. No DNS lookups, so it may run on the main thread.
 */
public class Interfacelocal {
    @Nullable private String privateKey;
    @Nullable private String addresses;
    @Nullable private String dnsServers;
    private final Collection<String> excludedApplications = new ArrayList<>();

    /** A base64 key of 32 bytes. */
    public void setPrivateKey(final String privateKey) {
        this.privateKey = privateKey;
    }

    /** Comma-separated "ip" or "ip/prefix" entries; no prefix means a single host. */
    public void setAddresses(final String addresses) {
        this.addresses = addresses;
    }

    /** Comma-separated IP literals. */
    public void setDnsServers(final String dnsServers) {
        this.dnsServers = dnsServers;
    }

    /** Package names of the apps kept out of the tunnel; replaces any earlier list. */
    public void setExcludedApplications(final Collection<String> packageNames) {
        excludedApplications.clear();
        excludedApplications.addAll(packageNames);
    }

    public Interface resolve() throws BadConfigException {
        final Interface.Builder builder = new Interface.Builder();
        if (privateKey == null)
            throw new BadConfigException("Interface has no private key");
        builder.parsePrivateKey(privateKey);
        if (addresses != null)
            builder.parseAddresses(addresses);
        if (dnsServers != null)
            builder.parseDnsServers(dnsServers);
        return builder.excludeApplications(excludedApplications).build();
    }
}
