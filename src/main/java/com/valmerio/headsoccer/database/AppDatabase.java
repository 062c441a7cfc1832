/*
 * Creates and versions the SQLite file that holds one row per game, using the name and version
 * from CONSTANTS; SQLiteOpenHelper opens it lazily on the first getWritableDatabase call.
 */
package com.valmerio.headsoccer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valmerio.headsoccer.utils.CONSTANTS;

public class AppDatabase extends SQLiteOpenHelper {
    public AppDatabase(Context context) {
        super(context, CONSTANTS.DATABASE_NAME, null, CONSTANTS.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // game_id is not declared unique, so GamesDao.dbTransaction looks a game up before
        // choosing insert or update, and id INTEGER PRIMARY KEY aliases the rowid that insert
        // returns.
        sqLiteDatabase.execSQL("CREATE TABLE headsoccer(" +
                "id INTEGER PRIMARY KEY" +
                ",game_id INTEGER" +
                ",game_name TEXT" +
                ",game_rank TEXT" +
                ",game_image TEXT" +
                ",game_played INTEGER" +
                ",game_favorited INTEGER" +
                ",game_liked INTEGER" +
                ",game_liked_sended INTEGER" +
                ",game_favorited_sended INTEGER" +
                ",game_rated_sended INTEGER" +
                ",game_plays INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // This runs when DATABASE_VERSION is raised, and every stored row is dropped rather than
        // migrated before the table is rebuilt.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + CONSTANTS.TABLE_GAMES);
        onCreate(sqLiteDatabase);
    }
}
