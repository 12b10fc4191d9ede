package app.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b.b.a.h;

import com.fenrevel.twoinonephotoframes.R;

import java.util.List;

/**
 * List adapter for ImageItem rows, with each row sized from the screen width.
 */
public class ImageListAdapter extends ArrayAdapter {
    public int columnWidth;
    public Context context;
    public LayoutInflater inflater;
    public List<ImageItem> items;

    public ImageListAdapter(Context paramContext, int paramInt, List paramList) {
        super(paramContext, paramInt, paramList);
        this.items = paramList;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int paramInt) {
        return (ImageItem) this.items.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * A recycled view is reused only if it is a LinearLayout with a holder tag; otherwise a new
     * row is inflated and gets a new holder.
     */
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ImageItemViewHolder localImageItemViewHolder;
        if ((paramView == null) || (!(paramView instanceof LinearLayout))) {
            // columnWidth is refreshed only when a row is inflated, so reused rows use the width
            // read last.
            this.columnWidth = context.getResources().getDisplayMetrics().widthPixels;
            paramView = this.inflater.inflate(R.layout.imagelistitem, paramViewGroup, false);
            localImageItemViewHolder = new ImageItemViewHolder();
            localImageItemViewHolder.thumbnail = ((ImageView) paramView.findViewById(R.id.imageView1));
            localImageItemViewHolder.container = ((LinearLayout) paramView.findViewById(R.id.llimageView1));
            paramView.setTag(localImageItemViewHolder);
        } else if (paramView.getTag() != null) {
            localImageItemViewHolder = (ImageItemViewHolder) paramView.getTag();
        } else {
            this.columnWidth = context.getResources().getDisplayMetrics().widthPixels;
            paramView = this.inflater.inflate(R.layout.imagelistitem, paramViewGroup, false);
            localImageItemViewHolder = new ImageItemViewHolder();
            localImageItemViewHolder.thumbnail = ((ImageView) paramView.findViewById(R.id.imageView1));
            localImageItemViewHolder.container = ((LinearLayout) paramView.findViewById(R.id.llimageView1));
            paramView.setTag(localImageItemViewHolder);
        }
        // The container's parent must be a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) localImageItemViewHolder.container.getLayoutParams();
        // The container is a third of the screen width and 1.5 times that minus 20 px tall, e.g.
        // 360 x 520 on a 1080 px screen.
        localLayoutParams.width = (this.columnWidth / 3);
        localLayoutParams.height = (3 * localLayoutParams.width / 2 - 20);
        // The thumbnail is then requested at full width by two fifths of it, e.g. 1080 x 432, with
        // default_frame passed to both drawable calls.
        localImageItemViewHolder.container.setLayoutParams(localLayoutParams);
        ((h) ((h) ((h) b.b.a.c.d(this.context).k(((ImageItem) this.items.get(paramInt)).path.toString()).i(this.columnWidth, 2 * this.columnWidth / 5)).j(R.drawable.default_frame)).e(R.drawable.default_frame)).v(localImageItemViewHolder.thumbnail);
        return paramView;
    }

    public class ImageItemViewHolder {
        public ImageView thumbnail;
        public LinearLayout container;
    }
}
