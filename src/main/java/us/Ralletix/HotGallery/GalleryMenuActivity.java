/*
 * Shows a full-screen menu of nine thumbnails, and tapping one opens GalleryPageActivity with the
 * integer extra "a" set to that thumbnail's number. onCreate sets up the window, starts the Unity
 * Monetization, Flurry and StartApp SDKs, then binds the thumbnails and their listeners. Once the
 * current time passes AdConfig.time, back presses are routed through ads: a ready Unity "video"
 * placement closes the activity when its ad finishes, and otherwise StartApp handles the press
 * before the default close.
 */
package us.Ralletix.HotGallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * The nine thumbnail fields are set once in onCreate and used only to attach their click
 * listeners.
 */
public class GalleryMenuActivity  extends Activity  {
	private ImageView thumbnail1;
	private ImageView thumbnail2;
	private ImageView thumbnail3;
	private ImageView thumbnail4;
	private ImageView thumbnail5;
	private ImageView thumbnail6;
	private ImageView thumbnail7;
	private ImageView thumbnail8;
	private ImageView thumbnail9;
    /**
     * Same object as this; ads passes it to StartAppAd.showAd.
     */
    Activity activity=this;

    /**
     * Shows an ad only after AdConfig.time, using the same choice as onBackPressed. A ready
     * placement of type SHOW_AD is shown with a null listener, so nothing follows the ad. A ready
     * placement of another type shows nothing, and StartApp is used only when Unity is not ready.
     */
    private void ads() {
        if (System.currentTimeMillis() > AdConfig.time) {

            if (UnityMonetization.isReady("video")) {
                final PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
                if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                    ((ShowAdPlacementContent)placementContent).show(this, null);
                }
            } else
                StartAppAd.showAd(activity);

        }

    }
    @Override
    public void onBackPressed() {
        // Before AdConfig.time neither branch runs, so the back press is
        // consumed and the activity stays open.
        if (System.currentTimeMillis() > AdConfig.time) {


            // If the placement is ready but its type is not SHOW_AD, no branch runs and the back
            // press is consumed here too.
            if (UnityMonetization.isReady("video")) {
                final PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
                if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                    // The activity closes once the ad has finished
                    ((ShowAdPlacementContent)placementContent).show(this, new IShowAdListener() {
                        @Override
                        public void onAdStarted(String placementId) {

                        }

                        @Override
                        public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
                            GalleryMenuActivity.this.finish();
                        }
                    });
                }
            } else {
                // StartApp handles the back press first, then the default handling closes the
                // activity.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();

            }
        }



    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both window calls come before setContentView, because Android rejects
		// requestWindowFeature once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  

		// Keeps the display from sleeping while this menu is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.nknaaqrv);


        // Initialized here so the isReady checks in onBackPressed and ads can succeed; until the
        // "video" placement has loaded, isReady is false and the StartApp path is taken.
        UnityMonetization.initialize(this, AdConfig.unityID, null, /* Set to true to enable test mode */false);

        // Flurry analytics, keyed by AdConfig.flurryID, with logging on and uncaught exceptions
        // reported.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .build(this, AdConfig.flurryID);

        StartAppSDK.init(this, AdConfig.startAppID, false);
        // Turns off StartApp's splash ad at launch.
        StartAppAd.disableSplash();

		// Each lookup binds one thumbnail by id; an id missing from the layout leaves the field
		// null, and its setOnClickListener call below then throws NullPointerException.
		thumbnail1=findViewById(R.id.svnprggrxmhudo);
		thumbnail2=findViewById(R.id.dlefgbuzgkjcqy);
		thumbnail3=findViewById(R.id.mrvrhxgcpifquikxjsfycfrfjkl);
		thumbnail4=findViewById(R.id.ffotirubsfbunq);
		thumbnail5=findViewById(R.id.mvafjyaxpi);
		thumbnail6=findViewById(R.id.kkfqkjsymxyaffangqlqvnibp);
		thumbnail7=findViewById(R.id.chtbmajbaqfqs);
		thumbnail8=findViewById(R.id.bqzdet);
		thumbnail9=findViewById(R.id.pdvxecxgdkjqqukpmbqyrucovvi);
		
		 // Each listener passes its thumbnail's number as extra "a": thumbnail1 sends 1,
		 // thumbnail2 sends 2, up to 9.
		 thumbnail1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
						  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 1));

						  
				
			}
		});
		 
		 thumbnail2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 2));

							  
					
				}
				
		});
		 
		 thumbnail3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 3));

							  
					
				}
				
		});
		 
		 thumbnail4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 4));

							  
					
				}
				
		});
		 
		 thumbnail5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 5));

							  
					
				}
				
		});
		 
		 
		 
		 thumbnail6.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 6));

							  
					
				}
				
		});
		 
		 thumbnail7.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 7));

							  
					
				}
				
		});
		 
		 thumbnail8.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 8));

							  
					
				}
				
		});
		 
		 thumbnail9.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
							  // thumbnail9 sends 9, the highest value this menu passes to
							  // GalleryPageActivity.
							  startActivity(new Intent(getApplicationContext(), GalleryPageActivity.class).putExtra("a", 9));


				}
				
		});
	}
}
