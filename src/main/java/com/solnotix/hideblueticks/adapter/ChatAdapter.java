/*
 * Displays the message body and time of each stored notification in a chat view, using the same
 * category-based date rule as the list adapters but with no tap handling or ads.
 */
package com.solnotix.hideblueticks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotix.hideblueticks.R;
import com.solnotix.hideblueticks.cache.NotificationRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Kept by reference, so changes to it only appear after the owner notifies the adapter.
     */
    private List<NotificationRecord> items;

    public ChatAdapter(List<NotificationRecord> items) {
        super();
        setHasStableIds(true);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder chatViewHolder, int index) {
        NotificationRecord item = items.get(index);

        chatViewHolder.messageText.setText(item.getBody());

        // The category must hold a "-"; with no dash, timeParts has one element and reading part 1
        // for today's messages throws ArrayIndexOutOfBoundsException.
        String[] timeParts = item.getCategory().split("-");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date now = new Date();

        String dateString;
        // Messages from today show only the time part, while older ones show a locale short date
        // with no time.
        if (timeParts[0].equals(dateFormat.format(now))) {
            dateString = timeParts[1];
        } else {
            DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            // A parse failure leaves date at now, so the row falls back to today's short date.
            Date date = now;
            try {
                date = dateFormat.parse(timeParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateString = shortDateFormat.format(date);
        }
        chatViewHolder.timeText.setText(dateString);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemViewType(int index) {
        // Returning the position as the view type means holders are never shared between
        // positions.
        return index;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_native_layout, parent, false);
        return new ChatViewHolder(itemView);
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView timeText;
        ConstraintLayout constraintLayout;

        ChatViewHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.chat_message);
            timeText = itemView.findViewById(R.id.chat_time);
            constraintLayout = itemView.findViewById(R.id.chat_constraint);
        }
    }
}
