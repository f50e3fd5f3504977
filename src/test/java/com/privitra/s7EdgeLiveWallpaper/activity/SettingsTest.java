/*
 * Robolectric tests of the Settings preference screen. JUnit makes a new instance for each test,
 * so every test gets a freshly set-up Settings and a handle on the "technocraftS7Ripple"
 * preferences file. Changes are made through the Preference API and checked against MOTION's
 * static fields, the file and which entries are enabled. Rate, share and policy are reached by
 * clicking list rows as a person would, and the policy intent is then used to build PolicyActivity
 * itself.
 */
package com.privitra.s7EdgeLiveWallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.privitra.s7EdgeLiveWallpaper.R;
import com.privitra.s7EdgeLiveWallpaper.ripple.MOTION;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Settings settings = Robolectric.setupActivity(Settings.class);
    /**
     * Mode 0 is MODE_PRIVATE; Settings must store values in this named file and not in the default
     * preferences, because WallpaperTest seeds the same name.
     */
    private final SharedPreferences file = settings.getSharedPreferences("technocraftS7Ripple", 0);

    /** Taps the entry with this key in the settings list, as a person would. */
    @SuppressWarnings("deprecation")
    private Intent tap(String key) {
        ListView list = settings.getListView();
        // The row clicked is the preference's order, which holds only while each preference's
        // order equals its row in the list. The id argument just repeats the position.
        int position = settings.getPreferenceScreen().findPreference(key).getOrder();
        list.performItemClick(null, position, position);
        // Null when the tap started nothing.
        return shadowOf(settings).getNextStartedActivity();
    }

    @SuppressWarnings("deprecation")
    private boolean enabled(String key) {
        return settings.findPreference(key).isEnabled();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aListAndACheckBoxReachMotionAndTheFile() {
        ((ListPreference) settings.findPreference("bg")).setValue("3");
        ((CheckBoxPreference) settings.findPreference("sound")).setChecked(true);
        // The list stores the string "3" in the file, while MOTION.bg must read the number 3, so
        // list values are parsed on their way to MOTION.
        assertEquals(3, MOTION.bg);
        assertTrue(MOTION.sound);
        assertEquals("3", file.getString("bg", null));
        assertTrue(file.getBoolean("sound", false));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void rippleOffDisablesItsTwoEntries() {
        // Ripple starts on, so both of its dependents start enabled; turning it off must disable
        // them and clear MOTION.ripple.
        assertTrue(enabled("rippleDensity") && enabled("sound"));
        ((CheckBoxPreference) settings.findPreference("ripple")).setChecked(false);
        assertFalse(MOTION.ripple);
        assertFalse(enabled("rippleDensity") || enabled("sound"));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void dropOnEnablesItsFourEntries() {
        String[] dropKeys = {"density", "dropSpeed", "dropSize", "dropType"};
        for (String key : dropKeys) {
            // Drop starts off, so its four entries start disabled; the key is passed as the
            // message to show which entry failed.
            assertFalse(key, enabled(key));
        }
        ((CheckBoxPreference) settings.findPreference("drop")).setChecked(true);
        assertTrue(MOTION.drop);
        for (String key : dropKeys) {
            assertTrue(key, enabled(key));
        }
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        assertEquals(Uri.parse("market://details?id=com.privitra.s7EdgeLiveWallpaper"), tap("rate").getData());
    }

    @Test
    public void shareOpensAChooserWithATextThatNamesTheApp() {
        Intent chooser = tap("share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent under EXTRA_INTENT, and its text must begin
        // with the app name.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.app_name)));
    }

    @Test
    public void policyOpensTheScreenWhoseLinkCanBeFollowedAndWhoseOkClosesIt() {
        Intent intent = tap("policy_preference");
        assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());

        // Building PolicyActivity from the recorded intent gives it exactly what Settings sent.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        TextView body = policy.findViewById(R.id.txt_body);
        assertTrue(body.getText().toString().startsWith("Protecting your privacy"));
        assertTrue(body.getMovementMethod() instanceof LinkMovementMethod);
        // links[0] assumes the body holds at least one URL span; a URLSpan's onClick starts
        // ACTION_VIEW on its own URL, which the shadow then records.
        URLSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class);
        links[0].onClick(body);
        assertEquals(Uri.parse(links[0].getURL()), shadowOf(policy).getNextStartedActivity().getData());

        policy.findViewById(R.id.ok).performClick();
        // isFinishing turns true once finish() has been called, so the OK button must finish the
        // activity.
        assertTrue(policy.isFinishing());
    }
}
