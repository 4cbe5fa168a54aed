package com.drataro.GFCone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.bigfishgames.bfglib.NSNotification;
import com.bigfishgames.bfglib.NSNotificationCenter;
import com.drataro.GFCone.BFG.GFConeBFGActivity;
import com.drataro.GFCone.BFG.MainBFGActivity;
import com.drataro.GFCone.host.EngineRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start, as the host does it: run with -Drobolectric.logging=stdout it prints the log and what
 * the engine stand-in received. The other tests start the game through StartGame too.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    static final String MAIN = MainBFGActivity.class.getName();
    static final String GAME = GFConeBFGActivity.class.getName();

    private static ActivityController<? extends Activity> s_Game;

    /**
     * Starts the launcher activity that the manifest names, lets the main looper run, then starts
     * the activity that it handed on to, and ends the first as Android would. Returns the second.
     */
    static ActivityController<? extends Activity> StartGame() throws Exception
    {
        EngineRecorder.s_Events.clear();
        EngineRecorder.s_ContentRects.clear();
        Application App = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> Main = Start(App.getPackageManager().getLaunchIntentForPackage(App.getPackageName()));
        Idle();
        Main.pause();
        s_Game = Start(shadowOf(App).getNextStartedActivity());
        Main.stop().destroy();
        return s_Game;
    }

    /** Ends a game activity that a test left running, as the end of its process would. */
    static void EndGame()
    {
        if (s_Game != null && !s_Game.get().isDestroyed())
            s_Game.destroy();
        s_Game = null;
    }

    @After
    public void End()
    {
        EndGame();
    }

    static ActivityController<? extends Activity> Start(Intent StartIntent) throws ClassNotFoundException
    {
        Class<? extends Activity> ActivityClass = Class.forName(StartIntent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(ActivityClass, StartIntent).setup();
    }

    static void Idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the device off the network. */
    static void GoOffline()
    {
        ConnectivityManager Connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(Connectivity).setActiveNetworkInfo(null);
    }

    /** The messages logged under Tag, in order. */
    static List<String> Logged(String Tag)
    {
        List<String> Messages = new ArrayList<String>();
        for (ShadowLog.LogItem Item : ShadowLog.getLogsForTag(Tag))
            Messages.add(Item.msg);
        return Messages;
    }

    /** Fails unless each of Messages was logged under Tag, in this order. */
    static void AssertLoggedInOrder(String Tag, String... Messages)
    {
        List<String> Logged = Logged(Tag);
        int From = 0;
        for (String Message : Messages)
        {
            int Index = Logged.subList(From, Logged.size()).indexOf(Message);
            assertTrue("not logged in order: " + Message + "\nlog: " + Logged, Index >= 0);
            From += Index + 1;
        }
    }

    static <T> List<T> EventsOf(Class<T> EventClass)
    {
        List<T> Events = new ArrayList<T>();
        for (Object Event : EngineRecorder.s_Events)
            if (EventClass.isInstance(Event))
                Events.add(EventClass.cast(Event));
        return Events;
    }

    @Test
    public void LaunchReachesTheGame() throws Exception
    {
        ActivityController<? extends Activity> Game = StartGame();
        Idle();

        assertTrue(Game.get() instanceof GFConeBFGActivity);
        assertTrue(GFConeApplication.getLastInstance().IsGameStarted());
        AssertLoggedInOrder("bfglib",
                "bfgManager.initializeWithActivity(" + MAIN + ", null)",
                "bfgManager.activityCreated(" + MAIN + ")",
                "bfgSettings.getString(flurryapikey, null)",
                "bfgManager.startBranding()",
                "bfgManager.showView(" + GAME + ")",
                "bfgManager.pause(" + MAIN + ")",
                "bfgManager.initializeWithActivity(" + GAME + ", null)",
                "bfgManager.setParentViewController(" + GAME + ")",
                "bfgManager.activityCreated(" + GAME + ")",
                "bfgPurchase.setupService(" + GAME + ")",
                "bfgPurchase.startUsingService()",
                "bfgManager.resume(" + GAME + ")",
                "bfgPurchase.resumeUsingService()",
                "bfgPurchase.restorePurchase(full_game)");
        AssertLoggedInOrder("FlurryAgent", "onStartSession(" + MAIN + ", YOUR_FLURRY_API_KEY)",
                "onStartSession(" + GAME + ", YOUR_FLURRY_API_KEY)", "onEndSession(" + MAIN + ")");
        assertFalse(Logged("bfglib").contains("bfgManager.destroy()"));
        // The engine runs: it got the surface's place and the default product's restore answer.
        assertFalse(EngineRecorder.s_ContentRects.isEmpty());
        assertEquals("full_game", EventsOf(AppStore.OnAppStoreRestoreFailed.class).get(0).m_ProductId);

        Game.pause().stop().destroy();
        AssertLoggedInOrder("bfglib", "bfgManager.pause(" + GAME + ")", "bfgPurchase.stopUsingService()",
                "NSNotificationCenter.removeObserver(" + GAME + ")", "bfgManager.destroy()");
        AssertLoggedInOrder("FlurryAgent", "onEndSession(" + GAME + ")");
    }

    @Test
    public void LauncherWhileTheGameLivesFinishesWithoutASecondSdk() throws Exception
    {
        StartGame();
        Application App = RuntimeEnvironment.getApplication();
        Activity Main = Start(App.getPackageManager().getLaunchIntentForPackage(App.getPackageName())).get();

        assertTrue(Main.isFinishing());
        assertEquals(1, Collections.frequency(Logged("bfglib"), "bfgManager.initializeWithActivity(" + MAIN + ", null)"));
        assertEquals(1, Collections.frequency(Logged("FlurryAgent"), "onStartSession(" + MAIN + ", YOUR_FLURRY_API_KEY)"));
    }

    @Test
    public void SdkNotificationsReachTheGame() throws Exception
    {
        GFConeActivity Game = (GFConeActivity) StartGame().get();

        NSNotificationCenter.defaultCenter().postNotification(new NSNotification("BFGPROMODASHBOARD_NOTIFICATION_MAINMENU"));
        assertEquals("BFGPROMODASHBOARD_NOTIFICATION_MAINMENU", EventsOf(GFConeActivity.CustomMessage.class).get(0).m_MessageString);

        Game.m_SurfaceView.setVisibility(View.INVISIBLE);
        NSNotificationCenter.defaultCenter().postNotification(new NSNotification("BFGBRANDING_NOTIFICATION_COMPLETED"));
        assertEquals(View.VISIBLE, Game.m_SurfaceView.getVisibility());
    }
}
