// Stand-in for the design library's bottom-sheet fragment base, on the framework DialogFragment:
// e sets the arguments, j reads them, a(Bundle) is the create hook, a(LayoutInflater, ViewGroup)
// makes the view, l is the activity and b dismisses the sheet.
package android.support.design.widget;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class an extends DialogFragment {

	public void e(Bundle arguments) {
		setArguments(arguments);
	}

	public Bundle j() {
		return getArguments();
	}

	public void a(Bundle savedInstanceState) {
	}

	public View a(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	public Activity l() {
		return getActivity();
	}

	public void b() {
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container);
	}
}
