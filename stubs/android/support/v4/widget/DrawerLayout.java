// Stand-in for the support library's DrawerLayout: the first child is the content, the others are
// drawers (layout_gravity left or right), hidden while closed. A touch at an edge opens one, a tap
// outside an open one closes it. Lock modes: 0 unlocked, 1 locked closed, 2 locked open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class DrawerLayout extends FrameLayout {

	private final ArrayList<w> listeners = new ArrayList<>();

	private final HashMap<View, Integer> lockModes = new HashMap<>();

	/** The drawer that the current gesture opens or closes. */
	private View target;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addDrawerListener(w listener) {
		listeners.add(listener);
	}

	public void a(int lockMode, View drawer) {
		lockModes.put(drawer, lockMode);
		if (lockMode == 1) {
			closeDrawer(drawer);
		} else if (lockMode == 2) {
			openDrawer(drawer);
		}
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	public void openDrawer(View drawer) {
		if (!isDrawerOpen(drawer)) {
			drawer.setVisibility(VISIBLE);
			for (w listener : listeners) listener.a(drawer);
		}
	}

	public void closeDrawer(View drawer) {
		if (isDrawerOpen(drawer)) {
			drawer.setVisibility(GONE);
			for (w listener : listeners) listener.b(drawer);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			target = null;
			float x = event.getX();
			float edge = 20 * getResources().getDisplayMetrics().density;
			for (int i = 1; i < getChildCount(); i++) {
				View drawer = getChildAt(i);
				boolean right = (((LayoutParams) drawer.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
				int mode = lockModes.getOrDefault(drawer, 0);
				if (isDrawerOpen(drawer) ? mode != 2 && (right ? x < drawer.getLeft() : x > drawer.getRight())
						: mode == 0 && (right ? x > getWidth() - edge : x < edge)) {
					target = drawer;
				}
			}
		}
		return target != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (target == null) {
			return false;
		}
		int action = event.getActionMasked();
		boolean opening = !isDrawerOpen(target);
		if (action == MotionEvent.ACTION_UP) {
			if (opening) openDrawer(target); else closeDrawer(target);
		}
		if (opening && action != MotionEvent.ACTION_DOWN) {
			// 1 while a drawer is dragged open, 0 once it is idle
			for (w listener : listeners) listener.a(action == MotionEvent.ACTION_MOVE ? 1 : 0);
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			target = null;
		}
		return true;
	}
}
