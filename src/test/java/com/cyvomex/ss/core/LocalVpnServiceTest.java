package com.cyvomex.ss.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class LocalVpnServiceTest {
    private static String describe(final String url) {
        final ProxyTarget t = LocalVpnService.parseProxyUrl(url);
        return t == null ? null
                : t.type + " " + t.host + " " + t.port + " " + t.method + " " + t.user + " " + t.password;
    }

    private static String b64(final String s, final boolean urlSafe) {
        final byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return urlSafe ? Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
                : Base64.getEncoder().encodeToString(bytes);
    }

    @Test
    public void shadowsocksUrlsInSip002AndLegacyForm() {
        assertEquals("SHADOWSOCKS 198.51.100.4 8388 aes-256-gcm null pa:ss?>",
                describe("ss://" + b64("aes-256-gcm:pa:ss?>", true) + "@198.51.100.4:8388/?plugin=x#Tokyo%20node"));
        assertEquals("SHADOWSOCKS 2001:db8::1 8388 2022-blake3-aes-256-gcm null abc+def",
                describe("ss://2022-blake3-aes-256-gcm:abc%2Bdef@[2001:db8::1]:8388"));
        assertEquals("SHADOWSOCKS ss.example.com 443 chacha20-ietf-poly1305 null p@ss",
                describe("ss://" + b64("chacha20-ietf-poly1305:p@ss@ss.example.com:443", false) + "#tag"));
    }

    @Test
    public void httpUrlsWithAndWithoutUser() {
        assertEquals("HTTPS proxy.example.com 8443 null alice p@ss",
                describe("https://alice:p%40ss@proxy.example.com:8443"));
        assertEquals("HTTP 203.0.113.9 80 null null null", describe("http://203.0.113.9"));
    }

    @Test
    public void unusableUrlsGiveNull() {
        assertNull(describe("ss://" + b64("aes-256-gcm:secret", true) + "@198.51.100.4"));
        assertNull(describe("ss://" + b64("no-password-here", false)));
        assertNull(describe("ftp://proxy.example.com:21"));
    }
}
