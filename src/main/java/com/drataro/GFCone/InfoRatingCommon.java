/*
 * Decides when to ask the user to rate the app and shows a localized three-button prompt. Texts
 * and thresholds are read once from the rating.json asset into a static InfoRatingData shared by
 * every instance, while counts and choices persist in preferences. RateEvent counts each event.
 * When the threshold is reached, nothing blocks prompting and any remind-later delay has passed,
 * it clears the count and calls RateAlert. The dialog's button handler then calls RateNow, stores
 * a remind-later time or marks the prompt canceled. Subclasses must supply the review URL.
 */
package com.drataro.GFCone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InfoRatingCommon implements InfoRating
{
    static class InfoRatingData
    {
        /**
         * The defaults of 25 events and 1 day hold when rating.json cannot be read or fails before
         * those keys.
         */
        int m_SignificantEvents = 25;
        double m_DaysBeforeReminding = 1;
        JSONObject m_AlertText;
        JSONObject m_AlertTitle;
        JSONObject m_ButtonTitleCancel;
        JSONObject m_ButtonTitleRate;
        JSONObject m_ButtonTitleLater;
        JSONObject m_ApplicationName;

        /**
         * Keys are read in order, so a missing key or bad value stops parsing at that point.
         * Earlier values are kept, later texts stay null, and the error is only logged.
         */
        public InfoRatingData()
        {
            try
            {
                InputStream Stream = GFConeApplication.getLastInstance().getAssets().open("rating.json");
                byte[] StreamBytes = new byte[Stream.available()];
                Stream.read(StreamBytes, 0, Stream.available());
                Stream.close();
                String JSONString = new String(StreamBytes, "utf-8");
                JSONObject RatingObject = new JSONObject(JSONString);
                m_SignificantEvents= RatingObject.getInt("significant_events_until_prompt");
                m_DaysBeforeReminding = RatingObject.getDouble("days_before_reminding");
                m_AlertText = RatingObject.getJSONObject("alert_text");
                m_AlertTitle = RatingObject.getJSONObject("alert_title");
                m_ButtonTitleCancel = RatingObject.getJSONObject("button_title_cancel");
                m_ButtonTitleRate = RatingObject.getJSONObject("button_title_rate");
                m_ButtonTitleLater = RatingObject.getJSONObject("button_title_later");
                m_ApplicationName = RatingObject.getJSONObject("app_name");
            }
            catch (IOException e)
            {
                Log.w("InfoRatingData", "Error parsing rating.json " + e.getMessage());
            }
            catch (JSONException e)
            {
                Log.w("InfoRatingData", "Error parsing rating.json " + e.getMessage());
            }
        }

        /**
         * Every count and flag lives in the private "InfoRating" preferences file, and each setter
         * writes it synchronously with commit.
         */
        SharedPreferences GetSharedPreferences()
        {
            return GFConeApplication.getLastInstance().getSharedPreferences("InfoRating", Context.MODE_PRIVATE);
        }
        
        public boolean IsAlreadyRated()
        {
            return GetSharedPreferences().getBoolean("GFCone_AlreadyRated", false);
        }
        
        public void SetAlreadyRated()
        {
            SharedPreferences Preferences = GetSharedPreferences();
            Editor Editor = Preferences.edit();
            Editor.putBoolean("GFCone_AlreadyRated", true);
            Editor.commit();
        }
        
        public boolean IsRateAlertCanceled()
        {
            return GetSharedPreferences().getBoolean("GFCone_RateAlertCanceled", false);
        }
        
        public void SetRateAlertCanceled()
        {
            SharedPreferences Preferences = GetSharedPreferences();
            Editor Editor = Preferences.edit();
            Editor.putBoolean("GFCone_RateAlertCanceled", true);
            Editor.commit();
        }
        
        public void IncreaseRateEventCount()
        {
            SharedPreferences Preferences = GetSharedPreferences();
            int RateEventCount = Preferences.getInt("GFCone_RateEventCount", 0);
            Editor PreferencesEditor = Preferences.edit();
            PreferencesEditor.putInt("GFCone_RateEventCount", RateEventCount+1);
            PreferencesEditor.commit();
        }
        
        public void ClearRateEventCount()
        {
            Editor PreferencesEditor = GetSharedPreferences().edit();
            PreferencesEditor.remove("GFCone_RateEventCount");
            PreferencesEditor.commit();
        }
        
        /**
         * The comparison happens after RateEvent has incremented the count, so with a threshold of
         * 25 the 25th event is the first significant one.
         */
        public boolean IsRateEventSignificant()
        {
            int RateEventCount = GetSharedPreferences().getInt("GFCone_RateEventCount", 0);
            return RateEventCount >= m_SignificantEvents;
        }


        /**
         * A stored 0, which is also the default for a missing key, means no remind-later time, and
         * null is returned.
         */
        public Date RateAlertLaterDate()
        {
            long LaterRateAlertMs = GetSharedPreferences().getLong("GFCone_RateAlertLaterDate", 0);
            return LaterRateAlertMs == 0 ? null : new Date(LaterRateAlertMs);
        }

        public void SaveRateAlertLaterDate(Date RateAlertLaterDate)
        {
            Editor PreferencesEditor = GetSharedPreferences().edit();
            PreferencesEditor.putLong("GFCone_RateAlertLaterDate", RateAlertLaterDate.getTime());
            PreferencesEditor.commit();
        }

        /**
         * Returns the text whose key matches LanguageId ignoring case, so "DE" finds "de".
         * Otherwise it returns the first readable value the key iterator yields, or "" when the
         * object is null or has none. Values that cannot be read as strings are skipped.
         */
        public String GetLanguageString(String LanguageId, JSONObject LanguageStrings)
        {
            String FirstValue = null;
            if (LanguageStrings!=null)
            {
                Iterator<String> Iterator = LanguageStrings.keys();
                while (Iterator.hasNext())
                {
                    String CurrentLanguageId = Iterator.next();
                    String CurrentValue = "";
                    try
                    {
                        CurrentValue = LanguageStrings.getString(CurrentLanguageId);
                        if (FirstValue == null) FirstValue = CurrentValue;
                    }
                    catch (JSONException e)
                    {
                        continue;
                    }

                    if (CurrentLanguageId.toLowerCase().equals(LanguageId.toLowerCase()))
                    {
                        return CurrentValue;
                    }
                }
            }
            if (FirstValue == null) FirstValue = "";
            return FirstValue;
        }
    };

    /**
     * Built once when the class loads and shared by every subclass instance, so
     * GFConeApplication.getLastInstance() must already return the application at that time.
     */
    static InfoRatingData m_InfoRatingData = new InfoRatingData();
    
    abstract protected String GetReviewUrl();
    
    public boolean IsAlreadyRated()
    {
        return m_InfoRatingData.IsAlreadyRated();
    }
   
    /**
     * The count grows on every call, even when prompting is not allowed, so events keep counting
     * while CanPromptForRating is false.
     */
    public void RateEvent(boolean CanPromptForRating, String ApplicationLanguageId)
    {
        m_InfoRatingData.IncreaseRateEventCount();

        Date RateAlertLaterDate = m_InfoRatingData.RateAlertLaterDate();
        // The delay is m_DaysBeforeReminding in milliseconds: 1 day gives 86,400,000, so a time
        // saved at T allows the next prompt from T + 86,400,000. A value of 0.5 gives half that.
        if (CanPromptForRating && !IsAlreadyRated() && !m_InfoRatingData.IsRateAlertCanceled() && m_InfoRatingData.IsRateEventSignificant() &&
            (RateAlertLaterDate == null || (new Date()).getTime() >= (RateAlertLaterDate.getTime() + (m_InfoRatingData.m_DaysBeforeReminding*24.0*60.0*60.0*1000.0))))
        {
            // The count is reset before the dialog is posted, so after a remind-later choice the
            // full threshold of events must be reached again as well as the delay.
            m_InfoRatingData.ClearRateEventCount();
            RateAlert(ApplicationLanguageId);
        }
    }
    
    /**
     * Returns false if AndroidUtils.BrowseURL throws for the review URL. Only a call that returns
     * normally marks the app rated, which stops every later prompt.
     */
    public boolean RateNow()
    {
        boolean Success = false;
        try
        {
            AndroidUtils.BrowseURL(GetReviewUrl());
        }
        catch(Exception e)
        {
            return Success;
        }

        m_InfoRatingData.SetAlreadyRated();

        return true;
    }

    /**
     * The positive, neutral and negative buttons carry the rate, later and cancel texts, which
     * match results 0, 1 and 2.
     */
    private class RatingAlertDialogShower extends AlertDialogShower
    {
        RatingAlertDialogShower(String ApplicationLanguageId)
        {
            super(  m_InfoRatingData.GetLanguageString(ApplicationLanguageId, m_InfoRatingData.m_AlertTitle),
                    m_InfoRatingData.GetLanguageString(ApplicationLanguageId, m_InfoRatingData.m_AlertText),
                    m_InfoRatingData.GetLanguageString(ApplicationLanguageId, m_InfoRatingData.m_ButtonTitleRate),
                    m_InfoRatingData.GetLanguageString(ApplicationLanguageId, m_InfoRatingData.m_ButtonTitleLater),
                    m_InfoRatingData.GetLanguageString(ApplicationLanguageId, m_InfoRatingData.m_ButtonTitleCancel));

            String ApplicationName = m_InfoRatingData.GetLanguageString(ApplicationLanguageId, m_InfoRatingData.m_ApplicationName);
            // Each "%@" in the message and title becomes the application name, so "Rate %@" with
            // the name "X" becomes "Rate X".
            m_Message = m_Message.replace("%@", ApplicationName);
            m_Title = m_Title.replace("%@", ApplicationName);
        }

        @Override
        public void onClick(DialogInterface dialog, int id)
        {
            // The base call runs first because it sets the result that the switch reads.
            super.onClick(dialog, id);

            switch (GetResult())
            {
                case 0: //Rate App now
                    InfoRatingCommon.this.RateNow();
                    break;
                // The press time becomes the starting point for the reminding delay that RateEvent
                // checks.
                case 1:
                    //Remind me later
                    m_InfoRatingData.SaveRateAlertLaterDate(new Date());
                    break;
                case 2: //Cancel
                    // The stored cancel flag blocks every later prompt from RateEvent, though
                    // RateAlert itself does not check it.
                    m_InfoRatingData.SetRateAlertCanceled();
                    break;
            }
        }
    }

    /**
     * Posts the dialog and returns false at once without waiting; the user's choice is acted on
     * later in onClick on the main thread.
     */
    public boolean RateAlert(String ApplicationLanguageId)
    {
        AlertDialogShower DialogShower = new RatingAlertDialogShower(ApplicationLanguageId);
        DialogShower.RunInMainThread();
        return false;
    }
}
