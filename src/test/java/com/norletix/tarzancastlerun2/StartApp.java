package com.norletix.tarzancastlerun2;

import static com.norletix.tarzancastlerun2.AppDriver.*;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a launcher does, with Robolectric as the Android host: the manifest's launcher
 * activity goes through its lifecycle to resumed, then the engine runs for -Dseconds (5 by
 * default), printing each second what the scene holds. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = launch();
		for (int second = 1; second <= Integer.getInteger("seconds", 5); second++) {
			frames(1);
			Scene scene = scene(activity);
			List<Integer> tiles = new ArrayList<Integer>();
			for (int i = 0; i < scene.getChildCount(); i++) {
				if (scene.getChildByIndex(i) instanceof AnimatedSprite) {
					tiles.add(((AnimatedSprite) scene.getChildByIndex(i)).getCurrentTileIndex());
				}
			}
			System.out.println(second + " s: " + activity.getClass().getSimpleName() + " resumed, " + scene.getChildCount() + " entities, animation tiles " + tiles);
		}
	}
}
