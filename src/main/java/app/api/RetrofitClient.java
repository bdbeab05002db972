/*
 * Builds Retrofit service proxies over one shared OkHttp client and one shared Retrofit.Builder,
 * each created lazily under double-checked locking on the class. createService sets the base URL
 * on the shared builder and builds a new Retrofit from it on every call, so the converter factory
 * given on the first call is the one every later service uses.
 */
package app.api;

import com.blankj.utilcode.util.GsonUtils;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    public static volatile Retrofit.Builder retrofitBuilder;
    public static volatile OkHttpClient okHttpClient;

    public static <T> T createService(Class<T> service, String baseUrl) {
        return createBuilder(baseUrl, GsonConverterFactory.create(GsonUtils.getGson())).
                build().
                create(service);
    }

    public static Retrofit.Builder createBuilder(String baseUrl, Converter.Factory converterFactory) {
        // Only the first call creates the builder, so a converter factory passed on any later call
        // is not added.
        if (retrofitBuilder == null) {
            synchronized (RetrofitClient.class) {
                if (retrofitBuilder == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(createOkHttpClient());
                    builder.addConverterFactory(converterFactory);
                    retrofitBuilder = builder;
                }
            }
        }
        // The base URL is written onto the shared builder on every call, replacing the previous
        // one before build runs.
        retrofitBuilder.baseUrl(baseUrl);
        return retrofitBuilder;
    }

    public static OkHttpClient createOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (RetrofitClient.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Connects may wait up to 20 seconds; reads and writes up to 10 each.
                    builder.connectTimeout(20L, TimeUnit.SECONDS);
                    builder.readTimeout(10L, TimeUnit.SECONDS);
                    builder.writeTimeout(10L, TimeUnit.SECONDS);
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }


}
