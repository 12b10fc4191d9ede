/*
 * Shows one folder's images in a two-column grid and turns taps into entries in the shared
 * FrameHelper.selectedImages list. Each accepted tap builds a SegmentAdapter over that list, puts
 * it on the activity's dynamic grid and updates the image counter, so the selection strip mirrors
 * the list. The constructor sets galleryMode to 2 and the grid to two columns.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.frame.FrameHelper;

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

import java.util.List;

/**
 * Two-column grid of a bucket's images; tapping one adds its path to the selected images, at most
 * 2.
 */
public class ImageGridAdapter extends ArrayAdapter {
    /**
     * Guards the click handler; every branch that clears it sets it back before the handler
     * returns.
     */
    public boolean selectionEnabled = true;
    public List<ImagePath> items;
    public GalleryActivityNew activity;
    public LayoutInflater inflater;
    public int columnWidth;

    public ImageGridAdapter(GalleryActivityNew activity, int textViewResourceId,
                            List objects, BucketAdapter bucketAdapter) {
        super(activity, textViewResourceId, objects);
        GalleryActivityNew.galleryMode = 2;
        items = objects;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.activity.gridView.setNumColumns(2);
        selectionEnabled = true;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder = null;
        // Three cases: with no LinearLayout to reuse, a row is inflated; a tagged one reuses its
        // holder; an untagged LinearLayout is replaced by a fresh inflate.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            // columnWidth is the screen width in pixels, refreshed only when a view is inflated.
            columnWidth = activity.getResources().getDisplayMetrics().widthPixels;
            convertView = inflater.inflate(R.layout.gallery_item_adaptor, parent, false);
            holder = new ImageGridViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else if (convertView.getTag() != null) {
            holder = (ImageGridViewHolder) convertView.getTag();
        } else {
            columnWidth = activity.getResources().getDisplayMetrics().widthPixels;
            convertView = inflater.inflate(R.layout.gallery_item_adaptor, parent, false);
            holder = new ImageGridViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        }
        // Any exception in sizing or loading is dropped, so the click listener below is still
        // attached.
        try {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
            // The thumbnail is a square half the screen wide, e.g. 1080 px gives 540 by 540; the
            // same size is passed to the load chain below.
            layoutParams.width = columnWidth / 2;
            layoutParams.height = columnWidth / 2;
            holder.thumbnail.setLayoutParams(layoutParams);
            // load the thumbnail through the activity's request manager
            a.b.k.g.n(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            b.b.a.c.b(activity).g_3.b(activity)
                    .k(items.get(position).path.toString())
                    .j(R.drawable.backgroundimage)
                    .e(R.drawable.backgroundimage)
                    .i(columnWidth / 2, columnWidth / 2)
                    .v(holder.thumbnail);
        } catch (Exception e) {

        }
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectionEnabled) {
                    // position is captured when the view is bound, and the path is read from the
                    // list at tap time.
                    String path = items.get(position).path;


                    selectionEnabled = false;
                    // At most 2 images. A third tap shows a toast and changes nothing; the same
                    // path can still be added twice.
                    if (FrameHelper.selectedImages.size() < 2) {
                        selectionEnabled = true;
                        FrameHelper.selectedImages.add(path);
                        activity.gridAdapter = null;
                        // A new adapter is built rather than notifying the old one, since
                        // DynamicBaseAdapter copies its items and ids only in its constructor.
                        activity.gridAdapter = new SegmentAdapter(activity, FrameHelper.selectedImages, activity.getResources().getInteger(R.integer.column_count));
                        activity.dynamicGrid.setAdapter(activity.gridAdapter);
                        activity.gridAdapter.notifyDataSetChanged();
                        // The counter reads a leading space, the list size, then Images, e.g. " 2
                        // Images".
                        activity.videoCounter.setText(new StringBuilder().append(" ").append(FrameHelper.selectedImages.size()).append(" Images").toString());
                        activity.gridAdapter.notifyDataSetChanged();

                    } else {
                        selectionEnabled = true;
                        Toast.makeText(activity, "You can only select 2 images.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        return convertView;
    }

    public class ImageGridViewHolder {
        public ImageView thumbnail;
    }
}
