package com.drataro.GFCone;

import static com.drataro.GFCone.LaunchTest.EventsOf;
import static com.drataro.GFCone.LaunchTest.Logged;
import static com.drataro.GFCone.LaunchTest.Idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.bigfishgames.bfglib.bfgPurchase;
import com.bigfishgames.bfglib.bfgSettings;
import com.drataro.GFCone.AppStore.OnAppStoreProductInfo;
import com.drataro.GFCone.AppStore.OnAppStoreProductPurchased;
import com.drataro.GFCone.AppStore.OnAppStoreProductRestored;
import com.drataro.GFCone.AppStore.OnAppStorePurchaseFailed;
import com.drataro.GFCone.AppStore.OnAppStoreRestoreFailed;
import com.drataro.GFCone.host.EngineRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** The store as the engine reaches it once the game has started, on the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest
{
    private ActivityController<?> m_Game;
    private AppStore m_Store;

    @Before
    public void StartGame() throws Exception
    {
        m_Game = LaunchTest.StartGame();
        Idle();
        EngineRecorder.s_Events.clear();
        m_Store = GFConeApplication.getLastInstance().GetAppStore();
    }

    @After
    public void End()
    {
        LaunchTest.EndGame();
    }

    /** The test's own way to a paid store: the stand-in has none. */
    private static void SetPaid() throws Exception
    {
        Field Paid = bfgPurchase.class.getDeclaredField("m_Paid");
        Paid.setAccessible(true);
        Paid.setBoolean(bfgPurchase.sharedInstance(), true);
    }

    @Test
    public void ProductInfoOneRequestAtATimeAndOnlyOnline()
    {
        m_Store.RequestProductInfo("full_game");
        m_Store.RequestProductInfo("hint_pack");
        Idle();
        m_Store.RequestProductInfo("hint_pack");
        Idle();

        List<OnAppStoreProductInfo> Infos = EventsOf(OnAppStoreProductInfo.class);
        assertEquals(2, Infos.size());
        assertEquals("full_game", Infos.get(0).m_ProductId);
        assertEquals("Full Game", Infos.get(0).m_LocalizedTitle);
        assertEquals("Unlocks every chapter", Infos.get(0).m_LocalizedDescription);
        assertEquals("$6.99", Infos.get(0).m_Price);
        assertEquals("hint_pack", Infos.get(1).m_ProductId);
        assertEquals("$0.99", Infos.get(1).m_Price);

        LaunchTest.GoOffline();
        m_Store.RequestProductInfo("full_game");
        Idle();
        assertEquals(2, EventsOf(OnAppStoreProductInfo.class).size());
        assertEquals(1, Collections.frequency(Logged("bfglib"), "bfgPurchase.acquireProductInformation(full_game)"));
    }

    @Test
    public void PurchaseAndRestoreFailUnpaidAndSucceedPaid() throws Exception
    {
        m_Store.PurchaseProduct("full_game");
        Idle();
        m_Store.RestorePurchasedProduct("full_game");
        Idle();
        assertEquals("full_game", EventsOf(OnAppStorePurchaseFailed.class).get(0).m_ProductId);
        assertEquals("full_game", EventsOf(OnAppStoreRestoreFailed.class).get(0).m_ProductId);
        assertFalse(m_Store.IsProductPurchased("full_game"));

        SetPaid();
        m_Store.PurchaseProduct("full_game");
        Idle();
        m_Store.RestorePurchasedProduct("full_game");
        Idle();
        assertEquals("full_game", EventsOf(OnAppStoreProductPurchased.class).get(0).m_ProductId);
        assertEquals("full_game", EventsOf(OnAppStoreProductRestored.class).get(0).m_ProductId);
        assertTrue(m_Store.IsProductPurchased("full_game"));
    }

    @Test
    public void RefusedPurchasePostsNothingAndFreesTheNext()
    {
        m_Store.PurchaseProduct("no_such_product");
        Idle();
        assertTrue(EngineRecorder.s_Events.isEmpty());

        m_Store.PurchaseProduct("hint_pack");
        Idle();
        assertEquals("hint_pack", EventsOf(OnAppStorePurchaseFailed.class).get(0).m_ProductId);
    }

    @Test
    public void DefaultProductComesFromTheSettingsAndAnEmptyOneIsNotRestored()
    {
        assertEquals("full_game", m_Store.GetDefaultProductId());

        bfgSettings.set("iap_default_product_id", null);
        assertEquals("", m_Store.GetDefaultProductId());
        m_Game.stop().start();
        Idle();
        assertEquals(1, Collections.frequency(Logged("bfglib"), "bfgPurchase.restorePurchase(full_game)"));
        assertTrue(EngineRecorder.s_Events.isEmpty());
    }
}
