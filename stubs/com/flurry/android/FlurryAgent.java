// Stand-in for the Flurry analytics SDK: its start only logs the API key.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent
{
	public static class Builder
	{
		public Builder withLogEnabled(boolean enabled)
		{
			return this;
		}

		public Builder withCaptureUncaughtExceptions(boolean capture)
		{
			return this;
		}

		public void build(Context context, String apiKey)
		{
			Log.i("Flurry", "analytics started with key " + apiKey);
		}
	}
}
