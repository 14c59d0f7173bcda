/*
 * Robolectric tests that drive the app from the age gate through the gallery menu to a picture
 * page. They check windows, views, preferences, started intents and the log lines that the stub
 * SDKs write. The helpers chain together: start builds a resumed gate, clickStart returns the
 * intent it launched or null, and openMenu ticks the age box and builds the menu from that intent.
 * Ad effects are read back through logged, so tests clear the log first to count only their own
 * step.
 */
package us.Ralletix.HotGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.unity3d.services.monetization.UnityMonetization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The jobs of ../shared/JOBS.md, each from the launcher activity as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class HotGalleryTest
{
	/**
	 * Expected start lines, in the order the stubs must log them, because assertEquals compares
	 * whole lists; the ids come from AdConfig, so no value is fixed here.
	 */
	private static final List<String> SDKS_STARTED = Arrays.asList("initialized with game id " + AdConfig.unityID,
			"analytics started with key " + AdConfig.flurryID, "initialized with app id " + AdConfig.startAppID);

	private static List<String> logged(String... tags)
	{
		// Keeps log order and only the message text of entries whose tag is one of the given tags.
		return ShadowLog.getLogs().stream().filter(item -> Arrays.asList(tags).contains(item.tag))
				.map(item -> item.msg).collect(Collectors.toList());
	}

	private static AgeGateActivity start()
	{
		// setup takes the activity through create, start and resume, so its SDK starts and
		// preference write are done on return.
		return Robolectric.buildActivity(AgeGateActivity.class).setup().get();
	}

	private static boolean hasNoTitleAndFlag(Activity activity, int flag)
	{
		Window window = activity.getWindow();
		return window.hasFeature(Window.FEATURE_NO_TITLE) && (window.getAttributes().flags & flag) != 0;
	}

	private static Intent clickStart(AgeGateActivity gate)
	{
		gate.findViewById(R.id.start_image).performClick();
		// Runs what the click posted to the main looper before reading; a null result means
		// nothing was launched.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(gate).getNextStartedActivity();
	}

	private static GalleryMenuActivity openMenu()
	{
		AgeGateActivity gate = start();
		((CheckBox) gate.findViewById(R.id.eighteen_checkbox)).setChecked(true);
		Intent intent = clickStart(gate);
		// Drops the gate's log lines so that only the menu's own SDK starts remain.
		ShadowLog.clear();
		return Robolectric.buildActivity(GalleryMenuActivity.class, intent).setup().get();
	}

	private static void assertBackShowsAdAndCloses(Activity activity, boolean unityReady)
	{
		// testMode sets whether the stub reports "video" ready: true expects the Unity ad, false
		// the StartApp back ad. Clearing afterwards keeps the start line out of the
		// exactly-one-entry check.
		UnityMonetization.initialize(activity, AdConfig.unityID, null, unityReady);
		ShadowLog.clear();
		activity.onBackPressed();
		assertEquals(Arrays.asList(unityReady ? "ad shown for placement video" : "ad shown on back"),
				logged("UnityAds", "StartApp"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void startOpensTheAgeGateFullScreenAndFlipsAskRating()
	{
		AgeGateActivity gate = start();
		assertTrue(hasNoTitleAndFlag(gate, WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertEquals(SDKS_STARTED, logged("UnityAds", "Flurry", "StartApp"));
		// The first start writes true and a second start in the same test writes false, so each
		// start toggles askRating.
		assertTrue(gate.getSharedPreferences(gate.getPackageName(), 0).getBoolean("askRating", false));
		assertFalse(start().getSharedPreferences(gate.getPackageName(), 0).getBoolean("askRating", true));

		assertEquals(R.drawable.start, shadowOf(((ImageView) gate.findViewById(R.id.start_image)).getDrawable()).getCreatedFromResId());
		assertFalse(((CheckBox) gate.findViewById(R.id.eighteen_checkbox)).isChecked());
		assertFalse(((CheckBox) gate.findViewById(R.id.ads_checkbox_first)).isChecked());
		assertFalse(((CheckBox) gate.findViewById(R.id.ads_checkbox_second)).isChecked());
	}

	@Test
	public void startingUnconfirmedAsksForTheAgeAndShowsAnAd()
	{
		AgeGateActivity gate = start();
		// With the age box unchecked, the click launches nothing and leaves a dialog up instead.
		assertNull(clickStart(gate));

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Age confirmation", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(android.R.drawable.ic_dialog_alert,
				shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
		// Cleared so that only the positive button's effects count: one StartApp ad and still no
		// activity.
		ShadowLog.clear();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("ad shown"), logged("StartApp"));
		assertNull(shadowOf(gate).getNextStartedActivity());
	}

	@Test
	public void confirmingTheAgeShowsAnAdAndOpensTheGalleryUntilTakenBack()
	{
		AgeGateActivity gate = start();
		CheckBox eighteen = gate.findViewById(R.id.eighteen_checkbox);
		// The ad is logged as soon as the box is checked, without idling the looper.
		ShadowLog.clear();
		eighteen.setChecked(true);
		assertEquals(Arrays.asList("ad shown"), logged("StartApp"));
		assertEquals(GalleryMenuActivity.class.getName(), clickStart(gate).getComponent().getClassName());

		// Unchecking after a successful start locks the gate again.
		eighteen.setChecked(false);
		assertNull(clickStart(gate));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void eachAdCheckboxShowsAnAd()
	{
		AgeGateActivity gate = start();
		ShadowLog.clear();
		((CheckBox) gate.findViewById(R.id.ads_checkbox_first)).setChecked(true);
		((CheckBox) gate.findViewById(R.id.ads_checkbox_second)).setChecked(true);
		assertEquals(Arrays.asList("ad shown", "ad shown"), logged("StartApp"));
	}

	@Test
	public void backOnTheAgeGateShowsAnAdAndCloses()
	{
		// A fresh gate is used for each branch, since each call ends by finishing its activity.
		assertBackShowsAdAndCloses(start(), false);
		assertBackShowsAdAndCloses(start(), true);
	}

	@Test
	public void galleryMenuOpensEachPictureByItsPosition()
	{
		GalleryMenuActivity menu = openMenu();
		assertTrue(hasNoTitleAndFlag(menu, WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertTrue(hasNoTitleAndFlag(menu, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		assertEquals(SDKS_STARTED, logged("UnityAds", "Flurry", "StartApp"));

		int[] thumbnails = {R.id.svnprggrxmhudo, R.id.dlefgbuzgkjcqy, R.id.mrvrhxgcpifquikxjsfycfrfjkl, R.id.ffotirubsfbunq,
				R.id.mvafjyaxpi, R.id.kkfqkjsymxyaffangqlqvnibp, R.id.chtbmajbaqfqs, R.id.bqzdet, R.id.pdvxecxgdkjqqukpmbqyrucovvi};
		for (int i = 0; i < thumbnails.length; i++)
		{
			menu.findViewById(thumbnails[i]).performClick();
			Intent page = shadowOf(menu).getNextStartedActivity();
			assertEquals(GalleryPageActivity.class.getName(), page.getComponent().getClassName());
			// Position i maps to extra i + 1, so the first thumbnail sends 1 and the last sends 9.
			assertEquals(i + 1, page.getIntExtra("a", 0));
		}
	}

	@Test
	public void backOnTheGalleryMenuShowsAnAdAndCloses()
	{
		assertBackShowsAdAndCloses(openMenu(), false);
		assertBackShowsAdAndCloses(openMenu(), true);
	}

	@Test
	public void galleryPageShowsThePictureOfItsThumbnail()
	{
		GalleryMenuActivity menu = openMenu();
		// The first and last thumbnails cover both ends of the page's picture array: extra 1 reads
		// index 0 and extra 9 reads index 8.
		int[][] thumbnailAndPicture = {{R.id.svnprggrxmhudo, R.drawable.picture1}, {R.id.pdvxecxgdkjqqukpmbqyrucovvi, R.drawable.picture9}};
		for (int[] pair : thumbnailAndPicture)
		{
			menu.findViewById(pair[0]).performClick();
			GalleryPageActivity page = Robolectric.buildActivity(GalleryPageActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
			assertEquals(pair[1], shadowOf(((ImageView) page.findViewById(R.id.picture)).getDrawable()).getCreatedFromResId());
		}
	}
}
