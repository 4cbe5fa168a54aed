package com.drataro.GFCone;

import static com.drataro.GFCone.LaunchTest.Idle;
import static com.drataro.GFCone.LaunchTest.Logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drataro.GFCone.GooglePlay.Expansion.AlarmReceiver;
import com.drataro.GFCone.GooglePlay.Expansion.DownloaderService;
import com.drataro.GFCone.GooglePlay.PublicKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The downloader's alarm and service as Android starts them, on a licence server that refuses. */
@RunWith(RobolectricTestRunner.class)
public class ExpansionTest
{
    private final Application m_App = RuntimeEnvironment.getApplication();

    /** Shared storage, where the OBB folder lies; Robolectric keeps it from one test to the next. */
    @Before
    public void MountSharedStorage()
    {
        if (m_App.getObbDir() == null)
            ShadowEnvironment.addExternalDir("sdcard");
    }

    private void Alarm()
    {
        m_App.sendBroadcast(new Intent(m_App, AlarmReceiver.class));
        Idle();
    }

    @Test
    public void AlarmWithoutTheExpansionFileStartsARefusedDownload()
    {
        Alarm();
        Intent Started = shadowOf(m_App).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), Started.getComponent().getClassName());

        DownloaderService Service = Robolectric.buildService(DownloaderService.class, Started).create().startCommand(0, 1).get();
        assertTrue(Logged("downloader").contains("licence check for com.drataro.GFCone with key " + PublicKey.Base64String
                + " and salt [0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0]: refused"));
        assertTrue(Logged("downloader").contains("state: STATE_FAILED_UNLICENSED, nothing downloaded"));
        assertTrue(shadowOf(Service).isStoppedBySelf());
        assertEquals(0, m_App.getObbDir().list().length);
    }

    @Test
    public void AlarmWithTheExpansionFileStartsNothing() throws Exception
    {
        File MainFile = new File(m_App.getObbDir(), "main.1.com.drataro.GFCone.obb");
        assertTrue(MainFile.createNewFile());
        try
        {
            Alarm();
            assertNull(shadowOf(m_App).getNextStartedService());
        }
        finally
        {
            MainFile.delete();
        }
    }
}
