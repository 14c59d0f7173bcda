// Stand-in for the Unity Ads SDK: only the finish state that the app's listeners receive.
package com.unity3d.ads;

public class UnityAds
{
	public enum FinishState
	{
		COMPLETED
	}
}
