/*
 * Copies the response body of one URL into a target file on whatever thread calls run, and reports
 * start, byte progress, completion or failure to a Callback. Each report goes through a Handler on
 * the main Looper, so callbacks run on the main thread after the work that caused them. Any
 * exception, from connecting to writing, ends in a single onError, and onCancel is not called
 * here.
 */
package com.download.file.core.task;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads one URL into a file on a background thread; the callback hears of it on the main
 * thread.
 */
public class DownloadTask implements Runnable {

    public final String url;
    public final File target;
    public final Map<String, String> headers;
    public final Callback callback;
    /**
     * Bound to the main Looper, so posted callbacks run on the UI thread whichever thread calls
     * run.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(String url, File target, Map<String, String> headers, Callback callback) {
        this.url = url;
        this.target = target;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStart("开始下载");
            }
        });
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // getContentLength connects, so headers must be set before it; it returns -1 when the
            // length is unknown, and onProgress then sees max as -1.
            final long max = connection.getContentLength();
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out;
            // If the file cannot be opened, the already opened stream and connection are released
            // before the error reaches the outer catch.
            try {
                out = new FileOutputStream(target);
            } catch (Exception e) {
                in.close();
                connection.disconnect();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Copied into a final local so each posted Runnable reports the count at its
                    // own read, not a later one.
                    final long progress = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress, max);
                        }
                    });
                }
            } finally {
                in.close();
                out.close();
                connection.disconnect();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish(target);
                }
            });
        } catch (final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                }
            });
        }
    }

    /**
     * With a null callback nothing is posted, so run downloads without reporting.
     */
    public void post(Runnable runnable) {
        if (callback != null) {
            mainHandler.post(runnable);
        }
    }

    public interface Callback {
        void onStart(String beginText);

        void onProgress(long progress, long max);

        void onFinish(File downloadFile);

        void onError(Exception exception);

        void onCancel();
    }
}
