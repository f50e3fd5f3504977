/*
 * A preference screen that edits the wallpaper options stored in the shared preferences file named
 * MOTION.SP_NAME and copies them into MOTION's static fields for the renderer to read. Values are
 * loaded once in onCreate and again after every change through this class's own listener. Each
 * load also enables or disables the ripple and drop sub-options to match their master switches.
 * Three action entries send clicks to Utils for rating, sharing and the policy page, and the
 * change listener lives from onCreate to onDestroy.
 */
package com.privitra.s7EdgeLiveWallpaper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.privitra.s7EdgeLiveWallpaper.R;
import com.privitra.s7EdgeLiveWallpaper.others.Utils;
import com.privitra.s7EdgeLiveWallpaper.ripple.MOTION;

public class Settings extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    private final String TAG = this.getClass().getName();

    private void initPrefs(final SharedPreferences prefs) {

        // List preferences store numbers as strings, so each one is parsed; a stored value that is
        // not an integer makes parseInt throw. Missing keys take the defaults, for example
        // rippleDensity "2", which App.changeRipple turns into RADIUS 2 and DISP -10.
        MOTION.bg = Integer.parseInt(prefs.getString("bg", "0"));
        MOTION.ripple = prefs.getBoolean("ripple", true);
        MOTION.rippleDensity = Integer.parseInt(prefs.getString("rippleDensity", "2"));
        MOTION.sound = prefs.getBoolean("sound", false);
        MOTION.drop = prefs.getBoolean("drop", false);
        MOTION.density = Integer.parseInt(prefs.getString("density", "0"));
        MOTION.speed = Integer.parseInt(prefs.getString("dropSpeed", "1"));
        MOTION.size = Integer.parseInt(prefs.getString("dropSize", "2"));
        MOTION.type = Integer.parseInt(prefs.getString("dropType", "4"));
        // Sub-options are greyed out while their master switch is off, and re-enabled when it is
        // turned on.
        modifyRippleValues(MOTION.ripple);
        modifyDropValues(MOTION.drop);
    }

    /**
     * findPreference returns null for a key absent from settings.xml, so all four keys must be
     * defined there or setEnabled throws.
     */
    private void modifyDropValues(boolean b) {

        (findPreference("density")).setEnabled(b);
        (findPreference("dropSpeed")).setEnabled(b);
        (findPreference("dropSize")).setEnabled(b);
        (findPreference("dropType")).setEnabled(b);
    }

    private void modifyRippleValues(boolean b) {

        (findPreference("rippleDensity")).setEnabled(b);
        (findPreference("sound")).setEnabled(b);
    }

    @Override
    public void onBackPressed() {
        System.out.println("onbackpressed");
        super.onBackPressed();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_layout);

        // The file name must be set before addPreferencesFromResource, so the screen reads and
        // writes the same MOTION.SP_NAME file that is read below.
        getPreferenceManager().setSharedPreferencesName(MOTION.SP_NAME);
        addPreferencesFromResource(R.xml.settings);
        // Registered on the manager's preferences, which is the same MOTION.SP_NAME file, so edits
        // on this screen call onSharedPreferenceChanged.
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);

        findPreference("rate").setOnPreferenceClickListener(this);
        findPreference("share").setOnPreferenceClickListener(this);
        findPreference("policy_preference").setOnPreferenceClickListener(this);

        // Opens the same file by name, so the first load sees exactly what the screen shows.
        SharedPreferences prefs = getSharedPreferences(MOTION.SP_NAME, Context.MODE_PRIVATE);
        initPrefs(prefs);

    }

    @Override
    protected void onDestroy() {
        // Removes the listener so it gets no callbacks after the activity is destroyed.
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Only the three action entries carry this listener, so the key is one of the cases below;
        // a null key would make the switch throw.
        String key = preference.getKey();
        switch (key) {
            case "rate":
                Log.e(TAG, "rate");
                Utils.rateThisApp(this);
                break;
            case "share":
                Log.e(TAG, "share");
                Utils.share(this);
                break;
            case "policy_preference":
                Log.e(TAG, "policy");
                Utils.openPolicy_page(this);

                break;
        }
        // Returning false marks the click as not consumed, so the preference's default click
        // handling still runs.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        // Reloads every key, not just the changed one, which also keeps the enabled states in line
        // with both switches.
        initPrefs(prefs);
    }

}
