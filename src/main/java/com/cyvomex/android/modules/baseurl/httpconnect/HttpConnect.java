/*
 * Fetches the body of a URL as text on an AsyncTask and reports the outcome to a single listener.
 * connection stores baseUrl and isDomain on the instance and then starts a DownloadTask. The task
 * calls onLoading before it runs, reads the body line by line in the background, and then calls
 * either onSuccess with the text or onError with an empty string. The task reads baseUrl and
 * isDomain from the shared instance fields when it finishes. If a second connection starts before
 * the first one completes, the first callback therefore carries the second call's values.
 */
package com.cyvomex.android.modules.baseurl.httpconnect;

import android.os.AsyncTask;

import com.lib.utils.ValidUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpConnect {

    public HttpConnectionListener httpConnectionListener;
    // URL connection timeout duration
    int TIME_OUT = 10000; // 10 seconds
    public AsyncTask mMyTask;
    public boolean isDomain;
    public String baseUrl;

    public HttpConnect(HttpConnectionListener httpConnectionListener) {
        this.httpConnectionListener = httpConnectionListener;
    }

    public interface HttpConnectionListener {
        void onSuccess(String baseUrl, String result, boolean isDomain);

        void onLoading();

        void onError(String baseUrl, String result, boolean isDomain);
    }

    /**
     * Shorthand for a plain, non-domain fetch: isDomain is passed as false.
     */
    public void connection(String url) {
        connection(url, false);
    }

    public void connection(String baseUrl, boolean isDomain) {
        this.baseUrl = baseUrl;
        this.isDomain = isDomain;
        // If the string is malformed, stringToURL returns null, and that null is handed to the
        // task unchanged.
        new DownloadTask().execute(stringToURL(baseUrl));
    }

    private class DownloadTask extends AsyncTask<URL, Void, String> {

        @Override
        protected void onPreExecute() {
            httpConnectionListener.onLoading();
        }

        @Override
        protected String doInBackground(URL... urls) {
            URL url = urls[0];
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            if (!ValidUtil.isEmpty(url)) {
                try {
                    // Create the urlConnection
                    urlConnection = (HttpURLConnection) url.openConnection();

                    // Both the connect step and each blocking read wait at most TIME_OUT
                    // milliseconds, so a stalled server ends in an IOException instead of hanging
                    // the task.
                    urlConnection.setConnectTimeout(TIME_OUT);
                    urlConnection.setReadTimeout(TIME_OUT);
                    urlConnection.connect();

                    // Retrieve the response body as an InputStream
                    InputStream inputStream = urlConnection.getInputStream();

                    // Read the input stream into a String
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuffer buffer = new StringBuffer();
                    String line;
                    // readLine strips line terminators, so the lines are joined with no separator;
                    // a body of "a\nb" comes back as "ab".
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    return buffer.toString();
                } catch (IOException e) {
                    // Any IOException, including a timeout or an HTTP error status that makes
                    // getInputStream throw, ends at the null return below.
                    e.printStackTrace();
                } finally {
                    // This finally block also runs after the successful return above, so the
                    // connection and the reader are released on every path.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (final IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Any result that ValidUtil.isEmpty rejects is reported through onError with an empty
            // string in place of the body.
            if (!ValidUtil.isEmpty(result)) {
                httpConnectionListener.onSuccess(baseUrl, result, isDomain);
            } else {
                httpConnectionListener.onError(baseUrl, "", isDomain);
            }
        }
    }

    /**
     * Returns null instead of throwing when the string is not a valid URL.
     */
    protected URL stringToURL(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            return null;
        }
    }
}
