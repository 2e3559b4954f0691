// Stand-in for the support library's drawer listener: a(View) opened, b(View) closed, a(int) the
// drag state, 0 idle or 1 dragging.
package android.support.v4.widget;

import android.view.View;

public interface w {

	void a(View drawerView);

	void b(View drawerView);

	void a(int newState);
}
