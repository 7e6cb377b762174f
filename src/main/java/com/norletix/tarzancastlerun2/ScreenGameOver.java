/*
 * Game-over screen that turns the run result passed in the launching Intent into three numbers
 * (points, distance, coins) and shows them in a column right of center. A play button returns to
 * MainActivity, and a banner ad covers the bottom of the view. When asked for its engine options
 * it also reads two preference files and may open a dialog asking the player to rate the game. The
 * engine then loads the background, button and three fonts in onCreateResources, and onCreateScene
 * places them using the values computed first.
 */
package com.norletix.tarzancastlerun2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class ScreenGameOver extends SimpleBaseGameActivity {
	
	private Scene m_Scene;
	private Camera m_Camera;
	
	/**
	 * Static, but assigned in onCreateEngineOptions before resources or the scene are built, which
	 * read them.
	 */
	private static int CAMERA_WIDTH, CAMERA_HEIGHT;
	private int centerX, centerY;
	
	private BitmapTextureAtlas mBitmapTextureAtlasButton;
	private TiledTextureRegion mTiledTextureRegionButton;
	
	private BitmapTextureAtlas backgroundBitmapTextureAtlas;
	private ITextureRegion backgroundTiledTextureRegion;
	private Sprite backGroundSprite;
	
	private ITexture mFontTexture;
	private Font mFont;
	
	private ITexture mFontTextureDistance;
	private Font mFontDistance;
	
	private ITexture mFontTextureCoins;
	private Font mFontCoins;
	
	private AnimatedSprite playButton;
	private Text scoreText, distanceText, coinsText;
	
	/**
	 * Computed once from the Intent in onCreateEngineOptions and only turned into text by
	 * onCreateScene.
	 */
	Long points, distance, coins;
	
	  // Rate dialog state
	  private Dialog rateDialog;
	  private boolean showDialog = false;
	  private String MY_PREFS_NAME = "myPref";
	  private String MY_PREFS_NAME2 = "myPref2";
	  /**
	   * number starts at 0 and changes only when the "number" preference exists, so with no stored
	   * value the parity test below sees 0, which is even.
	   */
	  private int rateCounter = 1, number;
	 
	  float deviceX, deviceY;
	
	@SuppressLint("NewApi")
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		Display display = getWindowManager().getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    deviceX = size.x;
	    deviceY = size.y;
		
		CAMERA_WIDTH = 480;
	    CAMERA_HEIGHT = 800;
	    
	    centerX = CAMERA_WIDTH/2;
        centerY = CAMERA_HEIGHT/2;
        
        // The launching Intent must carry extras; a missing "score" or "time" key reads as 0,
        // giving all three values 0.
        Bundle extras = getIntent().getExtras();
		long score = extras.getLong("score");
		int time = extras.getInt("time");
		
		coins = score;
		points = 3 * score;
		// time/100 is integer division before the cast, so for score 7 and time 450 this gives
		// coins 7, points 21 and distance 60 * 4 = 240.
		distance = 60 * (long)(time/100);
		
	    System.out.println("Score is : " + score);
	    System.out.println("time is : " + time);
	    
        
	    m_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	    EngineOptions en = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), m_Camera);	
	    
		//check if we need to show rate message 
	    boolean rateIT = getSharedPreferences(MY_PREFS_NAME2, MODE_PRIVATE).getBoolean("rate", true);
		SharedPreferences prefs1 = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
		if (prefs1.contains("number")) {
		  number = prefs1.getInt("number",2);
		  }
		   
		// The dialog appears only while the flag is still true and number is even; for example
		// number 3 suppresses it and number 4 shows it.
		if (rateIT == true && number%2 == 0){
		  // Posted with runOnUiThread so the Dialog is created and shown on the UI thread.
		  runOnUiThread(new Runnable() {
		  @Override
		   public void run() {
		   showRateDialog();
		    }
		   });
		}
	    
	    return en;
	}
	
	@Override
	protected void onCreateResources() {
		
		setBackgroundImage();
		
		mBitmapTextureAtlasButton = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		mTiledTextureRegionButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasButton, getAssets(), "gfx/play_button.png", 0, 0, 3, 1);
		mBitmapTextureAtlasButton.load();
		
		// Each font gets its own 128x128 premultiplied-alpha atlas. Glyphs are size 50,
		// antialiased and red.
		// The font base path is static and the game sets it to "font/", so it is reset here.
		FontFactory.setAssetBasePath("");
		mFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTexture.load();
		mFont = FontFactory.createFromAsset(this.getFontManager(), this.mFontTexture, this.getAssets(), "font/RomyCaps.ttf", 50, true, getResources().getColor(R.color.red));
		mFont.load();
		
		mFontTextureDistance = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTextureDistance.load();
		mFontDistance = FontFactory.createFromAsset(this.getFontManager(), this.mFontTextureDistance, this.getAssets(), "font/RomyCaps.ttf", 50, true, getResources().getColor(R.color.red));
		mFontDistance.load();
		
		mFontTextureCoins = new BitmapTextureAtlas(this.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTextureCoins.load();
		mFontCoins = FontFactory.createFromAsset(this.getFontManager(), this.mFontTextureCoins, this.getAssets(), "font/RomyCaps.ttf", 50, true, getResources().getColor(R.color.red));
		mFontCoins.load();
		
	}

	@Override
	protected Scene onCreateScene() {
		
		m_Scene = new Scene();
		
        backGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, backgroundTiledTextureRegion, this.getVertexBufferObjectManager());
        
        m_Scene.setBackgroundEnabled(false);
        m_Scene.attachChild(backGroundSprite);
        
		// Centers the button left of center and low: x = (240 - 120) - w/2 = 120 - w/2, y = (400 +
		// 200) - h/2 = 600 - h/2.
		float buttonX = (centerX - centerX / 2) - mTiledTextureRegionButton.getWidth() / 2;
		float buttonY = (centerY + centerY / 2) - mTiledTextureRegionButton.getHeight() / 2;

		playButton = new AnimatedSprite(buttonX, buttonY, mTiledTextureRegionButton, this.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Only ACTION_DOWN restarts the game; every action returns true so the touch
				// counts as handled.
				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_DOWN:

					Intent start = new Intent(ScreenGameOver.this,
							MainActivity.class);
					startActivity(start);
					finish();

					break;

				default:
					break;

				}
				return true;
			}

		};

		m_Scene.attachChild(this.playButton);
		// Without registering the touch area, onAreaTouched would never be called.
		m_Scene.registerTouchArea(this.playButton);
		this.playButton.animate(100);
        
		// The score sits above the middle: y = 400 - (128/2 + lineHeight) = 336 - lineHeight,
		// using the 128-pixel atlas height.
		float scoreX = (centerX + centerX / 2);
		float scoreY = centerY - ( mFontTexture.getHeight()/2 + mFont.getLineHeight() );
		
		// The ten-character placeholder sets the Text's capacity, so any value shown later must
		// fit in ten characters.
		this.scoreText = new Text(scoreX, scoreY, this.mFont, "0123456789", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		this.scoreText.setText(Long.toString(points));
        
        m_Scene.attachChild(this.scoreText);
        
		float distanceX = (centerX + centerX / 2);
		// Distance is centered vertically on the middle line, half a line height above y = 400.
		float distanceY = centerY - ( mFontDistance.getLineHeight()/2 );
		
		this.distanceText = new Text(distanceX, distanceY, this.mFontDistance, "0123456789", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		this.distanceText.setText(Long.toString(distance));
        
        m_Scene.attachChild(this.distanceText);
        
		float coinX = (centerX + centerX / 2);
		// Coins go below the middle at y = 400 + 128/2 = 464, half the coin font atlas height
		// down.
		float coinY = centerY + ( mFontTextureCoins.getHeight()/2);
		
		this.coinsText = new Text(coinX, coinY, this.mFontCoins, "0123456789", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		this.coinsText.setText(Long.toString(coins));
        
        m_Scene.attachChild(this.coinsText);

		return m_Scene;
	}
	
	/**
	 * Fills the atlas origin with the game-over image and uploads it; the background sprite in
	 * onCreateScene depends on this region.
	 */
	void setBackgroundImage() {
        backgroundBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
        this.backgroundTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.
                createFromAsset(backgroundBitmapTextureAtlas, this, "gfx/game_over_f.png", 0, 0);
        backgroundBitmapTextureAtlas.load(); 
    }
	
	//Rate dialog methods
	public void showRateDialog() {
		  // Builds an untitled dialog from the rate layout and wires its two buttons before
		  // showing it.
		  rateDialog = new Dialog(this);
		  rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		  rateDialog.setContentView(R.layout.dialog_rate_new);
		  Button btnRate = rateDialog.findViewById(R.id.btnRate);
		  Button btnNotNow = rateDialog.findViewById(R.id.btnNotNow);
		   
		  btnRate.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
				  String url = "com.norletix.tarzancastlerun2";
				  try {
					  //disable from now on
					  SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME2, MODE_PRIVATE).edit();
					  editor.putBoolean("rate", false);
					  editor.commit();
					  //open the app's page in the market
					  Uri uri = Uri.parse("market://details?id=" + url);
					  Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					  startActivity(myAppLinkToMarket);
			  }catch (ActivityNotFoundException e) {
				  Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + url);
				  Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				  startActivity(myAppLinkToMarket);
			  }
			  // Runs after either path, so the dialog closes whether the store or the browser
			  // opened.
			  rateDialog.dismiss();
		  }
	  });
		   
	   btnNotNow.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {
				// Leaves the rate flag as it is, so the prompt can appear again on a later game
				// over while the parity test passes.
				rateDialog.dismiss();
		   }
	  });
		   
	   rateDialog.show();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		
		// Same layout as the splash screen: the render surface fills the frame and the ad is added
		// last so it draws over the bottom center.
		final FrameLayout frameLayout = new FrameLayout(this);
 
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
		android.view.ViewGroup.LayoutParams.FILL_PARENT,
		android.view.ViewGroup.LayoutParams.FILL_PARENT,
		Gravity.FILL);
 
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
 
		/* Create the AdView. */
		final AdView adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
	    
		//Show test ads on the emulator
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest); 
	   
	    // Software layering only above API level 10, where setLayerType exists.
	    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
	    	adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }

		/* Create the mRenderSurfaceView. */
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface must be bound to the engine's renderer before it joins the layout.
		mRenderSurfaceView.setRenderer(mEngine, this);
 
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
 
		frameLayout.addView(adView, adViewLayoutParams);
 
		this.setContentView(frameLayout, frameLayoutLayoutParams);		
		
	}
 

}
