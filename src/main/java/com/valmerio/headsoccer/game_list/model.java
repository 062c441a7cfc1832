package com.valmerio.headsoccer.game_list;

// A listed game: what RatingDialog shows, and the game id its rating is stored under.
public class model {
    /**
     * ModelMainPageGames, which Gson builds, uses the no-argument constructor; Gson then sets
     * these fields by name.
     */
    private int id;
    private String gameName;
    private String gameImage;

    public model() {
    }

    public model(int id, String gameName, String gameImage) {
        this.id = id;
        this.gameName = gameName;
        this.gameImage = gameImage;
    }

    public int getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameImage() {
        return gameImage;
    }
}
