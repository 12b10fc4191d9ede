/*
 * Fills a grid of frames from a list of FrameItem, each cell a third of the screen wide with a
 * lock layout over it. getView either recycles or inflates frame_adapter, then sizes the image
 * container and the lock layout with one shared LayoutParams object. It sets the lock layout's
 * visibility from FrameUnlockPrefs for the item's frameId. It then passes that id, the cell size
 * and backgroundimage to a chained call that targets holder.image. Visibility is set on every bind
 * because a recycled view keeps whatever state it had for its last item.
 */
package app.frame.model;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.frame.FrameUnlockPrefs;

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

import java.util.List;

/**
 * Adapter for the frame grid
 */
public class FrameAdapter extends ArrayAdapter
{
    public Context context;
    public int screenWidth;
    public List<FrameItem> frames;
    public LayoutInflater inflater;
    public FrameUnlockPrefs frameStore;

    @Override
    public Object getItem(int position) {
        return frames.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getCount() {
        return frames.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A null convertView fails instanceof and falls through to the inflating branch, which
        // also stores the current screen width.
        if (convertView instanceof LinearLayout)
        {
            if (convertView != null && convertView.getTag() != null)
            {
                holder = (ViewHolder) convertView.getTag();
            } else {

                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
                convertView = inflater.inflate(R.layout.frame_adapter, parent, false);
                holder = new ViewHolder();

                holder.image = (ImageView) convertView.findViewById(R.id.imageView1);    //listing single image
                holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.imageViewll);
                holder.lockLayout = (LinearLayout) convertView.findViewById(R.id.layoutLock);
                convertView.setTag(holder);
            }
        } else {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            convertView = inflater.inflate(R.layout.frame_adapter, parent, false);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.imageView1);    //listing single image
            holder.imageContainer = (LinearLayout) convertView.findViewById(R.id.imageViewll);
            holder.lockLayout = (LinearLayout) convertView.findViewById(R.id.layoutLock);
            convertView.setTag(holder);
        }
        // Width is a third of the screen, and height is one and a half times that minus 20. With
        // screenWidth 1080 this gives 360 by 520; with 1000, integer division gives 333 by 479.
        RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams)holder.imageContainer.getLayoutParams();
        params.width = screenWidth/3;
        params.height = (screenWidth / 3)*3/2-20;
        holder.imageContainer.setLayoutParams(params);

        // lockLayout receives the same params instance, so it takes the container's size, and its
        // parent must also accept RelativeLayout params.
        holder.lockLayout.setLayoutParams(params);
        holder.lockLayout.setVisibility(View.GONE);
        // The lock layout is VISIBLE exactly when isUnlocked returns true for this frameId and
        // GONE otherwise.
        if(frameStore.isUnlocked(frames.get(position).frameId)) {
            holder.lockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.lockLayout.setVisibility(View.GONE);
        }
        b.b.a.c.d(context)
                .j( frames.get(position).frameId)
                .i(screenWidth/3,(screenWidth/3)*3/2)
                .j(R.drawable.backgroundimage)
                .e(R.drawable.backgroundimage)
                .v(holder.image);

        return convertView;
    }
    public class ViewHolder
    {
        public ImageView image;
        public LinearLayout imageContainer;
        public LinearLayout lockLayout;
    }
    /**
     * Sets the static ActivityFrames.frameMode to 1 and gets FrameUnlockPrefs through getInstance,
     * which getView then queries for every item.
     */
    public FrameAdapter(Context context, int textViewResourceId, List objects)
    {
        super(context, textViewResourceId, objects);
        this.frames = objects;
        this.context = context;
        ActivityFrames.frameMode = 1;
        frameStore = FrameUnlockPrefs.getInstance(context);
        inflater = LayoutInflater.from(this.context);
    }
}
