/*
 * Robolectric tests for downloads and installs, gallery inserts and every ad kind, driven through
 * PlatformManager's static methods. Downloads are served by the local server and detected by the
 * installer intent they start. Ad answers are read with game(), and ad dialogs and views through
 * Robolectric shadows.
 */
package demo.game;

import static demo.game.PlatformManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import adnetwork.AdNetwork;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class MediaTest extends GameTest {

    /** One external storage for all tests, as on a device: FileProvider keeps the first root it sees. */
    @Before
    public void externalStorage() {
        Path storage = Paths.get("target", "external-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    private String apk(String url) {
        // JSON in the shape that downloadApk, gamePush and checkPackInfo take.
        return "{\"package_name\":\"com.pushed.game\",\"download_url\":\"" + url + "\",\"game_name\":\"推荐游戏\"}";
    }

    private void assertInstallerOpens(String name) throws Exception {
        Intent install = null;
        // The download runs on a worker thread, so the started intent is polled up to 100 times,
        // 50 ms apart.
        for (int i = 0; i < 100 && install == null; i++, Thread.sleep(50)) {
            install = nextStarted();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is named after the URL's last segment.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).isFile());
    }

    @Test
    public void downloadApkThenCheckPackInfo() throws Exception {
        String url = SDKConfig.server_url + "apk/game.apk";
        downloadApk(apk(url));
        // InstallApkUtils's message and code arrive joined by "|".
        assertEquals("success|0", game("downloadApk"));
        assertInstallerOpens("game.apk");
        // With the apk present in Downloads but not installed, checkPackInfo answers "1".
        assertEquals("1", checkPackInfo(apk(url)));
    }

    @Test
    public void failedDownloadReachesTheGame() throws Exception {
        // No local server answers on port 1, so error code 1 reaches the game.
        downloadApk(apk("http://127.0.0.1:1/lost.apk"));
        assertTrue(game("downloadApk").endsWith("|1"));
    }

    @Test
    public void gamePushDownloadsAndInstalls() throws Exception {
        gamePush(apk(SDKConfig.server_url + "push.apk"));
        assertInstallerOpens("push.apk");
    }

    @Test
    public void captureAndInsertImageAlbum() throws Exception {
        List<ShadowContentResolver.InsertStatement> gallery = shadowOf(activity.getContentResolver()).getInsertStatements();
        // The screen capture is expected as the first insert, under the external images URI.
        capture("");
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.get(0).getUri());
        // An empty argument inserts nothing, so the count stays at 1.
        insertImageAlbum("");
        assertEquals(1, gallery.size());
        // A real 4×4 PNG is written so decodeFile succeeds and the given name becomes the display
        // name.
        File png = new File(activity.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        insertImageAlbum("{\"path\":\"" + png + "\",\"name\":\"分享图\"}");
        assertEquals("分享图", gallery.get(1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void splashAndInterstitialShowAndClose() {
        // With isGreen set to 1, no splash dialog is shown.
        isGreen = 1;
        showSplashAd();
        assertNull(ShadowDialog.getLatestDialog());
        isGreen = 0;
        showSplashAd();
        showInteractionAd("");
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // Splash and interstitial each show one dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Five seconds of looper time are expected to close the interstitial.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(interstitial.isShowing());
    }

    @Test
    public void bannerAndNativeAds() {
        // initData sets the activity that GMAdManager draws into.
        activity.initData();
        showBannerAd("");
        // The test expects no banner view to be added.
        assertEquals(0, content().getChildCount());
        hideBannerAd("");
        showNativeAd("");
        // The native ad adds one TextView reading "AD", and hiding it empties the content again.
        assertEquals("AD", ((TextView) content().getChildAt(0)).getText().toString());
        hideNativeAd("");
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void fullVideoAndRewardVideo() throws Exception {
        activity.initData();
        showFullVideoAd("");
        assertEquals("success", game("showFullVideoAd"));
        showVideoAd("", "");
        // The reward answer carries the ad's ecpm as digits.
        assertTrue(game("showVideoAd").matches("\\{\"type\":\"success\",\"ecpm\":\"\\d+\"}"));
    }

    @Test
    public void adsBeforeTheNetworkIsInitialisedFail() throws Exception {
        // AdNetwork is initialized again with null after launch. The tests then expect both video
        // calls to fail, even with an explicit ad id.
        AdNetwork.init(null);
        showFullVideoAd("");
        assertEquals("failed", game("showFullVideoAd"));
        showVideoAd("947499641", "");
        assertEquals("{\"type\":\"failed\"}", game("showVideoAd"));
    }

    @Test
    public void greenAndNoNetworkAnswers() throws Exception {
        isGreen = 1;
        showVideoAd("", "");
        // With isGreen set to 1, the reward answer is a fixed success with ecpm "100".
        assertEquals("{\"type\":\"success\",\"ecpm\":\"100\"}", game("showVideoAd"));
        isGreen = 0;
        // Offline, the full-screen video answers "noNet".
        offline();
        showFullVideoAd("");
        assertEquals("noNet", game("showFullVideoAd"));
    }
}
