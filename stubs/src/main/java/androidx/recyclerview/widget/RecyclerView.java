// Stand-in for the recycler view (androidx.recyclerview.widget.RecyclerView): a vertical list whose
// children are its rows, one holder per row, all built from the adapter and rebuilt on change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private int scrollTarget = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Rows are plain child views: there is nothing to optimize.
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.list = this;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decoration.apply(this);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null)
            this.adapter.list = null;
        this.adapter = adapter;
        adapter.list = this;
        fillRows();
    }

    void fillRows() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++)
            addView(adapter.createRow(this, i));
    }

    // Scrolls to the row at the next layout, when rows have their places.
    void scrollToRow(int position) {
        scrollTarget = position;
        requestLayout();
    }

    // Rows keep their own height; those that don't fit are reached by scrolling.
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, widthSpec, widthUsed, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        int y = scrollTarget >= 0 && scrollTarget < count ? getChildAt(scrollTarget).getTop() : getScrollY();
        int max = count == 0 ? 0 : getChildAt(count - 1).getBottom() + getPaddingBottom() - getHeight();
        scrollTo(0, Math.max(0, Math.min(y, max)));
        scrollTarget = -1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void setHasStableIds(boolean hasStableIds) {
            // Rows are rebuilt in full on every change, so ids are never needed.
        }

        public final void notifyDataSetChanged() {
            if (list != null)
                list.fillRows();
        }

        View createRow(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView list;

        // Scrolls to the row at position; state is not used.
        public void smoothScrollToPosition(RecyclerView recyclerView, Object state, int position) {
            recyclerView.scrollToRow(position);
        }
    }

    public abstract static class ItemDecoration {
        abstract void apply(RecyclerView list);
    }
}
