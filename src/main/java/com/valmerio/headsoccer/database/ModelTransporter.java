package com.valmerio.headsoccer.database;

import android.content.Context;

import com.valmerio.headsoccer.api.requests.login.ModelMainPageGames;

/**
 * Holds one ModelDao; each MainPagesGamesTransporter call sets it before the save.
 */
public class ModelTransporter {
    private ModelDao modelDao = new ModelDao();
    private Context context;

    public ModelTransporter(Context context) {
        this.context = context;
    }

    /**
     * Starts from the stored row of this game, if any, so its id and flags are kept, and copies
     * the listing fields over it.
     */
    public void MainPagesGamesTransporter(ModelMainPageGames mainPageGames) {
        modelDao = new GamesDao(context).getGamesFromID(mainPageGames.getId());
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
