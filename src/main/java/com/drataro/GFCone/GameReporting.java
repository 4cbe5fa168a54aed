package com.drataro.GFCone;

/**
 * Game progress and purchase funnel reports sent by native code.
 */
public interface GameReporting
{
    void LogMainMenuShown();
    void LogRateMainMenuCanceled();
    void LogOptionsShown();
    void LogPurchaseSuccessful();
    void LogPurchaseSuccessful(String PurchaseID);
    void LogPurchaseMainMenuShown();
    void LogPurchasePayWallShown(String PaywallID);
    void LogLevelStart(String LevelID);
    void LogLevelFinished(String LevelID);
    void LogMiniGameStart(String MiniGameID);
    void LogMiniGameSkipped(String MiniGameID);
    void LogMiniGameFinished(String MiniGameID);
    void LogAchievementEarned(String AchievementID);
    void LogMenuNavigate(String Where);
    void LogTellAFriendTapped();
    void LogPurchaseButtonTapped(String PurchaseButton);
    void LogGameCompleted(String Mode);
}
