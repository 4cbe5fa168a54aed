package com.bigfishgames.bfglib;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * Stand-in for the Big Fish SDK's billing (see bfgManager). There is no store behind it: products
 * come from the table in bfg_settings.json, each answer is a notification posted on the main looper,
 * and it answers unpaid, so every purchase fails. Purchases are recorded for the process.
 */
public class bfgPurchase
{
    static bfgPurchase s_Instance = new bfgPurchase();

    private final Set<String> m_Purchased = new HashSet<String>();
    private boolean m_Paid = false;

    public static bfgPurchase sharedInstance()
    {
        return s_Instance;
    }

    public void setupService(Activity activity)
    {
        bfgManager.log("bfgPurchase.setupService", activity);
    }

    public boolean startUsingService()
    {
        bfgManager.log("bfgPurchase.startUsingService");
        return true;
    }

    public void resumeUsingService()
    {
        bfgManager.log("bfgPurchase.resumeUsingService");
    }

    public void stopUsingService()
    {
        bfgManager.log("bfgPurchase.stopUsingService");
    }

    public void acquireProductInformation(String productId)
    {
        bfgManager.log("bfgPurchase.acquireProductInformation", productId);
        bfgManager.post("NOTIFICATION_PURCHASE_PRODUCTINFORMATION");
    }

    /** Title, description and price from the product table; empty for a product it lacks. */
    public Hashtable<String, Object> productInformation(String productId)
    {
        bfgManager.log("bfgPurchase.productInformation", productId);
        Hashtable<String, Object> information = new Hashtable<String, Object>();
        JSONObject product = bfgSettings.product(productId);
        if (product != null)
        {
            for (String key : new String[] { "title", "description", "price" })
                information.put(key, product.optString(key));
        }
        return information;
    }

    /** False for a product that the table lacks; otherwise the store asks the user. */
    public boolean beginPurchase(String productId)
    {
        bfgManager.log("bfgPurchase.beginPurchase", productId);
        if (bfgSettings.product(productId) == null)
            return false;
        bfgManager.post("NOTIFICATION_PURCHASE_ASKUSER");
        return true;
    }

    public void completePurchase(String productId)
    {
        bfgManager.log("bfgPurchase.completePurchase", productId);
        if (m_Paid)
        {
            m_Purchased.add(productId);
            bfgManager.post("NOTIFICATION_PURCHASE_SUCCEEDED");
        }
        else
        {
            bfgManager.post("NOTIFICATION_PURCHASE_FAILED");
        }
    }

    public boolean isPurchased(String productId)
    {
        bfgManager.log("bfgPurchase.isPurchased", productId);
        return m_Purchased.contains(productId);
    }

    public void restorePurchase(String productId)
    {
        bfgManager.log("bfgPurchase.restorePurchase", productId);
        bfgManager.post(m_Purchased.contains(productId) ? "NOTIFICATION_RESTORE_SUCCEEDED" : "NOTIFICATION_RESTORE_FAILED");
    }
}
