// Stand-in for the divider decoration (androidx.recyclerview.widget.DividerItemDecoration): a thin
// line between the rows of a list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final GradientDrawable line = new GradientDrawable();

    // Lists here are always vertical, so the divider is always a horizontal line.
    public DividerItemDecoration(Context context, int orientation) {
        line.setColor(0x1F000000);
        line.setSize(1, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
    }

    @Override
    void apply(RecyclerView list) {
        list.setDividerDrawable(line);
        list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
