package com.solnotix.hideblueticks.fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotix.hideblueticks.MainActivity;
import com.solnotix.hideblueticks.R;
import com.solnotix.hideblueticks.adapter.AllAdapter;
import com.solnotix.hideblueticks.cache.NotificationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AllFragment extends Fragment {
    RecyclerView.Adapter adapter;
    List<NotificationRecord> notifications = new ArrayList<>();
    TextView emptyView;

    final void loadNotifications() {
        // Every fragment opens the same database file and makes the table if absent, so any tab
        // can load first.
        SQLiteDatabase database = getContext().openOrCreateDatabase("afhmdb", Context.MODE_PRIVATE, null);
        /*
         * CREATE TABLE: Create a new table if it does not already exist with the specified database.
         * The table namely "notifications" is created along with columns "package_name", "title", "body", "time".
         * The table contains package_name, title, body, time of a single notification as a row.
         *
         * */
        database.execSQL("create table if not exists notifications(package_name varchar(50),title varchar(250),body varchar(1000),time datetime default CURRENT_DATE );");
        /*
         * select: Run a SQL command on the specified database.
         * It selects all rows from the table namely "notifications" that belong to the selected group
         * (a group of rows with the same values in a column like group of same title rows).
         * The values in the row that is selected are ordered by the column "time"
         * in descending order(i.e from latest to earliest time).
         *
         * */
        Cursor cursor = database.rawQuery("select * from notifications group by title order by time desc /*having package_name='com.whatsapp'*/;", null);
        // This pattern must match the split on "-" and the "yyyy.MM.dd" check in the adapter.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd-HH:mm");
        // Cleared in place because the adapter holds this list object.
        notifications.clear();
        while (cursor.moveToNext()) {
            NotificationRecord item = new NotificationRecord();
            item.setPackageName(cursor.getString(0));
            item.setTitle(cursor.getString(1));
            item.setBody(cursor.getString(2));
            // Time is read as a long and taken as epoch milliseconds.
            String formattedTime = formatter.format(new Date(cursor.getLong(3)));
            item.setCategory(formattedTime);
            notifications.add(item);
        }
        cursor.close();
        database.close();
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.all_recycler_view);
        emptyView = root.findViewById(R.id.all_no_text);
        // Only turns the empty view on; hiding it again is left to the refresh listener.
        if (notifications.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
        ((MainActivity) getActivity()).setAllListener(new AllRefreshListener(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(root.getContext(), 1));
        this.adapter = new AllAdapter(notifications);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Loads in the create step, before the view exists, so the first empty check sees the
        // loaded list.
        loadNotifications();
    }
}
