/*
 * Adapts the AdsController interface to the Big Fish bfgManager ad calls. Each start, stop, pause
 * and resume request is posted to the main looper, so the library call runs on the UI thread
 * instead of the caller's thread. SkipAds does nothing.
 */
package com.drataro.GFCone.BFG;

import android.os.Handler;
import android.os.Looper;

import com.bigfishgames.bfglib.bfgManager;
import com.drataro.GFCone.AdsController;

public class AdsControllerBFG implements AdsController{
	
	private final String LOG_TAG = "AdsControllerBFG";
	
	public AdsControllerBFG()
	{
		
	}
	
	public void StartAds()
	{
		 Handler mainLoop = new Handler(Looper.getMainLooper());
		 mainLoop.post(new Runnable() {
			 public void run() {
		            int adtype = 0;
		            bfgManager.startAds(adtype);
		        }
		    });
	}
	public void StopAds()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			 public void run() {
		        	bfgManager.stopAds();
			 }
		 });
	}
	public void PauseAds()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			 public void run() {
				 // Pause and resume pass the class of the parent that GFConeBFGActivity registers
				 // with setParentViewController in onCreate.
				 bfgManager.sharedInstance().pauseAds(bfgManager.getParentViewController().getClass());
			 }
		 });
			
	}
	public void ResumeAds()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			 public void run() {
				 bfgManager.sharedInstance().resumeAds(bfgManager.getParentViewController().getClass());
			 }
		 });
	}
	
	public void SkipAds()
	{

	}
		
}
