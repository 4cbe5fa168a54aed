/*
 * Declares five no-argument ad control calls; AdsControllerNull gives one implementation.
 */
package com.drataro.GFCone;

public interface AdsController
{
    void StartAds();
    void StopAds();
    void PauseAds();
    void ResumeAds();
    void SkipAds();
}
