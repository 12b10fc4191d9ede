/*
 * Lists image folders one row per BucketItem in a single-column grid, each row with a cover
 * thumbnail, the folder name and the cover's parent directory. Tapping a row queries the media
 * store for that folder's images and replaces the activity's grid adapter with an ImageGridAdapter
 * over them, which switches the grid to two columns. The constructor writes shared state:
 * galleryMode becomes 1 and the static instance points at the newest adapter.
 */
package app.gallery;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

import java.io.File;
import java.util.ArrayList;

public class BucketAdapter extends ArrayAdapter {

    public ArrayList<BucketItem> buckets;
    public GalleryActivityNew activity;
    public LayoutInflater inflater;
    public int columnWidth;
    public static BucketAdapter instance;

    /**
     * Must be built after activity.gridView exists, since it switches that grid to one column.
     */
    public BucketAdapter(GalleryActivityNew context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        GalleryActivityNew.galleryMode = 1;
        buckets = objects;
        activity = context;
        inflater = LayoutInflater.from(activity);
        activity.gridView.setNumColumns(1);
        instance = this;
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        BucketViewHolder bucketViewHolder;
        LinearLayout linearLayout;
        // A recycled view is reused only if it is a LinearLayout carrying a holder tag; otherwise
        // a fresh row is inflated.
        if (view != null && view instanceof LinearLayout && view.getTag() != null) {
            bucketViewHolder = (BucketViewHolder) view.getTag();
            linearLayout = (LinearLayout) bucketViewHolder.thumbnail.getParent();
        } else {
            // columnWidth is refreshed only when a row is inflated; reused rows keep the last
            // stored screen width.
            columnWidth = activity.getResources().getDisplayMetrics().widthPixels;
            view = inflater.inflate(R.layout.gallery_list_bucket_adapter, parent, false);
            bucketViewHolder = new BucketViewHolder();
            bucketViewHolder.thumbnail = (ImageView) view.findViewById(R.id.imageViewFromMediaChooserBucketRowView);
            bucketViewHolder.name = (TextView) view.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView);
            bucketViewHolder.path = (TextView) view.findViewById(R.id.nameTextViewBucketPath);
            linearLayout = (LinearLayout) bucketViewHolder.thumbnail.getParent();
            view.setTag(bucketViewHolder);
        }
        // Any exception in sizing or loading the cover is dropped, so the name and path below are
        // still set.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bucketViewHolder.thumbnail.getLayoutParams();
            // The thumbnail is a square a quarter of the screen wide, e.g. 1080 px gives 270 by
            // 270.
            layoutParams.width = columnWidth / 4;
            layoutParams.height = columnWidth / 4;
            bucketViewHolder.thumbnail.setLayoutParams(layoutParams);
            // load the bucket cover through the activity's request manager
            a.b.k.g.n(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            b.b.a.c.b(activity).g_3.b(activity).k(buckets.get(position).path.toString()).j(R.drawable.backgroundimage)
                    .e(R.drawable.backgroundimage).v(bucketViewHolder.thumbnail);
        } catch (Exception e) {
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView imageText = (TextView) v.findViewById(R.id.nameTextViewFromMediaChooserBucketRowView);
                String name = imageText.getText().toString();
                int id = buckets.get(position).id;
                try {
                    // Rows must match both the name shown in the tapped row and the bucket's id,
                    // and they are sorted newest first by date taken.
                    String selection = "bucket_display_name = ? And bucket_id = " + id;
                    String[] projection = {"_data", "_id"};
                    activity.cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection, selection, new String[]{name}, "datetaken DESC");
                    showBucketImages(activity.cursor, name, id);
                    // The cursor is closed only after showBucketImages has copied all paths out of
                    // it.
                    activity.cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (activity instanceof GalleryActivityNew) {
                    activity.titleText.setText(imageText.getText().toString());
                }
                // The title and spinner layout change even if the query failed or found nothing.
                activity.spinnerLayout.setVisibility(View.GONE);
            }
        });
        bucketViewHolder.name.setText(buckets.get(position).name);
        try {
            // Shows the directory that holds the cover file; a null path makes the File
            // constructor throw, and the text update is skipped.
            bucketViewHolder.path.setText(new File(buckets.get(position).path).getParent());
        } catch (Exception e) {
        }
        return view;
    }

    public final void showBucketImages(Cursor cursor, String name, int id) {
        // An empty cursor leaves the current grid adapter in place.
        if (cursor.getCount() > 0) {
            ArrayList list = new ArrayList<>();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int columnIndex = cursor.getColumnIndex("_data");
                // Paths ending in .flv are skipped, e.g. three rows with one .flv give a list of
                // two ImagePath entries.
                if (!cursor.getString(columnIndex).toString().endsWith(".flv")) {
                    list.add(new ImagePath(cursor.getString(columnIndex).toString(), false));
                }
            }
            if (activity instanceof GalleryActivityNew) {
                // The ImageGridAdapter constructor switches the grid to two columns and
                // galleryMode to 2.
                activity.videoAdapter = new ImageGridAdapter(activity, 0, list, this);
                activity.gridView.setAdapter(activity.videoAdapter);
            }
        }
    }

    public class BucketViewHolder {
        public ImageView thumbnail;
        public TextView name, path;
    }
}
