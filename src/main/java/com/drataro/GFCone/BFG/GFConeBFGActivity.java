/*
 * Wires the Big Fish library into the GFCone activity lifecycle. onCreate initializes bfgManager
 * and registers this activity as its parent before the base setup runs, then sets up the purchase
 * service and listens for dashboard and branding notifications. onStart opens a Flurry session
 * and, if the purchase service starts, restores the default product. onResume and onPause resume
 * and stop the purchase service, and onDestroy unregisters the observers and tears down
 * bfgManager. The surface view is shown when branding completes.
 */
package com.drataro.GFCone.BFG;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bigfishgames.bfglib.NSNotification;
import com.bigfishgames.bfglib.NSNotificationCenter;
import com.bigfishgames.bfglib.bfgManager;
import com.bigfishgames.bfglib.bfgPurchase;
import com.bigfishgames.bfglib.bfgSettings;
import com.flurry.android.FlurryAgent;
import com.drataro.GFCone.AppStore;
import com.drataro.GFCone.GFConeActivity;
import com.drataro.GFCone.GFConeApplication;

public class GFConeBFGActivity extends GFConeActivity {

    private static final String LOG_TAG = "GFConeBFGActivity";
	
	protected void onCreate(Bundle savedInstanceState)
	{
        // Initialization and parent registration come before super.onCreate; AdsControllerBFG's
        // pause and resume later read this parent.
        bfgManager.initializeWithActivity(this, savedInstanceState);
        bfgManager.sharedInstance().setParentViewController(this);
		super.onCreate(savedInstanceState);
        bfgManager.activityCreated(this);
        bfgPurchase.sharedInstance().setupService(this); 
        
        NSNotificationCenter.defaultCenter().addObserver(this, "onMainMenu", "BFGPROMODASHBOARD_NOTIFICATION_MAINMENU", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "onColdStart", "BFGPROMODASHBOARD_NOTIFICATION_CONTINUE", null);
        NSNotificationCenter.defaultCenter().addObserver(this, "onBrandingFininshed", "BFGBRANDING_NOTIFICATION_COMPLETED", null);
        
	}

	protected void onStart() 
    {
		super.onStart();
		// The Flurry key comes from bfg settings; if it is missing, null is passed to
		// onStartSession.
		String apikey = bfgSettings.getString("flurryapikey", null);
		FlurryAgent.onStartSession(this, apikey);
		
		boolean ServiceStarted = bfgPurchase.sharedInstance().startUsingService();
		if ( ServiceStarted == true )
		{
			//restore the purchase of the default product, if one is configured
			AppStore appStore = GFConeApplication.getLastInstance().GetAppStore();
			String DefaultProductId = appStore.GetDefaultProductId();
			// An empty id means no default product is configured, so nothing is restored.
			if ( DefaultProductId.length() > 0 )
			{
				appStore.RestorePurchasedProduct(DefaultProductId);
			}
		}
	}
	
	protected void onStop() 
    {
        Log.v("GFConeActivity", "onStop");
        FlurryAgent.onEndSession(this);
        super.onStop();
    }
	
	protected void onResume() 
	{
		super.onResume();
		
        bfgManager.resume(this.getClass());
        bfgPurchase.sharedInstance().resumeUsingService();

	}
	
	protected void onPause() 
	{
        // The library pause and stopUsingService run before super.onPause, while onResume calls
        // their counterparts after super.onResume.
        bfgManager.pause(this.getClass());
        bfgPurchase.sharedInstance().stopUsingService();
        super.onPause();
	}
	
	protected void onDestroy() 
	{
		// Removes the three observers registered in onCreate before the manager is destroyed.
		NSNotificationCenter.defaultCenter().removeObserver(this);
        bfgManager.destroy();
		super.onDestroy();
	}
	
	public void GameClosed(int ExitStatus)
	{		
		super.GameClosed(ExitStatus);
	}
	
	public void onMainMenu(NSNotification notification) {
        GFConeApplication.PostObjectEventToGFC( new CustomMessage( "BFGPROMODASHBOARD_NOTIFICATION_MAINMENU" ));
    }
    
    public void onColdStart(NSNotification notification) {
        Log.v(LOG_TAG, "onColdStart");
        
        
    }
    
    public void onBrandingFininshed(NSNotification notification) 
    {
        Log.v(LOG_TAG, "onBrandingFininshed");
        // m_SurfaceView comes from GFConeActivity and is made visible once the branding sequence
        // reports completion.
        m_SurfaceView.setVisibility(View.VISIBLE);
    }

}
