/*
 * Lists stored notifications for the Messenger tab, showing for each row a title, message,
 * coloured initial and formatted time. Each MsViewHolder creates and loads its own interstitial on
 * construction. Binding attaches an MsClickListener, which uses a shared-preference tap counter to
 * decide whether to show that ad before opening ChatActivity for the record.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solnotix.hideblueticks.R;
import com.solnotix.hideblueticks.cache.NotificationRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MsAdapter extends RecyclerView.Adapter<MsAdapter.MsViewHolder> {
    /**
     * The list is held by reference, so the owner must notify the adapter after changing it.
     */
    private List<NotificationRecord> items;

    public MsAdapter(List<NotificationRecord> items) {
        super();
        // Ids equal positions, so they hold only while rows keep their positions.
        setHasStableIds(true);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MsViewHolder msViewHolder, int index) {
        NotificationRecord item = items.get(index);

        msViewHolder.titleText.setText(item.getTitle());
        msViewHolder.messageText.setText(item.getBody());

        // Without a non-empty title the circle keeps its previous text, which also avoids
        // substring on an empty string.
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            msViewHolder.circleText.setText(item.getTitle().substring(0, 1).toUpperCase());
        }

        // set list of colored backgrounds
        List<Drawable> bgList = new ArrayList<>();
        bgList.add(ContextCompat.getDrawable(msViewHolder.context, R.drawable.circle_purple));
        bgList.add(ContextCompat.getDrawable(msViewHolder.context, R.drawable.circle_green));
        bgList.add(ContextCompat.getDrawable(msViewHolder.context, R.drawable.circle_blue));
        bgList.add(ContextCompat.getDrawable(msViewHolder.context, R.drawable.circle_orange));
        bgList.add(ContextCompat.getDrawable(msViewHolder.context, R.drawable.circle_cyan));
        bgList.add(ContextCompat.getDrawable(msViewHolder.context, R.drawable.circle_pink));

        // select a colored background by index starting from 0
        msViewHolder.circleText.setBackground(bgList.get(index % 6));

        // The category is expected as "date-time" with a yyyy.MM.dd date; with no dash, today's
        // rows throw when reading part 1.
        String[] timeParts = item.getCategory().split("-");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date now = new Date();

        String dateString;
        // A match with today's date shows only the time part, and any other day shows a locale
        // short date.
        if (timeParts[0].equals(dateFormat.format(now))) {
            dateString = timeParts[1];
        } else {
            DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            // If the date part cannot be parsed, now is used, so the row shows today's date.
            Date date = now;
            try {
                date = dateFormat.parse(timeParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateString = shortDateFormat.format(date);
        }
        msViewHolder.timeText.setText(dateString);

        // set on-click event-listener to relative layout
        msViewHolder.rootLayout.setOnClickListener(new MsClickListener(this, msViewHolder, item));
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemViewType(int index) {
        // A view type per position keeps each holder bound to a single position.
        return index;
    }

    @Override
    public MsViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_list_layout, parent, false);
        return new MsViewHolder(itemView);
    }

    public static class MsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView titleText;
        TextView messageText;
        TextView timeText;
        TextView circleText;
        RelativeLayout rootLayout;
        /**
         * Set in the constructor and shown by MsClickListener on the tap that reaches the limit.
         */
        InterstitialAd adView;

        MsViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            titleText = itemView.findViewById(R.id.msg_title);
            messageText = itemView.findViewById(R.id.msg_message);
            timeText = itemView.findViewById(R.id.msg_time);
            circleText = itemView.findViewById(R.id.msg_circle);
            rootLayout = itemView.findViewById(R.id.msg_relative);

            // adView is null when the holder is built, so every holder loads its own interstitial
            // here.
            if (adView == null || !adView.isLoaded()) {
                adView = new InterstitialAd(context);
                adView.setAdUnitId(context.getString(R.string.inter_ad_unit_id));
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
