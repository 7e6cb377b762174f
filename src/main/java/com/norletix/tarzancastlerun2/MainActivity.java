/*
 * Runs a three-lane portrait runner on AndEngine. onCreateEngineOptions sets a 480x800 camera and
 * starts loading an interstitial ad, onCreateResources loads textures, font and audio, and
 * onCreateScene builds the scene and starts the timers. A spawn timer drops coins, fire and arrows
 * down the lanes and stages each new sprite in a ToBeAdded list; the scene's update handler checks
 * the active lists against the player, who swipes between lanes, and then merges the staged
 * sprites. Coins raise hitCount and the score text, while fire or arrow contact calls
 * showGameOver, which saves a game counter and then shows the ad or opens ScreenGameOver with the
 * score and update count. A separate background timer cycles sun, lightning and rain effects.
 */
package com.norletix.tarzancastlerun2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * All game state lives in fields shared by the engine callbacks, the timer callbacks and the touch
 * handler; the engine calls onCreateEngineOptions, then onCreateResources, then onCreateScene.
 */
public class MainActivity extends SimpleBaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH;
	/**
	 * The camera size is assigned in onCreateEngineOptions (480x800), which runs before resources
	 * and scene are created, so every position derived from it later sees these values.
	 */
	private static int CAMERA_HEIGHT;

	// ===========================================================
	// Fields
	// ===========================================================
	
	// ---------------------------------------------
	// Texture Files 
	// ---------------------------------------------
	private BitmapTextureAtlas mBitmapTextureAtlas;	
	Context  context;
	
	private BitmapTextureAtlas mBitmapTexturePoints;
	TextureRegion mTargetTextureRegionPoints;
	Sprite pointSprite;

	// ---------------------------------------------
	// Player Texture File 
	// ---------------------------------------------
	private static int SPR_COLUMN = 6;
	/**
	 * The player sheet is cut into 6 columns by 1 row of frames, which animate(60) steps through.
	 */
	private static int SPR_ROWS = 1;
	private AnimatedSprite playerSprite;
	private TiledTextureRegion playerTTRegion;
	private Scene m_Scene;

	// ---------------------------------------------
	// Coins Texture File 
	// ---------------------------------------------
	private BitmapTextureAtlas mBitmapTextureCoins;
	private TiledTextureRegion mTargetTextureRegionCoins;
	/**
	 * coinsSprite holds the coins checked on each update; coinsToBeAdded collects coins from the
	 * spawn timer and is merged at the end of the update, so the active list is not changed while
	 * it is iterated.
	 */
	LinkedList<Sprite> coinsSprite;
	LinkedList<Sprite> coinsToBeAdded;

	// ---------------------------------------------
	// Fire Texture File 
	// ---------------------------------------------	
	private BitmapTextureAtlas mBitmapTextureFire;
	private TextureRegion mTargetTextureRegionFire;
	/**
	 * Same active and staging pairing as the coin lists.
	 */
	LinkedList<Sprite> fireSprite;
	LinkedList<Sprite> fireToBeAdded;
	
	// ---------------------------------------------
	// Arrow Texture File 
	// ---------------------------------------------
	private BitmapTextureAtlas mBitmapTextureArrows;
	private  TextureRegion mTargetTextureRegionArrows;
	/**
	 * Same active and staging pairing as the coin lists.
	 */
	LinkedList<Sprite> arrowSprite;
	LinkedList<Sprite> arrowToBeAdded;

	// ---------------------------------------------
	// Sun Texture file
	// ---------------------------------------------
	private BitmapTextureAtlas mBitmapTextureSun;
	private TiledTextureRegion mTextureRegionSun;
	AnimatedSprite sunSprite;

	// ---------------------------------------------
	// Light Texture file
	// ---------------------------------------------
	
	private BitmapTextureAtlas  mBitmapTextureLight;
	private TiledTextureRegion lightTiledTexture;

	// ---------------------------------------------
	// Rain Texture file
	// ---------------------------------------------
	private BitmapTextureAtlas mBitmapTextureRain;
	private TiledTextureRegion mTextureRegionRain;

	// ---------------------------------------------
	// Background file  
	// ---------------------------------------------
	Sprite backGroundSprite;
	private BitmapTextureAtlas backgroundBitmapTextureAtlas;	
	ITextureRegion backgroundTiledTextureRegion;

	private BitmapTextureAtlas backgroundBitmapTextureAtlas2;	
	ITextureRegion backgroundTiledTextureRegion2;
	
	// ---------------------------------------------
	// Font 
	// ---------------------------------------------
	private Font mFont;
	private ITexture mFontTexture;

	private Text score;

		
	/**
	 * Coins picked up this run, shown in the score text and passed to ScreenGameOver as the
	 * "score" extra.
	 */
	private long hitCount = 0;
	int maxHit = 1000;
	
	private Camera m_Camera;
	/**
	 * Camera center, 240 by 400 for the 480x800 camera; lane x values are derived from centerX.
	 */
	private int centerX  , centerY;
	
	// ---------------------------------------------
	// Player Positions 
	// ---------------------------------------------
	private boolean checkCenter = false;
	boolean setCenter = true;
	/**
	 * The player's current lane, only ever assigned "center" or one of the lane constants; the
	 * touch handler compares it with equals.
	 */
	public String playerPosition = "center";

	/**
	 * Top-left x of the player sprite in each lane and its fixed y, computed in onCreateResources
	 * from the tile size.
	 */
	float playerRPos ;
	float playerLPos ; 
	float playerCenterPos ; 
	float playerTopPos ; 
	
	public final String CENTER = "center";
	public final String LEFT = "left";
	public final String RIGHT = "right";
	
	public final String COINPOSITION = "";
	public final String FIREPOSITION = "";
	public final String ARROWPOSITION = "";
	
	public int checkRainCounter = 1;	
	/**
	 * Coin lane counter used by addCoin; starting at 1 sends the first seven coins down the center
	 * lane.
	 */
	private int checkCoinsPos = 1;
	/**
	 * Next lane for fire and for arrows; fire starts on the right and arrows on the left.
	 */
	private String checkFirePos = RIGHT;
	private String checkArrowPos = LEFT;

	/**
	 * Lane centers: with centerX 240 these are right 360, center 240 and left 120; each spawned
	 * sprite subtracts half its width to center on one.
	 */
	float coinsPositionRight, coinsPositionCenter , coinsPositionLeft, charWidth;	
	/**
	 * Step of the spawn cycle, 0 to 14, advanced by the spawn timer callback.
	 */
	int checkValue = 0;
	/**
	 * The callback rewrites this value and hands it to timer.setInterval at the end of every tick.
	 */
	float intervalTime = .1f;
	Timer timer;
	/**
	 * Interval in seconds for the background effect timer.
	 */
	float bgIntervalTimer = 10;

	// ---------------------------------------------
	// Music and Sound
	// ---------------------------------------------
	private Music backgroundMusic; 
	private Sound pickCoin;
	private Sound pickEnemy;
	
	private float coinSpeed = 0.9f;
	/**
	 * Counts update-handler calls, one per engine update rather than one per second; passed as the
	 * "time" extra.
	 */
	private int time;
	/**
	 * Arrow counter: an arrow is added only while it is even, so on every second spawn cycle.
	 */
	private int arrowNumber = 1;

	// ---------------------------------------------
	// Rain Array List
	// ---------------------------------------------

	ArrayList<Sprite> rainToBeAdded;
	ArrayList<Sprite>rainsSprite;
	/**
	 * While true, the update handler prunes and merges the rain lists; rainTimeHandler sets it and
	 * background step 5 clears it.
	 */
	private boolean rain = false;
	/**
	 * Stage of the background effect cycle, 1 to 6, shared by ChangeBackground and
	 * rainTimeHandler.
	 */
	int toggle = 1;
	
	private String MY_PREFS_NAME = "myPref";
	/**
	 * Count of finished games, stored in shared preferences under "number"; read at start and
	 * incremented in showGameOver.
	 */
	int number = 0 ;
	
	
	private boolean accessDialog = true;
	/**
	 * Loaded at start; showGameOver shows it if it is ready, and its close callback opens the
	 * game-over screen.
	 */
	private InterstitialAd interstitial;
	
	
	@SuppressLint("NewApi")
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The stored counter is read first so that showGameOver increments the saved value; the
		// contains check means the default of 2 is never returned.
		final SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
		if(prefs.contains("number")){
			number = prefs.getInt("number", 2);
			
		}
		
	//Admob start code	
		interstitial = new InterstitialAd(MainActivity.this);
	    interstitial.setAdUnitId(getResources().getString(R.string.insertial_id));
	    
	 // Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
	 
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
        // When the ad was shown, closing it is the only path to the game-over screen; the else
        // branch in showGameOver covers an ad that never loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Show the game over screen.
                Intent intent = new Intent(MainActivity.this,
                        ScreenGameOver.class);
                intent.putExtra("score", hitCount);
    			intent.putExtra("time", time);
                startActivity(intent);
                // finish ends this activity so the finished run is not left on the back stack.
                finish();
            }
        });

