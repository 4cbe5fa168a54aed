/*
 * sharedInstance always returns the single instance created when the class loads, and each method
 * passes its own qualified name, plus its one argument if it takes one, to bfgManager.log.
 */
package com.bigfishgames.bfglib;

/**
 * Stand-in for the Big Fish SDK's game reports (see bfgManager): each report is logged.
 */
public class bfgGameReporting
{
    private static final bfgGameReporting s_Instance = new bfgGameReporting();

    public static bfgGameReporting sharedInstance()
    {
        return s_Instance;
    }

    public void logMainMenuShown()
    {
        bfgManager.log("bfgGameReporting.logMainMenuShown");
    }

    public void logRateMainMenuCanceled()
    {
        bfgManager.log("bfgGameReporting.logRateMainMenuCanceled");
    }

    public void logOptionsShown()
    {
        bfgManager.log("bfgGameReporting.logOptionsShown");
    }

    public void logPurchaseSuccessful()
    {
        bfgManager.log("bfgGameReporting.logPurchaseSuccessful");
    }

    public void logPurchaseMainMenuShown()
    {
        bfgManager.log("bfgGameReporting.logPurchaseMainMenuShown");
    }

    public void logTellAFriendTapped()
    {
        bfgManager.log("bfgGameReporting.logTellAFriendTapped");
    }

    public void logGameCompleted()
    {
        bfgManager.log("bfgGameReporting.logGameCompleted");
    }

    public void logPurchaseSuccessful(String purchaseId)
    {
        bfgManager.log("bfgGameReporting.logPurchaseSuccessful", purchaseId);
    }

    public void logPurchasePayWallShown(String paywallId)
    {
        bfgManager.log("bfgGameReporting.logPurchasePayWallShown", paywallId);
    }

    public void logLevelStart(String levelId)
    {
        bfgManager.log("bfgGameReporting.logLevelStart", levelId);
    }

    public void logLevelFinished(String levelId)
    {
        bfgManager.log("bfgGameReporting.logLevelFinished", levelId);
    }

    public void logMiniGameStart(String miniGameId)
    {
        bfgManager.log("bfgGameReporting.logMiniGameStart", miniGameId);
    }

    public void logMiniGameSkipped(String miniGameId)
    {
        bfgManager.log("bfgGameReporting.logMiniGameSkipped", miniGameId);
    }

    public void logMiniGameFinished(String miniGameId)
    {
        bfgManager.log("bfgGameReporting.logMiniGameFinished", miniGameId);
    }

    public void logAchievementEarned(String achievementId)
    {
        bfgManager.log("bfgGameReporting.logAchievementEarned", achievementId);
    }

    public void logIAPButtonTapped(int button)
    {
        bfgManager.log("bfgGameReporting.logIAPButtonTapped", button);
    }
}
