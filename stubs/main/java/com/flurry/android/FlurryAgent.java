package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Flurry Analytics' FlurryAgent: the served versions have no
 * onStartSession(Context, String), which the activities call. It only logs each session call.
 */
public final class FlurryAgent
{
    private static final String LOG_TAG = "FlurryAgent";

    public static void onStartSession(Context context, String apiKey)
    {
        Log.i(LOG_TAG, "onStartSession(" + context.getClass().getName() + ", " + apiKey + ")");
    }

    public static void onEndSession(Context context)
    {
        Log.i(LOG_TAG, "onEndSession(" + context.getClass().getName() + ")");
    }
}
