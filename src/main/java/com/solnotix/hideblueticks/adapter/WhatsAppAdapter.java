/*
 * Binds notification records to list rows: each row shows the title, body, a coloured circle with
 * the title's first letter and a time label taken from the record's category string, and gets an
 * ItemClickListener carrying the record. Each view holder also creates and starts loading its own
 * interstitial ad, which the click listener may show. The adapter keeps the list it was given, so
 * the owning fragment changes that list and calls notifyDataSetChanged to refresh.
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

public class WhatsAppAdapter extends RecyclerView.Adapter<WhatsAppAdapter.NotificationViewHolder> {
    private List<NotificationRecord> items;

    public WhatsAppAdapter(List<NotificationRecord> notifications) {
        // Stable ids are enabled, and getItemId returns the position, so an item's id is its index
        // in the list.
        super.setHasStableIds(true);
        this.items = notifications;
    }

    @Override

    public int getItemCount() {
        return items.size();
    }
    @Override

    public long getItemId(int position) {
        return (long) position;
    }
    @Override

    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        List<Drawable> background = new ArrayList<Drawable>();
        NotificationRecord item = items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.messageView.setText(item.getBody());
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            // Titles that are null or empty leave the circle's text unchanged.
            holder.circleView.setText(item.getTitle().substring(0, 1).toUpperCase());
        }
        background.add(ContextCompat.getDrawable(holder.context, R.drawable.circle_purple));
        background.add(ContextCompat.getDrawable(holder.context, R.drawable.circle_green));
        background.add(ContextCompat.getDrawable(holder.context, R.drawable.circle_blue));
        background.add(ContextCompat.getDrawable(holder.context, R.drawable.circle_orange));
        background.add(ContextCompat.getDrawable(holder.context, R.drawable.circle_cyan));
        background.add(ContextCompat.getDrawable(holder.context, R.drawable.circle_pink));
        // Colours cycle by position through the six drawables above: position 7 gives 7 % 6 = 1,
        // the green circle.
        int index = position % 6;
        holder.circleView.setBackground(background.get(index));
        // The category is expected as date and time joined by a dash (yyyy.MM.dd-HH:mm), so part 0
        // is the date and part 1 the time.
        String[] category = item.getCategory().split("-");
        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date currentDate = new Date();
        String timeStr;
        // Today's rows show only the HH:mm part; older rows show the date in the locale's short
        // format (style 3 is DateFormat.SHORT).
        if (category[0].equals(currentFormat.format(currentDate))) {
            timeStr = category[1];
        } else {
            DateFormat dateFormat = DateFormat.getDateInstance(3, Locale.getDefault());
            try {
                currentDate = currentFormat.parse(category[0]);
            } catch (ParseException e) {
                // If the date part does not parse, currentDate still holds now, so the label shows
                // today's date.
                e.printStackTrace();
            }
            timeStr = dateFormat.format(currentDate);
        }
        holder.timeView.setText(timeStr);
        holder.rootLayout.setOnClickListener(new ItemClickListener(this, holder, item));
    }

    @Override

    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView does not reuse a holder built for
        // one position at another.
        return position;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wa_list_layout, viewGroup, false));
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView titleView;
        TextView messageView;
        TextView timeView;
        TextView circleView;
        Context context;
        InterstitialAd adView;


        NotificationViewHolder(View v) {
            super(v);


            context = v.getContext();

            this.titleView = (TextView) v.findViewById(R.id.title);
            this.messageView = (TextView) v.findViewById(R.id.message);
            this.timeView = (TextView) v.findViewById(R.id.time);
            this.circleView = (TextView) v.findViewById(R.id.circle);
            this.rootLayout = (RelativeLayout) v.findViewById(R.id.wa_relative);
            if (adView == null || !adView.isLoaded()) {
                adView = new InterstitialAd(context);
                adView.setAdUnitId(context.getString(R.string.inter_ad_unit_id));
                adView.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
