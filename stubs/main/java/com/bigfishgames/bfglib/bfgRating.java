package com.bigfishgames.bfglib;

import android.app.Activity;

/**
 * Stand-in for the Big Fish SDK's rating prompt (see bfgManager): no prompt is shown; rating from
 * the main menu records the app as rated in bfgSettings.
 */
public class bfgRating
{
    public static void userDidSignificantEvent(boolean canPrompt)
    {
        bfgManager.log("bfgRating.userDidSignificantEvent", canPrompt);
    }

    public static void mainMenuRateApp()
    {
        bfgManager.log("bfgRating.mainMenuRateApp");
        bfgSettings.set("kbfgRatingRatedCurrentVersion", true);
    }

    public static void immediateTrigger(Activity activity)
    {
        bfgManager.log("bfgRating.immediateTrigger", activity);
    }
}
