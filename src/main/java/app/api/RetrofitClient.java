package app.api;

import b.c.a.b.l;

import d.e0;

import f.h;
import f.u;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    public static volatile u.b_2 retrofitBuilder;
    public static volatile e0 okHttpClient;

    /**
     * All services share one builder and one HTTP client.
     */
    public static <T> T createService(Class<T> service, String baseUrl) {
        return createBuilder(baseUrl, f.z.a.a_2.f(l.b())).
                d().
                b(service);
    }

    /**
     * Only the first call's converterFactory is kept, and later ones are ignored. The base URL is
     * reset on the shared builder every call.
     */
    public static u.b_2 createBuilder(String baseUrl, h.a_2 converterFactory) {
        if (retrofitBuilder == null) {
            synchronized (RetrofitClient.class) {
                if (retrofitBuilder == null) {
                    u.b_2 builder = new u.b_2();
                    builder.f(createOkHttpClient());
                    builder.a(converterFactory);
                    // The field is assigned only after full configuration, so other threads never
                    // see a half-built builder.
                    retrofitBuilder = builder;
                }
            }
        }
        retrofitBuilder.b(baseUrl);
        return retrofitBuilder;
    }

    public static e0 createOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (RetrofitClient.class) {
                if (okHttpClient == null) {
                    e0.b_2 builder = new e0.b_2();
                    // Timeouts of 20, 10 and 10 seconds apply to every request.
                    builder.d(20L, TimeUnit.SECONDS);
                    builder.k(10L, TimeUnit.SECONDS);
                    builder.m(10L, TimeUnit.SECONDS);
                    okHttpClient = builder.c();
                }
            }
        }
        return okHttpClient;
    }


}
