// Stand-in for the StartApp SDK's ads: there is no ad server, so an ad shown is only logged.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd
{
	public static void disableSplash()
	{
	}

	public static void showAd(Context context)
	{
		Log.i("StartApp", "ad shown");
	}

	public static void onBackPressed(Context context)
	{
		Log.i("StartApp", "ad shown on back");
	}
}
