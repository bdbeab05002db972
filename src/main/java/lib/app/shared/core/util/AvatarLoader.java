/*
 * Loads an image with a blocking OkHttp call on a new thread, then hands the decoded bitmap back
 * to the view's UI thread with post; any failure leaves the placeholder in place.
 */
package lib.app.shared.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import app.api.RetrofitClient;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a placeholder at once and the picture at the URL once it has arrived.
 */
public class AvatarLoader {

    public static void load(final ImageView view, final String url, int placeholderRes) {
        view.setImageResource(placeholderRes);
        // A null or empty URL stops here and keeps the placeholder.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes the response, and with it the body stream, on every
                // path.
                try (Response response = RetrofitClient.createOkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // decodeStream returns null for data that is not an image, which keeps the
                    // placeholder.
                    if (bitmap != null) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void loadDrawable(ImageView view, int res) {
        view.setImageResource(res);
    }
}
