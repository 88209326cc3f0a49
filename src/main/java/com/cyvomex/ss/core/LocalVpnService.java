package com.cyvomex.ss.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The local proxy VPN: routes all traffic (except excluded apps) into a tun interface whose packets
 * a {@link ProxyEngine} carries to the shadowsocks or HTTP proxy in {@link #ProxyUrl}. The UI
 * writing false to {@link #IsRunning} is the stop request; the service polls it.
 */
public class LocalVpnService extends android.net.VpnService {
    private static final String TAG = "LocalVpnService";
    private static final String ADDRESS = "10.8.0.2";
    private static final String DNS = "8.8.8.8";
    private static final long POLL_MS = 200;

    /** True from the moment the tun is established until the session is torn down. */
    public static volatile boolean IsRunning;
    /** The proxy to use, read when the service starts. */
    public static String ProxyUrl;
    /** The label ("Nation - Node") shown as the VPN session name. */
    public static String country;

    // Read and written on the main thread only.
    private static final Map<onStatusChangedListener, Boolean> listeners = new WeakHashMap<>();

    public interface onStatusChangedListener {
        void onStatusChanged(String status, Boolean isRunning);

        void onLogReceived(String logString);
    }

    /** Adds a listener, held weakly; call it on the main thread, where it is also called. */
    public static void addOnStatusChangedListener(final onStatusChangedListener listener) {
        listeners.put(listener, Boolean.TRUE);
    }

    /** Removes a listener added by addOnStatusChangedListener, on the main thread. */
    public static void removeOnStatusChangedListener(final onStatusChangedListener listener) {
        listeners.remove(listener);
    }

    /** One established tun and its engine; a new start replaces it. */
    private static final class Session {
        volatile boolean active = true;
        @Nullable ParcelFileDescriptor tun;
        @Nullable ProxyEngine engine;
    }

    @Nullable private Session session;

    @Override
    public int onStartCommand(@Nullable final Intent intent, final int flags, final int startId) {
        if (session != null)
            stop(session);
        final ProxyTarget target = parseProxyUrl(ProxyUrl);
        if (target == null) {
            log("Cannot parse the proxy URL: " + ProxyUrl);
            IsRunning = false;
            notifyStatus(false);
            stopSelf();
            return START_NOT_STICKY;
        }
        final Session s = new Session();
        session = s;
        try {
            log("connecting to " + target.host + ":" + target.port);
            s.tun = establish(builder());
            if (s.tun == null)
                throw new IOException("The VPN interface was not created");
            s.engine = newEngine();
            s.engine.start(s.tun, target, this);
        } catch (final IOException | RuntimeException e) {
            log("Failed to start: " + e);
            stop(s);
            stopSelf();
            return START_NOT_STICKY;
        }
        IsRunning = true;
        notifyStatus(true);
        new Thread(() -> watch(s), TAG).start();
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        IsRunning = false;
        if (session != null)
            stop(session);
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        IsRunning = false;
        if (session != null)
            stop(session);
        super.onDestroy();
    }

    /** The forwarder for a new session. */
    protected ProxyEngine newEngine() {
        return new StandInProxyEngine();
    }

    /** Creates the tun interface; a test may override it to hand out its own descriptor. */
    @Nullable
    protected ParcelFileDescriptor establish(final Builder builder) {
        return builder.establish();
    }

    private Builder builder() throws IOException {
        final Builder builder = new Builder();
        builder.setSession(country != null ? country : getApplicationInfo().loadLabel(getPackageManager()).toString());
        builder.addAddress(InetAddress.getByName(ADDRESS), 32);
        builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
        builder.addDnsServer(InetAddress.getByName(DNS));
        // The own package is left out so the engine's connections to the proxy bypass the tunnel.
        final ArrayList<String> excluded = new ArrayList<>();
        if (AppProxyManager.Instance != null)
            excluded.addAll(AppProxyManager.Instance.proxyAppInfo);
        excluded.add(getPackageName());
        for (final String packageName : excluded) {
            try {
                builder.addDisallowedApplication(packageName);
            } catch (final PackageManager.NameNotFoundException | RuntimeException e) {
                // Not installed, or no package service to check it against (a test host).
                Log.w(TAG, "Cannot exclude " + packageName + ": " + e);
            }
        }
        return builder;
    }

    /** Waits off the main thread for the stop request, then tears the session down there. */
    private void watch(final Session s) {
        try {
            while (s.active && IsRunning)
                Thread.sleep(POLL_MS);
        } catch (final InterruptedException ignored) {
            // Tear down below.
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // A session already replaced or stopped is left alone, so a new one is not stopped.
            if (s.active) {
                stop(s);
                stopSelf();
            }
        });
    }

    /** Stops the engine, closes the tun and reports false. Main thread; runs once per session. */
    private void stop(final Session s) {
        if (!s.active)
            return;
        s.active = false;
        if (s.engine != null) {
            try {
                s.engine.stop();
            } catch (final RuntimeException e) {
                Log.e(TAG, "Engine failed to stop", e);
            }
        }
        if (s.tun != null) {
            try {
                s.tun.close();
            } catch (final IOException e) {
                Log.w(TAG, "Could not close the tun descriptor", e);
            }
        }
        if (session == s) {
            session = null;
            IsRunning = false;
        }
        notifyStatus(false);
    }

    private void notifyStatus(final boolean running) {
        final String status = running ? "connected" : "disconnected";
        for (final onStatusChangedListener listener : new ArrayList<>(listeners.keySet()))
            listener.onStatusChanged(status, running);
    }

    private void log(final String text) {
        Log.i(TAG, text);
        for (final onStatusChangedListener listener : new ArrayList<>(listeners.keySet()))
            listener.onLogReceived(text);
    }

    /**
     * Parses ss://base64url(method:password)@host:port[#tag] (SIP002, also with a percent-encoded
     * method:password), legacy ss://base64(method:password@host:port)[#tag], or
     * http(s)://[user:password@]host[:port]. Returns null when the URL cannot be used.
     */
    @Nullable
    static ProxyTarget parseProxyUrl(@Nullable final String url) {
        if (url == null)
            return null;
        try {
            if (url.startsWith("ss://"))
                return parseShadowsocks(url.substring(5));
            final Uri uri = Uri.parse(url);
            final String scheme = uri.getScheme();
            final boolean https = "https".equalsIgnoreCase(scheme);
            if (!https && !"http".equalsIgnoreCase(scheme) || uri.getHost() == null)
                return null;
            String user = null;
            String password = null;
            final String userInfo = uri.getEncodedUserInfo();
            if (userInfo != null) {
                final int colon = userInfo.indexOf(':');
                user = Uri.decode(colon < 0 ? userInfo : userInfo.substring(0, colon));
                password = colon < 0 ? null : Uri.decode(userInfo.substring(colon + 1));
            }
            final int port = uri.getPort() > 0 ? uri.getPort() : https ? 443 : 80;
            return new ProxyTarget(https ? ProxyTarget.Type.HTTPS : ProxyTarget.Type.HTTP,
                    stripBrackets(uri.getHost()), port, null, user, password);
        } catch (final RuntimeException e) {
            return null;
        }
    }

    @Nullable
    private static ProxyTarget parseShadowsocks(final String body) {
        final int hash = body.indexOf('#');
        final String rest = hash < 0 ? body : body.substring(0, hash);
        final int at = rest.lastIndexOf('@');
        final String credentials;
        String hostPort;
        if (at >= 0) {
            final String userInfo = Uri.decode(rest.substring(0, at));
            credentials = userInfo.indexOf(':') >= 0 ? userInfo : base64(userInfo);
            hostPort = rest.substring(at + 1);
            final int end = indexOfAny(hostPort, "/?");
            if (end >= 0)
                hostPort = hostPort.substring(0, end);
        } else {
            final String decoded = base64(rest);
            final int decodedAt = decoded.lastIndexOf('@');
            if (decodedAt < 0)
                return null;
            credentials = decoded.substring(0, decodedAt);
            hostPort = decoded.substring(decodedAt + 1);
        }
        final int colon = credentials.indexOf(':');
        final int portColon = hostPort.lastIndexOf(':');
        if (colon <= 0 || colon == credentials.length() - 1 || portColon <= 0)
            return null;
        final int port = Integer.parseInt(hostPort.substring(portColon + 1).trim());
        if (port < 1 || port > 65535)
            return null;
        return new ProxyTarget(ProxyTarget.Type.SHADOWSOCKS, stripBrackets(hostPort.substring(0, portColon)), port,
                credentials.substring(0, colon), null, credentials.substring(colon + 1));
    }

    /** Decodes base64 in either alphabet, with or without padding. */
    private static String base64(final String text) {
        final String standard = text.trim().replace('-', '+').replace('_', '/').replace("=", "");
        return new String(Base64.decode(standard, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private static String stripBrackets(final String host) {
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }

    private static int indexOfAny(final String s, final String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0)
                return i;
        }
        return -1;
    }
}
