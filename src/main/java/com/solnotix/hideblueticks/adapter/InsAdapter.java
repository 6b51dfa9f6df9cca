/*
 * Lists stored notifications for a single-app tab, showing title, message, a coloured initial
 * circle and a formatted time per row. Each InsViewHolder creates and loads its own interstitial
 * ad. Binding attaches an InsClickListener, which uses a tap counter in shared preferences to
 * decide whether that ad is shown before ChatActivity opens for the record's title and package.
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

public class InsAdapter extends RecyclerView.Adapter<InsAdapter.InsViewHolder> {
    /**
     * The list is held by reference, so the owner must notify the adapter after changing it.
     */
    private List<NotificationRecord> items;

    public InsAdapter(List<NotificationRecord> items) {
        super();
        // Ids are positions, so they stay stable only while no items are inserted or removed ahead
        // of a row.
        setHasStableIds(true);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(InsViewHolder insViewHolder, int index) {
        NotificationRecord item = items.get(index);

        insViewHolder.titleText.setText(item.getTitle());
        insViewHolder.messageText.setText(item.getBody());

        // An empty or null title skips the initial, so substring is never called on an empty
        // string.
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            insViewHolder.circleText.setText(item.getTitle().substring(0, 1).toUpperCase());
        }

        // set list of colored backgrounds
        List<Drawable> bgList = new ArrayList<>();
        bgList.add(ContextCompat.getDrawable(insViewHolder.context, R.drawable.circle_purple));
        bgList.add(ContextCompat.getDrawable(insViewHolder.context, R.drawable.circle_green));
        bgList.add(ContextCompat.getDrawable(insViewHolder.context, R.drawable.circle_blue));
        bgList.add(ContextCompat.getDrawable(insViewHolder.context, R.drawable.circle_orange));
        bgList.add(ContextCompat.getDrawable(insViewHolder.context, R.drawable.circle_cyan));
        bgList.add(ContextCompat.getDrawable(insViewHolder.context, R.drawable.circle_pink));

        // select a colored background by index starting from 0
        insViewHolder.circleText.setBackground(bgList.get(index % 6));

        // The category must be "date-time" with the date in yyyy.MM.dd form; a category without a
        // dash throws for today's rows when part 1 is read.
        String[] timeParts = item.getCategory().split("-");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date now = new Date();

        String dateString;
        // Today's rows show the raw time part, and older ones show the date in the device locale's
        // short style.
        if (timeParts[0].equals(dateFormat.format(now))) {
            dateString = timeParts[1];
        } else {
            DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            // On a ParseException the date falls back to now, so the row shows today's short date.
            Date date = now;
            try {
                date = dateFormat.parse(timeParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateString = shortDateFormat.format(date);
        }
        insViewHolder.timeText.setText(dateString);

        // set on-click event-listener to relative layout
        insViewHolder.rootLayout.setOnClickListener(new InsClickListener(this, insViewHolder, item));
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemViewType(int index) {
        // With one view type per position, a holder is only rebound to the position it was made
        // for.
        return index;
    }

    @Override
    public InsViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ins_list_layout, parent, false);
        return new InsViewHolder(itemView);
    }

    public static class InsViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView titleText;
        TextView messageText;
        TextView timeText;
        TextView circleText;
        RelativeLayout rootLayout;
        /**
         * Created in the constructor and shown by InsClickListener when the tap count reaches the
         * limit.
         */
        InterstitialAd adView;

        InsViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            titleText = itemView.findViewById(R.id.ins_title);
            messageText = itemView.findViewById(R.id.ins_message);
            timeText = itemView.findViewById(R.id.ins_time);
            circleText = itemView.findViewById(R.id.ins_circle);
            rootLayout = itemView.findViewById(R.id.ins_relative);

            // Since adView is null at construction, every holder builds and loads a new
            // interstitial here.
            if (adView == null || !adView.isLoaded()) {
                adView = new InterstitialAd(context);
                adView.setAdUnitId(context.getString(R.string.inter_ad_unit_id));
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
