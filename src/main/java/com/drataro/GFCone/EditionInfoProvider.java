/*
 * Binds each platform-neutral interface to its implementation in the BFG package. Every factory
 * builds a new object on each call and caches nothing; GFConeApplication.CreateGFCObjects keeps
 * the store, rating and mail objects it obtains here.
 */
package com.drataro.GFCone;

import com.drataro.GFCone.BFG.AdsControllerBFG;
import com.drataro.GFCone.BFG.AppStoreBFG;
import com.drataro.GFCone.BFG.GameReportingBFG;
import com.drataro.GFCone.BFG.InfoMailBFG;
import com.drataro.GFCone.BFG.InfoRatingBFG;
import com.drataro.GFCone.BFG.MainBFGActivity;
import com.drataro.GFCone.BFG.ReachabilityBFG;
import com.drataro.GFCone.BFG.StatisticsLoggerBFG;

public class EditionInfoProvider
{
    public static AppStore CreateAppStore()
    {
        return new AppStoreBFG();
    }

    public static InfoRating CreateInfoRating()
    {
        return new InfoRatingBFG();
    }

    public static InfoMail CreateInfoMail()
    {
        return new InfoMailBFG();
    }

    public static StatisticsLogger CreateStatisticsLogger()
    {
        return new StatisticsLoggerBFG();
    }

    public static AdsController CreateAdsController()
    {
        return new AdsControllerBFG();
    };

    public static GameReporting CreateGameReporting()
    {
        return new GameReportingBFG();
    }

    public static Reachability CreateReachability()
    {
        return new ReachabilityBFG();
    }

    /**
     * Returns a class object rather than an instance; nothing is constructed here.
     */
    public static Class<?> GetMainActivityClass()
    {
        return MainBFGActivity.class;
    }
}
