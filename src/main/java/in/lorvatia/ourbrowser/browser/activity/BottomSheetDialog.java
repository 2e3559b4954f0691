/*
 * Bottom-sheet menu that carries a URL and gives each of its buttons its own listener. newInstance
 * stores the URL in the argument bundle under the key "string", onCreate reads it back into url,
 * and onCreateView inflates bottom_sheet_modal and attaches the listeners. Every listener apart
 * from MiddleClickListener casts getActivity() to BrowserActivity and calls one of its methods.
 * The sheet must therefore be shown from a BrowserActivity.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import in.lorvatia.ourbrowser.R;

public final class BottomSheetDialog extends android.support.design.widget.BottomSheetDialogFragment {
     /**
      * Null until onCreate copies it out of the arguments.
      */
     String url;

     /**
      * Use this factory instead of the constructor. The URL travels in the arguments bundle, which
      * the framework restores when it recreates the fragment.
      */
     static BottomSheetDialog newInstance( String url) {
        BottomSheetDialog fragment = new BottomSheetDialog();
        Bundle arg = new Bundle();
        arg.putString("string", url);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_modal, container, false);

        view.findViewById(R.id.text);

        // Every id looked up here must exist in bottom_sheet_modal, or setOnClickListener throws a
        // NullPointerException.
        Button incognibutton = view.findViewById(R.id.incognibtn);
        incognibutton.setOnClickListener(new IncognitoClickListener(this));

        Button sharebutton = view.findViewById(R.id.sharebtn);
        sharebutton.setOnClickListener(new ShareClickListener(this));

        Button bookmarkbutton = view.findViewById(R.id.bookmarkbtn);
        bookmarkbutton.setOnClickListener(new BookmarkClickListener(this));

        Button copybutton = view.findViewById(R.id.copybtn);
        copybutton.setOnClickListener(new CopyClickListener(this));

        Button historybutton = view.findViewById(R.id.historybtn);
        historybutton.setOnClickListener(new HistoryClickListener(this));

        Button readmorebutton = view.findViewById(R.id.readmorebtn);
        readmorebutton.setOnClickListener(new ReadMoreClickListener(this));

        Button downloadbutton = view.findViewById(R.id.downloadbtn);
        downloadbutton.setOnClickListener(new DownloadClickListener(this));

        Button tabbutton = view.findViewById(R.id.newtab);
        tabbutton.setOnClickListener(new NewTabClickListener(this));

        Button addbookmarkbutton = view.findViewById(R.id.addbkbtn);
        addbookmarkbutton.setOnClickListener(new AddBookmarkClickListener(this));

        Button findbutton = view.findViewById(R.id.findbtn);
        findbutton.setOnClickListener(new FindClickListener(this));

        Button settingsbutton = view.findViewById(R.id.setting);
        settingsbutton.setOnClickListener(new SettingsClickListener(this));

        Button middlebutton = view.findViewById(R.id.middle);
        middlebutton.setOnClickListener(new MiddleClickListener(this));

        Button homebutton = view.findViewById(R.id.home);
        homebutton.setOnClickListener(new HomeClickListener(this));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only for sheets built by newInstance. A sheet made with the
        // bare constructor throws here.
        url = getArguments().getString("string");
    }

}
