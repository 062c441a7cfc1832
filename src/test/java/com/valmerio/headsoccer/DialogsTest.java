/*
 * Robolectric tests of the utility dialogs and helpers, each run on a freshly started app. They
 * check ControlDialog's sum check, BakimdaDialog's default texts and link, CryptoHandler's round
 * trip, and DetectConnection's reading of the active network.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valmerio.headsoccer.utils.BakimdaDialog;
import com.valmerio.headsoccer.utils.CONSTANTS;
import com.valmerio.headsoccer.utils.ControlDialog;
import com.valmerio.headsoccer.utils.CryptoHandler;
import com.valmerio.headsoccer.utils.DetectConnection;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void controlDialogEnablesItsButtonOnlyForTheSumAndClosesOnIt() throws Exception {
        StarterActivity activity = App.start().get();
        // dialogOpen is cleared so that this ControlDialog shows a dialog, and usagePointLock is
        // set so the test can see the dialog release it.
        CONSTANTS.dialogOpen = false;
        CONSTANTS.usagePointLock = true;
        new ControlDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two numbers are read back from the dialog, so the test works whatever values it
        // drew; for example, 3 and 4 need the answer 7.
        int sum = Integer.parseInt(((TextView) dialog.findViewById(R.id.calculator_sayi1)).getText().toString())
                + Integer.parseInt(((TextView) dialog.findViewById(R.id.calculator_sayi2)).getText().toString());
        EditText answer = dialog.findViewById(R.id.calculator_sonuc);
        Button button = dialog.findViewById(R.id.calculator_hesapla);
        // A wrong answer, sum + 1, must keep the button disabled, and only the exact sum enables
        // it.
        answer.setText("" + (sum + 1));
        assertFalse(button.isEnabled());
        answer.setText("" + sum);
        assertTrue(button.isEnabled());

        // A second ControlDialog made while the first is still open must not show a new dialog.
        new ControlDialog(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Clicking with the right answer must close the dialog and clear both flags.
        button.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(CONSTANTS.usagePointLock);
        assertFalse(CONSTANTS.dialogOpen);
    }

    @Test
    public void bakimdaDialogTakesTheDefaultTextsAndOpensItsLink() throws Exception {
        StarterActivity activity = App.start().get();
        // The text arguments are left empty, and the dialog must show the bakimda_title,
        // update_available and update resources instead, with no cancel button.
        new BakimdaDialog(activity, "", "", "https://example.com/update", "", "", false);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.bakimda_title), dialog.getTitleText());
        assertEquals(activity.getString(R.string.update_available), dialog.getContentText());
        assertEquals(activity.getString(R.string.update), dialog.getConfirmText());
        assertFalse(dialog.isShowCancelButton());

        // Confirm must start a view intent for the URL passed in.
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/update", view.getDataString());
    }

    @Test
    public void cryptoHandlerGivesTheTextBackAndNullForWhatIsNoCipher() throws Exception {
        // The app is started so that CONSTANTS holds its settings and preferences, as it does in
        // the running app.
        App.start();
        CryptoHandler cryptoHandler = new CryptoHandler();
        assertEquals("{\"IA\":3}", cryptoHandler.getDecrypted(cryptoHandler.getEncrypted("{\"IA\":3}")));
        // Text that is not a cipher must decrypt to null rather than throw.
        assertNull(cryptoHandler.getDecrypted("not a cipher"));
    }

    @Test
    public void detectConnectionFollowsTheActiveNetwork() throws Exception {
        StarterActivity activity = App.start().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network must count as online, and no active network must count as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(DetectConnection.checkInternetConnection(activity));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(DetectConnection.checkInternetConnection(activity));
    }
}
