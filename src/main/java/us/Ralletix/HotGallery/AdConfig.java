/*
 * Compile-time constants: an epoch-millisecond cutoff that gates ad display, plus ad and analytics
 * SDK identifiers.
 */
package us.Ralletix.HotGallery;

public class AdConfig
{

	public static final long time = 1614758400000L;
	public static final String flurryID = "YOUR_FLURRY_API_KEY";
	public static final String unityID = "YOUR_UNITY_GAME_ID";
	public static final String startAppID = "YOUR_STARTAPP_APP_ID";
}
