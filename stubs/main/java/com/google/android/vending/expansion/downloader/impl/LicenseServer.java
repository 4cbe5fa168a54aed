package com.google.android.vending.expansion.downloader.impl;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the Play licence server, which can't be reached here: it refuses every check.
 */
final class LicenseServer
{
    static boolean check(String packageName, String publicKey, byte[] salt)
    {
        Log.i("downloader", "licence check for " + packageName + " with key " + publicKey + " and salt "
                + Arrays.toString(salt) + ": refused");
        return false;
    }
}
