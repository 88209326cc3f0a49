/*
 * Turns config text into keys, IP literals, list entries and bounded integers, and reports bad
 * input as BadConfigException. Text is checked against the IP patterns before
 * InetAddress.getByName sees it, and hex writes key bytes back as lowercase hex.
 */
package com.cyvomex.config;

import android.util.Base64;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parsing helpers shared by the config builders. None of them performs a DNS lookup.
 */
final class Parsers {
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private static final Pattern IPV6 = Pattern.compile("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Parsers() {
    }

    /** Decodes a base64 WireGuard key, which must be exactly 32 bytes. */
    static byte[] key(final String base64) throws BadConfigException {
        final byte[] key;
        try {
            key = Base64.decode(base64.trim(), Base64.DEFAULT);
        } catch (final IllegalArgumentException e) {
            throw new BadConfigException("Key is not base64: " + base64);
        }
        // The length is checked after decoding. Forty-four base64 characters with one "=" pad
        // decode to 33 minus 1, which is 32 bytes.
        if (key.length != 32)
            throw new BadConfigException("Key must be 32 bytes, not " + key.length);
        return key;
    }

    static String hex(final byte[] bytes) {
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (final byte b : bytes)
            sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        return sb.toString();
    }

    /** Parses an IPv4 or IPv6 literal; a host name is rejected rather than looked up. */
    static InetAddress address(final String literal) throws BadConfigException {
        final String s = literal.trim();
        if (!IPV4.matcher(s).matches() && !IPV6.matcher(s).matches())
            throw new BadConfigException("Not an IP address: " + literal);
        try {
            return InetAddress.getByName(s);
        } catch (final UnknownHostException e) {
            throw new BadConfigException("Not an IP address: " + literal);
        }
    }

    /** Splits a comma-separated list, dropping blank entries. */
    static List<String> split(final String list) {
        final List<String> out = new ArrayList<>();
        for (final String part : list.split(",")) {
            if (!part.trim().isEmpty())
                out.add(part.trim());
        }
        return out;
    }

    static int integer(final String value, final int min, final int max) throws BadConfigException {
        try {
            final int n = Integer.parseInt(value.trim());
            // Both bounds are inclusive. Non-numeric text and out-of-range numbers reach the same
            // exception below, so integer("70000", 1, 65535) fails just as "abc" does.
            if (n >= min && n <= max)
                return n;
        } catch (final NumberFormatException ignored) {
            // Reported below.
        }
        throw new BadConfigException("Number out of range " + min + "-" + max + ": " + value);
    }
}
