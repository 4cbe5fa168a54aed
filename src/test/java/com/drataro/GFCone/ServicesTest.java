package com.drataro.GFCone;

import static com.drataro.GFCone.LaunchTest.AssertLoggedInOrder;
import static com.drataro.GFCone.LaunchTest.GAME;
import static com.drataro.GFCone.LaunchTest.Logged;
import static com.drataro.GFCone.LaunchTest.Idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Mail, reports, statistics, ads and reachability as EditionInfoProvider and the application hand them out. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest
{
    @Before
    public void StartGame() throws Exception
    {
        LaunchTest.StartGame();
    }

    @After
    public void End()
    {
        LaunchTest.EndGame();
    }

    @Test
    public void MailShowsTheNewsletterMoreGamesAndEachSpecialPage()
    {
        InfoMail Mail = GFConeApplication.getLastInstance().GetInfoMail();
        assertFalse(Mail.IsInfoMailSent("newsletter"));
        Mail.SendInfoMail("newsletter");
        assertTrue(Mail.IsInfoMailSent("newsletter"));
        Mail.ShowMoreGames();
        Mail.ShowSpecialURL("Terms");
        Mail.ShowSpecialURL("PRIVACY");
        Mail.ShowSpecialURL("faq");
        Idle();
        AssertLoggedInOrder("bfglib", "bfgSplash.displayNewsletter(" + GAME + ")", "bfgManager.showMoreGames()",
                "bfgManager.showTerms()", "bfgManager.showPrivacy()", "bfgManager.showSupport()");
    }

    @Test
    public void ReportsReachTheSdkAndPurchaseButtonsAreNumbered()
    {
        GameReporting Reports = EditionInfoProvider.CreateGameReporting();
        Reports.LogLevelStart("level1");
        Reports.LogPurchaseSuccessful();
        Reports.LogPurchaseSuccessful("full_game");
        Reports.LogGameCompleted("hard");
        for (String Button : new String[] { "buy", "restore", "later", "Buy", null })
            Reports.LogPurchaseButtonTapped(Button);
        AssertLoggedInOrder("bfglib", "bfgGameReporting.logLevelStart(level1)", "bfgGameReporting.logPurchaseSuccessful()",
                "bfgGameReporting.logPurchaseSuccessful(full_game)", "bfgGameReporting.logGameCompleted()",
                "bfgGameReporting.logIAPButtonTapped(0)", "bfgGameReporting.logIAPButtonTapped(1)",
                "bfgGameReporting.logIAPButtonTapped(2)", "bfgGameReporting.logIAPButtonTapped(3)",
                "bfgGameReporting.logIAPButtonTapped(3)");
    }

    @Test
    public void StatisticsReachTheSdkWithNumberedParameters()
    {
        StatisticsLogger Statistics = EditionInfoProvider.CreateStatisticsLogger();
        Statistics.LogEvent("level_won");
        Statistics.LogEvent("shop", new ArrayList<String>(Arrays.asList("hints", "3")));
        AssertLoggedInOrder("bfglib", "bfgReporting.logEvent(level_won)", "bfgReporting.logEvent(shop, {param1=hints, param2=3})");
    }

    @Test
    public void AdsReachTheSdkOnTheMainLooperAndNullAdsDoNothing()
    {
        AdsController Ads = EditionInfoProvider.CreateAdsController();
        Ads.StartAds();
        Ads.StopAds();
        Ads.PauseAds();
        Ads.ResumeAds();
        assertFalse(Logged("bfglib").contains("bfgManager.startAds(0)"));
        Idle();
        AssertLoggedInOrder("bfglib", "bfgManager.startAds(0)", "bfgManager.stopAds()",
                "bfgManager.pauseAds(" + GAME + ")", "bfgManager.resumeAds(" + GAME + ")");

        int Calls = Logged("bfglib").size();
        Ads.SkipAds();
        AdsController None = new AdsControllerNull();
        None.StartAds();
        None.StopAds();
        None.PauseAds();
        None.ResumeAds();
        None.SkipAds();
        Idle();
        assertEquals(Calls, Logged("bfglib").size());
    }

    @Test
    public void ReachabilityFollowsTheNetwork()
    {
        Reachability Network = EditionInfoProvider.CreateReachability();
        assertTrue(Network.IsConnectedToInternet());
        LaunchTest.GoOffline();
        assertFalse(Network.IsConnectedToInternet());
    }
}
