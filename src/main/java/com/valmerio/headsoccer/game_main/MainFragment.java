/*
 * Shows the main-page games of the last login by name. A tap stacks a PlayGameFragment for that
 * game over the whole content area. The rows and CONSTANTS.modelMainPageGames share indices, so
 * the tapped position picks the game.
 */
package com.valmerio.headsoccer.game_main;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.valmerio.headsoccer.api.requests.login.ModelMainPageGames;
import com.valmerio.headsoccer.play_game.PlayGameFragment;
import com.valmerio.headsoccer.utils.CONSTANTS;

import java.util.ArrayList;

// For you: the main-page games of the login; tapping one opens it to play.
public class MainFragment extends ListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<String> names = new ArrayList<>();
        for (ModelMainPageGames game : CONSTANTS.modelMainPageGames) {
            names.add(game.getGameName());
        }
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The index matches only while the shared list is unchanged since onViewCreated built the
        // rows.
        ModelMainPageGames game = CONSTANTS.modelMainPageGames.get(position);
        // Using add rather than replace keeps the tabs underneath, and addToBackStack lets Back
        // remove the game and return to them.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlayGameFragment.newInstance(game.getId(), game.getGameUrl()))
                .addToBackStack(null)
                .commit();
    }
}
