/*
 * Checks the rules beneath the jobs directly. It feeds chosen frame times into the timers and the
 * falling sprites, calls the game's spawn methods in order and reads the sprite each one stages,
 * and builds the game-over screen with preferences set beforehand to see whether the rate dialog
 * shows. It also checks the store fallback once a browser is registered for the web link.
 */
package com.norletix.tarzancastlerun2;

import static com.norletix.tarzancastlerun2.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.LinkedList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the jobs rest on that no job test already takes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void timersCarryTheLeftoverTickAtMostOncePerUpdateAndReset() {
		final int[] ticks = new int[2];
		IUpdateHandler[] timers = {new Timer(1f, () -> ticks[0]++), new TimerBackground(1f, () -> ticks[1]++)};
		for (int i = 0; i < timers.length; i++) {
			// The asserted counts trace the carry: 1.25 ticks and keeps 0.25, and 0.75 brings it
			// to 1.0 and ticks. 2.5 ticks only once and keeps 1.5, so an update of 0 still ticks
			// and keeps 0.5. After reset() that 0.5 is gone, so 0.75 does not tick.
			timers[i].onUpdate(1.25f);
			assertEquals(1, ticks[i]);
			timers[i].onUpdate(0.75f);
			assertEquals(2, ticks[i]);
			timers[i].onUpdate(2.5f);
			assertEquals(3, ticks[i]);
			timers[i].onUpdate(0f);
			assertEquals(4, ticks[i]);
			timers[i].reset();
			timers[i].onUpdate(0.75f);
			assertEquals(4, ticks[i]);
		}
	}

	@Test
	public void coinsFireAndArrowsTurnLanesAndFallFasterOnTheCentreLane() throws Exception {
		MainActivity game = startGame();
		float[] coinLanes = new float[24];
		for (int i = 0; i < 24; i++) {
			// Coins go 7 down the centre lane, 8 down the right, 8 down the left, then the centre
			// again for the 24th.
			coinLanes[i] = i < 7 || i == 23 ? 240 : i < 15 ? 360 : 120;
		}
		assertLanes(game::addCoin, game.coinsToBeAdded, coinLanes);
		assertLanes(game::addFire, game.fireToBeAdded, new float[] {360, 120, 240, 360});
		assertLanes(game::addArrow, game.arrowToBeAdded, new float[] {120, 240, 360, 120});
	}

	private static void assertLanes(Runnable spawn, LinkedList<Sprite> staged, float[] lanes) {
		for (float lane : lanes) {
			spawn.run();
			Sprite sprite = staged.getLast();
			assertEquals(lane, centreX(sprite), 0);
			// After 1.3 s only a centre-lane sprite has reached y 800. Side-lane sprites get there
			// by 1.55 s.
			sprite.onUpdate(1.3f);
			assertEquals(lane == 240, sprite.getY() == 800);
			sprite.onUpdate(0.25f);
			assertEquals(800, sprite.getY(), 0);
		}
	}

	@Test
	public void rateDialogShowsWhileTheFlagIsSetAndTheCountEven() {
		assertTrue("count absent", rateDialogShown());
		prefs("myPref").edit().putInt("number", 3).commit();
		assertFalse("count odd", rateDialogShown());
		prefs("myPref").edit().putInt("number", 4).commit();
		prefs("myPref2").edit().putBoolean("rate", false).commit();
		assertFalse("flag cleared", rateDialogShown());
	}

	private static boolean rateDialogShown() {
		// Counts the dialogs already shown, since the shadow keeps every dialog shown earlier in
		// the test.
		int shown = ShadowDialog.getShownDialogs().size();
		// The score is put as a long and the time as an int, the types the game-over screen reads.
		Intent intent = new Intent(app(), ScreenGameOver.class).putExtra("score", 0L).putExtra("time", 0);
		Robolectric.buildActivity(ScreenGameOver.class, intent).setup();
		return ShadowDialog.getShownDialogs().size() > shown;
	}

	@Test
	public void rateOpensTheWebLinkWhereNoAppTakesTheMarketLink() throws Exception {
		ScreenGameOver over = gameOverScreen(1, 0);
		// Only the web link resolves, to an invented browser activity; nothing takes the market
		// link.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checks on, startActivity throws ActivityNotFoundException for an intent nothing
		// resolves, so the market link fails and the rate button has to fall back to the web link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
		assertEquals(web.getData(), shadowOf(over).getNextStartedActivity().getData());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
