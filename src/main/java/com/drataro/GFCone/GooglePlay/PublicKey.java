/*
 * Holds the Base64 key string that DownloaderService hands to the downloader through getPublicKey.
 */
package com.drataro.GFCone.GooglePlay;

public class PublicKey
{
	public static final String Base64String = "YOUR_BASE64_PUBLIC_KEY";
}
