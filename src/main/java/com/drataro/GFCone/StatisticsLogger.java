package com.drataro.GFCone;

import java.util.ArrayList;

/**
 * Named analytics events, with or without a list of parameters.
 */
public interface StatisticsLogger
{
    void LogEvent(String Event);
    void LogEvent(String Event, ArrayList<String> Parameters);
}
