/*
 * The run method loops count times. Each time it measures one InetAddress.isReachable call with
 * the wall clock and sends either the elapsed milliseconds or an exception to PingListener. The
 * defaults are one probe, a 1000 ms timeout and a 1000 ms delay.
 */
package com.cyvomex.android.widget.ping;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/**
 * Sends count reachability probes to an address, waiting delayMs between them, and reports each
 * result to the listener on the calling thread.
 */
public class Ping implements Runnable {
    private final InetAddress address;
    private final PingListener listener;
    private int count = 1;
    private int timeoutMs = 1000;
    private int delayMs = 1000;

    public Ping(InetAddress address, PingListener listener) {
        this.address = address;
        this.listener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setDelayMs(int delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        // A count of 0 or less sends no probe, so the listener is never called.
        for (int i = 0; i < count; i++) {
            long start = System.currentTimeMillis();
            try {
                if (address.isReachable(timeoutMs)) {
                    listener.onPing(System.currentTimeMillis() - start, timeoutMs);
                } else {
                    // A false result is reported as a SocketTimeoutException, so the listener can
                    // handle it like an I/O failure.
                    listener.onPingException(new SocketTimeoutException("No reply in " + timeoutMs + " ms"), timeoutMs);
                }
            } catch (IOException e) {
                listener.onPingException(e, timeoutMs);
            }
            // There is no sleep after the last probe: with count 3 and delayMs 1000, run waits
            // only twice.
            if (i < count - 1) {
                try {
                    Thread.sleep(delayMs);
                } catch (InterruptedException e) {
                    // This restores the interrupt flag and returns, skipping any probes that are
                    // left.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public interface PingListener {
        void onPing(long time, int timeoutMs);

        void onPingException(Exception e, int timeoutMs);
    }
}
