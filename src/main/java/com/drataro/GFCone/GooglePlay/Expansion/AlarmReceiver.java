package com.drataro.GFCone.GooglePlay.Expansion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * The downloader's alarm: restarts DownloaderService when the expansion files still have to be
 * downloaded.
 */
public class AlarmReceiver extends BroadcastReceiver
{
    private static final String LOG_TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, DownloaderService.class);
        }
        catch (NameNotFoundException e)
        {
            Log.e(LOG_TAG, "Own package not found", e);
        }
    }
}
