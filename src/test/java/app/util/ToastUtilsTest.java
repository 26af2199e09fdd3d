/*
 * Checks that ToastUtils shows a toast even when called from a background thread, by posting it to
 * the main looper. A call from a worker thread shows nothing until the main looper runs. The test
 * also checks that showToast uses the short duration and that showToastWithDuration passes on the
 * duration it is given.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest
{

    @Test
    public void showsToastFromAnyThreadWithItsDuration() throws InterruptedException
    {
        final Context context = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                ToastUtils.showToast(context, "saved");
            }
        });
        worker.start();
        worker.join();
        // The worker has finished, yet no toast exists yet, which shows the toast was queued on
        // the main looper rather than shown directly.
        assertNull(ShadowToast.getLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // showToast takes no duration argument, and the test expects it to use Toast.LENGTH_SHORT.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        ToastUtils.showToastWithDuration(context, "long", Toast.LENGTH_LONG);
        // The main looper is idled again so that this toast is shown before it is checked, just as
        // in the background-thread case.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
