/*
 * Stand-in for the PagedDragDropGrid widget (ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid),
 * under the obfuscated method names the app calls: a(i) sets the adapter, a(f) the page listener,
 * h() redraws after the data changed. Lays the adapter's items out page by page, side by side,
 * each page in rows of its column count. An item held down can be dragged: dropped on another
 * item of its page the two swap, dropped on the previous or next page it moves there, dropped
 * above the grid it is deleted.
 */
package ca.laplanete.mobile.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class PagedDragDropGrid extends HorizontalScrollView {
    private final LinearLayout pages;
    private i adapter;
    private f pageListener;
    // page and index of the item being dragged; -1 when none
    private int dragPage = -1;
    private int dragIndex;

    public PagedDragDropGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        addView(pages);
    }

    public void a(i adapter) {
        this.adapter = adapter;
        h();
    }

    public void a(f listener) {
        this.pageListener = listener;
    }

    public void h() {
        pages.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int page = 0; page < adapter.b(); page++) {
            LinearLayout pageView = new LinearLayout(getContext());
            pageView.setOrientation(LinearLayout.VERTICAL);
            int count = adapter.a(page);
            for (int row = 0; row < adapter.a(); row++) {
                LinearLayout rowView = new LinearLayout(getContext());
                rowView.setOrientation(LinearLayout.HORIZONTAL);
                for (int col = 0; col < adapter.c(); col++) {
                    int index = row * adapter.c() + col;
                    if (index >= count) {
                        break;
                    }
                    View item = adapter.a(page, index);
                    item.setTag(Integer.valueOf(index));
                    item.setOnLongClickListener(new DragStarter(page, index));
                    rowView.addView(item);
                }
                pageView.addView(rowView);
            }
            pages.addView(pageView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragPage < 0) {
            return super.onInterceptTouchEvent(ev);
        }
        endDrag(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPage < 0) {
            return super.onTouchEvent(ev);
        }
        endDrag(ev);
        return true;
    }

    private void endDrag(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) {
            dragPage = -1;
        } else if (action == MotionEvent.ACTION_UP) {
            int page = dragPage;
            dragPage = -1;
            drop(page, dragIndex, (int) ev.getRawX(), (int) ev.getRawY());
        }
    }

    private void drop(int page, int index, int x, int y) {
        int[] at = new int[2];
        getLocationOnScreen(at);
        if (y < at[1]) {
            adapter.d(page, index);
            h();
            return;
        }
        for (int p = 0; p < pages.getChildCount(); p++) {
            ViewGroup pageView = (ViewGroup) pages.getChildAt(p);
            if (!contains(pageView, x, y)) {
                continue;
            }
            if (p == page - 1) {
                adapter.b(page, index);
            } else if (p == page + 1) {
                adapter.c(page, index);
            } else if (p == page) {
                int target = itemAt(pageView, x, y);
                if (target < 0 || target == index) {
                    return;
                }
                adapter.a(page, index, target);
            } else {
                return;
            }
            h();
            return;
        }
    }

    private static int itemAt(ViewGroup pageView, int x, int y) {
        for (int r = 0; r < pageView.getChildCount(); r++) {
            ViewGroup rowView = (ViewGroup) pageView.getChildAt(r);
            for (int c = 0; c < rowView.getChildCount(); c++) {
                View item = rowView.getChildAt(c);
                if (contains(item, x, y)) {
                    return ((Integer) item.getTag()).intValue();
                }
            }
        }
        return -1;
    }

    private static boolean contains(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }

    private final class DragStarter implements View.OnLongClickListener {
        private final int page;
        private final int index;

        DragStarter(int page, int index) {
            this.page = page;
            this.index = index;
        }

        @Override
        public boolean onLongClick(View v) {
            dragPage = page;
            dragIndex = index;
            return true;
        }
    }
}
