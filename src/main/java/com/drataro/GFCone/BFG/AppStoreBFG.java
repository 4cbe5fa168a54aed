/*
 * Bridges the AppStore interface to bfgPurchase. Request methods start an operation on the main
 * looper, and the library answers later through the NSNotificationCenter callbacks registered in
 * the constructor. Those callbacks turn the results into GFCone event objects and post them with
 * GFConeApplication.PostObjectEventToGFC. Three id fields, one each for product info, purchase and
 * restore, hold the pending request. While one of them is non-null, a new request of that kind is
 * ignored, and a callback clears the id before posting its event. A purchase runs as
 * PurchaseProduct, then the ask-user callback that completes it, then the succeeded or failed
 * callback.
 */
package com.drataro.GFCone.BFG;

import android.os.Handler;
import android.os.Looper;

import com.bigfishgames.bfglib.NSNotification;
import com.bigfishgames.bfglib.NSNotificationCenter;
import com.bigfishgames.bfglib.bfgManager;
import com.bigfishgames.bfglib.bfgPurchase;
import com.bigfishgames.bfglib.bfgReachability;
import com.bigfishgames.bfglib.bfgSettings;
import com.drataro.GFCone.AppStore;
import com.drataro.GFCone.GFConeApplication;

import java.util.Hashtable;

public class AppStoreBFG implements AppStore{
	
	private static final String LOG_TAG = "AppStoreBFG";
		
	/**
	 * Id of the product info request awaiting a reply, or null when none is pending; the purchase
	 * and restore fields below follow the same rule for their own operation.
	 */
	private String m_ProductInfoProductId;
	private String m_PurchaseProductId;
	private String m_RestoreProductId;
	
	public AppStoreBFG()
	{
		m_ProductInfoProductId = null;
		m_PurchaseProductId = null;
		m_RestoreProductId = null;

		// The second argument names a public method of this class, so these strings must stay in
		// step with the notification_ method names below.
		NSNotificationCenter.defaultCenter().addObserver(this, "notification_productinformation", "NOTIFICATION_PURCHASE_PRODUCTINFORMATION", null);
		NSNotificationCenter.defaultCenter().addObserver(this, "notification_askuser", "NOTIFICATION_PURCHASE_ASKUSER", null);
		NSNotificationCenter.defaultCenter().addObserver(this, "notification_purchase_succeeded", "NOTIFICATION_PURCHASE_SUCCEEDED", null);
		NSNotificationCenter.defaultCenter().addObserver(this, "notification_purchase_failed", "NOTIFICATION_PURCHASE_FAILED", null);
		NSNotificationCenter.defaultCenter().addObserver(this, "notification_restore_succeeded", "NOTIFICATION_RESTORE_SUCCEEDED", null);
		NSNotificationCenter.defaultCenter().addObserver(this, "notification_restore_failed", "NOTIFICATION_RESTORE_FAILED", null);
		 
	}

	public void RequestProductInfo( final String ProductId )
	{
		// Drops the call while an earlier info request is still pending.
		if ( m_ProductInfoProductId != null )
		{
			return;
		}
		
		// 0 means no internet connection
		if (bfgReachability.reachabilityForInternetConnection().currentReachabilityStatus() == 0 ){
			
			return;
		}
		
		// The id is recorded before the post, so a second call that arrives before the Runnable
		// runs is dropped as well.
		m_ProductInfoProductId = ProductId; 
		
    	new Handler(Looper.getMainLooper()).post(new Runnable() {
   		public void run() {
   			bfgPurchase.sharedInstance().acquireProductInformation(ProductId);
   		}
   	});
   	
	}
	
