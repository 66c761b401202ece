/*
 * Checks the loading dialog alone and through the screen's showWaitDialog and closeWaitDialog,
 * reading what is shown through ShadowDialog and AppTest.word.
 */
package com.jay.vest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.jay.vest.utils.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsAtOnceAnimatedWithItsWord() {
        LoginBActivity screen = Robolectric.buildActivity(LoginBActivity.class).setup().get();
        // The constructor alone must show the dialog; no show call follows.
        LoadingDialog loading = new LoadingDialog(screen);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        ImageView image = shown.findViewById(R.id.imageView1);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
        loading.showWord("稍等");
        assertEquals("稍等", AppTest.word(shown));

        // The cast selects an overload taking a Boolean object; null must not throw and must leave
        // the dialog not cancelable.
        loading.setCancelable((Boolean) null);
        assertFalse(shadowOf(shown).isCancelable());
        loading.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void waitDialogIsReusedWhileShowingAndDefaultsItsWord() {
        LoginBActivity screen = Robolectric.buildActivity(LoginBActivity.class).setup().get();
        screen.showWaitDialog("正在登录...");
        // While the first dialog shows, this call must reuse it, only changing its word, so one
        // dialog is counted; the empty word becomes 正在加载....
        screen.showWaitDialog("");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("正在加载...", AppTest.word(shown));
        screen.closeWaitDialog();
        assertFalse(shown.isShowing());
        // After closing, a new dialog opens, and a null word gets the same default.
        screen.showWaitDialog(null);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("正在加载...", AppTest.word(ShadowDialog.getLatestDialog()));
    }
}
