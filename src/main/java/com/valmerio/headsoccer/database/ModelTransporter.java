package com.valmerio.headsoccer.database;

import android.content.Context;

import com.valmerio.headsoccer.api.requests.login.ModelMainPageGames;

/**
 * Holds one reusable ModelDao; each MainPagesGamesTransporter call overwrites its fields before
 * the save.
 */
public class ModelTransporter {
    private ModelDao modelDao = new ModelDao();
    private Context context;

    public ModelTransporter(Context context) {
        this.context = context;
    }

    /**
     * Copies only listing fields, so id stays 0; an existing row is then located but not changed
     * by the update.
     */
    public void MainPagesGamesTransporter(ModelMainPageGames mainPageGames) {
        modelDao.setGame_id(mainPageGames.getId());
        modelDao.setName(mainPageGames.getGameName());
        modelDao.setImage(mainPageGames.getGameImage());
        modelDao.setPlays(mainPageGames.getPlays());
        // The star value is stored as text to fit the TEXT game_rank column.
        modelDao.setRank("" + mainPageGames.getStar());
    }

    /**
     * Writes the current model through the game_id upsert.
     */
    public void daoTransaction() {

        GamesDao gamesDao = new GamesDao(context);
        gamesDao.dbTransaction(modelDao);

    }

}
