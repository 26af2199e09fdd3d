/*
 * Tests DialogHelper's prompt dialogs inside a Robolectric activity, driving the main looper and
 * clicking the buttons by id. The shared callback writes each call into a text log, together with
 * whether the latest dialog was still showing at that moment. This lets a single string assertion
 * check both which callback ran and that the dialog was dismissed before it ran. The tests cover
 * showing from a background thread, button dismissal, callback order, and whether back presses
 * cancel the dialog.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qizhanw.widget.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest
{

    private AppCompatActivity activity;
    /**
     * Each entry has the form "name:isShowing " with a trailing space, so several calls can be
     * compared in one assertion.
     */
    private final StringBuilder calls = new StringBuilder();
    private final DialogCallback callback = new DialogCallback()
    {
        @Override
        public void onConfirm()
        {
            calls.append("confirm:").append(ShadowDialog.getLatestDialog().isShowing()).append(' ');
        }


        @Override
        public void close()
        {
            calls.append("close:").append(ShadowDialog.getLatestDialog().isShowing()).append(' ');
        }
    };


    @Before
    public void setUp()
    {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
    }


    private static Dialog shown()
    {
        // Idling first lets a show that was posted to the main thread run before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }


    private static void click(Dialog dialog, int button)
    {
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void showsPromptFromBackgroundThreadAndEitherButtonDismisses() throws InterruptedException
    {
        // Each pass shows a fresh dialog, so both the confirm button and the close button are
        // checked for dismissal.
        for (int button : new int[] {R.id.prompt_confirm, R.id.prompt_close})
        {
            Thread worker = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    DialogHelper.showDialog(activity, "网络异常");
                }
            });
            worker.start();
            // join only makes sure showDialog has returned; the dialog itself appears when shown()
            // idles the main looper.
            worker.join();
            Dialog dialog = shown();
            // "提示" is not passed in by the test, so it is the title that showDialog supplies
            // itself.
            assertEquals("提示", ((TextView) dialog.findViewById(R.id.prompt_title)).getText().toString());
            assertEquals("网络异常", ((TextView) dialog.findViewById(R.id.prompt_message)).getText().toString());
            click(dialog, button);
            assertFalse(dialog.isShowing());
        }
    }


    @Test
    public void confirmDialogCallsBackAfterDismissing()
    {
        DialogHelper.showConfirmDialog(activity, "删除?", callback);
        click(shown(), R.id.prompt_confirm);
        // "confirm:false" shows that the dialog was already hidden when onConfirm ran.
        assertEquals("confirm:false ", calls.toString());

        DialogHelper.showConfirmDialog(activity, "删除?", callback);
        click(shown(), R.id.prompt_close);
        assertEquals("confirm:false close:false ", calls.toString());
    }


    @Test
    public void cancelableConfirmDialogFollowsCaller()
    {
        DialogHelper.showCancelableConfirmDialog(activity, "退出?", false, callback);
        Dialog dialog = shown();
        // With cancelable false, a back press must leave the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        DialogHelper.showCancelableConfirmDialog(activity, "退出?", true, callback);
        dialog = shown();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        // A back press cancels the dialog without calling onConfirm or close, so the log stays
        // empty.
        assertEquals("", calls.toString());
    }
}
