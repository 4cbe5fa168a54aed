package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the downloader library's service (see DownloaderClientMarshaller). It checks the
 * licence with LicenseServer, which always refuses, so it ends in the failed-unlicensed state,
 * downloads nothing and stops itself.
 */
public abstract class DownloaderService extends Service
{
    private static final String LOG_TAG = "downloader";

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (!LicenseServer.check(getPackageName(), getPublicKey(), getSALT()))
            Log.i(LOG_TAG, "state: STATE_FAILED_UNLICENSED, nothing downloaded");
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
