package com.bigfishgames.bfglib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Big Fish SDK's reachability (see bfgManager): asks Android's ConnectivityManager.
 */
public class bfgReachability
{
    public static bfgReachability reachabilityForInternetConnection()
    {
        bfgManager.log("bfgReachability.reachabilityForInternetConnection");
        return new bfgReachability();
    }

    /** 0 with no connected network, 1 with one. */
    public int currentReachabilityStatus()
    {
        ConnectivityManager manager = (ConnectivityManager) bfgManager.s_Application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        int status = network != null && network.isConnected() ? 1 : 0;
        bfgManager.log("bfgReachability.currentReachabilityStatus", status);
        return status;
    }
}
