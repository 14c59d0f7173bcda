// Stand-in for the StartApp SDK: its start only logs the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK
{
	public static void init(Context context, String appId, boolean returnAds)
	{
		Log.i("StartApp", "initialized with app id " + appId);
	}
}