//End admob

		CAMERA_WIDTH =480;
		CAMERA_HEIGHT = 800;
				
		// Computed here because onCreateResources uses the center for the lane positions and runs
		// after this method.
		centerX = CAMERA_WIDTH / 2;
		centerY = CAMERA_HEIGHT / 2;
		
		m_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full screen with portrait locked; RatioResolutionPolicy keeps the 480:800 ratio on any
		// display by letterboxing.
		final EngineOptions en = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), m_Camera);
		// Music and sound must be enabled here for the music and sound managers used by
		// loadBgMusic and the sound loaders.
		en.getAudioOptions().setNeedsMusic(true);
		en.getAudioOptions().setNeedsSound(true);

		return en;
	}
	
	
	@Override
	protected void onCreateResources() {
		// Each atlas must be at least as large as the image placed in it plus that image's offset.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
		this.mBitmapTextureCoins = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		this.mBitmapTextureFire = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		this.mBitmapTextureArrows = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.DEFAULT);
		this.mBitmapTextureSun = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		this.mBitmapTextureLight = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		this.mBitmapTextureRain = new BitmapTextureAtlas(this.getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
		this.mBitmapTexturePoints = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		this.mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
		// The player sheet is placed at offset (480, 800) inside the 2048 atlas, reusing the
		// camera size as atlas coordinates, so the image must fit in the space left from there.
		this.playerTTRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas, this.getAssets(),
				"gfx/player.png", CAMERA_WIDTH, CAMERA_HEIGHT, SPR_COLUMN, SPR_ROWS);		

		// Worked positions: right x = 240 + 120 - half tile width, left x = 240 - 120 - half,
		// center x = 240 - half; top y = 400 + 280 - half tile height, which centers the player
		// 680 px down.
		float playerRegionHalfWidth = this.playerTTRegion.getWidth() / 2f;
		float playerRegionHalfHeight = this.playerTTRegion.getHeight() / 2f;
		playerRPos = centerX + (centerX / 2 ) - playerRegionHalfWidth;
		playerLPos = centerX - (centerX / 2 ) - playerRegionHalfWidth;
		playerCenterPos = centerX  - playerRegionHalfWidth;
		playerTopPos = (centerY + CAMERA_HEIGHT * 0.35f) - playerRegionHalfHeight;
		
		coinsPositionRight = centerX + (centerX / 2) ;
		coinsPositionCenter = centerX ;
		coinsPositionLeft = centerX - (centerX / 2) ;
		
		// SET THE FONT
		FontFactory.setAssetBasePath("font/");
		// The font texture is loaded before the font is created so glyphs have a texture to render
		// into.
		mFontTexture.load();					
		mFont = FontFactory.createFromAsset(this.getFontManager(), mFontTexture, this.getAssets(), "Aller_Rg.ttf", 50f, true, Color.WHITE);
		mFont.load();
		
		this.loadBgMusic();
		this.addPickCoinsSound();
		this.addFailSound();

		// setBackgroundImage creates and loads its own atlas.
		this.setBackgroundImage();
		
		this.mBitmapTextureAtlas.load();
		this.mBitmapTextureCoins.load();
		this.mBitmapTextureFire.load();
		this.mBitmapTextureArrows.load();
		this.mBitmapTextureSun.load();
		this.mBitmapTextureLight.load();
		this.mBitmapTextureRain.load();
		this.mBitmapTexturePoints.load();
		this.loadTargets();
	}

	public void loadTargets(){

		// The coin sheet is 1 column by 7 rows of frames, which animate(70) cycles.
		this.mTargetTextureRegionCoins = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureCoins, this.getAssets()
				, "gfx/coin.png", 0, 0,1, 7);
		
		this.mTargetTextureRegionFire = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureFire, this.getAssets()
				, "gfx/fire_new.png", 0, 0);

		this.mTargetTextureRegionArrows = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureArrows, this.getAssets()
				, "gfx/arrow_new.png", 0, 0);


		// The sun sheet is a 3x3 grid of frames; the lightning and rain sheets are 3x1.
		this.mTextureRegionSun = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureSun, this.getAssets(),
				"gfx/sun-sprites.png", 0, 0, 3, 3);		
		
		this.lightTiledTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureLight, this.getAssets()
				, "gfx/sky_lighning_sprites.png", 0, 0, 3, 1);

		
		this.mTextureRegionRain = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureRain, this.getAssets(),
				"gfx/Rainingwithnewwidth.png", 0, 0, 3, 1);

		this.mTargetTextureRegionPoints = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTexturePoints, this.getAssets()
				, "gfx/cuin_one.png", 0, 0);
	
	}
	
	@Override
	protected Scene onCreateScene() {
		m_Scene = new Scene();
		coinsSprite = new LinkedList<Sprite>();
		coinsToBeAdded = new LinkedList<Sprite>();
		
		this.fireSprite = new LinkedList<Sprite>();		
		this.fireToBeAdded = new LinkedList<Sprite>();
		
		this.arrowSprite = new LinkedList<Sprite>();
		this.arrowToBeAdded = new LinkedList<Sprite>();
		
		this.rainsSprite = new ArrayList<Sprite>();
		this.rainToBeAdded = new ArrayList<Sprite>();

		// A full-size background sprite covers the view, so the scene's own background fill is
		// disabled.
		backGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				backgroundTiledTextureRegion, getVertexBufferObjectManager());
		this.m_Scene.setBackgroundEnabled(false);
		m_Scene.attachChild(backGroundSprite);

		// Attach order is draw order: background, player, score and point icon first, with effects
		// and spawned sprites added later on top.
		this.addPlayerSprite();
		
		// setScore and addPointSprite both position from the point region's width, which
		// loadTargets set.
		setScore();
		this.ChangeBackground();
		addPointSprite();

		// The spawn timer is registered on the engine and the collision handler on the scene.
		this.createSpriteSpawnTimeHandler();				
		this.m_Scene.registerUpdateHandler(pUpdateHandler);

		this.backgroundMusic.play();
		return m_Scene;
	}

	public void addPlayerSprite() {
		// The player starts in the center lane at playerTopPos.
		playerSprite = new AnimatedSprite(
				this.centerX - playerTTRegion.getWidth() / 2, playerTopPos,
				playerTTRegion, getVertexBufferObjectManager()) {						
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
			
				// Only ACTION_MOVE moves the player; other actions fall through, and returning
				// true still consumes them.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_MOVE:
					// Direction is the current x minus the first historical x of this event, or
					// minus 0 when there is no history, so then any positive x counts as
					// rightward.
					float lastX = 0;
					if (pSceneTouchEvent.getMotionEvent().getHistorySize() > 0)
						lastX = pSceneTouchEvent.getMotionEvent().getHistoricalX(0);

					
					// Rightward: left goes to center and center goes to right, while right stays
					// put; each move event shifts at most one lane, so two events in one swipe can
					// cross from left to right.
					if (pSceneTouchEvent.getMotionEvent().getX() - lastX > 0) {
						
						if (playerPosition.equals(CENTER)) {
							Log.d("MainActivity", "move Right IF");
							setPosition(playerRPos, playerTopPos);
							playerPosition = RIGHT ;
						} else if (playerPosition.equals(LEFT)) {
							Log.d("MainActivity", "move Right IFElse");
							setPosition(playerCenterPos, playerTopPos);
							playerPosition = CENTER ;
						}

						Log.d("MainActivity", "move Right");

					} else { 
						// Leftward or zero movement mirrors the rightward case: right goes to
						// center, center to left.
						if (playerPosition.equals(CENTER)) {
							Log.d("MainActivity", "move left IF");
							setPosition(playerLPos, playerTopPos);
							playerPosition = LEFT ;
						} else if (playerPosition.equals(RIGHT)) {
							Log.d("MainActivity", "move left ElseIF");
							setPosition(playerCenterPos, playerTopPos);
							playerPosition = CENTER ;
						}

						Log.d("MainActivity", "move left");

					}

					break;
				default:
					break;
				}

				return true;
			}
		};
		// Registering the sprite as a touch area is what routes touches inside its bounds to
		// onAreaTouched.
		this.m_Scene.registerTouchArea(playerSprite);
		m_Scene.attachChild(playerSprite);
		// Each player frame is shown for 60 ms.
		playerSprite.animate(60);
	}
	
	/**
	 * Detaching is queued on the update thread, but the list entry is removed at once through the
	 * iterator; it must be the iterator that just returned sprite from next(), or remove throws
	 * IllegalStateException or drops a different element.
	 */
	public void removeSprite(final Sprite sprite , Iterator<Sprite> it) {				
		MainActivity.this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {				
				m_Scene.detachChild(sprite);				 
			}
		});
		it.remove();
	}

	/*
	 * Add the Coins to the screen sequentially
	 * */
	
	public void addCoin() {
		// The default x is the center lane; the branches below override it.
		float x = this.coinsPositionCenter - this.mTargetTextureRegionCoins.getWidth() / 2f ;								
		// The spawn y is the camera height, 800, but the modifier below moves the coin from 0.2
		// times that, 160, down to 800.
		float y = m_Camera.getHeight();

		// checkCoinsPos runs 1..23 and wraps to 1. Values 1-7 use the center lane, 8-15 the right
		// lane and 16-23 the left lane. Since addCoin is called 7 times per spawn cycle, the
		// lane shifts across cycles. The last branch is reached only if the counter is 24 or more;
		// it resets it and keeps the center x.
		if ( this.checkCoinsPos < 8){
			x = this.coinsPositionCenter - this.mTargetTextureRegionCoins.getWidth() / 2f ;								
			this.checkCoinsPos += 1;
			checkCenter = true;
		}else if ( this.checkCoinsPos < 16 && this.checkCoinsPos >= 8){
			x = this.coinsPositionRight - this.mTargetTextureRegionCoins.getWidth() / 2f ;								
			this.checkCoinsPos += 1;
			checkCenter = false;
		}else if ( this.checkCoinsPos < 24 && this.checkCoinsPos >= 16){
			x = this.coinsPositionLeft - this.mTargetTextureRegionCoins.getWidth() / 2f ;								
			this.checkCoinsPos += 1;
			if(this.checkCoinsPos  == 24){
				this.checkCoinsPos  = 1;
			}
			checkCenter = false;
		} else
			{
				this.checkCoinsPos  = 1;
			
		}
		
		// Each coin gets a deep copy of the tiled region so every coin animates its frames on its
		// own.
		AnimatedSprite coins = new AnimatedSprite(x, y,
				this.mTargetTextureRegionCoins.deepCopy(),
				getVertexBufferObjectManager()); 

		m_Scene.attachChild(coins);
		coins.animate(70);
		
		
		float maxDuration ;
		// Center-lane coins cover the 640 px fall in 1.3 s and side-lane coins in 1.5 s.
		if(checkCenter){
			maxDuration = 1.3f;
		}
		else{
		 	maxDuration = (1.5f );
		}
				
		float startPostion = 0.2f * y;
		MoveYModifier mod = new MoveYModifier(maxDuration, startPostion, y);
		coins.registerEntityModifier(mod.deepCopy());

		// Staged rather than added to coinsSprite; the update handler merges it after it finishes
		// iterating.
		coinsToBeAdded.add(coins);
	}
	
	/*
	 * Add the Fire/Trap to the screen sequentially
	 * */
	
    public void addFire() {
		// The default x is the right lane; the rotation below always overrides it, since
		// checkFirePos only ever holds one of the three lane constants.
		float fireX = this.coinsPositionRight - this.mTargetTextureRegionFire.getWidth() / 2f ;								
		float fireY = m_Camera.getHeight();

		// Fire lanes rotate right, left, center, then back to right, starting from RIGHT.
		if ( this.checkFirePos.equals(RIGHT)){
			this.checkFirePos = LEFT;
			fireX = this.coinsPositionRight - this.mTargetTextureRegionFire.getWidth() / 2f ;
			checkCenter = false;
		} else if ( this.checkFirePos.equals(LEFT)){
			this.checkFirePos = CENTER;
			fireX = this.coinsPositionLeft - this.mTargetTextureRegionFire.getWidth() / 2f ;
			checkCenter = false;
		}else if ( this.checkFirePos.equals(CENTER)){
			this.checkFirePos = RIGHT;
			fireX = this.coinsPositionCenter - this.mTargetTextureRegionFire.getWidth() / 2f ;
			checkCenter = true;
		}
		
		// Fire shares one region, with a deep copy made per sprite.
		Sprite fire = new Sprite(fireX, fireY,
				this.mTargetTextureRegionFire.deepCopy(), getVertexBufferObjectManager());

		m_Scene.attachChild(fire);
		
		float startPostion = 0.2f * fireY;
				
		float fireMaxDuration;		
		if(checkCenter){
	 		fireMaxDuration = 1.3f;
		}
		else{
			fireMaxDuration = (1.5f);
		}
				
		// Falls from 160 to 800 over 1.3 s in the center lane or 1.5 s on the sides; once y
		// reaches 800 the update handler removes it.
		MoveYModifier fireMod = new MoveYModifier(fireMaxDuration, startPostion, fireY);
		fire.registerEntityModifier(fireMod.deepCopy());
		
		fireToBeAdded.add(fire);
    }


    /*
	 * Add the Arrow to the screen sequentially
	 * */
	
    public void addArrow(){
		// The default x is the left lane; the rotation below always overrides it.
		float arrowX = this.coinsPositionLeft - this.mTargetTextureRegionArrows.getWidth() / 2f ;								
		float arrowY = m_Camera.getHeight();
		
		// Arrow lanes rotate left, center, right, then back to left, starting from LEFT.
		if ( this.checkArrowPos.equals(LEFT)){
			this.checkArrowPos =CENTER;
			arrowX = this.coinsPositionLeft - this.mTargetTextureRegionArrows.getWidth() / 2f ;
			checkCenter = false;
		} else if ( this.checkArrowPos.equals(CENTER)){
			this.checkArrowPos = RIGHT;
			arrowX = this.coinsPositionCenter - this.mTargetTextureRegionArrows.getWidth() / 2f ;
			checkCenter = true;
		}else if ( this.checkArrowPos.equals(RIGHT)){
			this.checkArrowPos = LEFT;
			arrowX = this.coinsPositionRight - this.mTargetTextureRegionArrows.getWidth() / 2f ;
			checkCenter = false;
		}						

		Sprite arrow = new Sprite(arrowX, arrowY,
				this.mTargetTextureRegionArrows.deepCopy(), getVertexBufferObjectManager());
		
		m_Scene.attachChild(arrow);
		
		float startPostion = 0.2f * arrowY;

		float arrowMaxDuration;
		
		if(checkCenter){
			arrowMaxDuration = 1.3f;
		}
		else{
			arrowMaxDuration = (1.5f);
		}

		
		// The same 160 to 800 fall as fire, with arrows staged in arrowToBeAdded.
		MoveYModifier arrowMod = new MoveYModifier(arrowMaxDuration, startPostion, arrowY);
		arrow.registerEntityModifier(arrowMod.deepCopy());
		arrowToBeAdded.add(arrow);
    }

	/*
	 * logic to add the Sprite to the screen	 
	 * */
	private void createSpriteSpawnTimeHandler() {
		/*Create Object of Timer Class*/
		timer = new Timer(intervalTime, new Timer.ITimerCallback() {
			// One spawn cycle: step 0 runs once at start, steps 1-7 add seven coins, steps 8-9 set
			// a 1.6 s interval, step 10 adds fire, steps 11-12 set 1.7 s, step 13 may add an
			// arrow, and step 14 resets to 0.1 s and returns to step 1.
			@Override
			public void onTick() {											
				
				 /*First ticks send coins only*/
				if ( checkValue ==0 ){
					checkValue++;
					intervalTime = 0.1f;
				}else if ( checkValue > 0 && checkValue < 8) {					
					checkValue++;
					addCoin();
					
				}
				
				else if(checkValue >= 8 && checkValue <= 9){
					intervalTime = 1.6f;
					checkValue++;
				}
					
				else if (checkValue == 10) {				
					addFire();
					checkValue = checkValue + 1;
				}  
				    
				else if (checkValue >= 11 && checkValue <=12) {				
					setArrowInterval();
					checkValue = checkValue + 1;
				
				}
				
				else if (checkValue == 13) {		
					// arrowNumber starts at 1, so the first cycle skips the arrow and arrows
					// appear on the second, fourth and later cycles.
					if(arrowNumber % 2 == 0)
						addArrow();
					arrowNumber = arrowNumber + 1;
					checkValue = checkValue + 1;
					
				}
				
				else if (checkValue == 14) {				
					setCoinInterval();
					checkValue = 1;
				}
				// Every tick reapplies intervalTime, so steps that leave it alone keep the
				// previous spacing; steps 1-7 keep the 0.1 s set at step 0 or 14.
				timer.setInterval(intervalTime);
			}

			private void setCoinInterval() {
				intervalTime = 0.1f;
				
			}

			private void setArrowInterval() {
				intervalTime = 1.7f;				
			}
		});
		// On the engine, the timer runs apart from the scene's collision handler.
		getEngine().registerUpdateHandler(timer);
	}
	
	/**
	 * Runs on every engine update once the scene is set: it checks and prunes the three active
	 * lists, then merges the staged sprites, so a newly spawned sprite is first checked on the
	 * following update.
	 */
	IUpdateHandler pUpdateHandler = new IUpdateHandler() {
	
		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			time = time +1;

			Iterator<Sprite> targets = coinsSprite
					.iterator();
			Sprite _target;
			while (targets.hasNext()) {
				_target = targets.next();

				// A sprite is dropped once its y reaches the camera height, 800, the end of its
				// modifier path; otherwise overlap with the player counts as a hit.
				if (_target.getY() >= m_Camera.getHeight()) {
					removeSprite(_target , targets);
				} else if (isNearRightPosition(_target, playerSprite)) {
					removeSprite( _target , targets);	
					pickCoin.play();				
					// The score text is refreshed on each coin picked up.
					hitCount =hitCount+ 1;
					score.setText(String.valueOf(hitCount));
				}
			}

			targets = fireSprite.iterator();
			_target = null;
			while (targets.hasNext()) {
				_target = targets.next();

				if (_target.getY() >= m_Camera.getHeight()) {
					removeSprite(_target , targets);													
				} else if (isNearRightPosition(_target, playerSprite)) {
					removeSprite( _target , targets);					
					pickEnemy.play();
					// A fire hit ends the run through showGameOver; break stops only this loop,
					// and the arrow list is still checked in the same update.
					showGameOver(MainActivity.this);
					break;
				}
			}

			
			targets = arrowSprite.iterator();
			_target = null;
			while (targets.hasNext()) {
				_target = targets.next();

				if (_target.getY() >= m_Camera.getHeight()) {
					removeSprite(_target , targets);													
				} else if (isNearRightPosition(_target, playerSprite)) {
					removeSprite( _target , targets);					
					pickEnemy.play();
					// Same handling as a fire hit.
					showGameOver(MainActivity.this);
					break;
				}
			}
			
			// Rain sprites are pruned only while rain is true.
			if(rain){
				Sprite _rainTarget;			
				Iterator<Sprite> rainTarget =   rainsSprite.iterator();
				
				while (rainTarget.hasNext()) {
					_rainTarget = rainTarget.next();

					if (_rainTarget.getY() >= m_Camera.getHeight()) {
						removeSprite(_rainTarget , rainTarget);					
					} 
				}

			}
			
			if(rain){
			// While rain is false, staged rain sprites stay in rainToBeAdded.
			rainsSprite.addAll(rainToBeAdded); 
			rainToBeAdded.clear();
	
			}			
			// Staged sprites join the active lists only after all loops above, so none of the
			// lists is changed while its iterator is in use.
			coinsSprite.addAll(coinsToBeAdded);
			fireSprite.addAll(fireToBeAdded);
			arrowSprite.addAll(arrowToBeAdded);
			coinsToBeAdded.clear();
			fireToBeAdded.clear();
			arrowToBeAdded.clear();

		}
	};
		
	void setBackgroundImage() 
	{
		// The background has its own 1024 atlas with NEAREST filtering and is loaded at once; the
		// image must fit within 1024x1024.
		backgroundBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		backgroundTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas, this, "gfx/bg.png", 0  ,0);	
		backgroundBitmapTextureAtlas.load();		
	}
	
	/*
	 * Create Sun Animation Sprite and set it to the screen
	 * */
	
	public void sunAnimation() {
		// x is 0 and the MoveXModifier below runs from 0 to 0, so the sun stays at the top-left
		// corner for the whole 15 s.
		final float x = CAMERA_WIDTH * 0;
		
		sunSprite = new AnimatedSprite(x, 0,
				this.mTextureRegionSun, getVertexBufferObjectManager());
		m_Scene.attachChild(sunSprite);
		// Each sun frame is shown for 1200 ms.
		sunSprite.animate(1200);
		
		int maxDurationX = 15;
		
		MoveXModifier modX = new MoveXModifier(maxDurationX, x, 0);
				
		sunSprite.registerEntityModifier(modX);
	}
	
	/*
	 * Create lightning Animation Sprite and set it to the screen
	 * */
	
	
	public void lightningAnimation(){
		// For the 480x800 camera the lightning ends at (80, 40); the two modifiers slide it there
		// from (0, 0) over 2 s.
		final float x = CAMERA_WIDTH / 6 ;
		final float y = CAMERA_HEIGHT / 20;
		
		lightAnim = new AnimatedSprite(x, y, this.lightTiledTexture, getVertexBufferObjectManager());
		m_Scene.attachChild(lightAnim);
		lightAnim.animate(70);
		int maxDurationX = 2;
		int maxDurationY = 2;
		MoveYModifier modY = new MoveYModifier(maxDurationY, 0, y);
		MoveXModifier modX = new MoveXModifier(maxDurationX, 0, x);
		lightAnim.registerEntityModifier(modY);
		lightAnim.registerEntityModifier(modX);	
	}
		
	
	/*
	 * Create rain Animation Sprite and set it to the screen
	 * */
	AnimatedSprite lightAnim;
	private AnimatedSprite rainSprite;
	public void rainAnimation(){
		bgIntervalTimer = 10;
		// The rain sprite is attached to the scene but not added to rainsSprite, so only the
		// detach at background step 5 removes it.
		rainSprite = new AnimatedSprite(0,0, this.mTextureRegionRain, getVertexBufferObjectManager());
		m_Scene.attachChild(rainSprite);
		rainSprite.animate(100);
	}

	  	
	/**
	 * Background cycle per tick: 1 shows the sun, 2 removes it, 3 adds lightning, 4 starts rain, 5
	 * removes lightning and rain and clears the rain flag, and 6 returns to 1 on the next tick.
	 */
	public void ChangeBackground(){
		Log.e("ALERT", " out of  "+bgIntervalTimer);
		/*Declaring Timer;
		 * it takes parameter(1. time in-between the callback, 2. Timer functionality)*/

		TimerBackground bgTimer = new TimerBackground(bgIntervalTimer, new TimerBackground.ITimerCallback() {
			
			@Override
			public void onTick() {
				Log.d("ALERT", " In OnTick of  "+ bgIntervalTimer);
				if(toggle == 1){
					sunAnimation();
					toggle = toggle +1;
				}else if (toggle == 2){					
					m_Scene.detachChild(sunSprite);
					toggle = toggle + 1;
					bgIntervalTimer = 10;
				}else if (toggle == 3){
					lightningAnimation();
					toggle = toggle +1;
					bgIntervalTimer = 30;
					
				}else if (toggle == 4){
					System.out.println("in rain " + bgIntervalTimer);
					rainAnimation();
					toggle = toggle + 1;
					bgIntervalTimer = 1;
					
				}
				else if (toggle == 5){
					rain = false ;
					// These detaches use the lightAnim and rainSprite created at steps 3 and 4 of
					// the same cycle.
					m_Scene.detachChild(lightAnim);
					m_Scene.detachChild(rainSprite);
					toggle = 6;

				} else if (toggle == 6){
					bgIntervalTimer = 10;
					toggle = 1;

				}
			}
		});
		
		this.getEngine().registerUpdateHandler(bgTimer);	
	}
	
	void rainTimeHandler(){
		
		
		// While the cycle is at step 4, each tick adds a rain sprite; checkRainCounter goes from 1
		// to 10 over nine ticks, then toggle moves to 5 and the counter resets to 1.
		TimerBackground bgTimer = new TimerBackground(bgIntervalTimer, new TimerBackground.ITimerCallback() {
			
			@Override
			public void onTick() {
				if(toggle == 4 && checkRainCounter < 10 ){
					System.out.println("in rain " + bgIntervalTimer);
					checkRainCounter = checkRainCounter + 1;
					rain = true;
					rainAnimation() ;
					if(checkRainCounter == 10){
						toggle = toggle + 1;
						bgIntervalTimer = 1;
						checkRainCounter = 1;

					}
					
					
				}
    			
			}
		});	
	}
	
	
	/*SET THE BACKGROUND MUSIC 
	 * sets whenever scene loads*/
	
	public void loadBgMusic(){
		// The base path applies to later createMusicFromAsset calls, so it is set first.
		MusicFactory.setAssetBasePath("mfx/"); //respective path situated
		
		try {
			// Failures are only printed, and loading continues with the other assets.
			backgroundMusic = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "AdventureCinematicTheme.mp3");
			backgroundMusic.setLooping(true); //make it loop
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void setScore() {
		// The text starts as "0000", which also gives the width used to right-align it below.
		score = new Text(60, 60,this.mFont, "0000", getVertexBufferObjectManager());	
		m_Scene.attachChild(score);
		// Right-aligns the score just left of the point icon: x = 480 - (text width + icon width +
		// 5), so the text ends where the icon begins at 480 - (icon width + 5).
		score.setPosition(CAMERA_WIDTH - (score.getWidth() + this.mTargetTextureRegionPoints.getWidth()  +5), 20);	
		System.out.println("the score is : " + score.getText());
	}
	
	
public void addPickCoinsSound(){

	// Both sound loaders set the same base path before loading.
	SoundFactory.setAssetBasePath("mfx/");

	try {
		pickCoin = SoundFactory.createSoundFromAsset(getSoundManager(), this, "coin.wav");

	} catch (IllegalStateException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	
}

public void addFailSound(){

	SoundFactory.setAssetBasePath("mfx/");

	try {
		pickEnemy = SoundFactory.createSoundFromAsset(getSoundManager(), this, "slap.wav");

	} catch (IllegalStateException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
	
}

public void addPointSprite()
{
	
	// The point icon sits 5 px from the right edge and 20 px from the top, level with the score
	// text.
	float pointX = CAMERA_WIDTH - (this.mTargetTextureRegionPoints.getWidth()  + 5);
	float pointY = 20 ;

	pointSprite = new Sprite(pointX, pointY,  this.mTargetTextureRegionPoints, getVertexBufferObjectManager());	

	m_Scene.attachChild(pointSprite);
	
}

/**
 * Saves the incremented game counter, pauses the music, then on the UI thread either shows the
 * interstitial, whose close callback opens the game-over screen, or opens that screen directly.
 */
public void showGameOver(Activity yourActivity) {
	
	final SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
	  SharedPreferences.Editor  editor = prefs.edit();	
	  number = number + 1;
	  editor.putInt("number", number);
	  // commit writes the preference synchronously before the activity finishes.
	  editor.commit();
              
	backgroundMusic.pause();
	// The ad and the activity start run on the UI thread because collision checks call this from
	// the update thread.
	yourActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            
        	if(interstitial.isLoaded()){
        		interstitial.show();
  	        }else{
                Intent intent = new Intent(MainActivity.this,
                        ScreenGameOver.class);
                intent.putExtra("score", hitCount);
    			intent.putExtra("time", time);
                startActivity(intent);
                finish();

  	        }		  
        }
    });

}



