/*
 * Launch activity that starts bfglib, runs branding, then hands over to GFConeBFGActivity.
 * onCreate initializes bfgManager and subscribes to two notifications. Promo-dashboard "continue"
 * starts branding, and branding "completed" finishes this activity and shows the game view. When a
 * GFConeActivity instance already exists, setup is skipped and onStart finishes the activity at
 * once. A Flurry session runs from onStart to onStop.
 */
package com.drataro.GFCone.BFG;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bigfishgames.bfglib.NSNotification;
import com.bigfishgames.bfglib.NSNotificationCenter;
import com.bigfishgames.bfglib.bfgManager;
import com.bigfishgames.bfglib.bfgSettings;
import com.flurry.android.FlurryAgent;
import com.drataro.GFCone.GFConeActivity;

public class MainBFGActivity extends Activity 
{
	private static final String LOG_TAG = "MainBFGActivity";
	/**
	 * Set only when onStart opens a Flurry session, so onStop ends a session only if one was
	 * started.
	 */
	private boolean m_SessionStarted = false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.v(LOG_TAG, "MainBFGActivity onCreate");		
		super.onCreate(savedInstanceState);
		if (GFConeActivity.getLastInstance() != null)
		{
			Log.v(LOG_TAG, "MainBFGActivity onCreate already run");
		}
		else
		{
			bfgManager.initializeWithActivity(this, savedInstanceState);
			bfgManager.activityCreated(this);			
			// Observers are bound by method name, so onColdStart and onBrandingFininshed must keep
			// these exact spellings and take an NSNotification.
			NSNotificationCenter.defaultCenter().addObserver(this, "onColdStart", "BFGPROMODASHBOARD_NOTIFICATION_CONTINUE", null);
			NSNotificationCenter.defaultCenter().addObserver(this, "onBrandingFininshed", "BFGBRANDING_NOTIFICATION_COMPLETED", null);
		}
	}

	@Override
	protected void onStart()
	{
		Log.v(LOG_TAG, "MainBFGActivity onStart");
		super.onStart();
		if (GFConeActivity.getLastInstance() != null)
		{
			Log.v(LOG_TAG, "MainBFGActivity onStart - already run");
			FinishActivity();
		}
		else
		{
			// The Flurry key is read from bfgSettings, with null as the default when it is not
			// set.
			String apikey = bfgSettings.getString("flurryapikey", null);
			FlurryAgent.onStartSession(this, apikey);
			m_SessionStarted = true;
		}
	}

	@Override
	protected void onStop()
	{
		Log.v(LOG_TAG, "onStop");
		if (m_SessionStarted)
			FlurryAgent.onEndSession(this);
		m_SessionStarted = false;
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		bfgManager.resume(this.getClass());
	}

	@Override
	protected void onPause()
	{
		bfgManager.pause(this.getClass());
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		NSNotificationCenter.defaultCenter().removeObserver(this);
		// bfgManager is destroyed only while no GFConeActivity instance exists.
		if (GFConeActivity.getLastInstance() == null)
		{
			bfgManager.destroy();		
		}
		super.onDestroy();
	}

	public void onColdStart(NSNotification notification)
	{
		Log.v(LOG_TAG, "onColdStart");				
		bfgManager.sharedInstance().startBranding();	
	}

	public void onBrandingFininshed(NSNotification notification)
	{
		Log.v(LOG_TAG, "onBrandingFininshed");				
		// This activity is finished before GFConeBFGActivity is shown.
		FinishActivity();		
		bfgManager.sharedInstance().showView(GFConeBFGActivity.class);
	}		

	protected void FinishActivity()
	{
		finish();
	}
}
