package com.valmerio.headsoccer.api;

import com.valmerio.headsoccer.api.requests.login.ModelCategories;
import com.valmerio.headsoccer.api.requests.login.ModelMainPageGames;

import java.util.ArrayList;

// The server's answer: a value, and with the login the main-page games and the categories.
public class ApiModel {
    /**
     * Gson fills these fields by name from the JSON answer; a field the answer lacks stays null.
     */
    private String value;
    private ArrayList<ModelMainPageGames> games;
    private ArrayList<ModelCategories> categories;

    public String getValue() {
        return value;
    }

    public ArrayList<ModelMainPageGames> getGames() {
        return games;
    }

    public ArrayList<ModelCategories> getCategories() {
        return categories;
    }
}
