package com.valmerio.headsoccer.game_list;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.valmerio.headsoccer.database.GamesDao;
import com.valmerio.headsoccer.database.ModelDao;
import com.valmerio.headsoccer.rating_dialog.RatingDialog;
import com.valmerio.headsoccer.rating_dialog.RatingDialogListener;

import java.util.ArrayList;

// The local store's games with one flag set (see the three subclasses); tapping one rates it.
public abstract class GameListFragment extends ListFragment {
    // No row holds this flag value, so only the asked flag matches getGames' ORed conditions.
    static final int NONE = -1;

    /**
     * In the adapter's order, so a tapped position finds its game.
     */
    private ArrayList<ModelDao> games = new ArrayList<>();

    abstract ArrayList<ModelDao> getGames(GamesDao gamesDao);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    // The list is read again each time its tab is shown, so a game played since is there.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before the view exists; load then waits for onViewCreated.
        if (isVisibleToUser && getView() != null) {
            load();
        }
    }

    private void load() {
        // Queried on the main thread each time the list is loaded.
        games = getGames(new GamesDao(getContext()));
        ArrayList<String> names = new ArrayList<>();
        for (ModelDao game : games) {
            names.add(game.getName());
        }
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // position indexes games, whose order the names were built in.
        final ModelDao game = games.get(position);
        new RatingDialog(getContext(), new model(game.getGame_id(), game.getName(), game.getImage()), new RatingDialogListener() {
            @Override
            public void callback(Float rating) {
                // The row is read again so flags changed since the list loaded are kept; only the
                // rank is replaced.
                GamesDao gamesDao = new GamesDao(getContext());
                ModelDao stored = gamesDao.getGamesFromID(game.getGame_id());
                // Kept as text: a rating of 4 is stored as "4.0".
                stored.setRank("" + rating);
                gamesDao.updateDB(stored);
            }
        }).show();
    }
}
