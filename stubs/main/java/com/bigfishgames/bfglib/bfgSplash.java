package com.bigfishgames.bfglib;

import android.app.Activity;

/**
 * Stand-in for the Big Fish SDK's newsletter sign-up (see bfgManager): no form is shown; the
 * sign-up counts as sent, recorded in bfgSettings.
 */
public class bfgSplash
{
    public static void displayNewsletter(Activity activity)
    {
        bfgManager.log("bfgSplash.displayNewsletter", activity);
        bfgSettings.set("newsletter_sent", true);
    }

    public static boolean getNewsletterSent()
    {
        bfgManager.log("bfgSplash.getNewsletterSent");
        return bfgSettings.getBoolean("newsletter_sent", false);
    }
}
