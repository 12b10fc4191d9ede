/*
 * Fills a grid of categories from a list of FrameItem, one half-screen-wide cell per item. getView
 * either reuses a tagged LinearLayout or inflates frame_adapter_category, then sizes the cell
 * container from the screen width. It hands the item's frameId, a half-width size, backgroundimage
 * and holder.image to a chained call. screenWidth is refreshed only when a view is inflated, so
 * recycled views use the last stored value.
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

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

import java.util.List;

/**
 * Adapter for the category grid
 */
public class CategoryAdapter extends ArrayAdapter
{
    public Context context;
    public int screenWidth;
    public List<FrameItem> items;
    public LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CategoryViewHolder holder = null;
        // A null convertView fails instanceof, so the first call always inflates and sets
        // screenWidth before any recycled view can be reused.
        if (convertView instanceof LinearLayout)
        {
            if (convertView != null && convertView.getTag() != null)
            {
                holder = (CategoryViewHolder) convertView.getTag();
            } else {

                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
                convertView = inflater.inflate(R.layout.frame_adapter_category, parent, false);
                holder = new CategoryViewHolder();

                holder.image = (ImageView) convertView.findViewById(R.id.imageView1);    //listing single image
                holder.container = (LinearLayout) convertView.findViewById(R.id.imageViewll);
                convertView.setTag(holder);
            }
        } else {

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            convertView = inflater.inflate(R.layout.frame_adapter_category, parent, false);
            holder = new CategoryViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.imageView1);    //listing single image
            holder.container = (LinearLayout) convertView.findViewById(R.id.imageViewll);
            convertView.setTag(holder);
        }
        // The cast needs the container's parent in frame_adapter_category to be a RelativeLayout.
        // With screenWidth 1080, the container becomes 540 wide and 510 tall.
        RelativeLayout.LayoutParams params =  (RelativeLayout.LayoutParams)holder.container.getLayoutParams();
        params.width = screenWidth/2;
        params.height = screenWidth/2-30;
        holder.container.setLayoutParams(params);

        b.b.a.c.d(context)
                .j(items.get(position).frameId )
                .i(screenWidth/2, screenWidth/2)
                .j(R.drawable.backgroundimage)
                .e(R.drawable.backgroundimage)
                .v(holder.image);

        return convertView;
    }
    public class CategoryViewHolder
    {
        public ImageView image;
        public LinearLayout container;
    }
    /**
     * Building this adapter sets the static ActivityFrames.frameMode to 0, while FrameAdapter sets
     * it to 1, so whichever adapter was constructed last decides that value. The items field keeps
     * the list passed in, and getItem and getCount read from it.
     */
    public CategoryAdapter(Context context, int textViewResourceId, List objects)
    {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.context = context;
        ActivityFrames.frameMode = 0;
        inflater = LayoutInflater.from(this.context);
    }
}
