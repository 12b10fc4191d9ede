/*
 * Shows a full-screen picker above a draggable grid of images already picked, and a spinner
 * switches the upper grid between device images grouped into folders and one flat list of images.
 * onCreate wires every view and listener, then calls loadFolders, which fills the upper grid with
 * one tile per bucket. Choosing the non-folder spinner entry instead runs a MediaStore query and
 * hands the cursor to videoLoad. Both paths share the cursor field and close it when done. The
 * lower DynamicGridView shows FrameHelper.selectedImages through a SegmentAdapter, and the done
 * button returns RESULT_OK only once at least two images are in that shared list.
 */
package com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;
import app.gallery.BucketAdapter;
import app.gallery.BucketItem;
import app.frame.common.gallery.picker.DoneTouchListener;
import app.gallery.DropDownAdapter;
import app.gallery.ImageGridAdapter;
import app.gallery.ImagePath;
import app.gallery.SegmentAdapter;
import b.d.b.a.a.d;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;
import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.dynamicgrid.DynamicGridView;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivityNew extends Activity {
    /**
     * Static reference to the most recently created activity, assigned in onCreate.
     */
    public static GalleryActivityNew instance;
    /**
     * Static mode shared across instances: onCreate resets it to 2, and the back press and the
     * action button finish the activity only when it is 1; any other value reloads the folder list
     * instead.
     */
    public static int galleryMode = 2;
    public TextView titleText;
    public BucketAdapter folderAdapter;
    public ImageGridAdapter videoAdapter;
    /**
     * Shared by loadFolders and the spinner's image query; each overwrites it with a fresh query
     * and closes it after reading.
     */
    public Cursor cursor;
    public GridView gridView;
    public RelativeLayout halfView;
    public Button actionButton;
    public Spinner gallerySpinner;
    public RelativeLayout spinnerLayout;
    public Button doneButton;
    public DropDownAdapter spinnerAdapter;
    /**
     * Spinner labels in order: index 0 is the gallery title and index 1 is the folder title, so
     * getCount() - 1 selects the folder entry.
     */
    public List<String> tabTitles =  new ArrayList<>();
    /**
     * Last tapped position in the lower grid; it is only stored, followed by a redraw.
     */
    public int selectedPosition = 0;
    public TextView videoCounter;
    public RelativeLayout topLayout;
    public DynamicGridView dynamicGrid;
    public SegmentAdapter gridAdapter;
    public Button viewSizeButton;
    /**
     * 0 for the normal half view height, 1 after it has been grown by 300 pixels; the size button
     * flips between the two.
     */
    public int sizeState = 0;
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery_new);
        instance = this;
        FrameUnlockPrefs.getInstance(this);
        if (ActivityMainLauncher.interstitialAd != null && ActivityMainLauncher.interstitialAd.a()) {
            ActivityMainLauncher.interstitialAd.f();
        }
        this.adView = findViewById(R.id.ad);
        // The banner stays hidden until the listener's callback shows it. Offline, no request or
        // listener is set up at all.
        this.adView.setVisibility(View.GONE);
        if (FrameHelper.isNetworkAvailable(this)) {
            this.adView.b(new d.a_2().a());
            this.adView.setAdListener(new b.d.b.a.a.b_2() {
                @Override
                public void f() {
                    GalleryActivityNew.this.adView.setVisibility(View.VISIBLE);
                }
            });
        }
        this.halfView = findViewById(R.id.halfview);
        this.videoCounter = findViewById(R.id.tv_videoCounter);
        this.tabTitles.add(getResources().getString(R.string.VideogalleryStirng));
        this.tabTitles.add(getResources().getString(R.string.FolderString));
        getIntent().getStringExtra("flag");
        this.doneButton = findViewById(R.id.doneBtn);
        this.doneButton.setOnTouchListener(new DoneTouchListener(this));
        this.topLayout = findViewById(R.id.relative1);
        this.viewSizeButton = findViewById(R.id.btnViewSizeChange);
        this.viewSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout.LayoutParams halfViewParams;
                // Each grow adds 300 and the next tap subtracts 300, so a height of 500 becomes
                // 800 and then 500 again. LayoutParams heights are in pixels, so the step is not
                // scaled for screen density.
                if (GalleryActivityNew.this.sizeState == 0) {
                    GalleryActivityNew.this.sizeState = 1;
                    GalleryActivityNew.this.viewSizeButton.setBackgroundResource(R.drawable.thumb_output_segment_bg_doun);
                    halfViewParams = (LinearLayout.LayoutParams) GalleryActivityNew.this.halfView.getLayoutParams();
                    halfViewParams.height += 300;
                } else {
                    GalleryActivityNew.this.sizeState = 0;
                    GalleryActivityNew.this.viewSizeButton.setBackgroundResource(R.drawable.thumb_output_segment_bg_up);
                    halfViewParams = (LinearLayout.LayoutParams) GalleryActivityNew.this.halfView.getLayoutParams();
                    halfViewParams.height -= 300;
                }
                // The params object is edited in place, but setLayoutParams is still needed so the
                // view requests a new layout with the new height.
                GalleryActivityNew.this.halfView.setLayoutParams(halfViewParams);
            }
        });
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the shared selection list, the same one the lower grid shows; with 0 or 1
                // images picked it only shows a toast and the screen stays open.
                if(FrameHelper.selectedImages.size() >= 2){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    Toast.makeText(GalleryActivityNew.this, "please select minimum 2 Images", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.halfView.setVisibility(View.VISIBLE);
        this.gridView = findViewById(R.id.gridview12);
        this.dynamicGrid = findViewById(R.id.dynamic_grid);
        this.gallerySpinner = findViewById(R.id.gallery_spinner);
        this.spinnerLayout = findViewById(R.id.gallery_spinner_ll);
        this.titleText = findViewById(R.id.txt);
        this.actionButton = findViewById(R.id.btn);
        // Resets the static mode each time the screen is created, so a value left by an earlier
        // instance does not carry over.
        galleryMode = 2;
        this.spinnerAdapter = new DropDownAdapter(this, this.tabTitles, R.layout.spinner_items);
        this.spinnerAdapter.setDropDownViewResource(R.layout.speener_new_adapter);
        this.gallerySpinner.setAdapter(this.spinnerAdapter);
        // Starts on the last entry, the folder title, matching the folder grid that is loaded at
        // the end of onCreate.
        this.gallerySpinner.setSelection(this.spinnerAdapter.getCount() - 1);
        // The adapter gets the shared selection list and the column count from resources, so the
        // lower grid reflects that one list.
        this.gridAdapter = new SegmentAdapter(this, FrameHelper.selectedImages, getResources().getInteger(R.integer.column_count));
        this.dynamicGrid.setAdapter(this.gridAdapter);
        this.dynamicGrid.setOnDropListener(new DynamicGridView.OnDropListener() {
            public void onDrop() {
                // Undoes the long press handler's steps: clear the drag flag, let parent views
                // intercept touches again, and tell the state listener that dragging stopped.
                dynamicGrid.dragging = false;
                dynamicGrid.requestDisallowInterceptTouchEvent(false);
                if (dynamicGrid.editMode) {
                    dynamicGrid.setEditing(true);
                }
                if (dynamicGrid.dragStateListener != null) {
                    dynamicGrid.dragStateListener.onDragStateChanged(false);
                }
                // Re-attach the adapter so the grid shows the new order
                if (gridAdapter != null) {
                    dynamicGrid.setAdapter(gridAdapter);
                } else {
                    // Fallback rebuilds the adapter over the same shared list if the field was
                    // cleared.
                    gridAdapter = new SegmentAdapter(GalleryActivityNew.this, FrameHelper.selectedImages, getResources().getInteger(R.integer.column_count));
                    dynamicGrid.setAdapter(gridAdapter);
                }
                gridAdapter.notifyDataSetChanged();
            }
        });
        this.dynamicGrid.setOnDragListener(new DynamicGridView.OnDragListener() {
        });
        this.dynamicGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A long press starts a drag only when the grid allows it. The handler returns
                // true in every case, so the press is consumed and no item click follows it.
                if (dynamicGrid.longPressEnabled) {
                    // Stops parent views from taking the move events that follow while the user
                    // drags.
                    dynamicGrid.requestDisallowInterceptTouchEvent(true);
                    if (dynamicGrid.editMode) {
                        for (int childIndex = 0; childIndex < dynamicGrid.getChildCount(); childIndex++) {
                            dynamicGrid.getChildAt(childIndex);
                        }
                    }
                    // A drag starts only on a real item with a reorderable target.
                    if (position != AdapterView.INVALID_POSITION && dynamicGrid.reorderable != null) {
                        dynamicGrid.startDrag(position);
                    }
                    dynamicGrid.dragging = true;
                    if (dynamicGrid.dragStateListener != null) {
                        dynamicGrid.dragStateListener.onDragStateChanged(true);
                    }
                }
                return true;
            }
        });
        this.dynamicGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the tapped index and asks the grid to redraw its items.
                selectedPosition = position;
                gridAdapter.notifyDataSetChanged();
            }
        });
        this.gallerySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The title text decides the branch: the folder entry reloads buckets and shows
                // the spinner row, and any other entry lists all images.
                if (tabTitles.get(position).equals("Folder")) {
                    loadFolders();
                    spinnerLayout.setVisibility(View.VISIBLE);
                    titleText.setText(getResources().getString(R.string.GalleryTextMerge).toUpperCase());
                    return;
                }
                try {
                    // Only the file path and the id are read; rows come newest first by date
                    // taken.
                    String[] projection = {"_data", "_id"};
                    GalleryActivityNew.this.cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
                    videoLoad(GalleryActivityNew.this.cursor, "", 0);
                    // Closed right after videoLoad, because the adapter is built from path strings
                    // that were already read, so the cursor is no longer needed.
                    GalleryActivityNew.this.cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GalleryActivityNew.galleryMode == 1) {
                    finish();
                    return;
                }
                loadFolders();
                spinnerLayout.setVisibility(View.VISIBLE);
                // Moves the spinner back to the folder entry so it matches the folder grid that
                // was just loaded.
                gallerySpinner.setSelection(spinnerAdapter.getCount() - 1);
                titleText.setText(getResources().getString(R.string.GalleryTextMerge).toUpperCase());
            }
        });
        loadFolders();
    }

    /**
     * Queries the bucket id, bucket name and path of every image, newest first, builds one
     * BucketItem per bucket and puts them in the upper grid. The finally block closes the cursor
     * even when building the adapter throws.
     */
    public final void loadFolders() {
        this.cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "_data"}, null, null, "datetaken DESC");
        ArrayList arrayList = new ArrayList();
        try {
            // One entry per distinct bucket
            while (this.cursor != null && this.cursor.moveToNext()) {
                BucketItem bucketItem = new BucketItem(this.cursor.getInt(0), this.cursor.getString(1), this.cursor.getString(2), false);
                // Deduplication relies on BucketItem equality; since rows are sorted newest first,
                // the item kept for a bucket is built from the first row met for it.
                if (!arrayList.contains(bucketItem)) {
                    arrayList.add(bucketItem);
                }
            }
            GridView gridview = findViewById(R.id.gridview12);
            // The count is checked after the loop; a null or empty result shows a toast and leaves
            // the current adapter in place.
            if (this.cursor == null || this.cursor.getCount() <= 0) {
                Toast.makeText(this, "no_video", Toast.LENGTH_SHORT).show();
            } else {
                this.folderAdapter = new BucketAdapter(this, 0, arrayList);
                gridview.setAdapter(this.folderAdapter);
            }
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
        }
    }

    /**
     * Reads every row by position, takes the _data path and keeps all paths except those ending in
     * .flv. For rows a.jpg, b.flv and c.png the grid gets two items, a.jpg and c.png. An empty
     * cursor only shows a toast. The caller owns the cursor and closes it.
     */
    public final void videoLoad(Cursor cursor, String filter, int mode) {
        if (cursor.getCount() > 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int columnIndex = cursor.getColumnIndex("_data");
                if (!cursor.getString(columnIndex).toString().endsWith(".flv")) {
                    arrayList.add(new ImagePath(cursor.getString(columnIndex).toString(), false));
                }
            }
            this.videoAdapter = new ImageGridAdapter(this, 0, arrayList, BucketAdapter.instance);
            this.gridView.setAdapter(this.videoAdapter);
            return;
        }
        Toast.makeText(this, "no_video", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        if (galleryMode == 1) {
            super.onBackPressed();
            return;
        }
        loadFolders();
        this.spinnerLayout.setVisibility(View.VISIBLE);
        this.gallerySpinner.setSelection(this.spinnerAdapter.getCount() - 1);
        this.titleText.setText(getResources().getString(R.string.GalleryTextMerge).toUpperCase());
    }

    @Override
    public void onDestroy() {
        // Exceptions from the banner call are swallowed so that super.onDestroy still runs.
        try {
            if (this.adView != null) {
                this.adView.a();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner call comes before super.onPause here and after super.onResume below,
        // bracketing the time the activity is in the foreground.
        if (this.adView != null) {
            this.adView.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.d();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
