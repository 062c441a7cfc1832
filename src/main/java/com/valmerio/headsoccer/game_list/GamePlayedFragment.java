/*
 * Asks the store for the games whose first flag is 1, the one this tab treats as played, with NONE
 * given for the other two flags.
 */
package com.valmerio.headsoccer.game_list;

import com.valmerio.headsoccer.database.GamesDao;
import com.valmerio.headsoccer.database.ModelDao;

import java.util.ArrayList;

// The stored games that were played.
public class GamePlayedFragment extends GameListFragment {

    @Override
    ArrayList<ModelDao> getGames(GamesDao gamesDao) {
        return gamesDao.getGames(1, NONE, NONE);
    }
}
