/*
 * Test helpers that run the app under Robolectric the way a user and the system would. start()
 * builds the activity an intent names, and launch() and next() feed it either the launcher intent
 * or the intent the previous screen started, so tests can chain splash, game and game-over
 * screens. frames() advances the main looper's clock, which is where the engine posts its frames.
 * touch() scales camera coordinates onto the render surface and dispatches the event there.
 * scene(), attached() and field() read state back, and scene() works only on a
 * SimpleBaseGameActivity.
 */
package com.norletix.tarzancastlerun2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user and the Android host do: launcher intent, frames, touches. */
final class AppDriver {
	static final String PACKAGE = "com.norletix.tarzancastlerun2";

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs(String name) {
		return app().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Starts the activity an intent names, through its lifecycle to resumed. */
	static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		assertNotNull("no activity was started", intent);
		// The intent must name a component: an intent with no component throws here, and
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		@SuppressWarnings("unchecked")
		T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
		return activity;
	}

	static AnimatedSplash launch() throws ClassNotFoundException {
		return start(app().getPackageManager().getLaunchIntentForPackage(PACKAGE));
	}

	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity removes the intent it returns and gives null when nothing was
		// started, so start() then fails its assertNotNull.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The game, started as a user does: launcher, then a finger-down on the play button. */
	static MainActivity startGame() throws ClassNotFoundException {
		AnimatedSplash splash = launch();
		// (360, 600) in camera units is where the splash test finds the centre of the play button.
		touch(splash, MotionEvent.ACTION_DOWN, 360, 600, null);
		return next(splash);
	}

	/** The game-over screen after playing for some seconds and the back key, "number" stored first. */
	static ScreenGameOver gameOverScreen(int number, double seconds) throws ClassNotFoundException {
		// commit() writes synchronously, so the count is stored before the game screen reads it.
		prefs("myPref").edit().putInt("number", number).commit();
		MainActivity game = startGame();
		frames(seconds);
		back(game);
		return next(game);
	}

	static Object field(Object owner, String name) throws ReflectiveOperationException {
		// Only fields declared on the runtime class itself are found; a field inherited from a
		// superclass throws NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void frames(double seconds) {
		// The milliseconds are truncated toward zero, and every task due within that span runs,
		// including each 16 ms engine frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static Scene scene(Activity activity) {
		return ((SimpleBaseGameActivity) activity).getEngine().getScene();
	}

	static boolean attached(Activity activity, Entity entity) {
		Scene scene = scene(activity);
		// Checks only the scene's direct children, by identity, so an entity nested under another
		// child counts as not attached.
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) == entity) {
				return true;
			}
		}
		return false;
	}

	static float centreX(Entity entity) {
		// Adds half the width to the left edge: an entity at x 300 that is 120 wide has its centre
		// at 360.
		return entity.getX() + entity.getWidth() / 2;
	}

	static float centreY(Entity entity) {
		return entity.getY() + entity.getHeight() / 2;
	}

	static void back(Activity activity) {
		// Sends down and then up, a full press, so the handler sees the same pair a real key press
		// gives.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** A touch at camera units on the render surface; fromX gives the move's earlier x, if any. */
	static void touch(Activity activity, int action, float x, float y, Float fromX) {
		View surface = surface(activity.getWindow().getDecorView());
		// Turns camera units into surface pixels, and the engine divides them back. On a
		// 960-pixel-wide surface sx is 2, so camera x 360 becomes pixel 720. If the window has no
		// RenderSurfaceView, surface() returns null and this line throws.
		float sx = surface.getWidth() / 480f;
		float sy = surface.getHeight() / 800f;
		long now = SystemClock.uptimeMillis();
		// For a move, the event starts at fromX and the batch adds x as the newer sample, so
		// getX() gives x and the one historical x gives fromX.
		MotionEvent event = MotionEvent.obtain(now, now, action, (fromX == null ? x : fromX) * sx, y * sy, 0);
		if (fromX != null) {
			event.addBatch(now, x * sx, y * sy, 1f, 1f, 0);
		}
		surface.dispatchTouchEvent(event);
	}

	/**
	 * Searches depth-first in child order and returns the first RenderSurfaceView found.
	 */
	private static View surface(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = surface(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
