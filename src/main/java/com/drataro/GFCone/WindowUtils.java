/*
 * Static helpers that give the GFCone layer display size and density, key translation, keyboard
 * toggling and a blocking message box. They reach Android through the last application or activity
 * instance. Failures are mostly swallowed and turned into default values, such as zeroed metrics,
 * key 0 or an empty string, rather than being thrown.
 */
package com.drataro.GFCone;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.WindowManager;

public class WindowUtils{

    private static final String LOG_TAG = "WindowUtils";

    /**
     * If the application instance or the window service is null, the NullPointerException is
     * caught and a fresh DisplayMetrics is returned, whose int fields stay at zero.
     */
    public static DisplayMetrics GetDisplayMetrics()
    {
        DisplayMetrics Metrics = new DisplayMetrics();
        
        try
        {
			WindowManager windowManager = (WindowManager)GFConeApplication.getLastInstance().getSystemService(Context.WINDOW_SERVICE);
	        windowManager.getDefaultDisplay().getMetrics(Metrics);
        }
        catch ( NullPointerException e )
        {
        	
        }
                
        return Metrics;
    }
    
    public static int GetDisplayWidth()
    {
        // Each getter queries the display again rather than using a cached value.
        return GetDisplayMetrics().widthPixels;
    }

    public static int GetDisplayHeight()
    {
        return GetDisplayMetrics().heightPixels;
    }
    
    public static int GetDisplayPPI()
    {
        return GetDisplayMetrics().densityDpi;
    }
    
    public static void ShowKeyboard( boolean Show )
    {
		// Does nothing if no activity instance exists yet.
		if ( GFConeActivity.getLastInstance() != null)
		{
			GFConeActivity.getLastInstance().ShowKeyboard(Show);
		}
    }
       
    public static int TranslateKeyEvent(int DeviceId, int KeyCode, int MetaState )
    {
    	int Key = 0;
    	
    	try
    	{
    		// Uses the device's key character map to turn a key code plus meta state into a
    		// character. Any exception yields 0, and get itself returns 0 for a key with no
    		// character.
    		KeyCharacterMap CharacterMap = KeyCharacterMap.load(DeviceId);
    		Key = CharacterMap.get(KeyCode, MetaState);
    	}
    	catch( Exception e )
    	{
    		
    	}
    	
        return Key;
    }
    
    public static String GetLastMultipleKeyEventString()
    {
    	String Characters = "";
    	try
    	{
    		// Any failure, such as no activity or no stored multiple-key event, leaves the empty
    		// string.
    		Characters = GFConeActivity.getLastInstance().getLastMultipleKeyEvent().getCharacters();
    	}
    	catch( Exception e )
    	{
    		
    	}
    	
    	return Characters;
    }
    
    public static int MessageBox( String Title, String Message, int GFConeType )
    {
		String PositiveButton = null;
		String NeutralButton = null;
		String NegativeButton = null;
		
		// The type chooses the buttons: 1 gives OK/Cancel, 2 gives Yes/No, 3 gives Yes/No/Cancel,
		// and any other value gives Yes alone. No always goes in the neutral slot, not the
		// negative one.
		switch( GFConeType ){
		
		case 1:
			PositiveButton = GFConeApplication.getLastInstance().getString(android.R.string.ok);
			NegativeButton = GFConeApplication.getLastInstance().getString(android.R.string.cancel);
			break;
		case 2:
			PositiveButton = GFConeApplication.getLastInstance().getString(android.R.string.yes);
			NeutralButton = GFConeApplication.getLastInstance().getString(android.R.string.no);
			break;
		case 3:
			PositiveButton = GFConeApplication.getLastInstance().getString(android.R.string.yes);
			NeutralButton = GFConeApplication.getLastInstance().getString(android.R.string.no);
			NegativeButton = GFConeApplication.getLastInstance().getString(android.R.string.cancel);
			break;
		default:
			PositiveButton = GFConeApplication.getLastInstance().getString(android.R.string.yes);
			break;
		
		}
		
		// Shows the dialog on the main thread and blocks the calling thread in WaitForDone until a
		// result is available, which is then returned.
		AlertDialogShower Shower = new AlertDialogShower(Title, Message, PositiveButton, NeutralButton, NegativeButton);
		Shower.RunInMainThread();
		Shower.WaitForDone();
		return Shower.GetResult();
	}
	
	
}
