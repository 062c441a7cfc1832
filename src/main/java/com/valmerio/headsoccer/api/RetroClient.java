package com.valmerio.headsoccer.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {
    // Every request names its whole url (CONSTANTS.AL, CONSTANTS.AUAL); Retrofit still wants a base.
    private static final String BASE_URL = "http://localhost/";

    /**
     * Builds a new client on each call; Gson turns the JSON answer into ApiModel.
     */
    public static ApiService getApiService() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