/*
 * Back button ends the game
 */
@Override
public void onBackPressed() {
	// Back runs the same game-over path, saving the counter and going to ScreenGameOver.
	showGameOver(this);
	System.out.println("onPressed back");
	return;

}


/**
 * Hit test using the middle half of the falling sprite; e.g. a 64x64 coin at (100, 500) gives the
 * box (116, 516)-(148, 548).
 */
private boolean isNearRightPosition(Sprite img, Sprite player) {  
	  boolean intersects = false;
	  
	  // inner half of the image
	  int left = (int) (img.getX() + (img.getWidth() / 4.0f));
	  int top = (int) (img.getY() + (img.getHeight() / 4.0f));
	  int w = (int) (img.getWidth() / 2.0f);
	  int h = (int) (img.getHeight() / 2.0f); 
	  Rect sRect1 = new Rect(left,top,left + w,top + h); 
	 
	  // The player box is only its top-left quarter: its x and y as they are, with half its width
	  // and height; a 100x120 player at (200, 600) gives (200, 600)-(250, 660).
	  int cLeft = (int) player.getX();
	  int cTop = (int) player.getY();
	  int playerW = (int) (player.getWidth() / 2.0f);
	  int playerH = (int) (player.getHeight() / 2.0f);
	  Rect sRect2 = new Rect(cLeft , cTop , cLeft + playerW , cTop + playerH);
	 
	  // Rect.intersect tests and also shrinks sRect1 to the overlap, of which only the result is
	  // used; boxes that merely touch edges do not count as hits.
	  if(sRect1.intersect(sRect2)){
		  intersects = true;
	  }	
	  
	  return intersects;
	 }

}
