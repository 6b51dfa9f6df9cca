/*
 * Positive-button handler that deletes every stored notification row whose title and package name
 * match the open chat. It then reloads the activity's messages and gives its list a new adapter
 * built from them.
 */
package com.solnotix.hideblueticks;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solnotix.hideblueticks.adapter.ChatAdapter;

class ChatDeleteListener implements DialogInterface.OnClickListener {
    private final ChatActivity activity;
    ChatDeleteListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String messageQuery = "delete from notifications where title=? and package_name=?;";
        try {
            SQLiteDatabase myDatabase = activity.openOrCreateDatabase("afhmdb" , Context.MODE_PRIVATE , null);
            // The table is created if it is absent, so the delete does not fail on a fresh
            // database. The schema matches the one NotificationPermActivity creates.
            myDatabase.execSQL("create table if not exists notifications" +
                    "(package_name varchar(50),title varchar(250),body varchar(1000),time datetime default current_time );");
            // Title and package are bound as parameters, so quotes in a sender name need no
            // escaping.
            myDatabase.execSQL(messageQuery, new Object[]{activity.title, activity.packageName});
            myDatabase.close();

        } catch (Exception ex) {
            Log.i("err", ex.toString());
        }
        // The reload and the adapter swap run even when the database step threw and was only
        // logged.
        activity.loadMessages();
        activity.chatRecyclerView.setAdapter(new ChatAdapter(activity.messages));
        activity.chatRecyclerView.invalidate();
    }
}
