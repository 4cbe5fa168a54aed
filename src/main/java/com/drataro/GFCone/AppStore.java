/*
 * Declares per-product store calls: check whether a product is bought, buy it, request its info,
 * restore it, and get a default id. The nested classes are implicitly public and static, and are
 * plain field holders for results about one product id.
 */
package com.drataro.GFCone;

public interface AppStore
{
    class OnAppStoreProductInfo
    {
        public String m_ProductId;
        public String m_LocalizedTitle;
        public String m_LocalizedDescription;
        public String m_Price;
    }
    
    class OnAppStoreProductPurchased
    {
        public String m_ProductId;
    }
    
    class OnAppStorePurchaseFailed
    {
        public String m_ProductId;
    }
    
    class OnAppStoreProductRestored
    {
        public String m_ProductId;
    }
    
    class OnAppStoreRestoreFailed
    {
        public String m_ProductId;
    }
    
    boolean IsProductPurchased(String productId);
    void PurchaseProduct(String productId);
    void RequestProductInfo(String productId);
    void RestorePurchasedProduct(String productId);
    String GetDefaultProductId();
}
