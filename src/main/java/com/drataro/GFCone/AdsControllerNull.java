/*
 * Implements every AdsController call with an empty body, so calls made through it change nothing.
 */
package com.drataro.GFCone;

public class AdsControllerNull implements AdsController
{
    @Override
    public void StartAds()
    {
    }

    @Override
    public void StopAds()
    {
    }

    @Override
    public void PauseAds()
    {
    }

    @Override
    public void ResumeAds()
    {
    }

    @Override
    public void SkipAds()
    {
    }
}
