package com.valmerio.headsoccer.api.requests.login;

import com.valmerio.headsoccer.game_list.model;

// A main-page game of the login answer: a listed game with its plays, star and page url.
public class ModelMainPageGames extends model {
    /**
     * Filled by Gson from the answer; gameUrl is the page PlayGameFragment loads.
     */
    private int plays;
    private float star;
    private String gameUrl;

    public int getPlays() {
        return plays;
    }

    public float getStar() {
        return star;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
