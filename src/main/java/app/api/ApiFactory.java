/*
 * Creates the Retrofit API, taking its base URL from the api.base.url system property.
 */
package app.api;

public class ApiFactory {

    public static ApiService createApi() {
        return RetrofitClient.createService(ApiService.class, System.getProperty("api.base.url", "https://api.example/"));
    }

}
