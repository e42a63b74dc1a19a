/*
 * Base class for the Robolectric tests in this package. Before each test it starts a local server
 * on a free port, points SDKConfig at it, clears PlatformManager's static flags and launches
 * MainActivity. Helpers wait for answers, read engine calls, take started intents and cut the
 * network.
 */
package demo.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import demo.MainActivity;
import gameserver.GameServer;

import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game server's stand-in and MainActivity; reads what reaches the game from the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected HttpServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port.
        server = GameServer.start(0);
        // The trailing slash lets a request's url field be appended directly.
        SDKConfig.server_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Statics outlive a test, so the init and green flags are reset for each one.
        PlatformManager.isInit = false;
        PlatformManager.isGreen = 0;
        // setup() runs create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** What reaches the game under method, waited for while the main looper runs. */
    protected static String game(String method) throws InterruptedException {
        // Example: game("adConfig") finds "PlatformManager.adConfig: {...}" and returns "{...}".
        String prefix = "PlatformManager." + method + ": ";
        // Up to 200 rounds: each advances the main looper 100 ms to run posted work, then sleeps
        // 50 ms so worker threads can finish. It returns null after about 10 s of real time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
                if (item.msg.startsWith(prefix)) {
                    // Clearing the log keeps a later call for the same method from finding this
                    // answer; it clears every tag, engine entries included.
                    ShadowLog.clear();
                    return item.msg.substring(prefix.length());
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    protected static String engine() {
        return ShadowLog.getLogsForTag("ConchJNI").stream().map(item -> item.msg).collect(Collectors.joining(";"));
    }

    protected Intent nextStarted() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    protected void offline() {
        // A null active network makes CommonUtils.networkConnected report false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
