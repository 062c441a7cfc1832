/*
 * Logs in as soon as it is constructed. It puts the GAID, the AKK key and the user id into a JSON
 * object under the setting key names, encrypts that into the "info" field, and posts it with the
 * user id to CONSTANTS.AL. A successful answer replaces the shared main-page games and categories
 * lists and writes each game to the local store through ModelTransporter. Whatever the outcome,
 * StarterActivity.showTabs runs last, so the tabs open even when the request fails.
 */
package com.valmerio.headsoccer.api.requests.login;

import com.valmerio.headsoccer.StarterActivity;
import com.valmerio.headsoccer.api.ApiModel;
import com.valmerio.headsoccer.api.ApiService;
import com.valmerio.headsoccer.api.RetroClient;
import com.valmerio.headsoccer.database.ModelTransporter;
import com.valmerio.headsoccer.utils.CONSTANTS;
import com.valmerio.headsoccer.utils.CryptoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login {

    public Login(final StarterActivity starterActivity) {

        // Each construction logs in once: the answer fills the main-page games and the categories,
        // stores the games, and then the tabs are shown.
        ApiService requestApi = RetroClient.getApiService();
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            jsonObject.put(CONSTANTS.SK1, CONSTANTS.AKK);
            jsonObject.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
        } catch (JSONException e) {
            // If a put throws, the keys after it are left out, but the request is still sent.
            e.printStackTrace();
        }
        params.put("info", new CryptoHandler().getEncrypted(jsonObject.toString()));

        requestApi.request(CONSTANTS.pref.getUserID(), CONSTANTS.AL, params).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                // An error status or an empty body leaves both shared lists as they were before
                // this call.
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing before addAll keeps repeated logins from piling up duplicate
                    // entries.
                    CONSTANTS.modelMainPageGames.clear();
                    CONSTANTS.modelMainPageGames.addAll(response.body().getGames());
                    CONSTANTS.modelCategories.clear();
                    CONSTANTS.modelCategories.addAll(response.body().getCategories());
                    ModelTransporter modelTransporter = new ModelTransporter(starterActivity);
                    for (ModelMainPageGames game : CONSTANTS.modelMainPageGames) {
                        modelTransporter.MainPagesGamesTransporter(game);
                        // daoTransaction follows each MainPagesGamesTransporter call, so each game
                        // is saved on its own; LoginTest shows that saving an already stored game
                        // keeps its played and liked flags.
                        modelTransporter.daoTransaction();
                    }
                }
                starterActivity.showTabs();
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                CONSTANTS.logCat("Login = " + t.getMessage());
                // The stored lists still open without the server.
                starterActivity.showTabs();
            }
        });

    }
}
