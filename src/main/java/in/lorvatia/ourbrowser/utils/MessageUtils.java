/*
 * Shows a short toast built from a string resource id.
 */
package in.lorvatia.ourbrowser.utils;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtils {

	public static void showToast(Context context, int message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
