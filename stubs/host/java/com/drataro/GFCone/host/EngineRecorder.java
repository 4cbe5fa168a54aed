package com.drataro.GFCone.host;

import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Java side of the engine stand-in (stubs/engine/engine.c), a host part for the tests and the
 * start: keeps each event and content rect that the engine receives, for a run to read, and logs a
 * line each.
 */
public class EngineRecorder
{
    private static final String LOG_TAG = "GFConeEngine";

    public static final List<Object> s_Events = new ArrayList<Object>();
    public static final List<Rect> s_ContentRects = new ArrayList<Rect>();

    static void Event(Object Event)
    {
        Log.i(LOG_TAG, "event: " + Event);
        s_Events.add(Event);
    }

    static void ContentRect(int Left, int Top, int Width, int Height)
    {
        Log.i(LOG_TAG, String.format("content rect: %d, %d, %dx%d", Left, Top, Width, Height));
        s_ContentRects.add(new Rect(Left, Top, Left + Width, Top + Height));
    }
}
