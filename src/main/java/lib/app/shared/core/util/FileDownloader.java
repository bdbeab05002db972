/*
 * Fetches the URL with a blocking call on a new thread and streams the body into dir/fileName in 8
 * KB chunks. Every listener callback runs on that thread, not the main one, so a listener that
 * touches views must post to them itself. Each call ends in onComplete or onFailed.
 */
package lib.app.shared.core.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.api.RetrofitClient;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on a background thread with the app's HTTP client.
 */
public class FileDownloader {

    public interface DownloadListener {
        /**
         * The share of the bytes received so far, 0 to 1; only reported when the size is known.
         */
        void onProgress(float progress);

        void onComplete(File file);

        void onFailed();
    }

    public static void download(final String url, final File dir, final String fileName, final DownloadListener listener) {
        new Thread() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).build();
                try (Response response = RetrofitClient.createOkHttpClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx reply fails before the directory or the file is touched.
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailed();
                        return;
                    }
                    dir.mkdirs();
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the size is unknown, and then no progress is
                    // reported. With 20000 bytes, the first 8192 report 0.4096.
                    long total = body.contentLength();
                    long received = 0;
                    byte[] buffer = new byte[8192];
                    // FileOutputStream overwrites any file of that name; an error mid-stream goes
                    // to onFailed and leaves the partial file behind.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            received += read;
                            if (total > 0) {
                                listener.onProgress((float) received / total);
                            }
                        }
                    }
                    listener.onComplete(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailed();
                }
            }
        }.start();
    }
}
