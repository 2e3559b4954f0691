/*
 * Only dismisses the sheet. Unlike the other sheet buttons, it calls nothing on the activity.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class MiddleClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	MiddleClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		sheet.dismiss();
	}

}
