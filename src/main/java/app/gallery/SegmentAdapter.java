/*
 * Shows the selected images as a reorderable grid of the path strings in
 * FrameHelper.selectedImages and highlights activity.selectedPosition. The static paths field
 * points at the list given to the newest instance, and it is used both to load thumbnails and to
 * write back reorders. Each delete removes the entry from FrameHelper.selectedImages, builds a
 * fresh adapter over that list and then adjusts the activity's selected position.
 */
package app.gallery;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.frame.FrameHelper;
import app.dynamicgrid.DynamicBaseAdapter;

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

import java.util.List;

/**
 * Grid of the selected images; deleting one rebuilds the adapter over the shortened list.
 */
public class SegmentAdapter extends DynamicBaseAdapter {
    public int columns = 2;
    public GalleryActivityNew activity;
    public ImageView thumbnail;
    /**
     * Static, so every instance reads the list of the most recently built one.
     */
    public static List<String> paths;

    public SegmentAdapter(GalleryActivityNew context, List<String> paths, int cols) {
        super(context, paths, cols);
        SegmentAdapter.paths = paths;
        this.activity = context;
        this.columns = cols;
    }

    /**
     * The shared selection list follows the new order, so the strip and the decorator get it.
     */
    @Override
    public void reorder(int originPosition, int newPosition) {
        super.reorder(originPosition, newPosition);
        paths.clear();
        for (Object item : items) {
            paths.add((String) item);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view without a parent, so row views are never recycled.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_segment_adaptor, null);
        if (position == activity.selectedPosition)
            view.findViewById(R.id.gridLayout).setBackgroundColor(Color.parseColor("#f3042b"));
        else
            view.findViewById(R.id.gridLayout).setBackgroundColor(Color.parseColor("#cccccc"));
        thumbnail = (ImageView) view.findViewById(R.id.item_img);
        int i = activity.getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();
        // The thumbnail side is the screen width divided by columns plus one, e.g. 1080 px with 2
        // columns gives 360.
        layoutParams.width = (int) ((double) i / (double) (columns + 1));
        layoutParams.height = (int) ((double) i / (double) (columns + 1));
        thumbnail.setLayoutParams(layoutParams);

        ImageView deleteImage = (ImageView) view.findViewById(R.id.imDeleteSeg);
        deleteImage.setTag("" + position);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index this view was bound to; remove(int) drops that entry from
                // the shared list.
                FrameHelper.selectedImages.remove(position);
                activity.gridAdapter = null;
                activity.gridAdapter = new SegmentAdapter(activity, FrameHelper.selectedImages, activity.getResources().getInteger(R.integer.column_count));
                activity.dynamicGrid.setAdapter(activity.gridAdapter);
                activity.videoCounter.setText(new StringBuilder().append(" ").append(FrameHelper.selectedImages.size()).append(" Images").toString());
                activity.gridAdapter.notifyDataSetChanged();
                // keep the selection on the same image after the removal
                if (activity.selectedPosition <= FrameHelper.selectedImages.size()) {
                    int selected = activity.selectedPosition;
                    // Worked cases: with 3 images, selected 2, deleting 0 leaves selected 1. With
                    // selected 1, deleting 1 keeps index 1, which is now the next image. With 2
                    // images, selected 1, deleting 1 leaves 1 image, and the last check resets the
                    // selection to 0.
                    if (position < selected) {
                        selected--;
                        activity.selectedPosition = selected;
                    } else if (position == selected && position > FrameHelper.selectedImages.size()) {
                        activity.selectedPosition = 0;
                    }
                    if (activity.selectedPosition <= 0) {
                        activity.selectedPosition = 0;
                    }
                } else {
                    activity.selectedPosition = 0;
                }
                if (activity.selectedPosition >= FrameHelper.selectedImages.size()) {
                    activity.selectedPosition = 0;
                }
            }
        });

        // Reads from the static paths list, which the delete and tap handlers both set to
        // FrameHelper.selectedImages.
        b.b.a.c.d(context)
                .k(paths.get(position))
                .j(R.drawable.backgroundimage)
                .e(R.drawable.backgroundimage)
                .v(thumbnail);
        return view;
    }
}
