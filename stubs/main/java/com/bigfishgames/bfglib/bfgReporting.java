package com.bigfishgames.bfglib;

import java.util.Map;

/**
 * Stand-in for the Big Fish SDK's analytics events (see bfgManager): each event is logged.
 */
public class bfgReporting
{
    private static final bfgReporting s_Instance = new bfgReporting();

    public static bfgReporting sharedInstance()
    {
        return s_Instance;
    }

    public void logEvent(String event)
    {
        bfgManager.log("bfgReporting.logEvent", event);
    }

    public void logEvent(String event, Map<String, String> parameters)
    {
        bfgManager.log("bfgReporting.logEvent", event, parameters);
    }
}
