package com.drataro.GFCone;

import android.content.Intent;
import android.net.Uri;

public class AndroidUtils
{
    /**
     * Opens Url in the browser. Throws (ActivityNotFoundException, among others) when no activity
     * can open it.
     */
    public static void BrowseURL(String Url)
    {
        Intent BrowseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
        BrowseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GFConeApplication.getLastInstance().startActivity(BrowseIntent);
    }
}
