/*
 * Shows a SweetAlert dialog with a custom image, and a blank title, text or confirm label falls
 * back to a string resource. Confirm runs buttonListener: with a link it opens that link through
 * ACTION_VIEW, and with an empty link it sends the user to the home screen and kills the app's
 * process. A cancel button is added only when cancelText is non-null and non-empty.
 */
package com.valmerio.headsoccer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valmerio.headsoccer.R;

public class BakimdaDialog {
    Activity activity = null;
    String storeUrl = "";

    /**
     * contentText, confirmText, myTitle and link must be non-null, since isEmpty is called on
     * each. The dialog and its strings come from CONSTANTS.currentActivity, which must be set,
     * while the activity argument is used only to start intents.
     */
    public BakimdaDialog(final Activity activity, String contentText, String confirmText, String link, String myTitle, String cancelText, boolean cancelable) {
        this.activity = activity;
        this.storeUrl = link;

        final SweetAlertDialog sDialog;

        if (contentText.isEmpty()) {
            contentText = CONSTANTS.currentActivity.getResources().getString(R.string.update_available);
        }
        if (confirmText.isEmpty()) {
            confirmText = CONSTANTS.currentActivity.getResources().getString(R.string.update);
        }
        if (myTitle.isEmpty()) {
            myTitle = CONSTANTS.currentActivity.getResources().getString(R.string.bakimda_title);
        }

        sDialog = new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setCustomImage(R.drawable.bakimda)
                .setTitleText(myTitle)
                .setContentText(contentText)
                .setConfirmText(confirmText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        buttonListener();
                    }
                });
        if (cancelText != null && !cancelText.isEmpty()) {
            sDialog.setCancelButton(cancelText, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sDialog.cancel();
                }
            });
        }
        // With cancelable false the back key does not close the dialog, so its buttons are the
        // only way out.
        sDialog.setCancelable(cancelable);
        sDialog.show();
    }

    public void buttonListener() {
        if (storeUrl.isEmpty()) {
            // No link given: go to the home screen and end the app
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The home intent is sent before killProcess ends this process.
            activity.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            activity.finish();
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the link open in its own task, outside this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(storeUrl));
            activity.startActivity(intent);
        }
    }
}
