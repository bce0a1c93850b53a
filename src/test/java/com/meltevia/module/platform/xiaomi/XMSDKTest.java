/*
 * Robolectric tests of XMSDK's readMethod codes, checking the views, dialogs, toasts, started
 * intents and callback strings each code produces. Each test first clears the static singletons
 * and flags, then builds a fresh activity and module. Whether an ad is on screen is judged by
 * counting views whose text contains AD.
 */
package com.meltevia.module.platform.xiaomi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.preference.PreferenceManager;
import android.view.*;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.xiaomi.AdBase.Impl.*;
import com.meltevia.module.platform.xiaomi.XiaoMiAD.HorizonSplashAdActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.security.Permission;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class XMSDKTest {
    /**
     * Callback strings in the order they arrived, compared whole in the asserts.
     */
    private final List<String> received = new ArrayList<>();
    private Activity game;
    private XMSDK sdk;

    @Before
    public void setUp() {
        // Static singletons and flags outlive a test, so they are reset here; otherwise
        // getInstance would hand back an ad bound to an earlier test's activity.
        XMSDK.splashed = false;
        XMSDK.nativeAD = null;
        XMSDK.LastVideoTime = 0;
        MiInterstitialAd.miInterstitialAd = null;
        MiTemplateAd.miTemplateAd = null;
        BannerADImplA.bannerAD = null;
        RewardADImplA.rewardAD = null;
        WindowHelper.rewardID = null;
        game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new XMSDK();
        sdk.init(game, received::add);
    }

    private void send(int code, String value) {
        sdk.readMethod(code, value);
        // Runs posted tasks, such as a load success that an ad posts rather than delivers at once,
        // before the test asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static List<View> find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Text matching is a case-insensitive substring match across the whole decor view.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private int ads() {
        return find(game, "AD").size();
    }

    /** null: an ad's close button */
    private void click(Integer dialogButton) {
        (dialogButton == null ? find(game, "关闭").get(0) : ShadowAlertDialog.getLatestAlertDialog().getButton(dialogButton)).performClick();
        // Idling after the click lets close handlers and dialog callbacks finish before the
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void adSdkInitAsksPhoneStateInitsLogsInAndClearsAgreement() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(game);
        // commit() writes synchronously, so both flags are stored before code 1 runs, and the test
        // then expects code 1 to remove them.
        preferences.edit().putBoolean("Hilp_agree", true).putBoolean("agree", true).commit();
        send(1, "");
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(XMSDK.splashed); // the login that followed tried the splash
        assertFalse(preferences.contains("Hilp_agree") || preferences.contains("agree"));
    }

    @Test
    public void adSdkInitOfflineAsksToRetry() {
        ConnectivityManager connectivity = game.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The original network info is saved so connectivity can be restored before the retry
        // button is pressed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(1, "");
        assertEquals("网络异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(XMSDK.splashed);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(DialogInterface.BUTTON_POSITIVE); // retry
        assertTrue(XMSDK.splashed);
    }

    @Test
    public void adSdkInitRefusedForBadAppId() {
        // Assumes the test manifest declares meta-data, since the Bundle is used here without a
        // null check.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData.remove("miGameAppId");
        send(1, "");
        assertFalse(XMSDK.splashed);
    }

    @Test
    public void loginTriesSplashOnlyAfterGameSdkInit() {
        send(3, "");
        assertFalse(XMSDK.splashed);
        // Code 3 sent before code 2 must not reach the splash; after code 2 it does.
        send(2, "");
        assertTrue(XMSDK.splashed);
    }

    @Test
    public void exitEndsOnlyOnConfirm() {
        send(-1, "");
        click(DialogInterface.BUTTON_NEGATIVE); // cancel
        assertFalse(game.isFinishing());
        send(-1, "");
        // Turns System.exit into a SecurityException whose message carries the status, so the JVM
        // keeps running. checkPermission is a no-op, so everything else stays allowed, including
        // resetting to null below. Newer JDKs reject setSecurityManager unless
        // java.security.manager=allow is set.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {}
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> click(DialogInterface.BUTTON_POSITIVE)).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The exit threw, so the activity being finishing shows that finish ran before
        // System.exit(0).
        assertTrue(game.isFinishing());
    }

    @Test
    public void splashStartsOnceWithItsId() {
        send(4, "id");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals("id", intent.getStringExtra("splashid"));
        Activity splash = Robolectric.buildActivity(HorizonSplashAdActivity.class, intent).setup().get();
        assertEquals(1, find(splash, "AD").size());
        // Four seconds is longer than the splash's dismissal delay, after which the activity
        // finishes itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        // A second id after a splash, and then an empty id after splashed is reset, must both
        // start nothing; the single assertNull below covers both.
        send(4, "id");
        XMSDK.splashed = false;
        send(4, "");
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void nativeShowsTemplateOnce() {
        send(5, "id");
        assertTrue(MiTemplateAd.miTemplateAd.isShowing());
        // A second code 5 while the template is showing must not add another ad.
        send(5, "id");
        assertEquals(1, ads());
    }

    @Test
    public void interstitialShowsUntilClosed() {
        // There is no idle here, so the first load's posted success is still pending when the
        // second call arrives; even so, only one ad may appear.
        sdk.readMethod(6, "id"); // again while loading
        send(6, "id");
        assertEquals(1, ads());
        assertTrue(MiInterstitialAd.miInterstitialAd.isShowing());
        click(null);
        assertEquals(0, ads());
        assertFalse(MiInterstitialAd.miInterstitialAd.isShowing());
    }

    @Test
    public void bannerShowsUntilClosed() {
        send(7, "id");
        assertTrue(BannerADImplA.bannerAD.isShowing());
        // Hiding must also remove the banner's view, not only clear the flag.
        send(-7, "");
        assertEquals(0, ads());
    }

    @Test
    public void rewardPreloadShowsOnNextCallThenThrottlesThenLoads() {
        // Code 10 only preloads: nothing is shown and no callback arrives yet.
        send(10, "id");
        assertEquals(0, ads());
        send(8, "id");
        assertEquals(1, ads());
        assertEquals(Arrays.asList("reward"), received);
        send(8, "id");
        assertEquals("操作过快，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Moving the last show back 5001 ms gets past the throttle. With no video preloaded, code
        // 8 now loads one, so rewardID becomes id and the earlier video stays the only ad.
        XMSDK.LastVideoTime -= 5001;
        send(8, "id");
        assertEquals("id", WindowHelper.rewardID);
        assertEquals(1, ads());
    }

    @Test
    public void emptyPositionIdShowsNothing() {
        // With an empty position id, every load for codes 5 to 8 fails, and only the reward path
        // reports it, exactly once, as rewardFailed.
        for (int code : new int[]{5, 6, 7, 8}) {
            send(code, "");
        }
        assertEquals(0, ads());
        assertEquals(Arrays.asList("rewardFailed"), received);
    }
}
