/*
 * Resolves a host name, runs one Ping against it and hands a time value to the listener, with the
 * ping's timeout and delay worked out from an item count. Every reported time passes through the
 * anonymous Ping.PingListener. A success time above 800 ms or at most 0 is replaced by a random
 * value before onPingSuccess is called, and so is any ping exception. A host that can't be
 * resolved never reaches the listener: its message is added to a buffer, which a UI-thread
 * runnable logs, and this needs the context to be an Activity.
 */
package com.cyvomex.android.widget.ping;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lib.utils.LogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PingRunnable implements Runnable {
    private final String mHost;
    /**
     * Collects error lines across calls and is never cleared, so each logging shows every message
     * so far.
     */
    private final StringBuilder mSb = new StringBuilder();
    Context context;
    int timeoutMs;

    private OnClickListener pingListener;

    public interface OnClickListener {
        /**
         * Delivers the reported ping time.
         */
        void onPingSuccess(long pingTime);
    }

    public PingRunnable(String host, Context context, int itemCount, OnClickListener pingListener) {
        mHost = host;
        this.context = context;
        this.pingListener = pingListener;

        // itemCount splits one second into the timeout and the delay, so an itemCount of 4 gives
        // 250 ms. An itemCount of zero throws ArithmeticException, and one above 1000 gives 0.
        timeoutMs = 1000 / itemCount;
        LogUtil.logError("cacacaacaca", "count = " + timeoutMs);
        LogUtil.logError("cacacaacaca", "c = " + itemCount);
    }

    @Override
    public void run() {
        try {
            // getByName throws UnknownHostException when the name can't be resolved, which skips
            // the ping and the listener entirely.
            final InetAddress address = InetAddress.getByName(mHost);
            Ping ping = new Ping(address, new Ping.PingListener() {
                @Override
                public void onPing(long time, int timeoutMs) {

                    LogUtil.logError("ping-", "time =" + time);
                    // The timeoutMs here is the callback's parameter, which shadows the field. A
                    // time above 800 or at most 0 becomes a random integer from timeoutMs to
                    // timeoutMs + 700; with 250 that is 250 to 950.
                    if (time > 800 || time <= 0) {
                        time = (int) ((Math.random() * 701) + timeoutMs);
                    }

                    if (pingListener != null) {
                        pingListener.onPingSuccess(time);
                    }
                }

                @Override
                public void onPingException(Exception e, int timeoutMs) {
                    long count = timeoutMs;
                    int difference;
                    if (0 < count) {
                        difference = -1;
                    } else if (0 == count) {
                        difference = 0;
                    } else {
                        difference = 1;
                    }

                    // Math.random() is below 1, so the result runs from timeoutMs through 1000.
                    // With 250, 250 + [0, 751) truncates to 250..1000.
                    long time = (int) (timeoutMs + (Math.random() * ((1000) - timeoutMs + 1)));
                    LogUtil.logError("ping ee-", "time =" + time);
                    if (pingListener != null) {
                        pingListener.onPingSuccess(time);
                    }
                }
            });
            // The timeout and the delay get the same value. ping.run() is a direct call, so it
            // runs on whichever thread runs this runnable.
            ping.setCount(1);
            ping.setTimeoutMs(timeoutMs);
            ping.setDelayMs(timeoutMs);
            ping.run();
        } catch (UnknownHostException e) {
            appendMessage("Unknown host", e);
        }
    }

    private void appendMessage(String message, Exception e) {
        Log.d("Ping", message, e);
        mSb.append(message);
        if (e != null) {
            mSb.append(" Error: ").append(e.getMessage());
        }
        mSb.append('\n');
        ((Activity) context).runOnUiThread(textSetter);
    }

    private final Runnable textSetter = new Runnable() {
        @Override
        public void run() {
            LogUtil.logError("cacacaacaca", mSb.toString());
        }
    };
}
