/*
 * An EditText with only the constructor that layout inflation calls, so it can be declared in XML.
 */
package in.lorvatia.ourbrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The URL bar. */
public final class SearchView extends EditText {

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
