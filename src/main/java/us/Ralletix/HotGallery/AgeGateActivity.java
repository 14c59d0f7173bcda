/*
 * Full-screen launch screen that initializes the Unity, StartApp and Flurry SDKs and requires an
 * 18+ checkbox before opening GalleryMenuActivity. The checked flag is written only by the age
 * checkbox listener. It decides whether tapping the start image navigates or shows a confirmation
 * dialog. Ad display runs through showAds and onBackPressed, both gated on AdConfig.time, and uses
 * a ready Unity "video" placement or else a StartApp ad. Toggling any of the three checkboxes, or
 * confirming the dialog, calls showAds.
 */
package us.Ralletix.HotGallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class AgeGateActivity extends Activity
{
	private SharedPreferences prefs;
	private Context context = this;
	/**
	 * Loaded from preferences, and the stored value is then inverted on every launch, so
	 * consecutive starts alternate false, true, false.
	 */
	private boolean askRating = true;

	private ImageView start;

	Activity activity = this;
	/**
	 * Mirrors the age checkbox and starts false, matching the box that onCreate forces unchecked.
	 */
	boolean checked = false;

	CheckBox eighteen;

	// Ads are only shown once the configured start time has passed.
	private void showAds()
	{
		if (System.currentTimeMillis() > AdConfig.time)
		{
			if (UnityMonetization.isReady("video"))
			{
				PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
				// Only content of type SHOW_AD is cast and shown, and any other type is ignored.
				// The null listener means nothing runs when the ad ends.
				if (placementContent.getType().equalsIgnoreCase("SHOW_AD"))
				{

					((ShowAdPlacementContent) placementContent).show(this, null);
				}
			}
			else
			{
				StartAppAd.showAd(activity);
			}
		}
	}

	@Override
	public void onBackPressed()
	{

		if (System.currentTimeMillis() > AdConfig.time)
		{
			if (UnityMonetization.isReady("video"))
			{
				PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
				if (placementContent.getType().equalsIgnoreCase("SHOW_AD"))
				{
					((ShowAdPlacementContent) placementContent).show(this, new IShowAdListener()
					{
						@Override
						public void onAdStarted(String s)
						{
						}

						@Override
						public void onAdFinished(String s, UnityAds.FinishState finishState)
						{
							// Closing is deferred until the Unity ad ends, whatever its finish
							// state, and super.onBackPressed is not called on this path.
							finish();
						}
					});
				}
			}
			else
			{
				// StartApp handles the back press for its ad before the default back behaviour
				// finishes the activity.
				StartAppAd.onBackPressed(this);
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The SDKs must be initialized before showAds can run, since it queries
		// UnityMonetization.isReady. The Unity call passes no listener, and its last argument is
		// false for test mode.
		UnityMonetization.initialize(this, AdConfig.unityID, null, false);

		new FlurryAgent.Builder()
				.withLogEnabled(true)
				.withCaptureUncaughtExceptions(true)
				.build(this, AdConfig.flurryID);

		StartAppSDK.init(this, AdConfig.startAppID, false);
		// Turns off the StartApp splash ad, so the age gate layout appears directly.
		StartAppAd.disableSplash();

		setContentView(R.layout.activity_age_gate);

		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		askRating = prefs.getBoolean("askRating", false);
		// commit writes synchronously, so the inverted flag is persisted before the rest of
		// onCreate runs.
		prefs.edit().putBoolean("askRating", !askRating).commit();


		start = findViewById(R.id.start_image);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (checked)
				{

				// Uses the application context to build the Intent, and this activity stays on the
				// back stack behind the gallery.
				startActivity(new Intent(AgeGateActivity.this.getApplicationContext(), GalleryMenuActivity.class));
				}
				else
				{
					new AlertDialog.Builder(context)
							.setTitle("Age confirmation")
							.setMessage("Please check the checkbox and confirm that you are 18+")
							.setCancelable(false)
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									// Confirming the reminder shows an ad and leaves the checkbox
									// and the checked flag unchanged.
									showAds();

								}
							})

							.setIcon(android.R.drawable.ic_dialog_alert)
							.show();
				}
			}
		});

		eighteen = findViewById(R.id.eighteen_checkbox);
		// Reset before the listener is attached, so this call neither updates checked nor triggers
		// an ad.
		eighteen.setChecked(false);
		eighteen.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				checked = isChecked;
				if (System.currentTimeMillis() > AdConfig.time)
				{
					showAds();
				}
			}
		});


		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

		final CheckBox firstCheckBox = findViewById(R.id.ads_checkbox_first);
		firstCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Each toggle of either ads checkbox, on or off, calls showAds, and the new
				// checkbox state is not stored.
				showAds();
			}
		});

		final CheckBox secondCheckBox = findViewById(R.id.ads_checkbox_second);
		secondCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				showAds();
			}
		});
	}
}
