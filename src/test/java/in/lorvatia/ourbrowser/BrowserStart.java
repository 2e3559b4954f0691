/*
 * Runs the browser under Robolectric, types the URL given in the "url" system property into the
 * URL bar, presses Enter and lets the main looper finish. It then prints the URL bar text and the
 * tab count, and saves a PNG of the window.
 */
package in.lorvatia.ourbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import in.lorvatia.ourbrowser.browser.activity.BrowserActivity;

/** Starts the app on its host, Robolectric, and opens -Durl= from the URL bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserStart {

	@Test
	public void start() throws Exception {
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		TextView bar = activity.findViewById(R.id.search);
		// With no "url" property the text is empty, and submitUrl does nothing for blank input.
		bar.setText(System.getProperty("url", ""));
		// Enter reaches the URL bar's key listener as if it were typed.
		bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Runs the tasks posted to the main looper, such as the ad insertion and the tab reload.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("URL bar: " + bar.getText());
		System.out.println("Tabs: " + ((ListView) activity.findViewById(R.id.left_drawer)).getCount());
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the size of the decor view as laid out under Robolectric.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the directory the test runs in.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
