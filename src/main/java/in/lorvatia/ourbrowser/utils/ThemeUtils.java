/*
 * Reads a color attribute from the context's theme.
 */
package in.lorvatia.ourbrowser.utils;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {

	/** The theme's colorPrimaryDark. */
	public static int getStatusBarColor(Context context) {
		TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.colorPrimaryDark});
		// Returns 0 when the theme does not set the attribute.
		int color = attributes.getColor(0, 0);
		// The TypedArray must be recycled after its value is read.
		attributes.recycle();
		return color;
	}

}
