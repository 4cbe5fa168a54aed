package com.drataro.GFCone;

import static com.drataro.GFCone.LaunchTest.Logged;
import static com.drataro.GFCone.LaunchTest.Idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The SDK's rating through the application, and the common prompt that editions without an SDK use. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest
{
    private static final String REVIEW_URL = "market://details?id=com.drataro.GFCone";

    /** An edition without an SDK gives the prompt its review URL. */
    private static class ReviewedRating extends InfoRatingCommon
    {
        @Override
        protected String GetReviewUrl()
        {
            return REVIEW_URL;
        }
    }

    @After
    public void End()
    {
        LaunchTest.EndGame();
    }

    private static int Prompts(InfoRating Rating, int Events)
    {
        for (int i = 0; i < Events; i++)
            Rating.RateEvent(true, "fr");
        Idle();
        return ShadowDialog.getShownDialogs().size();
    }

    private static void Press(int Button)
    {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Button).performClick();
        Idle();
    }

    private static void SetLaterDate(long AgoMs)
    {
        RuntimeEnvironment.getApplication().getSharedPreferences("InfoRating", Context.MODE_PRIVATE).edit()
                .putLong("GFCone_RateAlertLaterDate", System.currentTimeMillis() - AgoMs).commit();
    }

    @Test
    public void SdkRatingRatesOnTheMainLooper() throws Exception
    {
        LaunchTest.StartGame();
        InfoRating Rating = GFConeApplication.getLastInstance().GetInfoRating();

        Rating.RateEvent(true, "en");
        assertTrue(Logged("bfglib").contains("bfgRating.userDidSignificantEvent(true)"));
        assertTrue(Rating.RateNow());
        assertFalse(Rating.IsAlreadyRated());
        Idle();
        assertTrue(Rating.IsAlreadyRated());
        Rating.RateAlert("en");
        assertTrue(Logged("bfglib").contains("bfgRating.immediateTrigger(" + LaunchTest.GAME + ")"));
    }

    @Test
    public void CommonPromptAtTheCountInTheLanguageAndRateOpensTheReview()
    {
        InfoRating Rating = new ReviewedRating();
        assertEquals(0, Prompts(Rating, 4));
        Rating.RateEvent(false, "fr");
        assertEquals(0, Prompts(Rating, 0));
        assertEquals(1, Prompts(Rating, 1));

        AlertDialog Alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Notez GFCone", shadowOf(Alert).getTitle().toString());
        assertEquals("Si vous aimez GFCone, notez-le.", shadowOf(Alert).getMessage().toString());
        assertEquals("Noter", Alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Plus tard", Alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Non, merci", Alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        Press(AlertDialog.BUTTON_POSITIVE);
        Intent Browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, Browse.getAction());
        assertEquals(REVIEW_URL, Browse.getDataString());
        assertTrue(Rating.IsAlreadyRated());
        assertEquals(1, Prompts(Rating, 6));
    }

    @Test
    public void CommonRateNowWithoutABrowserDoesNotMarkRated()
    {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InfoRating Rating = new ReviewedRating();
        assertFalse(Rating.RateNow());
        assertFalse(Rating.IsAlreadyRated());
    }

    @Test
    public void CommonLaterWaitsTheDaysAndCancelStopsEveryPrompt()
    {
        InfoRating Rating = new ReviewedRating();
        assertEquals(1, Prompts(Rating, 5));
        Press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(1, Prompts(Rating, 5));
        SetLaterDate(2L * 24 * 60 * 60 * 1000);
        assertEquals(1, Prompts(Rating, 1));
        SetLaterDate(3L * 24 * 60 * 60 * 1000 + 60 * 1000);
        assertEquals(2, Prompts(Rating, 1));

        Press(AlertDialog.BUTTON_NEGATIVE);
        SetLaterDate(30L * 24 * 60 * 60 * 1000);
        assertEquals(2, Prompts(Rating, 10));
        assertFalse(Rating.IsAlreadyRated());
    }
}
