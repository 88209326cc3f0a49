package com.cyvomex.android;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Host side of tests: Robolectric has no tun device, so establishing a VPN interface hands out the
 * read end of a pipe whose write end is closed (no packets arrive). Everything else the builder is
 * given runs as written. The descriptors are closed through the JDK: Robolectric's own close of a
 * ParcelFileDescriptor needs java.io opened to it, which this JVM does not do.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    @Implementation
    protected ParcelFileDescriptor establish() {
        try {
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            new FileOutputStream(pipe[1].getFileDescriptor()).close();
            return new ParcelFileDescriptor(pipe[0]) {
                @Override
                public void close() throws IOException {
                    new FileInputStream(getFileDescriptor()).close();
                }
            };
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
