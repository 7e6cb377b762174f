/*
 * End-to-end tests of each job: every test starts from the launcher through AppDriver, advances
 * time with frames() and touches in camera units, then reads the scene's children by attach order,
 * the intents the screens start, private fields through reflection, and the stored preferences.
 * Two preferences link the screens: the int "number" in "myPref", which a finished game raises by
 * one, and the boolean "rate" in "myPref2". Their parity and flag decide whether the game-over
 * screen shows the rate dialog. Robolectric gives each test a fresh application, so the values one
 * test stores do not reach the next.
 */
package com.norletix.tarzancastlerun2;

import static com.norletix.tarzancastlerun2.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of shared/JOBS.md, each from the launcher as a user gets there. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	@Test
	public void splashShowsBackgroundAnimatedButtonAndHeroUnderABanner() throws Exception {
		AnimatedSplash splash = launch();
		Scene scene = scene(splash);
		// Children are read in attach order: background, then play button, then hero.
		Entity background = scene.getChildByIndex(0);
		AnimatedSprite button = (AnimatedSprite) scene.getChildByIndex(1);
		AnimatedSprite hero = (AnimatedSprite) scene.getChildByIndex(2);
		assertEquals(0, background.getX(), 0);
		assertEquals(0, background.getY(), 0);
		assertEquals(480, background.getWidth(), 0);
		assertEquals(800, background.getHeight(), 0);
		assertEquals(360, centreX(button), 0);
		assertEquals(600, centreY(button), 0);
		assertEquals(120, centreX(hero), 0);
		assertEquals(450, centreY(hero), 0);
		frames(0.15);
		assertEquals(1, button.getCurrentTileIndex());
		assertEquals(1, hero.getCurrentTileIndex());

		// The first child of the content view is the layout that holds the render surface and the
		// banner.
		ViewGroup frame = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(frame.getChildAt(1) instanceof AdView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) frame.getChildAt(1).getLayoutParams()).gravity);
	}

	@Test
	public void fingerDownOnPlayStartsTheGameAndFinishesTheSplash() throws Exception {
		AnimatedSplash splash = launch();
		touch(splash, MotionEvent.ACTION_DOWN, 360, 600, null);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gameStartsWithPlayerOnCentreLaneScoreCoinIconAndLoopingMusic() throws Exception {
		MainActivity game = startGame();
		Scene scene = scene(game);
		assertEquals(800, scene.getChildByIndex(0).getHeight(), 0);
		// Index 0 is the full-height background and index 1 the player, which starts on the centre
		// lane at x 240.
		Entity player = scene.getChildByIndex(1);
		assertEquals(240, centreX(player), 0);
		assertEquals(680, centreY(player), 0);
		Text score = (Text) scene.getChildByIndex(2);
		Entity coinIcon = scene.getChildByIndex(3);
		assertEquals("0000", score.getText());
		assertEquals(20, score.getY(), 0);
		assertEquals(20, coinIcon.getY(), 0);
		// The score text has to end exactly where the coin icon begins, and the icon's right edge
		// has to be within 5 units of the camera's right edge at 480.
		assertEquals(coinIcon.getX(), score.getX() + score.getWidth(), 0.01);
		assertEquals(480, coinIcon.getX() + coinIcon.getWidth(), 5);
		Music music = (Music) field(game, "backgroundMusic");
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
	}

	@Test
	public void movesOnThePlayerStepItOneLane() throws Exception {
		MainActivity game = startGame();
		Entity player = scene(game).getChildByIndex(1);
		// A move of only 20 units steps the player one lane in the direction of the move, from
		// lane 240 to 360 here. The next moves go 360 to 240, then 240 to 120, then back to 240.
		touch(game, MotionEvent.ACTION_MOVE, 250, 680, 230f);
		assertEquals(360, centreX(player), 0);
		touch(game, MotionEvent.ACTION_MOVE, 350, 680, 370f);
		assertEquals(240, centreX(player), 0);
		touch(game, MotionEvent.ACTION_MOVE, 230, 680, 250f);
		assertEquals(120, centreX(player), 0);
		touch(game, MotionEvent.ACTION_MOVE, 130, 680, 110f);
		assertEquals(240, centreX(player), 0);
		assertEquals(680, centreY(player), 0);
	}

	@Test
	public void coinsThenAFireThenAnArrowFallAndAreRemovedAtTheBottom() throws Exception {
		MainActivity game = startGame();
		// Moves the player to the left lane so that the first coins, which fall on the centre
		// lane, are not collected and can be followed down to the bottom.
		touch(game, MotionEvent.ACTION_MOVE, 230, 680, 250f);
		frames(0.25);
		Sprite coin = game.coinsSprite.getFirst();
		assertEquals(240, centreX(coin), 0);
		// After 0.25 s the first coin is on the centre lane and its top is between y 160 and 200.
		assertTrue(coin.getY() > 160 && coin.getY() < 200);
		assertTrue(game.fireSprite.isEmpty());
		frames(1.0);
		assertTrue(coin.getY() < 800);
		assertTrue(attached(game, coin));
		// By 1.65 s in all, the coin has reached y 800, been detached and been dropped from the
		// list.
		frames(0.4);
		assertEquals(800, coin.getY(), 0);
		assertFalse(attached(game, coin));
		assertFalse(game.coinsSprite.contains(coin));
		// the spawn timer waits 1.6 s twice after the coins
		assertTrue(game.fireSprite.isEmpty());

		// At 4.25 s in all, the first fire falls on the right lane, where the player is not.
		frames(2.6);
		Sprite fire = game.fireSprite.getFirst();
		assertEquals(360, centreX(fire), 0);
		assertTrue(game.arrowSprite.isEmpty());
		frames(1.5);
		assertEquals(800, fire.getY(), 0);
		assertFalse(attached(game, fire));
		assertFalse(game.fireSprite.contains(fire));
		// the next fire and the arrow come down the left lane
		touch(game, MotionEvent.ACTION_MOVE, 130, 680, 110f);
		// the first pass sends no arrow, the second one does
		frames(4.5);
		// No arrow yet at 10.25 s in all; by 20 s there is exactly one.
		assertTrue(game.arrowSprite.isEmpty());
		frames(9.75);
		assertEquals(1, game.arrowSprite.size());
	}

	@Test
	public void coinsMeetingThePlayerAreCollectedAndCounted() throws Exception {
		MainActivity game = startGame();
		Text score = (Text) scene(game).getChildByIndex(2);
		frames(0.25);
		Sprite coin = game.coinsSprite.getFirst();
		// With the player left on the centre lane, by 2.2 s the coin is detached while still above
		// 800, so it was collected rather than removed at the bottom, and the score reads 7.
		frames(1.95);
		assertTrue(coin.getY() < 800);
		assertFalse(attached(game, coin));
		assertEquals("7", score.getText());
	}

	@Test
	public void aFireOnThePlayersLaneEndsTheGame() throws Exception {
		// Count 4 is stored, and assertGameOver expects 5, so ending a game raises the stored
		// count by one. The back test expects 1 from no stored count.
		prefs("myPref").edit().putInt("number", 4).commit();
		MainActivity game = startGame();
		// Puts the player on the right lane, where the first fire falls at 4.25 s. The centre-lane
		// coins miss, so the score is 0.
		touch(game, MotionEvent.ACTION_MOVE, 250, 680, 230f);
		frames(5.3);
		assertGameOver(game, 0, 5);
	}

	@Test
	public void backEndsTheGameTheSameWay() throws Exception {
		MainActivity game = startGame();
		frames(1.15);
		back(game);
		assertGameOver(game, 2, 1);
	}

	private static void assertGameOver(MainActivity game, long score, int number) throws Exception {
		Intent over = shadowOf(game).getNextStartedActivity();
		assertEquals(ScreenGameOver.class.getName(), over.getComponent().getClassName());
		// The expected score is boxed as a Long, so this passes only if the extra was stored as a
		// long; an int extra is an Integer and is not equal.
		assertEquals(score, over.getExtras().get("score"));
		int time = (Integer) over.getExtras().get("time");
		// The time extra has to be above 60 and no more than the game's private time field.
		assertTrue(time > 60 && time <= (Integer) field(game, "time"));
		assertEquals(number, prefs("myPref").getInt("number", -1));
		assertFalse(((Music) field(game, "backgroundMusic")).isPlaying());
		assertTrue(game.isFinishing());
	}

	@Test
	public void weatherCyclesSunLightningAndRain() throws Exception {
		MainActivity game = startGame();
		// Timeline: the sun is attached at 10.5 s and gone by 20.5 s. Lightning is on at 30.5 s
		// and rain at 40.5 s, both are gone by 50.5 s, and the sun is back by 70.5 s.
		frames(10.5);
		assertTrue(attached(game, game.sunSprite));
		frames(10);
		assertFalse(attached(game, game.sunSprite));
		frames(10);
		assertTrue(attached(game, game.lightAnim));
		frames(10);
		Entity rain = (Entity) field(game, "rainSprite");
		assertTrue(attached(game, rain));
		frames(10);
		assertFalse(attached(game, game.lightAnim));
		assertFalse(attached(game, rain));
		frames(20);
		assertTrue(attached(game, game.sunSprite));
	}

	@Test
	public void gameOverScreenShowsCoinsPointsDistanceAndPlaysAgain() throws Exception {
		// Stores count 0 and plays 2.2 s, so the count becomes 1, which is odd, and no rate dialog
		// shows. The 7 matches the coins the collecting test counts after the same 2.2 s.
		ScreenGameOver over = gameOverScreen(0, 2.2);
		Scene scene = scene(over);
		assertEquals("21", ((Text) scene.getChildByIndex(2)).getText());
		assertEquals("60", ((Text) scene.getChildByIndex(3)).getText());
		assertEquals("7", ((Text) scene.getChildByIndex(4)).getText());
		assertNull(ShadowDialog.getLatestDialog());
		// (120, 600) is where the play-again button is touched.
		touch(over, MotionEvent.ACTION_DOWN, 120, 600, null);
		assertEquals(MainActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
		assertTrue(over.isFinishing());
	}

	@Test
	public void rateStoresTheFlagAndOpensTheStore() throws Exception {
		// Count 1 becomes 2 when the game ends, an even count, so the rate dialog shows.
		ScreenGameOver over = gameOverScreen(1, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnRate).performClick();
		assertFalse(prefs("myPref2").getBoolean("rate", true));
		Intent store = shadowOf(over).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + PACKAGE, store.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void notNowDismissesAndKeepsTheFlag() throws Exception {
		ScreenGameOver over = gameOverScreen(1, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnNotNow).performClick();
		assertFalse(dialog.isShowing());
		// The default is true, so this passes whether the flag was never written or was written as
		// true.
		assertTrue(prefs("myPref2").getBoolean("rate", true));
		// Not now starts no activity.
		assertNull(shadowOf(over).getNextStartedActivity());
	}
}
