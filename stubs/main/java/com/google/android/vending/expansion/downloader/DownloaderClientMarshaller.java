package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import java.io.File;

/**
 * Stand-in for the Play APK expansion downloader library, which no registry serves: only the
 * members that the app calls. Its calls are logged under the tag "downloader".
 */
public class DownloaderClientMarshaller
{
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;

    /**
     * Starts serviceClass unless the main expansion file, main.<versionCode>.<package>.obb in the
     * app's OBB folder, is already there.
     */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
            throws NameNotFoundException
    {
        String packageName = context.getPackageName();
        int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        File mainFile = new File(context.getObbDir(), "main." + versionCode + "." + packageName + ".obb");
        if (mainFile.isFile())
        {
            Log.i("downloader", "expansion file present: " + mainFile);
            return NO_DOWNLOAD_REQUIRED;
        }
        Log.i("downloader", "expansion file missing: " + mainFile + ", starting " + serviceClass.getName());
        context.startService(new Intent(context, serviceClass));
        return DOWNLOAD_REQUIRED;
    }
}
