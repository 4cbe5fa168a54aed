/*
 * Maps the rating interface onto bfgRating and bfgSettings, and the language ids passed in are
 * ignored.
 */
package com.drataro.GFCone.BFG;

import android.os.Handler;
import android.os.Looper;

import com.bigfishgames.bfglib.bfgRating;
import com.bigfishgames.bfglib.bfgSettings;
import com.drataro.GFCone.GFConeActivity;
import com.drataro.GFCone.InfoRating;

public class InfoRatingBFG implements InfoRating
{
	private static final String LOG_TAG = "InfoRatingBFG";
	public static final String kbfgRatingRatedCurrentVersion = "kbfgRatingRatedCurrentVersion";

	@Override
	public boolean IsAlreadyRated()
	{
		// Returns false when the key has never been stored.
		return bfgSettings.getBoolean(kbfgRatingRatedCurrentVersion, false);
	}

	@Override
	public void RateEvent(boolean CanPromptForRating, String ApplicationLanguageId)
	{
		bfgRating.userDidSignificantEvent(CanPromptForRating);
	}

	@Override
	public boolean RateNow()
	{
		Handler HandlerInMainThread = new Handler(Looper.getMainLooper());
		// The prompt is queued on the main looper, so true is returned before mainMenuRateApp has
		// run.
		HandlerInMainThread.post(new Runnable()
		{		
			@Override
			public void run()				
			{	           	
				bfgRating.mainMenuRateApp();
			}
		});	
		return true;
	}	

	@Override
	public boolean RateAlert(String ApplicationLanguageId)
	{						
		// Unlike RateNow, this runs on the calling thread and passes the activity from
		// getLastInstance().
		bfgRating.immediateTrigger(GFConeActivity.getLastInstance());
		return true;
	}
}
