package com.cyvomex.android.modules.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cyvomex.android.R;
import com.lib.utils.ValidUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK from the "downLoadUrl" extra into the app's external Download folder,
 * hands it to the package installer and stops. A failure shows a toast and stops.
 */
public class UpdateAppService extends Service {

    /** Matches the FileProvider entry in the manifest. */
    private static final String AUTHORITY = "com.cyvomex.android.fileprovider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Set and cleared on the main thread only. */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while downloading is ignored; the running download stops the service.
        if (downloading) {
            return START_NOT_STICKY;
        }
        String url = intent == null ? null : intent.getStringExtra("downLoadUrl");
        if (ValidUtil.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloading = true;
        new Thread(() -> {
            try {
                File apk = download(url);
                mainHandler.post(() -> install(apk));
            } catch (IOException | IllegalArgumentException e) {
                // OkHttp rejects a malformed URL with IllegalArgumentException.
                mainHandler.post(this::fail);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Writes the body of url to update.apk, replacing an older one. A reply other than 2xx is an
     * error.
     */
    private File download(String url) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            throw new IOException("No external files dir");
        }
        File apk = new File(dir, "update.apk");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return apk;
    }

    private void install(File apk) {
        downloading = false;
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        stopSelf();
    }

    private void fail() {
        downloading = false;
        Toast.makeText(this, R.string.__t_update_download_fail, Toast.LENGTH_LONG).show();
        stopSelf();
    }
}
