package com.bigfishgames.bfglib;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the Big Fish SDK's settings (see bfgManager): read at the process's start from
 * assets/bfg_settings.json, which also holds the store's product table; what the SDK records while
 * it runs (a rating, the newsletter) is kept beside them for the process.
 */
public class bfgSettings
{
    private static JSONObject s_Settings = new JSONObject();

    static void load(Context context)
    {
        try
        {
            InputStream stream = context.getAssets().open("bfg_settings.json");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            s_Settings = new JSONObject(new String(bytes, "utf-8"));
        }
        catch (IOException | JSONException e)
        {
            Log.w(bfgManager.LOG_TAG, "bfg_settings.json not read: " + e.getMessage());
            s_Settings = new JSONObject();
        }
    }

    public static String getString(String key, String defaultValue)
    {
        bfgManager.log("bfgSettings.getString", key, defaultValue);
        return s_Settings.has(key) ? s_Settings.optString(key) : defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue)
    {
        bfgManager.log("bfgSettings.getBoolean", key, defaultValue);
        return s_Settings.optBoolean(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void set(String key, Object value)
    {
        bfgManager.log("bfgSettings.set", key, value);
        try
        {
            s_Settings.put(key, value);
        }
        catch (JSONException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    /** The product's entry in the table, or null when the table lacks it. */
    static JSONObject product(String productId)
    {
        JSONObject products = s_Settings.optJSONObject("products");
        return products == null ? null : products.optJSONObject(productId);
    }
}