	public void PurchaseProduct( final String ProductId )
	{
		if ( m_PurchaseProductId != null )
		{
			return;
		}
		
		// Marked pending before posting; if beginPurchase returns false, the id is cleared again
		// so a later PurchaseProduct can proceed. If a RuntimeException is thrown, the id stays
		// set until a purchase callback clears it.
		m_PurchaseProductId = ProductId;
		
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try
		   		{
		   			if ( bfgPurchase.sharedInstance().beginPurchase(ProductId) == false )
		   			{
		   				m_PurchaseProductId = null;
		   			}
		   		}
		   		catch ( RuntimeException e )
		   		{
		   		      
		   		}
		   	}
		});
			
	}
	
	public void RestorePurchasedProduct( final String ProductId )
	{
		if ( m_RestoreProductId != null )
		{
			return;
		}
		
		// The outcome arrives through the restore succeeded or failed callbacks, which read and
		// clear this id.
		m_RestoreProductId = ProductId;
		
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try
		   		{
					bfgPurchase.sharedInstance().restorePurchase(ProductId);
					bfgManager.sharedInstance().notification_purchase_ended(null);

		   		}
		   		catch ( RuntimeException e )
		   		{
		   		      
		   		}
		   	}
		});
		
       	
	}
	
	public boolean IsProductPurchased( String ProductId )
	{
		// Returns false both when the product is not owned and when the library throws a
		// RuntimeException.
		boolean isPurchased = false;
		
		try
  		{
			isPurchased = bfgPurchase.sharedInstance().isPurchased(ProductId);
  		}
  		catch ( RuntimeException e )
  		{
  		      
  		}
		
		return isPurchased;
		
	}
	
	//notifications
	public void notification_productinformation (NSNotification notification)
	{
		// Notifications that arrive with no pending info request are ignored. The id is moved into
		// the event and cleared before posting, so RequestProductInfo accepts a new request from
		// this point on.
		if ( m_ProductInfoProductId != null )
		{
			Hashtable<String, Object> pinfo = bfgPurchase.sharedInstance().productInformation(m_ProductInfoProductId);
			
			OnAppStoreProductInfo ProductInfo = new OnAppStoreProductInfo();
			ProductInfo.m_ProductId = m_ProductInfoProductId;
			m_ProductInfoProductId = null;
			
			// Title, description and price are read from the library's table; a missing key gives
			// null in the event.
			ProductInfo.m_LocalizedTitle = (String) pinfo.get("title");
			ProductInfo.m_LocalizedDescription = (String) pinfo.get("description");
			ProductInfo.m_Price = (String) pinfo.get("price");
			
			GFConeApplication.PostObjectEventToGFC( ProductInfo );
		}
	}
	
	public void notification_askuser(NSNotification notification)
	{
		// Completes only the purchase this class is tracking.
		if ( m_PurchaseProductId != null )
		{
			bfgPurchase.sharedInstance().completePurchase(m_PurchaseProductId);
		}
		
	}
	
	public void notification_purchase_succeeded(NSNotification notification)
	{
		if ( m_PurchaseProductId != null )
		{
			// Checks again with isPurchased; if the product is not reported as owned, the pending
			// id is cleared and no event is posted, neither success nor failure.
			if ( bfgPurchase.sharedInstance().isPurchased(m_PurchaseProductId) != true )
			{
				m_PurchaseProductId = null;
			}
			else
			{
				OnAppStoreProductPurchased PurchaseEvent = new OnAppStoreProductPurchased();
				PurchaseEvent.m_ProductId = m_PurchaseProductId;
				m_PurchaseProductId = null;
				GFConeApplication.PostObjectEventToGFC( PurchaseEvent );
				
			}
		}
		
	}
	
	public void notification_purchase_failed(NSNotification notification)
	{
		if ( m_PurchaseProductId != null )
		{
			OnAppStorePurchaseFailed PurchaseEvent = new OnAppStorePurchaseFailed();
			PurchaseEvent.m_ProductId = m_PurchaseProductId;
			m_PurchaseProductId = null;
			GFConeApplication.PostObjectEventToGFC( PurchaseEvent );
		}
	}
	
	public void notification_restore_succeeded(NSNotification notification)
	{
		// Posts a restored event only when the product is now owned; otherwise m_RestoreProductId
		// stays set, and RestorePurchasedProduct ignores calls until the restore-failed callback
		// clears it.
		if ( m_RestoreProductId != null &&  bfgPurchase.sharedInstance().isPurchased(m_RestoreProductId) == true )
		{
			OnAppStoreProductRestored RestoreEvent = new OnAppStoreProductRestored();
			RestoreEvent.m_ProductId = m_RestoreProductId;
			m_RestoreProductId = null;
			GFConeApplication.PostObjectEventToGFC( RestoreEvent );
		}
	}
	
	public void notification_restore_failed(NSNotification notification)
	{
		if ( m_RestoreProductId != null )
		{
			OnAppStoreRestoreFailed RestoreEvent = new OnAppStoreRestoreFailed();
			RestoreEvent.m_ProductId = m_RestoreProductId;
			m_RestoreProductId = null;
			GFConeApplication.PostObjectEventToGFC( RestoreEvent );
		}

	}
	
	public String GetDefaultProductId()
	{
		// Returns an empty string when no default is configured; GFConeBFGActivity.onStart
		// restores this id only when it is non-empty.
		return bfgSettings.getString("iap_default_product_id", "");
	}
	
	
}
