/*
 * Shows one gallery picture full screen with no title bar, choosing the drawable from the "a"
 * extra of the starting intent.
 */
package us.Ralletix.HotGallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class GalleryPageActivity extends Activity
{
	// Picture n of the gallery, for the "a" extra n (1 to 9) that the gallery menu sends.
	private static final int[] pictures = {R.drawable.picture1, R.drawable.picture2, R.drawable.picture3,
			R.drawable.picture4, R.drawable.picture5, R.drawable.picture6, R.drawable.picture7,
			R.drawable.picture8, R.drawable.picture9};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before the content view is set, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The picture view exists only after this inflation; an intent without "a" falls back to
		// 1, which shows picture1.
		setContentView(R.layout.activity_gallery_page);

		((ImageView) findViewById(R.id.picture)).setImageResource(pictures[getIntent().getIntExtra("a", 1) - 1]);
	}
}
