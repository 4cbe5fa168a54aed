/*
 * Holds process-wide game state: the last created application instance, the store, rating and mail
 * objects, and the started and closed flags. GFConeActivity calls CreateGFCObjects and
 * SetGameStarted before loading the native library. GameClosed notifies the current activity and
 * then ends the process.
 */
package com.drataro.GFCone;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

public class GFConeApplication extends Application
{
	private static final String LOG_TAG = "GFConeApplication";
	private static GFConeApplication s_LastInstance = null;

	static public GFConeApplication getLastInstance()
	{
		return GFConeApplication.s_LastInstance;
	}

	private AppStore m_AppStore = null;
	private InfoRating m_InfoRating = null;
	private InfoMail m_InfoMail = null;
	private boolean m_IsGooglePlayVersion = false;
	private boolean m_GameClosed = false;
	private boolean m_GameStarted = false;

	@Override
	public void onCreate()
	{
		Log.i(LOG_TAG, String.format("created, code version: %d", GetVersionCode()));

		if (s_LastInstance != null)
			Log.w(LOG_TAG, "More than one instance of application created");
		s_LastInstance = this;

		super.onCreate();
	}

	/**
	 * Creates only the objects that are still null, so repeated calls, such as from a recreated
	 * activity, keep the existing instances.
	 */
	public void CreateGFCObjects()
	{
		if (m_AppStore == null)
		{
			m_AppStore = EditionInfoProvider.CreateAppStore();
		}
		if (m_InfoRating == null)
		{
			m_InfoRating = EditionInfoProvider.CreateInfoRating();
		}
		if (m_InfoMail == null)
		{
			m_InfoMail = EditionInfoProvider.CreateInfoMail();
		}
	}

	public int GetVersionCode()
	{
		// Returns -1 when the package manager cannot find this package.
		int VersionCode = -1;
		try
		{
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			VersionCode = packageInfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return VersionCode;
		}

		return VersionCode;
	}

	public AppStore GetAppStore()
	{
		Log.v(LOG_TAG, String.format("GetAppStore %s", m_AppStore));
		// The check runs only with assertions enabled; otherwise null is returned before
		// CreateGFCObjects has run.
		assert m_AppStore != null : "No AppStore available";
		return m_AppStore;
	}

	public InfoRating GetInfoRating()
	{
		Log.v(LOG_TAG, String.format("GetInfoRating %s", m_InfoRating));
		return m_InfoRating;
	}

	public InfoMail GetInfoMail()
	{
		Log.v(LOG_TAG, String.format("GetInfoMail %s", m_InfoMail));
		return m_InfoMail;
	}

	/**
	 * Implemented by the native library, so calling it before System.loadLibrary in
	 * GFConeActivity.StartGFCone throws UnsatisfiedLinkError.
	 */
	public static native void PostObjectEventToGFC(Object event);

	public void SetGameStarted()
	{
		m_GameStarted = true;
	}

	public void GameClosed(int ExitStatus)
	{
		Log.v(LOG_TAG, String.format("GameClosed app with status: %d", ExitStatus));
		m_GameClosed = true;
		if (GFConeActivity.getLastInstance() != null)
			GFConeActivity.getLastInstance().GameClosed(ExitStatus);
		// Kills the current process, so nothing after this call runs and the closed flag is lost
		// with the process.
		Process.killProcess(Process.myPid());
	}

	public boolean IsGameStarted()
	{
		return m_GameStarted;
	}

	public boolean IsGameClosed()
	{
		return m_GameClosed;
	}
}
