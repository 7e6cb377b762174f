/*
 * Shows a fixed 480x800 splash scene with a full-screen background, a looping play button and a
 * looping hero animation. A banner ad sits over the bottom of the game view. The engine calls
 * onCreateEngineOptions, then onCreateResources, then onCreateScene, and each step reads what the
 * one before it stored in fields. onSetContentView builds the view tree that hosts the render
 * surface and the ad. Pressing the button opens MainActivity and closes this screen.
 */
package com.norletix.tarzancastlerun2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class AnimatedSplash extends SimpleBaseGameActivity {
	
	private Camera m_Camera;
	private Scene m_Scene;
	/**
	 * Static, but only assigned in onCreateEngineOptions; every later sizing and position reads
	 * these, so they are valid only after the engine has asked for its options.
	 */
	private static int CAMERA_WIDTH, CAMERA_HEIGHT;
	/**
	 * Integer halves of the camera size, 240 and 400, used as the anchor points for placing
	 * sprites.
	 */
	private int centerX, centerY;
	
	private BitmapTextureAtlas mBitmapTextureAtlasButton, mBitmapTextureAtlasPlayer;
	private TiledTextureRegion mTiledTextureRegionButton, mTiledTextureRegionPlayer;
	
	private BitmapTextureAtlas backgroundBitmapTextureAtlas;
	private ITextureRegion backgroundTiledTextureRegion;
		
	private Sprite backGroundSprite;
    private AnimatedSprite playerSprite, playButton;
    
    TextView tv;
    
	Long restoredText;
	
	@SuppressLint("NewApi")
	@Override
	public EngineOptions onCreateEngineOptions() {     
	    // The logical resolution is fixed; RatioResolutionPolicy keeps the 480:800 aspect ratio on
	    // any screen, so all coordinates below are in this space.
	    CAMERA_WIDTH = 480;
	    CAMERA_HEIGHT = 800;
	    
	    centerX = CAMERA_WIDTH/2;
        centerY = CAMERA_HEIGHT/2;
        
	    m_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	    EngineOptions en = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), m_Camera);
	    en.getAudioOptions().setNeedsMusic(true);
	    en.getAudioOptions().setNeedsSound(true);
	    return en;
	}
	
	/**
	 * Loads the whole background image into a region at the atlas origin and uploads the atlas;
	 * onCreateScene reads backgroundTiledTextureRegion, so this must run first.
	 */
	void setBackgroundImage() {
        backgroundBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
        this.backgroundTiledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas, this, "gfx/anim_splash_bg.png", 0, 0);
        backgroundBitmapTextureAtlas.load(); 
    }

	@Override
	protected void onCreateResources() {
		
		setBackgroundImage();
		
		mBitmapTextureAtlasButton = new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		mBitmapTextureAtlasPlayer = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.DEFAULT);
		
		// The button sheet is cut into 3 columns and 1 row, the hero sheet into 6 columns and 1
		// row; animate() later cycles through these tiles in order.
		mTiledTextureRegionButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasButton, getAssets(), "gfx/play_button.png", 0, 0, 3, 1);
		mTiledTextureRegionPlayer = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasPlayer, getAssets(), "gfx/hero.png", 0, 0, 6, 1);

        // Atlases must be loaded before the sprites that use their regions can draw.
        mBitmapTextureAtlasButton.load();
        mBitmapTextureAtlasPlayer.load();
		
	}

	@Override
	protected Scene onCreateScene() {
		
		m_Scene = new Scene();
		
        // The background is stretched to the full camera size whatever the image size, so the
        // scene's own background fill is switched off as redundant.
        backGroundSprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, backgroundTiledTextureRegion, this.getVertexBufferObjectManager());
        
        m_Scene.setBackgroundEnabled(false);
        m_Scene.attachChild(backGroundSprite);
        
        
        // Centers the button on the point three quarters across and down: x = (240 + 120) - w/2 =
        // 360 - w/2, y = (400 + 200) - h/2 = 600 - h/2.
        float buttonX = ( centerX + centerX / 2 ) - mTiledTextureRegionButton.getWidth() / 2;
        float buttonY = ( centerY + centerY / 2 ) - mTiledTextureRegionButton.getHeight() / 2;

        playButton = new AnimatedSprite(buttonX, buttonY, mTiledTextureRegionButton, this.getVertexBufferObjectManager()) {
        	
                @Override
                public boolean onAreaTouched (final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                    // Only ACTION_DOWN launches the game; returning true for every action marks
                    // the touch as handled.
                    switch (pSceneTouchEvent.getAction()) {

                    case TouchEvent.ACTION_DOWN:
                    	
                    	Intent start = new Intent(AnimatedSplash.this, MainActivity.class);
                        startActivity(start);
                        // finish() removes the splash from the back stack, so leaving MainActivity
                        // does not return here.
                        finish();

                        break;
               
                    default :
                    		break;
                    
                    }
                    return true;
                }

        };
        
        m_Scene.attachChild(this.playButton);
        // Attaching alone draws the button; registering it as a touch area is what routes touches
        // to onAreaTouched.
        m_Scene.registerTouchArea(this.playButton);
        // Each tile is shown for 100 ms and the animation loops.
        this.playButton.animate(100);
        
        // Half the region size, subtracted below so the hero is centered on its target point
        // rather than anchored by its corner.
        float playerTileX = ( mTiledTextureRegionPlayer.getWidth() / 2 );
        float playerTileY = ( mTiledTextureRegionPlayer.getHeight() / 2 );
        
        // The target point is (120, 400 + 50) = (120, 450), left of center and a little below the
        // middle.
        float playerXPos = ( centerX / 2);
        float PlayerYPos = ( centerY + (centerY / 8) );
        
        float playerX = playerXPos - playerTileX;
        float playerY = PlayerYPos - playerTileY;
        
        playerSprite = new AnimatedSprite( playerX, playerY, mTiledTextureRegionPlayer, this.getVertexBufferObjectManager());
        
        m_Scene.attachChild(this.playerSprite);
        this.playerSprite.animate(100);        
        
		return m_Scene;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		
		// The base class method is not called, so this layout is the whole content: a frame
		// holding the render surface with the ad on top.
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
	   
	    // Software layering is applied only above API level 10, where setLayerType exists.
	    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
	    	adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    }

		/* Create the mRenderSurfaceView. */
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface must be bound to the engine's renderer before it is added, or nothing is
		// drawn.
		mRenderSurfaceView.setRenderer(mEngine, this);
 
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
 
		// Added after the surface so it draws above it, pinned to the bottom center.
		frameLayout.addView(adView, adViewLayoutParams);
 
		this.setContentView(frameLayout, frameLayoutLayoutParams);		
		
	}

}
