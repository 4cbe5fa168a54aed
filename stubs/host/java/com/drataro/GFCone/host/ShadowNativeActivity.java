package com.drataro.GFCone.host;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host stand-in for the platform's native loader, registered in robolectric.properties.
 * Robolectric cannot run NativeActivity.onCreate (it casts the class loader to BaseDexClassLoader),
 * so onCreate runs Activity.onCreate alone; the game activity loads the engine stand-in itself.
 */
@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity
{
    @RealObject
    private NativeActivity m_Real;

    @Implementation
    protected void onCreate(Bundle savedInstanceState)
    {
        Shadow.directlyOn(m_Real, Activity.class, "onCreate", ClassParameter.from(Bundle.class, savedInstanceState));
    }
}
