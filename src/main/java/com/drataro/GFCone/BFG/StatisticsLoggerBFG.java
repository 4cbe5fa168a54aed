/*
 * Forwards statistics events to bfgReporting, with list parameters turned into a positional map.
 */
package com.drataro.GFCone.BFG;

import com.bigfishgames.bfglib.bfgReporting;
import com.drataro.GFCone.StatisticsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StatisticsLoggerBFG implements StatisticsLogger
{
	@Override
	public void LogEvent(String Event)
	{
		bfgReporting.sharedInstance().logEvent(Event);
	}

	@Override
	public void LogEvent(String Event,  ArrayList<String> Parameters)
	{       
		Map<String, String>  ParametersMap = new HashMap<String, String>();

		for (int i = 0; i < Parameters.size(); i++)
		{
			// Keys are 1-based, so ["a","b"] becomes {param1=a, param2=b}, and an empty list sends
			// an empty map.
			ParametersMap.put(String.format("param%d", i + 1), Parameters.get(i));
		}
		bfgReporting.sharedInstance().logEvent(Event, ParametersMap);
	}   
}
