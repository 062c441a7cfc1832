/*
 * Test helper that launches the app under Robolectric against a local game server process.
 * startServer runs stubs/server/GameServer.java once per JVM and queues each line the server
 * prints. launch builds StarterActivity and advances the main looper until the tab fragment and
 * its MainFragment page have a view. page searches nested fragment managers, and idle and
 * idleUntil move the looper forward.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.valmerio.headsoccer.game_main.MainFragment;
import com.valmerio.headsoccer.tablayout.TabLayoutFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

// Starts the app as a person would: the game server stand-in (stubs/server) first, then
// StarterActivity, until its tabs show.
class App {
    /**
     * Filled by the reader thread and drained by tests; it is unbounded, so unread lines stay
     * until clearServerLines.
     */
    private static final BlockingQueue<String> serverLines = new LinkedBlockingQueue<>();
    /**
     * Static, so every test in the JVM shares one server process.
     */
    private static Process server;

    static ActivityController<StarterActivity> start() throws Exception {
        startServer();
        return launch();
    }

    static ActivityController<StarterActivity> launch() {
        ActivityController<StarterActivity> controller = Robolectric.buildActivity(StarterActivity.class).setup();
        StarterActivity activity = controller.get();
        // The login answer arrives asynchronously, so launch keeps idling until both the tab
        // fragment and a created MainFragment view are present.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TabLayoutFragment
                && page(activity, MainFragment.class) != null && page(activity, MainFragment.class).getView() != null);
        return controller;
    }

    static <T extends Fragment> T page(StarterActivity activity, Class<T> type) {
        return page(activity.getSupportFragmentManager(), type);
    }

    // The pages belong to the tab fragment's own manager.
    private static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Searches depth first: a fragment of the wanted type is returned at once, otherwise
            // its own child manager is searched, which is where the tab pages live.
            T found = type.isInstance(fragment) ? type.cast(fragment) : page(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void selectTab(StarterActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void idleUntil(BooleanSupplier condition) {
        // The 15 s limit is wall-clock time; each pass idles the looper 100 ms and sleeps 20 ms so
        // background work such as the HTTP call can finish.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static synchronized void startServer() throws Exception {
        if (server != null) {
            return;
        }
        // Runs the single-file server with this JVM's own java launcher, with stderr merged into
        // stdout so all of its output reaches the queue.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/GameServer.java")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream()))) {
                for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                    serverLines.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        // The first line must announce the server, and waiting for it also makes startServer block
        // until the server is up.
        String first = nextServerLine();
        assertTrue(first, first.startsWith("game server stand-in"));
    }

    static String nextServerLine() throws InterruptedException {
        // Waits up to 30 s, and a null poll fails the test instead of letting it hang.
        String line = serverLines.poll(30, TimeUnit.SECONDS);
        assertNotNull("the game server stand-in said nothing", line);
        return line;
    }

    static void clearServerLines() {
        serverLines.clear();
    }
}
