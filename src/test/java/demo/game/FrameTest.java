/*
 * Robolectric tests for platform calls that need no server round trip: start-up data, screen info,
 * pause and resume forwarding, analytics, notifications, clipboard, vibration and package checks.
 * Each test calls a static PlatformManager method. It then reads the answer with game(), engine
 * calls with engine(), or started intents and system services through Robolectric shadows.
 */
package demo.game;

import static demo.game.PlatformManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Vibrator;

import demo.MainActivity;
import demo.MyApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class FrameTest extends GameTest {

    @Test
    public void launchAndInitPlatformSDK() throws Exception {
        // Both statics are filled by the onCreate callbacks that setup() ran in GameTest.launch.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getApplication());
        assertSame(activity, MainActivity.m_mainActivity);
        initPlatformSDK("");
        JSONObject data = new JSONObject(game("initPlatformSDK"));
        assertEquals("BWGW", data.get("app_name"));
        assertEquals("1.0", data.get("app_version_name"));
        assertEquals(1, data.get("app_version_code"));
        // The channel in this answer comes from GameUpload.user_channel, which is stored on first
        // use.
        assertEquals("32", data.get("user_channel"));
    }

    @Test
    public void systemInfoGivesScreenSize() throws Exception {
        systemInfo("");
        JSONObject info = new JSONObject(game("systemInfo"));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, info.getInt("screenWidth"));
    }

    @Test
    public void pauseAndResumeReachTheEngineOnlyAfterInit() {
        // Before initPlatformSDK the engine hears nothing; after it, each callback reaches the
        // engine in order, joined by ";".
        controller.pause().resume();
        assertEquals("", engine());
        initPlatformSDK("");
        controller.pause().resume();
        assertEquals("PlatformManager.onApplicationPause();PlatformManager.onApplicationResume()", engine());
    }

    @Test
    public void refreshMoreGameListReachesEngine() {
        refreshMoreGameList();
        assertEquals("PlatformManager.refreshMoreGameList()", engine());
    }

    @Test
    public void statisticalYMEventsReachAnalytics() {
        statisticalYMEvents("level", "3");
        // The event is expected as one log line under the analytics tag, with the value wrapped in
        // a map under the event name.
        assertEquals("level {level=3}", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
    }

    @Test
    public void noticeFollowsNotificationSetting() {
        assertEquals("success", notice("get"));
        assertEquals("success", notice("open"));
        // Turning notifications off flips both answers to failed, and only "open" then starts the
        // app's details settings screen.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals("failed", notice("get"));
        assertNull(nextStarted());
        assertEquals("failed", notice("open"));
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:demo.bwgw", settings.getDataString());
    }

    @Test
    public void copyToClipboard() {
        copy("邀请码 A1");
        assertEquals("邀请码 A1", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void vibratorTakesDuration() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // An empty duration falls back to 100 ms.
        vibrator("");
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        vibrator("300");
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void checkPackInfoInstalledOrMissing() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.game";
        shadowOf(activity.getPackageManager()).installPackage(info);
        String installed = "{\"package_name\":\"com.other.game\",\"download_url\":\"http://x/a.apk\",\"game_name\":\"A\"}";
        // The tests expect "0" for an installed package and "2" when it is missing or package_name
        // is absent; MediaTest gets "1" after the apk is downloaded.
        assertEquals("0", checkPackInfo(installed));
        assertEquals("2", checkPackInfo(installed.replace("other", "missing")));
        assertEquals("2", checkPackInfo("{}"));
    }
}
