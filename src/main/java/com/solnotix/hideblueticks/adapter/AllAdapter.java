/*
 * Shows one row per stored notification in a combined list and, on tap, opens ChatActivity for
 * that record's title and package. onCreateViewHolder inflates a row, and each AllViewHolder
 * starts loading its own interstitial ad. onBindViewHolder fills the texts, picks a circle colour
 * by position, sets an app tag from the package name, and formats the time from the record's
 * category string. It then attaches a ChatClickListener, which reads a tap counter kept in shared
 * preferences to decide whether to show the holder's ad first.
 */
package com.solnotix.hideblueticks.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.AllViewHolder> {
    /**
     * The constructor stores this list by reference, and every count and bind reads it, so whoever
     * owns it must notify the adapter after changing it.
     */
    private List<NotificationRecord> items;

    public AllAdapter(List<NotificationRecord> items) {
        super();
        // Stable ids are on, but getItemId returns the position, so an item's id changes if items
        // are inserted or removed before it.
        setHasStableIds(true);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(AllViewHolder allViewHolder, int index) {
        NotificationRecord item = items.get(index);

        allViewHolder.titleText.setText(item.getTitle());
        allViewHolder.messageText.setText(item.getBody());

        // A null or empty title leaves the circle text as it was, which avoids calling substring
        // on an empty string.
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            allViewHolder.circleText.setText(item.getTitle().substring(0, 1).toUpperCase());
        }

        // set list of colored backgrounds
        List<Drawable> bgList = new ArrayList<>();
        bgList.add(ContextCompat.getDrawable(allViewHolder.context, R.drawable.circle_purple));
        bgList.add(ContextCompat.getDrawable(allViewHolder.context, R.drawable.circle_green));
        bgList.add(ContextCompat.getDrawable(allViewHolder.context, R.drawable.circle_blue));
        bgList.add(ContextCompat.getDrawable(allViewHolder.context, R.drawable.circle_orange));
        bgList.add(ContextCompat.getDrawable(allViewHolder.context, R.drawable.circle_cyan));
        bgList.add(ContextCompat.getDrawable(allViewHolder.context, R.drawable.circle_pink));

        // select a colored background by index starting from 0
        allViewHolder.circleText.setBackground(bgList.get(index % 6));

        // set app name and change color of the rectangle tag
        switch (item.getPackageName()) {
            case "com.whatsapp":
                allViewHolder.appNameText.setText("WhatsApp");
                allViewHolder.appNameText.setBackground(ContextCompat.getDrawable(allViewHolder.context, R.drawable.rectangle_green));
                break;
            case "com.facebook.orca":
            case "com.facebook.mlite":
                allViewHolder.appNameText.setText("Messenger");
                allViewHolder.appNameText.setBackground(ContextCompat.getDrawable(allViewHolder.context, R.drawable.rectangle_blue));
                break;
            case "com.instagram.android":
                allViewHolder.appNameText.setText("Instagram");
                allViewHolder.appNameText.setBackground(ContextCompat.getDrawable(allViewHolder.context, R.drawable.rectangle_red));
                break;
        }

        // The category is read as "date-time": part 0 must match the yyyy.MM.dd pattern below, and
        // part 1 is shown as is when that date is today.
        String[] timeParts = item.getCategory().split("-");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date now = new Date();

        String dateString;
        // Comparing formatted strings matches on calendar day in the device time zone, not on
        // exact time.
        if (timeParts[0].equals(dateFormat.format(now))) {
            dateString = timeParts[1];
        } else {
            DateFormat shortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
            // If parsing fails, date stays at now, so the row shows today's short date rather than
            // failing to bind.
            Date date = now;
            try {
                date = dateFormat.parse(timeParts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateString = shortDateFormat.format(date);
        }
        allViewHolder.timeText.setText(dateString);

        // set on-click event-listener to relative layout
        allViewHolder.relativeLayout.setOnClickListener(new ChatClickListener(this, allViewHolder, item));
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemViewType(int index) {
        // Every position has its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return index;
    }

    @Override
    public AllViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_list_layout, parent, false);
        return new AllViewHolder(itemView);
    }

    public static class AllViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView titleText;
        TextView messageText;
        TextView timeText;
        TextView circleText;
        TextView appNameText;
        RelativeLayout relativeLayout;
        LinearLayout titleMsgLayout;
        /**
         * Set only in the constructor and read by ChatClickListener, which shows it on the tap
         * that reaches the limit.
         */
        InterstitialAd adView;

        AllViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            titleText = itemView.findViewById(R.id.all_title);
            messageText = itemView.findViewById(R.id.all_message);
            timeText = itemView.findViewById(R.id.all_time);
            circleText = itemView.findViewById(R.id.all_circle);
            appNameText = itemView.findViewById(R.id.all_app_name);
            relativeLayout = itemView.findViewById(R.id.all_relative);
            titleMsgLayout = itemView.findViewById(R.id.all_title_msg);

            // At this point adView is still null, so each new holder creates its own interstitial
            // and requests an ad.
            if (adView == null || !adView.isLoaded()) {
                adView = new InterstitialAd(context);
                adView.setAdUnitId(context.getString(R.string.inter_ad_unit_id));
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
