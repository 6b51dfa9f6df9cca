/*
 * Shows the stored notifications for one title and package as a chat list. onCreate reads title
 * and packageName from the launching intent, loads matching rows from a local SQLite table and
 * binds them to a RecyclerView, setting up banner and interstitial ads alongside. While the
 * activity is in the foreground, a receiver registered in onResume and removed in onPause reloads
 * the rows and binds a fresh adapter on each matching broadcast. The options menu either launches
 * the source app or opens a delete confirmation dialog.
 */
package com.solnotix.hideblueticks;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solnotix.hideblueticks.adapter.ChatAdapter;
import com.solnotix.hideblueticks.cache.NotificationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatActivity extends AppCompatActivity {

    /**
     * Replaced by a new list on each loadMessages() call; the receiver then builds a new
     * ChatAdapter from it.
     */
    List<NotificationRecord> messages;
    RecyclerView chatRecyclerView;
    RecyclerView.Adapter adapter;

    String title;
    String packageName;
    private SharedPreferences preferences;
    private InterstitialAd interstitialAd;
    private int adsFrequency;

    private ChatReceiver receiver;

    public ChatActivity() {
        receiver = new ChatReceiver();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        chatRecyclerView = findViewById(R.id.chat_recycler_view);
        loadInterstitialAd();

        // Without extras, title and packageName stay null: the query then binds the text "null"
        // through String.valueOf, and replyToApp does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            packageName = bundle.getString("packageName");
        }
        getSupportActionBar().setTitle(title);
        preferences = getSharedPreferences("secret", MODE_PRIVATE);
        adsFrequency = preferences.getInt("app_ads_frequency", 3);

        AdRequest adRequest;
        AdView adBannerView = findViewById(R.id.chat_adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("android_studio:ad_template");
        adRequest = adRequestBuilder.build();
        adBannerView.loadAd(adRequest);

        // Must run after title and packageName are set, since the query filters on both.
        loadMessages();

        chatRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        chatRecyclerView.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(messages);
        chatRecyclerView.setAdapter(adapter);
        // Jumps to the last row only when there are more than three messages; for example, 10
        // messages scroll to position 9.
        if(messages.size()>3)layoutManager.scrollToPosition(messages.size()-1);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_item_reply_chat:
                replyToApp();
                return true;
            case R.id.menu_item_delete_chat:
                showDeleteDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showDeleteDialog(){

        AlertDialog.Builder builder = createDeleteDialog(getString(R.string.confirm_title), getString(R.string.confirm_all));
        // Both buttons get listener objects that hold this activity; what they do lives in
        // ChatDeleteListener and ChatDismissListener.
        builder.setPositiveButton(getString(R.string.confirm_pos), new ChatDeleteListener(this));
        builder.setNegativeButton(getString(R.string.confirm_neg), new ChatDismissListener(this));
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
    }
    private AlertDialog.Builder createDeleteDialog(String title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }
    final void loadMessages() {
        // Creates the table on first use so the select works on a fresh database; each call opens
        // and closes its own connection.
        SQLiteDatabase db = openOrCreateDatabase("afhmdb", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists notifications(package_name varchar(50)," +
                "title varchar(250),body varchar(1000),time datetime default CURRENT_DATE );");
        // Keeps only rows matching both title and package, ordered by time; distinct drops rows
        // that are identical in every column.
        Cursor allData = db.rawQuery("select distinct * from notifications where " +
                "title=? and " +
                "package_name=? order by time ;",
                new String[]{String.valueOf(title), String.valueOf(packageName)});
        messages = new ArrayList<>();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd-HH:mm");
        while (allData.moveToNext()) {
            NotificationRecord record = new NotificationRecord();
            record.setPackageName(allData.getString(0));
            record.setTitle(allData.getString(1));
            record.setBody(allData.getString(2));
            // The time column is read as a long, used as epoch milliseconds for Date, and the
            // yyyy.MM.dd-HH:mm text is stored in the record's category field.
            record.setCategory(sdf.format(new Date(allData.getLong(3))));

            messages.add(record);

        }

        if (allData != null)
            allData.close();
        db.close();
    }
    private void loadInterstitialAd(){
        // An already loaded ad is kept; an absent or unloaded one is replaced by a new instance
        // and a fresh load request.
        if(interstitialAd!=null && interstitialAd.isLoaded()){
            return;
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void replyToApp() {
        Intent intent;
        // Does nothing for a null package, for the literal "secret", or when the package has no
        // launch intent.
        if ((packageName != null) && !packageName.equals("secret")) {
            PackageManager pm = getPackageManager();
            intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent);

            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts reload the list only while the
        // activity is in the foreground.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (receiver == null) receiver = new ChatReceiver();
        registerReceiver(receiver, new IntentFilter("com.solnotix.hideblueticks"));
    }

    // Reloads the conversation whenever the app's broadcast arrives.
    public class ChatReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null) {
                // Reloads from the database first, so the new adapter below wraps the new list.
                loadMessages();

                ChatAdapter chatAdapter = new ChatAdapter(messages);
                chatRecyclerView.setAdapter(chatAdapter);
                chatRecyclerView.invalidate();

                try {
                    // Smooth-scrolls to the last row when there are at least two messages; any
                    // exception from the scroll is swallowed so the reload itself still stands.
                    if(messages.size()>1) chatRecyclerView.getLayoutManager().smoothScrollToPosition(chatRecyclerView,null,messages.size()-1);
                }catch(Exception e){

                }


            }
        }
    }

}
