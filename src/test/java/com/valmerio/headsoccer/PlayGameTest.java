/*
 * Tests the bridge a game page gets. After opening the first For you game, the test takes the
 * JavaScriptInterface registered as "Android" and calls it the way the page would. It checks the
 * banner container, the offer dialog with its store link, and the language code.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.valmerio.headsoccer.game_main.MainFragment;
import com.valmerio.headsoccer.play_game.PlayGameFragment;
import com.valmerio.headsoccer.utils.CONSTANTS;
import com.valmerio.headsoccer.utils.JavaScriptInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    // Opens the first For you game and answers the bridge that its page is given.
    private JavaScriptInterface openGame(StarterActivity activity) {
        App.page(activity, MainFragment.class).getListView().performItemClick(null, 0, 0);
        App.idle();
        // The web view must have loaded the game's own URL before the bridge is taken from it.
        assertEquals(CONSTANTS.modelMainPageGames.get(0).getGameUrl(), shadowOf(PlayGameFragment.myWebView).getLastLoadedUrl());
        return (JavaScriptInterface) shadowOf(PlayGameFragment.myWebView).getJavascriptInterface("Android");
    }

    @Test
    public void showBannerPutsOneBannerAndHideBannerEmptiesIt() throws Exception {
        JavaScriptInterface bridge = openGame(App.start().get());
        // Calling showBanner twice must still leave exactly one banner in the container.
        bridge.showBanner();
        bridge.showBanner();
        // Idling lets the UI-thread work posted by the bridge run before the container is checked.
        App.idle();
        assertEquals(1, CONSTANTS.adContainer.getChildCount());

        bridge.hideBanner();
        App.idle();
        assertEquals(0, CONSTANTS.adContainer.getChildCount());
        // Hiding the banner must also give the web view the full height again.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, PlayGameFragment.myWebView.getLayoutParams().height);
    }

    @Test
    public void showOfferDialogOffersTheStorePageWhenThePromotedAppIsMissing() throws Exception {
        StarterActivity activity = App.start().get();
        JavaScriptInterface bridge = openGame(activity);
        // An exception thrown on the script thread would not fail the test by itself, so it is
        // captured here and asserted null after join.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // A page's script calls the bridge on a thread of its own, not the UI thread.
        Thread script = new Thread(bridge::showOfferDialog);
        script.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        script.start();
        script.join();
        assertNull(failure.get());
        // The dialog is checked only after the looper has run the work the bridge posted.
        App.idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The promoted app, Basketball, is not installed under Robolectric, so confirming must
        // open its Play Store page.
        assertEquals("Basketball", dialog.getTitleText());

        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valmerio.basketball", store.getDataString());

        // The language code must be the default locale's, for example en.
        assertEquals(Locale.getDefault().getLanguage(), bridge.getLanguageCode());
    }
}
