package com.cyvomex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cyvomex.android.app.App;
import com.cyvomex.android.viewmodel.Interfacelocal;
import com.cyvomex.android.viewmodel.Peerlocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = App.class)
public class ConfigTest {
    private static final String PRIVATE_KEY = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=";
    private static final String PUBLIC_KEY = "ICEiIyQlJicoKSorLC0uLzAxMjM0NTY3ODk6Ozw9Pj8=";

    /** Builds the config the way MainActivity.connectVPN does. */
    private static Config build(final String endpoint, final String addresses) throws Exception {
        final Peerlocal peerlocal = new Peerlocal();
        peerlocal.setPersistentKeepalive("15");
        peerlocal.setPublicKey(PUBLIC_KEY);
        peerlocal.setEndpoint(endpoint);
        peerlocal.setAllowedIps("0.0.0.0/0");
        final Interfacelocal ifacelocal = new Interfacelocal();
        ifacelocal.setPrivateKey(PRIVATE_KEY);
        ifacelocal.setAddresses(addresses);
        ifacelocal.setDnsServers("8.8.8.8, 1.1.1.1");
        ifacelocal.setExcludedApplications(Arrays.asList("com.example.bank", "com.example.mail"));
        return new Config.Builder()
                .setInterface(ifacelocal.resolve())
                .addPeers(Collections.singletonList(peerlocal.resolve()))
                .build();
    }

    @Test
    public void settingsTextCarriesKeysEndpointKeepaliveAndAllowedIps() throws Exception {
        assertEquals("private_key=000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f\n"
                        + "replace_peers=true\n"
                        + "public_key=202122232425262728292a2b2c2d2e2f303132333435363738393a3b3c3d3e3f\n"
                        + "endpoint=192.0.2.7:51820\n"
                        + "persistent_keepalive_interval=15\n"
                        + "replace_allowed_ips=true\n"
                        + "allowed_ip=0.0.0.0/0\n",
                build("192.0.2.7:51820", "10.6.0.2").toWgUserspaceString());
    }

    @Test
    public void interfaceFieldsAndUnresolvedEndpointReachTheConfig() throws Exception {
        final Config config = build("[2001:db8::1]:443", "10.6.0.2, fd00::2/64");
        final Interface iface = config.getInterface();
        assertEquals("[10.6.0.2/32, fd00:0:0:0:0:0:0:2/64]", iface.getAddresses().toString());
        assertEquals(2, iface.getDnsServers().size());
        assertEquals(new LinkedHashSet<>(Arrays.asList("com.example.bank", "com.example.mail")),
                iface.getExcludedApplications());
        final Peer peer = config.getPeers().get(0);
        assertEquals("2001:db8::1", peer.getEndpointHost());
        assertEquals(443, peer.getEndpointPort());
        assertEquals(Integer.valueOf(15), peer.getPersistentKeepalive());
    }

    @Test
    public void badFieldsAreRejected() {
        assertThrows(BadConfigException.class, () -> build("192.0.2.7", "10.6.0.2"));
        assertThrows(BadConfigException.class, () -> build("192.0.2.7:51820", "vpn.example.com"));
        assertThrows(BadConfigException.class, () -> new Peer.Builder().parsePublicKey("AAEC"));
        assertThrows(BadConfigException.class, () -> new Config.Builder().build());
    }
}
