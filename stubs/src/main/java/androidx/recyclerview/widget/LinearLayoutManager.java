// Stand-in for the linear layout manager (androidx.recyclerview.widget.LinearLayoutManager): rows
// are stacked vertically by the list itself; scrollToPosition scrolls to a row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public void scrollToPosition(int position) {
        list.scrollToRow(position);
    }
}
