/*
 * Tests LoadingHelper in a Robolectric activity by finding its dialog fragment under the "loading"
 * tag while the main looper is driven to exact times. The tests check that showLoading displays
 * the given text and removes itself after ten seconds, and that showLoadingDelayed removes itself
 * at the given delay. They also check that dismissLoading takes the fragment away at once, and
 * that calling it with a context that is not an activity passes without throwing.
 */
package app.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.qizhanw.widget.LoadingDialog;
import com.qizhanw.widget.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingHelperTest
{

    private AppCompatActivity activity;


    @Before
    public void setUp()
    {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat views need an AppCompat theme, so the theme is set before setup creates the
        // activity.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
    }


    private DialogFragment loading()
    {
        // This returns null once the fragment has been removed, which is how the tests see a
        // dismissal.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("loading");
    }


    /**
     * Runs the main looper until the given time after start; showing a dialog moves the clock too.
     */
    private static void idleUntil(long start, long millis)
    {
        // idleFor takes a length of time rather than a deadline, so the remaining time is computed
        // from the current clock. For example, with start 100 and the clock at 350 after showing,
        // idleUntil(start, 9999) idles 9749 ms to reach 10099.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }


    @Test
    public void showsTextUntilTenSeconds()
    {
        long start = SystemClock.uptimeMillis();
        LoadingHelper.showLoading(activity, "加载中");
        idleUntil(start, 0);
        assertTrue(loading() instanceof LoadingDialog);
        assertTrue(loading().getDialog().isShowing());
        assertEquals("加载中", ((TextView) loading().getDialog().findViewById(R.id.loading_text)).getText().toString());
        // Checking at 9999 and then at 10000 ms fixes the automatic dismissal at exactly ten
        // seconds.
        idleUntil(start, 9999);
        assertNotNull(loading());
        idleUntil(start, 10000);
        assertNull(loading());
    }


    @Test
    public void showsUntilGivenDelay()
    {
        long start = SystemClock.uptimeMillis();
        LoadingHelper.showLoadingDelayed(activity, "加载中", 2000);
        idleUntil(start, 1999);
        assertNotNull(loading());
        idleUntil(start, 2000);
        assertNull(loading());
    }


    @Test
    public void dismissesAtOnceAndIgnoresOtherContexts()
    {
        LoadingHelper.showLoading(activity, "加载中");
        shadowOf(Looper.getMainLooper()).idle();
        LoadingHelper.dismissLoading(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loading());
        // The application context has no fragment manager, and the test passes as long as this
        // call does not throw.
        LoadingHelper.dismissLoading(RuntimeEnvironment.getApplication());
    }
}
