/*
 * Reports the activity counters kept in CONSTANTS to the server in one asynchronous request, sent
 * as soon as the object is constructed. The constructor copies the counters, GAID and user ID into
 * a JSON object, then zeroes the counters and records runTime. It encrypts the JSON with
 * CryptoHandler and enqueues it through RetroClient's ApiService. A successful reply whose value
 * is 5 starts StarterActivity and ends the process.
 */
package com.valmerio.headsoccer.api.requests.user_activities;

import android.content.Intent;

import com.valmerio.headsoccer.StarterActivity;
import com.valmerio.headsoccer.api.ApiModel;
import com.valmerio.headsoccer.api.ApiService;
import com.valmerio.headsoccer.api.RetroClient;
import com.valmerio.headsoccer.utils.CONSTANTS;
import com.valmerio.headsoccer.utils.CryptoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserActivities {

    public UserActivities() {

        ApiService requestApi = RetroClient.getApiService();
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        // A JSONException is only printed, and the request still goes out with whatever keys were
        // put before it.
        try {
            jsonObject.put(CONSTANTS.SKGR, "3");
            jsonObject.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            jsonObject.put(CONSTANTS.SK1, CONSTANTS.AKK);
            jsonObject.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
            jsonObject.put("DAUT", CONSTANTS.DAUT);
            jsonObject.put("IA", CONSTANTS.IA);
            jsonObject.put("RA", CONSTANTS.RA);
            jsonObject.put("IAC", CONSTANTS.IAC);
            jsonObject.put("RAC", CONSTANTS.RAC);
            jsonObject.put("BAC", CONSTANTS.BAC);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The counters are zeroed right after they are copied, whether or not every put succeeded,
        // so the next report counts only events after this point.
        CONSTANTS.DAUT = 0;
        CONSTANTS.IA = 0;
        CONSTANTS.RA = 0;
        CONSTANTS.IAC = 0;
        CONSTANTS.RAC = 0;
        CONSTANTS.BAC = 0;
        CONSTANTS.runTime = System.currentTimeMillis();
        // Only the encrypted string is sent, under the single form key "info".
        params.put("info", new CryptoHandler().getEncrypted(jsonObject.toString()));

        requestApi.request(CONSTANTS.pref.getUserID(), CONSTANTS.AUAL, params).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                // This is logged before the success check, and for a non-2xx reply Retrofit's
                // body() is null, so it prints "null".
                CONSTANTS.logCat("UserActivities = basarili " + response.body());
                if (response.isSuccessful()) {
                    // parseInt throws NumberFormatException if the value is not a whole number,
                    // and any value other than 5 leaves the app running.
                    if (Integer.parseInt(response.body().getValue()) == 5) {
                        try {
                            Intent intent = new Intent(CONSTANTS.currentActivity, StarterActivity.class);
                            CONSTANTS.currentActivity.startActivity(intent);
                        } catch (Exception e) {
                        }
                        // A failure to start StarterActivity is swallowed, so the process exits
                        // even when no new activity was launched.
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                // Failures are only logged, and the counters were already reset, so the values
                // from this report are not resent.
                CONSTANTS.logCat("UserActivities = " + t.getMessage());
            }
        });

    }
}
