/*
 * Runs AppActivity under Robolectric and plays the player's part in the stub vivo dialogs: helpers
 * press a button or the back key, then each test checks the next dialog's message, the latest
 * toast, the log or whether the activity is finishing. The security manager set for the whole
 * class turns Platform's exit into a SecurityException, so clickToExit expects that throw. Each
 * test starts with fresh preferences, so none begins with a remembered real-name pass.
 */
package org.cocos2dx.javascript;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.umeng.commonsdk.UMConfigure;

import java.security.Permission;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @BeforeClass
    public static void trapExit() {
        // Platform ends the process with System.exit(0); the trap turns that into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    @AfterClass
    public static void releaseExit() {
        System.setSecurityManager(null);
    }

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    private static void click(int which) {
        dialog().getButton(which).performClick();
        // The button's listener runs through the main looper, so idling lets the callback show its
        // dialog or toast before the asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static void clickToExit(int which) {
        dialog().getButton(which).performClick();
        // The exit is reached while the looper idles, so the throw is expected there and not at
        // the click itself.
        assertThrows(SecurityException.class, () -> shadowOf(getMainLooper()).idle());
    }

    private static void back(AppActivity activity) {
        // Both halves are sent because the activity calls onBackPressed on the key-up of a back
        // press that began with a key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startInitsSdksAndOpensLogin() {
        start();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
        assertTrue(ShadowLog.getLogsForTag("SDKInit").stream().anyMatch(log -> log.msg.equals("suceess")));
        assertEquals("登录vivo账号", message());
    }

    @Test
    public void passedRealNameIsRemembered() {
        AppActivity activity = start();
        click(BUTTON_POSITIVE);
        assertEquals("实名认证", message());
        click(BUTTON_POSITIVE);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second start in the same test finds the realName flag saved by the first pass, so the
        // stub answers status 0 without a dialog.
        start();
        click(BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the dismissed login one, which shows that no real-name dialog
        // was opened.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void refusedRealNameEndsGame() {
        AppActivity activity = start();
        click(BUTTON_POSITIVE);
        clickToExit(BUTTON_NEGATIVE);
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledLoginAsksToLogInOrQuit() {
        AppActivity activity = start();
        click(BUTTON_NEGATIVE);
        assertEquals("请登录vivo账号，拒绝将退出游戏", message());
        dialog().onBackPressed();
        // The retry prompt ignores the back key and stays up until a button is pressed.
        assertTrue(dialog().isShowing());
        click(BUTTON_POSITIVE);
        assertEquals("登录vivo账号", message());
        // A second cancel brings the retry prompt back, and its negative button quits.
        click(BUTTON_NEGATIVE);
        clickToExit(BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        AppActivity activity = start();
        click(BUTTON_POSITIVE);
        // Login and the real-name check must both pass before the back key is tried.
        click(BUTTON_POSITIVE);
        back(activity);
        assertEquals("确定退出游戏？", message());
        click(BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        back(activity);
        clickToExit(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
