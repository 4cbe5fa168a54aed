package com.drataro.GFCone;

/**
 * Rating prompt used by native code. Each edition decides how the user is asked and how a rating
 * is recorded.
 */
public interface InfoRating
{
    boolean IsAlreadyRated();
    void RateEvent(boolean CanPromptForRating, String ApplicationLanguageId);
    boolean RateNow();
    boolean RateAlert(String ApplicationLanguageId);
}
