/*
 * Resolves the file paths the game uses: the installed package, a resource package that can be
 * redirected, the app-private userdata and temp directories, and the shared Pictures directory.
 * Every path except the pictures one goes through GFConeApplication.getLastInstance(), so the
 * application must already be created.
 */
package com.drataro.GFCone;

import android.os.Environment;

import java.io.File;

public class FileUtils
{
	private static final String LOG_TAG = "FileUtils";
	private static String m_OverridedResourcePackagePath = null;

	public static String GetApplicationPackagePath()
	{
		return GFConeApplication.getLastInstance().getApplicationInfo().sourceDir;
	}

	/**
	 * Stored in a static field, so it applies to every later GetResourcesPackagePath call until it
	 * is replaced; passing null restores the installed package path.
	 */
	public static void OverrideResourcePackagePath(String OverridedResourcePackagePath)
	{
		m_OverridedResourcePackagePath = OverridedResourcePackagePath;
	}

	private static String GetResourcePackagePathImpl()
	{
        String ResourcePackagePath = m_OverridedResourcePackagePath;
		if (m_OverridedResourcePackagePath != null)
		{
			// The existence check runs only when Java assertions are enabled.
			assert new File(m_OverridedResourcePackagePath).isFile() : "Overrided Resource package file not found";
		}
		else
		{
			ResourcePackagePath = GFConeApplication.getLastInstance().getApplicationInfo().sourceDir;
		}
		return ResourcePackagePath;
	}

	public static String GetResourcesPackagePath()
	{
		return GetResourcePackagePathImpl();
	}

	public static String GetUserDataDirectory()
	{
		File filesDirPath = GFConeApplication.getLastInstance().getFilesDir();
		// Gives <filesDir>/userdata, creating it and any missing parents on first use.
		File path = new File(filesDirPath.getAbsolutePath() + File.separator + "userdata");
		if (!path.isDirectory())
			path.mkdirs();
		return path.getAbsolutePath();
	}

	public static String GetUserPicturesDirectory()
	{
		// Returns the shared public Pictures directory without creating it.
		File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		return path.getAbsolutePath();
	}

	public static String GetTempDirectory()
	{
		File filesDirPath = GFConeApplication.getLastInstance().getFilesDir();
		File path = new File(filesDirPath.getAbsolutePath() + File.separator + "temp");
		if (!path.isDirectory())
			path.mkdirs();
		return path.getAbsolutePath();
	}
}
