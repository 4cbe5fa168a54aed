/*
 * Adapts the mail and info interface to bfglib calls for the newsletter, the more-games screen,
 * and the terms, privacy and support pages. ShowSpecialURL picks a page from the type string,
 * ignoring case. It posts that call to the main looper, so the page is opened on the UI thread
 * whatever thread calls it.
 */
package com.drataro.GFCone.BFG;

import android.os.Handler;
import android.os.Looper;

import com.bigfishgames.bfglib.bfgManager;
import com.bigfishgames.bfglib.bfgSplash;
import com.drataro.GFCone.GFConeActivity;
import com.drataro.GFCone.InfoMail;

public class InfoMailBFG implements InfoMail
{
	private final String LOG_TAG = "InfoMailBFG";
	@Override
	public void SendInfoMail(String MailType)
	{
		// MailType is ignored, and the newsletter is shown over the activity returned by
		// GFConeActivity.getLastInstance().
		bfgSplash.displayNewsletter(GFConeActivity.getLastInstance());
	}

	@Override
	public boolean IsInfoMailSent(String MailType)
	{
		// MailType is ignored here too, so every mail type shares the one newsletter-sent flag.
		return bfgSplash.getNewsletterSent();
	}	

	@Override
	public void ShowMoreGames()
	{
		bfgManager.sharedInstance().showMoreGames();		
	}

	@Override
	public void ShowSpecialURL(String UrlType)
	{
		// Lowercasing lets "Terms" and "TERMS" match "terms" below.
		final String UrlTypeL = UrlType.toLowerCase();
		try
		{
			final Handler HandlerInMainThread = new Handler(Looper.getMainLooper());
			if (UrlTypeL.equals("terms"))
			{
				HandlerInMainThread.post(new Runnable()
				{		
					@Override
					public void run()				
					{	           	
						bfgManager.sharedInstance().showTerms();
					}
				});	
			}
			else if(UrlTypeL.equals("privacy"))
			{
				HandlerInMainThread.post(new Runnable()
				{		
					@Override
					public void run()				
					{	           	
						bfgManager.sharedInstance().showPrivacy();
					}
				});							
			}
			else				
			{		
				// Any other type, including an empty string, opens the support page.
				HandlerInMainThread.post(new Runnable()
				{		
					@Override
					public void run()				
					{	           	
						bfgManager.sharedInstance().showSupport();
					}
				});							
			}
		}
		catch (final RuntimeException e) {}
	}
}
