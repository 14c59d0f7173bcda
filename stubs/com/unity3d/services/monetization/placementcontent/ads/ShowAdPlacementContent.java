// Stand-in for the Unity Ads SDK: a placement that shows an ad. Showing it logs the ad and,
// with a listener, reports it started and then finished as completed.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent
{
	public ShowAdPlacementContent(String placementId)
	{
		super(placementId, "SHOW_AD");
	}

	public void show(Activity activity, IShowAdListener listener)
	{
		Log.i("UnityAds", "ad shown for placement " + placementId);
		if (listener != null)
		{
			listener.onAdStarted(placementId);
			listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
		}
	}
}
