/*
 * Plain holder for one row of the games table, carrying the local row id, the game_id, int flags
 * and counters, and the name, rank and image strings. GamesDao fills it from a cursor through the
 * setters and writes it back through the getters, and ModelTransporter copies listing data onto
 * it. Fields left unset stay 0 or null, and a 0 id makes GamesDao.updateDB match no row.
 */
package com.valmerio.headsoccer.database;

public class ModelDao {

    /**
     * Local SQLite row id, 0 until set from a cursor; updateDB and deleteGame match on it.
     */
    private int id;
    /**
     * The value that dbTransaction and getGamesFromID search the table by.
     */
    private int game_id;
    private int played;
    private int favorited;
    /**
     * The three *_sended ints map to game_favorited_sended, game_rated_sended and
     * game_liked_sended, and they are stored apart from the favorited, rank and liked values they
     * sit beside.
     */
    private int favorite_sended;
    private int ranked_sended;
    private int liked;
    private int like_seneded;
    private int plays;
    private String name;
    /**
     * Rank is held as text, and ModelTransporter stores the star value here as a string.
     */
    private String rank;
    private String image;

    /**
     * Parameter order differs from field order, because ranked_sended comes fourth, before
     * favorited, so positional callers must follow this signature.
     */
    public ModelDao(int id, int game_id, int played, int ranked_sended, int favorited, int favorite_sended, int liked, int like_seneded, int plays, String name, String rank, String image) {
        this.id = id;
        this.game_id = game_id;
        this.played = played;
        this.favorited = favorited;
        this.favorite_sended = favorite_sended;
        this.ranked_sended = ranked_sended;
        this.liked = liked;
        this.like_seneded = like_seneded;
        this.plays = plays;
        this.name = name;
        this.rank = rank;
        this.image = image;
    }

    /**
     * Leaves id and the three *_sended flags at 0.
     */
    public ModelDao(int game_id, int played, int favorited, int liked, int plays, String name, String rank, String image) {
        this.game_id = game_id;
        this.played = played;
        this.favorited = favorited;
        this.liked = liked;
        this.plays = plays;
        this.name = name;
        this.rank = rank;
        this.image = image;
    }

    /**
     * Sets only listing data, so id, played, favorited, liked and all *_sended flags stay 0.
     */
    public ModelDao(int game_id, int plays, String name, String rank, String image) {
        this.game_id = game_id;
        this.plays = plays;
        this.name = name;
        this.rank = rank;
        this.image = image;
    }

    /**
     * GamesDao uses this constructor before filling the fields from a cursor.
     */
    public ModelDao() {

    }


    public int getRanked_sended() {
        return ranked_sended;
    }

    public void setRanked_sended(int ranked_sended) {
        this.ranked_sended = ranked_sended;
    }

    public int getFavorite_sended() {
        return favorite_sended;
    }

    public void setFavorite_sended(int favorite_sended) {
        this.favorite_sended = favorite_sended;
    }

    public int getLike_seneded() {
        return like_seneded;
    }

    public void setLike_seneded(int like_seneded) {
        this.like_seneded = like_seneded;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getFavorited() {
        return favorited;
    }

    public void setFavorited(int favorited) {
        this.favorited = favorited;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getPlays() {
        return plays;
    }

    public void setPlays(int plays) {
        this.plays = plays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Lists every field except ranked_sended.
     */
    @Override
    public String toString() {
        return "ModelDao{" +
                "id=" + id +
                ", game_id=" + game_id +
                ", played=" + played +
                ", favorited=" + favorited +
                ", favorite_sended=" + favorite_sended +
                ", liked=" + liked +
                ", like_seneded=" + like_seneded +
                ", plays=" + plays +
                ", name='" + name + '\'' +
                ", rank='" + rank + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
