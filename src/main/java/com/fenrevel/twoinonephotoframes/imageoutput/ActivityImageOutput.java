/*
 * Lists saved images in a grid, newest first by DATE_TAKEN, and opens the tapped one in
 * ActivityImageDisplay. Nearly all state is static: onCreate stores the activity, prefs, grid and
 * empty view and only then calls loadImages, which reads them, so neither loadImages nor
 * refreshHandler may run before onCreate has set them. loadImages gets a cursor, records its count
 * in preferences, and populateGrid copies each row's path and id into imageItems before the cursor
 * is closed, so the adapter and the click handler work on that list. Results from the display
 * screen either reload the grid or close this screen.
 */
package com.fenrevel.twoinonephotoframes.imageoutput;

import a.n.b.b_2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;
import app.imagelist.ImageItem;
import app.imagelist.ImageListAdapter;

import b.d.b.a.a.d;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;
import com.fenrevel.twoinonephotoframes.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivityImageOutput extends Activity {

    /**
     * These static fields outlive any one instance; activity and the views point at whichever
     * instance ran onCreate last.
     */
    public static Cursor cursor = null;
    public static int imageCount = 0;
    public static GridView gridView;
    public static ImageListAdapter adapter;
    public static LinearLayout emptyView;
    public static FrameUnlockPrefs sharedPrefs;
    public static ActivityImageOutput activity;

    public TextView emptyText;

    public AdView adView;
    public static ArrayList<ImageItem> imageItems;

    /**
     * Any message, whatever its what value, rebuilds the grid through loadImages; onActivityResult
     * sends one when flagVal is 1.
     */
    public static Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadImages();
        }
    };

    public static void loadImages() {
        String[] files = {Media._ID, Media.DATA, Media.DISPLAY_NAME, Media.SIZE, Images.Media.DATE_TAKEN};

        // Cached state is reset before the reload, so a null cursor leaves imageCount at 0 with no
        // stale list or adapter.
        imageCount = 0;
        cursor = null;
        adapter = null;
        imageItems = null;
        gridView.setVisibility(View.VISIBLE);

        // The arguments passed are a projection of _ID, DATA, DISPLAY_NAME, SIZE and DATE_TAKEN, a
        // selection with a fixed LIKE pattern on DATA and SIZE above 0, and a DATE_TAKEN DESC
        // order; the cursor assigned here may be null.
        cursor = new b_2(activity, Media.EXTERNAL_CONTENT_URI, files, Media.DATA + " like ? AND " + Media.SIZE + " > ?", new String[]{"%UniquePhotoFrames_Dual%", "0"}, Images.Media.DATE_TAKEN + " DESC").h();

        if (cursor != null) {
            imageCount = cursor.getCount();
            // The count is stored under videoCountKey whenever the query returns a cursor, including
            // when it is 0.
            sharedPrefs.editor.putInt(sharedPrefs.videoCountKey, imageCount).commit();
        }

        try {
            // The grid is looked up again from the stored activity before it is used.
            gridView = (GridView) activity.findViewById(R.id.gridviewSavedImages);
            if ((cursor != null) && (cursor.getCount() > 0)) {

                imageCount = cursor.getCount();
                if (imageCount < 1) {
                    emptyView.setVisibility(View.VISIBLE);                   // displays empty view layout
                } else {
                    emptyView.setVisibility(View.GONE);
                }

                // populateGrid reads every row here, before the finally block closes the cursor.
                populateGrid(cursor);
            } else {
                // In this branch the cursor is null or empty and imageCount is 0, so the empty
                // view is always shown, the grid is hidden and a toast is posted.
                if ((imageCount < 1) || (cursor == null)) {
                    emptyView.setVisibility(View.VISIBLE);                  // displays empty view layout
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                gridView.setVisibility(View.GONE);
                Toast.makeText(activity, "No Image Found.", Toast.LENGTH_SHORT).show();
            }
        } finally {
            // The cursor is closed even if building the grid throws; imageItems already holds
            // copies of the values, so nothing later reads the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    public static void populateGrid(Cursor cursor) {

        // This guard repeats the caller's check, so an empty cursor leaves imageItems, the adapter
        // and the click listener untouched.
        if (cursor.getCount() > 0) {

            imageItems = new ArrayList<ImageItem>();
            // iterate through cursor, add each item to our imageItems collection
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int dataColumnIndex = cursor.getColumnIndex(Media.DATA);
                int idColumnIndex = cursor.getColumnIndex(Media._ID);

                // Each item holds the file path and the row id turned into a string by appending
                // "", so an _ID of 42 becomes "42".
                ImageItem item = new ImageItem(cursor.getString(dataColumnIndex).toString(), cursor.getInt(idColumnIndex) + "", false);

                imageItems.add(item);
            }

            // imageCount now equals the number of items added, one per cursor row.
            imageCount = imageItems.size();


            adapter = new ImageListAdapter(activity, 0, imageItems);
            gridView.setAdapter(adapter);                                        // setting adapter to gridOutput
            gridView.setSelection(0);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    System.gc();  // System Garbage collector;
                    // The adapter position is used directly as an index into imageItems, which
                    // holds because the adapter was built from this same list.
                    String path = imageItems.get(position).path;         // path of the selected item

                    Intent intent = new Intent(activity, ActivityImageDisplay.class);
                    intent.putExtra("imagePath", path);
                    // Request code 3333 is the value onActivityResult checks before reading
                    // flagVal.
                    activity.startActivityForResult(intent, 3333);
                }
            });


            activity.registerForContextMenu(gridView);
        }
    }

    // //-------------------add_buttonEffect_on_buttons-------------------//
    public static void buttonEffect(View button) {
        // Same press effect as ActivityImageDisplay.buttonEffect: tint on ACTION_DOWN, clear on
        // ACTION_UP, and false returned so clicks still reach the view.
        button.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x4D000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;

            }
        });
    }

    /**
     * The View argument is ignored; the activity just finishes.
     */
    public void actFinish(View v) {
        finish();    // finishing activity
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 3333 with RESULT_OK is handled. flagVal 1 sends a message to refreshHandler
        // so the grid reloads, and 2 finishes this activity. Any other value does nothing,
        // including the default 0 when the extra is absent.
        if (requestCode == 3333) {
            if (resultCode == RESULT_OK) {
                int flagVal = data.getIntExtra("flagVal", 0);

                if (flagVal == 1) {
                    try {
                        refreshHandler.sendEmptyMessage(0);
                    } catch (Exception e) {
                    }

                } else if (flagVal == 2) {
                    finish();
                }

            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creations);
        // Order matters: sharedPrefs, activity, gridView and, further down, emptyView must all be
        // set before loadImages runs, because it reads these statics.
        sharedPrefs = FrameUnlockPrefs.getInstance(this);
        activity = this;
        gridView = (GridView) findViewById(R.id.gridviewSavedImages);
        emptyText = (TextView) findViewById(R.id.txt);

        // ----------------- show full page Ad if loaded ------------------------//

        if (ActivityMainLauncher.interstitialAd != null && ActivityMainLauncher.interstitialAd.a()) {
            ActivityMainLauncher.interstitialAd.f();
        }

        //------------------- Ad ------------------------------//

        adView = (AdView) findViewById(R.id.ad);
        // The banner starts hidden; it becomes visible only inside the listener's overridden f(),
        // and that listener is attached only when FrameHelper reports a network.
        adView.setVisibility(View.GONE);

        if (FrameHelper.isNetworkAvailable(this)) {
            adView.b(new d.a_2().a());

            adView.setAdListener(new b.d.b.a.a.b_2() {
                @Override
                public void f() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }

        emptyView = (LinearLayout) findViewById(R.id.emptyView);

        loadImages();

        // Sets the empty view again from the imageCount that loadImages left, so it is visible
        // whenever no image was loaded.
        if (imageCount < 1) {
            emptyView.setVisibility(View.VISIBLE);                   // displays empty view layout
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Any exception thrown while tearing down the ad view is swallowed, so super.onDestroy
        // still runs.
        try {
            if (adView != null) {
                adView.a();
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
