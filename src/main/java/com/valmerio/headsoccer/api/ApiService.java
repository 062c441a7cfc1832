/*
 * Sends one form-encoded POST whose full URL is given on each call, with user_id plus the map's
 * extra fields, and parses the answer into ApiModel.
 */
package com.valmerio.headsoccer.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<ApiModel> request(@Field("user_id") String userId, @Url String url, @FieldMap Map<String, String> params);
}
