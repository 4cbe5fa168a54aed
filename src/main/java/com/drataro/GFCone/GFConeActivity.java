/*
 * Hosts the native game in a NativeActivity but takes the surface and input away from the default
 * native path. onCreate installs a GFConeSurfaceView whose surface events go to the activity's
 * inherited NativeActivity callbacks. On every layout it reports the view's rectangle to native
 * code. It then creates the application objects and loads the game library. Keys reach native code
 * through dispatchKeyEvent, and touches through the surface view, both via
 * GFConeApplication.PostObjectEventToGFC.
 */
package com.drataro.GFCone;

import android.app.NativeActivity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class GFConeActivity extends NativeActivity implements ViewTreeObserver.OnGlobalLayoutListener,
		SurfaceHolder.Callback
{
	private final static String LOG_TAG = "GFConeActivity";
	private static GFConeActivity m_LastInstance = null;

	static public GFConeActivity getLastInstance()
	{
		return GFConeActivity.m_LastInstance;
	}

	protected boolean m_Destroying;
	protected SurfaceView m_SurfaceView;

	/**
	 * Sends the view's position in the window and its size; a view at (0, 48) sized 1080 by 1872
	 * gives (0, 48, 1080, 1872). Nothing is sent once onDestroy has begun.
	 */
	public void onGlobalLayout()
	{
		int[] Location = new int[2];
		m_SurfaceView.getLocationInWindow(Location);
		if (!m_Destroying)
		{
			onContentRectChangedNative(Location[0], Location[1], m_SurfaceView.getWidth(), m_SurfaceView.getHeight());
		}
	}

	public class CustomMessage
	{
		public CustomMessage(String MessageString)
		{
			m_MessageString = MessageString;
		}

		public String m_MessageString = "";
	}

	protected native void onContentRectChangedNative(int left, int top, int width, int height);

	protected void StartGFCone()
	{
		// The application objects are created and the game is marked started before the library is
		// loaded, so both already hold when the native code loads.
		GFConeApplication.getLastInstance().CreateGFCObjects();

		String libraryName = getString(R.string.lib_name);
		Log.v(LOG_TAG, "onCreate, library name: " + libraryName);

		GFConeApplication.getLastInstance().SetGameStarted();
		System.loadLibrary(libraryName);
	}

	private KeyEvent m_LastMultipleKeyEvent;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Volume keys return false before anything is posted or dispatched, which reports them as
		// unhandled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE)
			return false;

		// Kept for getLastMultipleKeyEvent and overwritten only by the next such event or by
		// onCreate.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			m_LastMultipleKeyEvent = event;

		GFConeApplication.PostObjectEventToGFC(event);
		return super.dispatchKeyEvent(event);
	}

	public KeyEvent getLastMultipleKeyEvent()
	{
		return m_LastMultipleKeyEvent;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		return super.dispatchTouchEvent(event);
	}

	public void ShowKeyboard(boolean Show)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (Show)
		{
			imm.showSoftInput(getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
		}
		else
		{
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		m_LastMultipleKeyEvent = null;
		if (m_LastInstance != null)
			Log.w(LOG_TAG, "More than one instance of activity created");
		m_LastInstance = this;

		super.onCreate(savedInstanceState);
		// Passing null after super.onCreate detaches the window surface and input queue from
		// NativeActivity. Drawing then goes through the SurfaceView below, and input through the
		// Java dispatch methods.
		getWindow().takeSurface(null);
		getWindow().takeInputQueue(null);
		getWindow().setFormat(PixelFormat.RGB_565);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		m_SurfaceView = new GFConeSurfaceView(this);
		setContentView(m_SurfaceView);
		m_SurfaceView.requestFocus();
		m_SurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(this);

		StartGFCone();
	}

	static class GFConeSurfaceView extends SurfaceView
	{
		public GFConeSurfaceView(GFConeActivity Activity)
		{
			super(Activity);
			Log.v(LOG_TAG, "GFConeSurfaceView::GFConeSurfaceView");
			m_Activity = Activity;
			getHolder().addCallback(m_Activity);
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent event)
		{
			Log.v(LOG_TAG, "GFConeSurfaceView::dispatchKeyEvent");
			return false;
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event)
		{
			// Posts a copy, since the framework may recycle the original event after dispatch
			// returns; returning true consumes every touch.
			GFConeApplication.PostObjectEventToGFC(MotionEvent.obtain(event));
			return true;
		}

		private GFConeActivity m_Activity;
	}

	@Override
	protected void onRestart()
	{
		Log.v(LOG_TAG, "onRestart");
		super.onRestart();
	}

	@Override
	protected void onStop()
	{
		Log.v(LOG_TAG, "onStop");
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		Log.v(LOG_TAG, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		Log.v(LOG_TAG, "onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		Log.v(LOG_TAG, "onDestroy");
		m_Destroying = true;
		// Cleared only when it still points here, so destroying an older instance after a newer
		// one was created leaves the newer one registered.
		if (m_LastInstance == this)
			m_LastInstance = null;
		super.onDestroy();
	}

	/**
	 * Called by GFConeApplication.GameClosed just before the process is killed; it does nothing
	 * here.
	 */
	public void GameClosed(int ExitStatus)
	{
	}
}
