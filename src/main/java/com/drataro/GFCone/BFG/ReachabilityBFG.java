/*
 * Treats any reachability status other than 0 from bfgReachability as connected.
 */
package com.drataro.GFCone.BFG;

import com.bigfishgames.bfglib.bfgReachability;
import com.drataro.GFCone.Reachability;

public class ReachabilityBFG implements Reachability
{
	@Override
	public boolean IsConnectedToInternet() 
	{
		return bfgReachability.reachabilityForInternetConnection().currentReachabilityStatus() != 0;
	}
}
