/*
 * Supplies the expansion-file downloader base class with its licensing public key, salt and alarm
 * receiver class name.
 */
package com.drataro.GFCone.GooglePlay.Expansion;

import com.drataro.GFCone.GooglePlay.PublicKey;

public class DownloaderService extends com.google.android.vending.expansion.downloader.impl.DownloaderService
{
    /**
     * Taken from PublicKey.Base64String, so getPublicKey returns whatever that constant holds.
     */
    public static final String BASE64_PUBLIC_KEY = PublicKey.Base64String;

    public static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    public String getPublicKey()
    {
        return BASE64_PUBLIC_KEY;
    }

    public byte[] getSALT()
    {
        return SALT;
    }

    public String getAlarmReceiverClassName()
    {
        // AlarmReceiver has no import and resolves to this package's class.
        return AlarmReceiver.class.getName();
    }
}
