/*
 * Tests the stored-game tabs. Opening a For you game must list it under the played tab only.
 * Rating a liked game must store the rank when confirmed and leave it unchanged when the dialog is
 * closed.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.RatingBar;

import com.valmerio.headsoccer.database.GamesDao;
import com.valmerio.headsoccer.database.ModelDao;
import com.valmerio.headsoccer.game_list.GameFavoritedFragment;
import com.valmerio.headsoccer.game_list.GameLikedFragment;
import com.valmerio.headsoccer.game_list.GamePlayedFragment;
import com.valmerio.headsoccer.game_main.MainFragment;
import com.valmerio.headsoccer.rating_dialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    @Test
    public void anOpenedGameShowsUnderPreviouslyPlayedAndNotUnderFavorites() throws Exception {
        StarterActivity activity = App.start().get();
        ListView forYou = App.page(activity, MainFragment.class).getListView();
        // Position 1 opens the second For you game, which must then be the only played game,
        // "Header Duel".
        forYou.performItemClick(null, 1, 1);
        App.idle();
        // Popping the back stack removes the PlayGameFragment and returns to the tabs.
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Tab 2 holds GamePlayedFragment, whose list is read again when the tab is shown, so the
        // game just played is there.
        App.selectTab(activity, 2);
        ListView played = App.page(activity, GamePlayedFragment.class).getListView();
        assertEquals(1, played.getAdapter().getCount());
        assertEquals("Header Duel", played.getAdapter().getItem(0));
        App.selectTab(activity, 3);
        // Tab 3, the favorites, must still be empty because playing a game sets no other flag.
        assertEquals(0, App.page(activity, GameFavoritedFragment.class).getListView().getAdapter().getCount());
    }

    @Test
    public void ratingALikedGameStoresItsRankAndCancelStoresNothing() throws Exception {
        StarterActivity activity = App.start().get();
        GamesDao gamesDao = new GamesDao(activity);
        // Game 103 is marked liked directly in the store before tab 4 is opened, so it is row 0
        // there.
        ModelDao game = gamesDao.getGamesFromID(103);
        game.setLiked(1);
        gamesDao.updateDB(game);
        App.selectTab(activity, 4);
        ListView liked = App.page(activity, GameLikedFragment.class).getListView();

        liked.performItemClick(null, 0, 0);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_ratingbar)).setRating(4);
        // The rating 4 must be stored as the text "4.0", and the dialog must close.
        dialog.findViewById(R.id.dialog_rating_rate_game).performClick();
        assertEquals("4.0", gamesDao.getGamesFromID(103).getRank());
        assertFalse(dialog.isShowing());

        liked.performItemClick(null, 0, 0);
        dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_ratingbar)).setRating(2);
        // The close button must dismiss the dialog without storing the 2, so the rank stays "4.0".
        dialog.findViewById(R.id.dialog_rating_close_button).performClick();
        assertEquals("4.0", gamesDao.getGamesFromID(103).getRank());
    }
}
