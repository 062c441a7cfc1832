/*
 * Opens one game. newInstance packs its id and page URL into the arguments, and onCreateView loads
 * that URL into a JavaScript-enabled web view that the page reaches as "Android". It then marks
 * the stored game as played. The web view and the banner container are kept in static fields that
 * code outside this class reads: BannerLoader uses CONSTANTS.adContainer and the tests read
 * myWebView.
 */
package com.valmerio.headsoccer.play_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.valmerio.headsoccer.R;
import com.valmerio.headsoccer.database.GamesDao;
import com.valmerio.headsoccer.database.ModelDao;
import com.valmerio.headsoccer.utils.CONSTANTS;
import com.valmerio.headsoccer.utils.JavaScriptInterface;

// Plays a game: its page in a web view that talks to the app through JavaScriptInterface, above
// the banner container.
public class PlayGameFragment extends Fragment {
    /**
     * Holds the web view of the most recently created view; opening another game overwrites it.
     */
    public static WebView myWebView;

    public static PlayGameFragment newInstance(int gameId, String gameUrl) {
        Bundle args = new Bundle();
        args.putInt("game_id", gameId);
        args.putString("game_url", gameUrl);
        PlayGameFragment fragment = new PlayGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_play_game, container, false);
        CONSTANTS.adContainer = rootView.findViewById(R.id.play_game_banner);
        // The new container holds no banner yet.
        CONSTANTS.BANNERISSHOW = false;
        myWebView = rootView.findViewById(R.id.play_game_webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.addJavascriptInterface(new JavaScriptInterface(), "Android");
        myWebView.loadUrl(getArguments().getString("game_url"));

        // The row comes from the store that Login filled; setting played to 1 and saving it is
        // what makes the game appear under GamePlayedFragment.
        GamesDao gamesDao = new GamesDao(getContext());
        ModelDao game = gamesDao.getGamesFromID(getArguments().getInt("game_id"));
        game.setPlayed(1);
        gamesDao.updateDB(game);
        return rootView;
    }
}
