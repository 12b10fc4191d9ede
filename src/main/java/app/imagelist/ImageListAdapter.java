/*
 * Shows a list of ImageItem paths as image tiles sized from the screen width, and reuses row views
 * through a holder stored as the view tag.
 */
package app.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrevel.twoinonephotoframes.R;

import java.util.List;

public class ImageListAdapter extends ArrayAdapter {
    public int columnWidth;
    public Context context;
    public LayoutInflater inflater;
    public List<ImageItem> items;

    public ImageListAdapter(Context context, int textViewResourceId, List items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemViewHolder holder;
        // Inflates a row when there is no LinearLayout to reuse or it has no tag; otherwise reuses
        // the tagged holder.
        if ((convertView == null) || (!(convertView instanceof LinearLayout))) {
            // columnWidth holds the screen width in pixels and is refreshed only when a row is
            // inflated.
            this.columnWidth = context.getResources().getDisplayMetrics().widthPixels;
            convertView = this.inflater.inflate(R.layout.imagelistitem, parent, false);
            holder = new ImageItemViewHolder();
            holder.thumbnail = ((ImageView) convertView.findViewById(R.id.imageView1));
            holder.container = ((LinearLayout) convertView.findViewById(R.id.llimageView1));
            convertView.setTag(holder);
        } else if (convertView.getTag() != null) {
            holder = (ImageItemViewHolder) convertView.getTag();
        } else {
            this.columnWidth = context.getResources().getDisplayMetrics().widthPixels;
            convertView = this.inflater.inflate(R.layout.imagelistitem, parent, false);
            holder = new ImageItemViewHolder();
            holder.thumbnail = ((ImageView) convertView.findViewById(R.id.imageView1));
            holder.container = ((LinearLayout) convertView.findViewById(R.id.llimageView1));
            convertView.setTag(holder);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.container.getLayoutParams();
        // The container is a third of the screen wide and 1.5 times that minus 20 tall, e.g. 1080
        // px gives 360 by 520.
        layoutParams.width = (this.columnWidth / 3);
        layoutParams.height = (3 * layoutParams.width / 2 - 20);
        holder.container.setLayoutParams(layoutParams);
        // The chain gets the full width and two fifths of it, e.g. 1080 by 432, with default_frame
        // in both drawable slots.
        b.b.a.c.d(this.context).k(this.items.get(position).path.toString()).i(this.columnWidth, 2 * this.columnWidth / 5).j(R.drawable.default_frame).e(R.drawable.default_frame).v(holder.thumbnail);
        return convertView;
    }

    /**
     * Caches the two looked-up views so recycled rows skip findViewById.
     */
    public class ImageItemViewHolder {
        public ImageView thumbnail;
        public LinearLayout container;
    }
}
