// Stand-in for the design library's BottomSheetDialogFragment: a plain framework DialogFragment.
package android.support.design.widget;

import android.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
}
