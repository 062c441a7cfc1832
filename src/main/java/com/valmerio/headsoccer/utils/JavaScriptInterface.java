/*
 * Exposes methods a WebView page can call from script. showOfferDialog launches the app named by
 * the basketball_packagename string when it is installed, and otherwise offers its store page in a
 * dialog. hideBanner and showBanner remove or load the ad banner, with CONSTANTS.BANNERISSHOW as
 * the shared flag, and getLanguageCode returns the device language. showOfferDialog and
 * appIsInstalled read CONSTANTS.currentActivity, which must be set, and appIsInstalled lacks the
 * annotation, so page script cannot reach it.
 */
package com.valmerio.headsoccer.utils;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valmerio.headsoccer.R;
import com.valmerio.headsoccer.play_game.PlayGameFragment;
import com.valmerio.headsoccer.utils.gdpr.BannerLoader;

import java.util.List;
import java.util.Locale;

public class JavaScriptInterface {
    @JavascriptInterface
    public void showOfferDialog() {
        if (appIsInstalled()) {
            // The launch intent is started straight from the bridge thread, and only the dialog
            // path is posted to the main thread.
            Intent intent = CONSTANTS.currentActivity.getPackageManager().getLaunchIntentForPackage(CONSTANTS.currentActivity.getResources().getString(R.string.basketball_packagename));
            CONSTANTS.currentActivity.startActivity(intent);
        } else {
            // The page's script calls in on the bridge's thread; a dialog needs the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.SUCCESS_TYPE)
                            .setCustomImage(R.drawable.basketball_img)
                            .setTitleText(CONSTANTS.currentActivity.getResources().getString(R.string.basketball_title))
                            .setContentText(CONSTANTS.currentActivity.getResources().getString(R.string.basketball_desc))
                            .setConfirmText(CONSTANTS.currentActivity.getResources().getString(R.string.basketball_download))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The store address is built from the same package name string
                                    // used for the install check.
                                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + CONSTANTS.currentActivity.getResources().getString(R.string.basketball_packagename));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    CONSTANTS.currentActivity.startActivity(intent);
                                }
                            }).setCancelButton(CONSTANTS.currentActivity.getResources().getString(R.string.basketball_later), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                }
            });
        }
    }

    @JavascriptInterface
    public void hideBanner() {
        // View changes must happen on the UI thread, so the removal is posted to the main looper
        // with a 1 ms delay.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    CONSTANTS.adContainer.removeAllViews();
                    CONSTANTS.adContainer.removeAllViewsInLayout();
                    CONSTANTS.BANNERISSHOW = false;
                    // With the banner gone, the WebView is set to fill its RelativeLayout parent.
                    // Any exception, such as one from a null container, is only passed to the
                    // empty logCat.
                    PlayGameFragment.myWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                } catch (Exception e) {
                    CONSTANTS.logCat("hide banner Exception = "+ e.getMessage());
                }

            }
        }, 1);
    }

    @JavascriptInterface
    public void showBanner() {
        try {
            CONSTANTS.logCat("banner yuklicekmi");
            // The flag stops a second banner load, and it stays true until hideBanner clears it.
            if (!CONSTANTS.BANNERISSHOW) {
                CONSTANTS.logCat("banner yukluyor");
                new BannerLoader();
                // The flag is set after BannerLoader is built, so if its constructor throws, the
                // flag stays false and the next call tries again.
                CONSTANTS.BANNERISSHOW = true;
            }

        } catch (Exception e) {
            CONSTANTS.logCat("show banner Exception = "+ e.getMessage());
        }
    }

    public boolean appIsInstalled() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = CONSTANTS.currentActivity.getPackageManager().queryIntentActivities(mainIntent, 0);
        for (int i = 0; i < pkgAppsList.size(); i++) {
            // The match is a substring test on each ResolveInfo's toString text, so any launcher
            // entry whose text contains the package name counts.
            if (pkgAppsList.get(i).toString().contains(CONSTANTS.currentActivity.getResources().getString(R.string.basketball_packagename))) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public String getLanguageCode() {
        // Returns the language of the default locale, such as "en".
        return Locale.getDefault().getLanguage();
    }
}
