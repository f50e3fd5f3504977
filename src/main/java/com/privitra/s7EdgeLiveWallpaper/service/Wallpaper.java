/*
 * Runs a libGDX live wallpaper service. On creation it builds an App listener and a configuration
 * and passes both to initialize. Building the listener also loads the stored user settings into
 * static MOTION fields, after App is constructed and before the listener is returned. Offset
 * changes are ignored.
 */
package com.privitra.s7EdgeLiveWallpaper.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.privitra.s7EdgeLiveWallpaper.others.App;
import com.privitra.s7EdgeLiveWallpaper.ripple.MOTION;

public class Wallpaper extends AndroidLiveWallpaperService {
	App app;
	SharedPreferences prefs;


	/**
	 * Numeric settings are stored as strings and parsed here, so a non-numeric stored value makes
	 * parseInt throw NumberFormatException. Absent keys fall back to the literal defaults.
	 */
	private void initPrefs(){
		prefs = getSharedPreferences(MOTION.SP_NAME, Context.MODE_PRIVATE);

		MOTION.bg = Integer.parseInt(prefs.getString("bg", "0")) ;
		MOTION.ripple = prefs.getBoolean("ripple", true);
		MOTION.rippleDensity = Integer.parseInt(prefs.getString("rippleDensity", "2")) ;
		MOTION.sound = prefs.getBoolean("sound", false);
		MOTION.drop = prefs.getBoolean("drop", false);
		MOTION.density = Integer.parseInt(prefs.getString("density", "30")) ;
		MOTION.speed = Integer.parseInt(prefs.getString("dropSpeed", "1")) ;
		MOTION.size = Integer.parseInt(prefs.getString("dropSize", "2")) ;
		MOTION.type = Integer.parseInt(prefs.getString("dropType", "4")) ;
	}

	@Override
	public void onCreateApplication() {
		// Java evaluates arguments left to right, so the listener and preferences are set up
		// before the configuration is built.
		initialize(createListener(false), createConfig());
	}

	public AndroidApplicationConfiguration createConfig() {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		cfg.useCompass = false;
		cfg.useWakelock = false;
		// This lets the wallpaper listener receive touch input.
		cfg.getTouchEventsForLiveWallpaper = true;
		return cfg;
	}

	public ApplicationListener createListener(boolean isPreview) {
		app = new App(this);
		// Runs after App is created, so any MOTION values read inside App's constructor predate
		// this load.
		initPrefs();
		return app;
	}

	public void offsetChange(ApplicationListener listener,float xOffset, float yOffset, float xOffsetStep,float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}
}
