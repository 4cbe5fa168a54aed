package com.bigfishgames.bfglib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Big Fish SDK (com.bigfishgames.bfglib), which no registry serves: only the
 * members that the app calls. Every call is logged with its arguments under the tag "bfglib".
 * The SDK's state belongs to the process, known here by its Application: the first activity of a
 * new one starts it afresh, and is the cold start. There is no branding art, no dashboard, no ad
 * network and no store behind it.
 */
public class bfgManager
{
    static final String LOG_TAG = "bfglib";

    private static final bfgManager s_Instance = new bfgManager();
    static Application s_Application;
    private static Activity s_ParentViewController;
    private static boolean s_ColdStart;

    /** Logs a call; an Activity or other object is named by its class, a map in key order. */
    static void log(String call, Object... args)
    {
        StringBuilder text = new StringBuilder(call).append('(');
        for (int i = 0; i < args.length; i++)
        {
            Object arg = args[i];
            if (arg instanceof Map)
                arg = new TreeMap<Object, Object>((Map<?, ?>) arg);
            else if (arg != null && !(arg instanceof String || arg instanceof Number || arg instanceof Boolean))
                arg = (arg instanceof Class ? (Class<?>) arg : arg.getClass()).getName();
            text.append(i > 0 ? ", " : "").append(arg);
        }
        Log.i(LOG_TAG, text.append(')').toString());
    }

    /** Posts a notification on the main looper, as the SDK does once its own work is done. */
    static void post(final String name)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                NSNotificationCenter.defaultCenter().postNotification(new NSNotification(name));
            }
        });
    }

    public static bfgManager sharedInstance()
    {
        return s_Instance;
    }

    public static void initializeWithActivity(Activity activity, Bundle savedInstanceState)
    {
        log("bfgManager.initializeWithActivity", activity, savedInstanceState);
        if (activity.getApplication() != s_Application)
        {
            s_Application = activity.getApplication();
            s_ColdStart = true;
            NSNotificationCenter.s_DefaultCenter = new NSNotificationCenter();
            bfgPurchase.s_Instance = new bfgPurchase();
            bfgSettings.load(activity);
        }
        s_ParentViewController = activity;
    }

    public static void activityCreated(Activity activity)
    {
        log("bfgManager.activityCreated", activity);
        if (s_ColdStart)
        {
            s_ColdStart = false;
            post("BFGPROMODASHBOARD_NOTIFICATION_CONTINUE");
        }
    }

    /** There is no branding art to show: branding ends at once. */
    public void startBranding()
    {
        log("bfgManager.startBranding");
        post("BFGBRANDING_NOTIFICATION_COMPLETED");
    }

    public void showView(Class<?> view)
    {
        log("bfgManager.showView", view);
        s_ParentViewController.startActivity(new Intent(s_ParentViewController, view));
    }

    public void setParentViewController(Activity activity)
    {
        log("bfgManager.setParentViewController", activity);
        s_ParentViewController = activity;
    }

    public static Activity getParentViewController()
    {
        log("bfgManager.getParentViewController");
        return s_ParentViewController;
    }

    public static void resume(Class<?> activity)
    {
        log("bfgManager.resume", activity);
    }

    public static void pause(Class<?> activity)
    {
        log("bfgManager.pause", activity);
    }

    public static void destroy()
    {
        log("bfgManager.destroy");
    }

    public void notification_purchase_ended(NSNotification notification)
    {
        log("bfgManager.notification_purchase_ended", notification);
    }

    public void showMoreGames()
    {
        log("bfgManager.showMoreGames");
    }

    public void showTerms()
    {
        log("bfgManager.showTerms");
    }

    public void showPrivacy()
    {
        log("bfgManager.showPrivacy");
    }

    public void showSupport()
    {
        log("bfgManager.showSupport");
    }

    public static void startAds(int adType)
    {
        log("bfgManager.startAds", adType);
    }

    public static void stopAds()
    {
        log("bfgManager.stopAds");
    }

    public void pauseAds(Class<?> activity)
    {
        log("bfgManager.pauseAds", activity);
    }

    public void resumeAds(Class<?> activity)
    {
        log("bfgManager.resumeAds", activity);
    }
}
