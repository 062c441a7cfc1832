/*
 * Holds process-wide static state shared across screens: the current activity and ad container,
 * lock and display flags, cached lists, many string settings, counters, key material and local
 * table names. Nothing is synchronized, so each reader sees whatever the last writer stored.
 * startService restarts NotificationService and then starts the caller's intent, falling back to a
 * direct start when a step throws. logCat has an empty body, so every call to it does nothing.
 */
package com.valmerio.headsoccer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.valmerio.headsoccer.api.requests.login.ModelCategories;
import com.valmerio.headsoccer.api.requests.login.ModelMainPageGames;
import com.valmerio.headsoccer.firebase.NotificationService;
import com.valmerio.headsoccer.game_list.model;

import java.util.ArrayList;

public class CONSTANTS {
    /**
     * Dialogs and the JavaScript bridge use this for resources, dialogs and intents, so it must be
     * set before any of them run.
     */
    public static Activity currentActivity;
    /**
     * JavaScriptInterface.hideBanner empties this container.
     */
    public static FrameLayout adContainer;

    public static boolean randomButtonLock = false;
    public static SharedPref pref;

    public static boolean isBakimdami = false;

    /*--------------Live Datas --------------*/

    public static ArrayList<ModelCategories> modelCategories = new ArrayList<>();
    /**
     * These lists start empty rather than null, so callers can iterate them before anything is
     * loaded.
     */
    public static ArrayList<ModelMainPageGames> modelMainPageGames = new ArrayList<>();
    public static ArrayList<model> infos = new ArrayList<>();
    public static ArrayList<model> infos2 = new ArrayList<>();

    public static String ULOT = "";
    public static boolean usagePointLock = false;
    /**
     * ControlDialog shows its dialog only while this is false, sets it when shown, and clears it
     * and usagePointLock when its button is pressed.
     */
    public static boolean dialogOpen = false;

    public static boolean onPause = false;
    public static boolean CARKSTATUS = false;
    /**
     * Set to the time CONSTANTS is first loaded.
     */
    public static Long adsTime = System.currentTimeMillis();

    /**
     * These strings start empty, and nothing in this class assigns them.
     */
    public static String JGN = "";
    public static String JVSGK = "";
    public static String JGID = "";
    public static String JGI = "";
    public static String JCN = "";
    public static String JCI = "";
    public static String JGTV = "";
    public static String JCID = "";
    public static String JGRU = "";
    public static String JGRV = "";
    public static String JGR = "";
    public static String JGLK = "";
    public static String JGD = "";
    public static String JGP = "";
    public static String JGL = "";
    public static String JGF = "";

    /**
     * Like the group above, these start empty or false and are never written in this class.
     */
    public static String AAIL = "";
    public static String ACID = "";
    public static String ACIL = "";
    public static String ACL = "";
    public static String ADGL = "";
    public static String AFL = "";
    public static String AFLL = "";
    public static String AGDL = "";
    public static String AGL = "";
    public static String AGRL = "";
    public static String AGRLL = "";
    public static String AGTL = "";
    public static String AIL = "";
    public static String AKK = "";
    public static String AL = "";
    public static String AMBKL = "";
    public static String AMBKMP = "";
    public static String AMBKS = "";
    public static String AMBL = "";
    public static String AMPL = "";
    public static String ARDL = "";
    public static String ARGL = "";
    public static String ASGL = "";
    public static String AUAAL = "";
    public static String AUAL = "";
    public static String AUL = "";
    public static String AURL = "";
    public static String AA = "";
    public static String AI = "";
    public static String GPDR = "";
    public static String AB = "";
    public static boolean AD = false;
    public static boolean STARTRESULT = false;

    /*-------------- Modified Values --------------*/
    public static boolean ADSHOW = false;
    public static int DAUT = 0;
    public static int AD_RESULT = 0;
    public static int DRP = 0;
    public static int IA = 0;
    public static int RA = 0;
    public static int IAC = 0;
    public static int RAC = 0;
    public static int BAC = 0;
    /**
     * LIMIT1 and LIMIT2 start at 5, and the other counters here start at 0.
     */
    public static int LIMIT1 = 5;
    public static int LIMIT2 = 5;
    public static int SEC = 0;
    /**
     * ControlDialog moves this forward by the time its dialog stays open, so now minus runTime
     * leaves that span out.
     */
    public static Long runTime = System.currentTimeMillis();

    public static boolean BANNERAKTIF = true;
    public static boolean BANNERISSHOW = false;
    public static boolean DIYALOGSHOW = false;
    public static boolean FREEADS = false;

    public static boolean errorList = false;

    /**
     * Stops NotificationService now and starts the given intent 500 ms later on the main thread.
     * The stop targets NotificationService, while the start uses whatever intent the caller
     * passes.
     */
    public static void startService(Context context, Intent intent) {
        try {
            Intent startIntent = new Intent(context, NotificationService.class);
            context.stopService(startIntent);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // From API 26 (Build.VERSION_CODES.O), a service started from the
                        // background must use startForegroundService, and older versions use
                        // startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    } catch (Exception e) {
                        // A failure here only sets errorList. The check below runs as soon as the
                        // post is queued, before this runnable, so a flag set here is acted on by
                        // the next startService call.
                        errorList = true;
                    }
                }
            }, 500);
        } catch (Exception e) {
            // If stopping or posting throws, the intent is started at once with no delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
        if (errorList) {
            // The flag is cleared before the direct start, so one recorded failure leads to one
            // extra start.
            errorList = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public static String GIL = "";

    /// CRYPTO

    public static String SGM = "";
    /**
     * CryptoHandler reads this once, as its key bytes, when it is first loaded.
     */
    public static String CSK = "";
    public static String SK1 = "";
    public static String SK2 = "";
    public static String SKGAID = "";
    public static String SKGR = "";

    /*------------------------
    -----Local Db Stuff------
    -------------------------*/

    public static final String DATABASE_NAME = "appartman";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_GAMES = "headsoccer";
    public static final String KEY_ID = "id";
    public static final String KEY_GAME_NAME = "game_name";
    public static final String KEY_GAME_IMAGE = "game_image";
    public static final String KEY_GAME_PLAYS = "game_plays";
    public static final String KEY_GAME_RANK = "game_rank";
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_GAME_PLAYED = "game_played";
    public static final String KEY_GAME_FAVORITED = "game_favorited";
    public static final String KEY_GAME_LIKED = "game_liked";
    public static final String KEY_GAME_RATED_SENDED = "game_rated_sended";
    public static final String KEY_GAME_FAVORITED_SENDED = "game_favorited_sended";
    public static final String KEY_GAME_LIKED_SENDED = "game_liked_sended";


    /**
     * The body is empty, so the message, and any string built for it, is discarded.
     */
    public static void logCat(String errorMessage) {
    }
}
