/*
 * Tests the login against the local game server. The For you and Categories tabs must show the
 * server's games and categories, and each game must be stored. Storing a game again must update
 * its row in place and keep its flags.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import com.valmerio.headsoccer.database.GamesDao;
import com.valmerio.headsoccer.database.ModelDao;
import com.valmerio.headsoccer.database.ModelTransporter;
import com.valmerio.headsoccer.game_categories.CategoriesFragment;
import com.valmerio.headsoccer.game_main.MainFragment;
import com.valmerio.headsoccer.utils.CONSTANTS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginFillsForYouAndCategoriesFromTheServerAndStoresTheGames() throws Exception {
        StarterActivity activity = App.start().get();
        ListAdapter games = App.page(activity, MainFragment.class).getListAdapter();
        // These counts and names are what the server's answer holds: three games and two
        // categories.
        assertEquals(3, games.getCount());
        assertEquals("Penalty Kick", games.getItem(0));
        ListAdapter categories = App.page(activity, CategoriesFragment.class).getListAdapter();
        assertEquals(2, categories.getCount());
        assertEquals("Arcade", categories.getItem(1));

        ModelDao stored = new GamesDao(activity).getGamesFromID(102);
        assertEquals("Header Duel", stored.getName());
        assertEquals(980, stored.getPlays());
        assertEquals("4.0", stored.getRank());
    }

    @Test
    public void savingAStoredGameAgainUpdatesItAndKeepsItsFlags() throws Exception {
        StarterActivity activity = App.start().get();
        GamesDao gamesDao = new GamesDao(activity);
        ModelDao stored = gamesDao.getGamesFromID(101);
        // Plays and two flags are changed locally so the resave shows which fields the server's
        // copy overwrites: plays go back to 1520, while played and liked stay 1.
        stored.setPlays(5);
        stored.setPlayed(1);
        stored.setLiked(1);
        gamesDao.updateDB(stored);

        ModelTransporter modelTransporter = new ModelTransporter(activity);
        modelTransporter.MainPagesGamesTransporter(CONSTANTS.modelMainPageGames.get(0));
        modelTransporter.daoTransaction();
        ModelDao saved = gamesDao.getGamesFromID(101);
        assertEquals(1520, saved.getPlays());
        assertEquals(1, saved.getPlayed());
        assertEquals(1, saved.getLiked());
        // Exactly one played game shows that the resave updated row 101 instead of adding a second
        // row.
        assertEquals(1, gamesDao.getGames(1, -1, -1).size());

        // dbTransaction alone is an upsert on game_id too, with the model's own (unset) id.
        gamesDao.dbTransaction(new ModelDao(101, 0, 0, 0, 7, "Penalty Kick", "4.5", ""));
        assertEquals(7, gamesDao.getGamesFromID(101).getPlays());
        // Three rows matching a 0 flag means the direct save added no fourth row.
        assertEquals(3, gamesDao.getGames(0, 0, 0).size());
    }
}
