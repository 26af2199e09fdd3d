/*
 * Checks that the 2-suffixed PreferenceHelper methods store and read back a boolean and a string.
 * It reads the "demo_sp_data" private preferences file directly to confirm that this is where the
 * values go. It also checks that after remove2, getString2 returns the caller's default value.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest
{

    @Test
    public void storesReadsAndRemovesInDemoFile()
    {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.putBoolean2(context, PreferenceHelper.privacyKey, true);
        PreferenceHelper.putString2(context, PreferenceHelper.loginModeKey, "sms");
        assertTrue(PreferenceHelper.getBoolean2(context, PreferenceHelper.privacyKey, false));
        assertEquals("sms", PreferenceHelper.getString2(context, PreferenceHelper.loginModeKey, null));
        // Reading the file directly, outside the helper, proves which file the helper writes to.
        assertEquals("sms", context.getSharedPreferences("demo_sp_data", Context.MODE_PRIVATE)
                .getString(PreferenceHelper.loginModeKey, null));

        PreferenceHelper.remove2(context, PreferenceHelper.loginModeKey);
        // The default "none" comes back only because the key is gone after remove2.
        assertEquals("none", PreferenceHelper.getString2(context, PreferenceHelper.loginModeKey, "none"));
    }
}
