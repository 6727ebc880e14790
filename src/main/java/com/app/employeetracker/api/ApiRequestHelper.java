/*
 * Makes a single ApiService proxy when constructed. Retrofit resolves each endpoint against the
 * given base URL, Gson turns the JSON replies into model objects, and the RxJava2 adapter lets
 * methods return Singles that send their request when subscribed.
 */
package com.app.employeetracker.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * ApiRequestHelper.java : Builds the Retrofit client of ApiService against the server's base URL.
 */

public class ApiRequestHelper {

    private final ApiService client;

    public ApiRequestHelper(String baseUrl) {
        client = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getClient() {
        return client;
    }
}
