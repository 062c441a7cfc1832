/*
 * Reads and writes game rows of the table created by AppDatabase, turning cursor rows into
 * ModelDao objects and ModelDao fields back into ContentValues. dbTransaction is the upsert entry
 * point: it looks a game up by game_id and passes the ModelDao either to updateDB, keyed on the
 * row id, or to addDB. Each method gets the database from the same helper and closes it before
 * returning. Column names are written as literals, while table and key names come from CONSTANTS.
 */
package com.valmerio.headsoccer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valmerio.headsoccer.utils.CONSTANTS;

import java.util.ArrayList;

public class GamesDao {
    private AppDatabase dataBase;

    public GamesDao(Context context) {
        dataBase = new AppDatabase(context);
    }

    public void dbTransaction(ModelDao modelDao) {
        String search = "SELECT  * FROM " + CONSTANTS.TABLE_GAMES + " WHERE " + CONSTANTS.KEY_GAME_ID + " = " + modelDao.getGame_id();
        SQLiteDatabase db = dataBase.getWritableDatabase();
        // Only the first matching row is used, so if several rows share a game_id the others are
        // left untouched.
        Cursor cursor = db.rawQuery(search, null);
        // The update path matches on dao.getId(), so the found row's id is taken first.
        if (cursor.moveToFirst()) {
            modelDao.setId(cursor.getInt(cursor.getColumnIndex("id")));
            updateDB(modelDao);
        } else {
            addDB(modelDao);
        }
        cursor.close();
        db.close();
    }

    /**
     * Inserts every column except id, so SQLite assigns the next rowid, and returns that id or -1
     * when insert fails.
     */
    public int addDB(ModelDao dao) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("game_id", dao.getGame_id());
        values.put("game_name", dao.getName());
        values.put("game_rank", dao.getRank());
        values.put("game_image", dao.getImage());
        values.put("game_plays", dao.getPlays());
        values.put("game_played", dao.getPlayed());
        values.put("game_favorited", dao.getFavorited());
        values.put("game_rated_sended", dao.getRanked_sended());
        values.put("game_liked", dao.getLiked());
        values.put("game_liked_sended", dao.getLike_seneded());
        values.put("game_favorited_sended", dao.getFavorite_sended());
        // Casting the long rowid to int is exact only while ids stay below 2^31.
        int last_id = (int) db.insert(CONSTANTS.TABLE_GAMES, null, values);
        db.close();
        CONSTANTS.logCat("db add = " + last_id);
        return last_id;
    }

    /**
     * Overwrites all columns of the row whose id equals dao.getId() and returns the number of rows
     * changed. A ModelDao that never had setId called has id 0, matches no row, and the method
     * returns 0.
     */
    public int updateDB(ModelDao dao) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("game_id", dao.getGame_id());
        values.put("game_name", dao.getName());
        values.put("game_rank", dao.getRank());
        values.put("game_image", dao.getImage());
        values.put("game_plays", dao.getPlays());
        values.put("game_played", dao.getPlayed());
        values.put("game_favorited", dao.getFavorited());
        values.put("game_rated_sended", dao.getRanked_sended());
        values.put("game_liked", dao.getLiked());
        values.put("game_liked_sended", dao.getLike_seneded());
        values.put("game_favorited_sended", dao.getFavorite_sended());
        int result = db.update(CONSTANTS.TABLE_GAMES, values, CONSTANTS.KEY_ID + " = ?", new String[]{String.valueOf(dao.getId())});
        CONSTANTS.logCat("db update  = " + result);
        db.close();
        return result;
    }

    /**
     * Returns every row where at least one flag column equals its argument. For example,
     * getGames(1, 0, 1) yields rows that are played, or favorited, or have game_liked 0. When
     * nothing matches, the result is an empty list, not null.
     */
    public ArrayList<ModelDao> getGames(int game_played, int game_liked, int game_favorited) {
        ArrayList<ModelDao> list = new ArrayList<>();
        String search = "SELECT  * FROM " + CONSTANTS.TABLE_GAMES
                + " WHERE "
                + " game_liked = " + game_liked
                + " OR game_favorited = " + game_favorited
                + " OR game_played = " + game_played;
        SQLiteDatabase db = dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(search, null);
        // moveToFirst is false on an empty result, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                ModelDao modelDao = new ModelDao();
                modelDao.setId(cursor.getInt(cursor.getColumnIndex("id")));
                modelDao.setGame_id(cursor.getInt(cursor.getColumnIndex("game_id")));
                modelDao.setPlayed(cursor.getInt(cursor.getColumnIndex("game_played")));
                modelDao.setFavorite_sended(cursor.getInt(cursor.getColumnIndex("game_favorited_sended")));
                modelDao.setLike_seneded(cursor.getInt(cursor.getColumnIndex("game_liked_sended")));
                modelDao.setRanked_sended(cursor.getInt(cursor.getColumnIndex("game_rated_sended")));
                modelDao.setFavorited(cursor.getInt(cursor.getColumnIndex("game_favorited")));
                modelDao.setLiked(cursor.getInt(cursor.getColumnIndex("game_liked")));
                modelDao.setPlays(cursor.getInt(cursor.getColumnIndex("game_plays")));
                modelDao.setRank(cursor.getString(cursor.getColumnIndex("game_rank")));
                modelDao.setName(cursor.getString(cursor.getColumnIndex("game_name")));
                modelDao.setImage(cursor.getString(cursor.getColumnIndex("game_image")));
                list.add(modelDao);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * With no matching row this returns a fresh ModelDao whose ints are 0 and strings are null.
     * With several matching rows the loop overwrites the same object, so the last row's values
     * win.
     */
    public ModelDao getGamesFromID(int gameID) {
        ModelDao modelDao = new ModelDao();
        String search = "SELECT  * FROM " + CONSTANTS.TABLE_GAMES + " WHERE " + CONSTANTS.KEY_GAME_ID + " = " + gameID;
        SQLiteDatabase db = dataBase.getWritableDatabase();
        Cursor cursor = db.rawQuery(search, null);
        if (cursor.moveToFirst()) {
            do {
                modelDao.setId(cursor.getInt(cursor.getColumnIndex("id")));
                modelDao.setGame_id(cursor.getInt(cursor.getColumnIndex("game_id")));
                modelDao.setFavorited(cursor.getInt(cursor.getColumnIndex("game_favorited")));
                modelDao.setLiked(cursor.getInt(cursor.getColumnIndex("game_liked")));
                modelDao.setFavorite_sended(cursor.getInt(cursor.getColumnIndex("game_favorited_sended")));
                modelDao.setRanked_sended(cursor.getInt(cursor.getColumnIndex("game_rated_sended")));
                modelDao.setLike_seneded(cursor.getInt(cursor.getColumnIndex("game_liked_sended")));
                modelDao.setPlayed(cursor.getInt(cursor.getColumnIndex("game_played")));
                modelDao.setPlays(cursor.getInt(cursor.getColumnIndex("game_plays")));
                modelDao.setRank(cursor.getString(cursor.getColumnIndex("game_rank")));
                modelDao.setImage(cursor.getString(cursor.getColumnIndex("game_image")));
                modelDao.setName(cursor.getString(cursor.getColumnIndex("game_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return modelDao;
    }

    /**
     * Deletes by the table's own id, not game_id, and returns true when at least one row was
     * removed.
     */
    public boolean deleteGame(int id) {
        SQLiteDatabase db = dataBase.getWritableDatabase();
        int deleted = db.delete(CONSTANTS.TABLE_GAMES, CONSTANTS.KEY_ID + "=" + id, null);
        db.close();
        return deleted > 0;
    }

}
