/*
 * Implements GameReporting by forwarding most events to the matching call on the bfgGameReporting
 * shared instance. LogPurchaseButtonTapped maps a button name to a numeric id before forwarding.
 * LogGameCompleted drops its mode argument, and LogMenuNavigate reports nothing.
 */
package com.drataro.GFCone.BFG;

import com.bigfishgames.bfglib.bfgGameReporting;
import com.drataro.GFCone.GameReporting;

public class GameReportingBFG implements GameReporting {
	
	private static final String LOG_TAG = "GameReportingBFG";
	
	public GameReportingBFG()
	{
		
	}

	public void LogMainMenuShown()
	{
		bfgGameReporting.sharedInstance().logMainMenuShown();
	}
	
	public void LogRateMainMenuCanceled()
	{	
		bfgGameReporting.sharedInstance().logRateMainMenuCanceled();
	}
	
	public void LogOptionsShown() 
	{ 
		bfgGameReporting.sharedInstance().logOptionsShown();
	}
	
	public void LogPurchaseSuccessful() 
	{ 
		bfgGameReporting.sharedInstance().logPurchaseSuccessful();
	} 

	/**
	 * Overload that passes the purchase id through to the library.
	 */
	public void LogPurchaseSuccessful(String PurchaseID) 
	{ 
		bfgGameReporting.sharedInstance().logPurchaseSuccessful(PurchaseID);
	} 
			
	public void LogPurchaseMainMenuShown() 
	{ 
		bfgGameReporting.sharedInstance().logPurchaseMainMenuShown();
	} 
			
	public void LogPurchasePayWallShown(String PaywallID) 
	{ 
		bfgGameReporting.sharedInstance().logPurchasePayWallShown(PaywallID);
	} 
			
	public void LogLevelStart(String LevelID) 
	{ 
		bfgGameReporting.sharedInstance().logLevelStart(LevelID);
	} 
			
	public void LogLevelFinished(String LevelID) 
	{ 
		bfgGameReporting.sharedInstance().logLevelFinished(LevelID);
	} 
			
	public void LogMiniGameStart(String MiniGameID) 
	{ 
		bfgGameReporting.sharedInstance().logMiniGameStart(MiniGameID);
	} 
			
	public void LogMiniGameSkipped(String MiniGameID) 
	{ 
		bfgGameReporting.sharedInstance().logMiniGameSkipped(MiniGameID);
	} 
			
	public void LogMiniGameFinished(String MiniGameID) 
	{ 
		bfgGameReporting.sharedInstance().logMiniGameFinished(MiniGameID);
	} 
			
	public void LogAchievementEarned(String AchievementID) 
	{ 
		bfgGameReporting.sharedInstance().logAchievementEarned(AchievementID);
	} 
			
	/**
	 * Accepts the navigation target but sends nothing to the library.
	 */
	public void LogMenuNavigate(String Where) 
	{ 
	} 
			
	public void LogTellAFriendTapped() 
	{ 
		bfgGameReporting.sharedInstance().logTellAFriendTapped();
	}
			
	public void LogPurchaseButtonTapped(String PurchaseButton) 
	{
		// 0 = buy, 1 = restore, 2 = later, 3 = other
		int PurchaseButtonID = 3;
		// Matching is exact and case-sensitive: "restore" gives 1, while "Buy" or null falls
		// through to 3.
		if ( "buy".equals(PurchaseButton) ) { PurchaseButtonID = 0; }
		else if ( "restore".equals(PurchaseButton) ) { PurchaseButtonID = 1; }
		else if ( "later".equals(PurchaseButton) ) { PurchaseButtonID = 2; }
		
		bfgGameReporting.sharedInstance().logIAPButtonTapped(PurchaseButtonID);
	}
	
	public void LogGameCompleted(String Mode)
	{
		// Mode is not passed on, so every mode logs the same completion.
		bfgGameReporting.sharedInstance().logGameCompleted();
	}
	
	
	
}
