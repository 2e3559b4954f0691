// Stand-in for the support library's DrawerLayout: the first child is the content, the others are
// drawers (layout_gravity left or right), hidden while closed. A touch at an edge opens one, a tap
// outside an open one closes it.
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

	public static final int LOCK_MODE_UNLOCKED = 0;

	public static final int LOCK_MODE_LOCKED_CLOSED = 1;

	public static final int LOCK_MODE_LOCKED_OPEN = 2;

	public static final int STATE_IDLE = 0;

	public static final int STATE_DRAGGING = 1;

	public interface DrawerListener {

		/**
		 * The support library's DrawerListener also has onDrawerSlide(View, float), which this
		 * stub lacks.
		 */
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	private final ArrayList<DrawerListener> listeners = new ArrayList<>();

	private final HashMap<View, Integer> lockModes = new HashMap<>();

	/** The drawer that the current gesture opens or closes. */
	private View target;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addDrawerListener(DrawerListener listener) {
		listeners.add(listener);
	}

	public void setDrawerLockMode(int lockMode, View drawer) {
		lockModes.put(drawer, lockMode);
		if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
			closeDrawer(drawer);
		} else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
			openDrawer(drawer);
		}
	}

	public boolean isDrawerOpen(View drawer) {
		// Unlike the support library, which tracks a drawer's open state itself, this stub counts
		// a drawer as open exactly when it is VISIBLE.
		return drawer.getVisibility() == VISIBLE;
	}

	public void openDrawer(View drawer) {
		if (!isDrawerOpen(drawer)) {
			// Opens at once on touch-up; the support library slides the drawer in and calls
			// onDrawerOpened only when it has settled.
			drawer.setVisibility(VISIBLE);
			for (DrawerListener listener : listeners) listener.onDrawerOpened(drawer);
		}
	}

	public void closeDrawer(View drawer) {
		if (isDrawerOpen(drawer)) {
			drawer.setVisibility(GONE);
			for (DrawerListener listener : listeners) listener.onDrawerClosed(drawer);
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
				int mode = lockModes.getOrDefault(drawer, LOCK_MODE_UNLOCKED);
				if (isDrawerOpen(drawer) ? mode != LOCK_MODE_LOCKED_OPEN && (right ? x < drawer.getLeft() : x > drawer.getRight())
						: mode == LOCK_MODE_UNLOCKED && (right ? x > getWidth() - edge : x < edge)) {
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
			for (DrawerListener listener : listeners) {
				// The support library reports STATE_SETTLING after release; this stub reports
				// STATE_IDLE, and only while opening.
				listener.onDrawerStateChanged(action == MotionEvent.ACTION_MOVE ? STATE_DRAGGING : STATE_IDLE);
			}
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			target = null;
		}
		return true;
	}
}
