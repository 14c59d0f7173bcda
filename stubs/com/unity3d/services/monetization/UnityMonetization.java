// Stand-in for the Unity Ads SDK's monetization entry point. There is no ad server here: with
// testMode false no placement is ever ready; with testMode true "video" is ready as a SHOW_AD
// placement, standing for the test ads that test mode serves.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization
{
	private static boolean testMode;

	public static void initialize(Activity activity, String gameId, Object listener, boolean testMode)
	{
		UnityMonetization.testMode = testMode;
		Log.i("UnityAds", "initialized with game id " + gameId);
	}

	public static boolean isReady(String placementId)
	{
		return testMode && "video".equals(placementId);
	}

	public static PlacementContent getPlacementContent(String placementId)
	{
		return isReady(placementId) ? new ShowAdPlacementContent(placementId) : null;
	}
}
