/*
 * Binds a list of FrameItem to rows of the frame strip. getView reuses a row through the
 * ViewHolder kept in its tag. It shows the lock badge when FrameUnlockPrefs reports the frame
 * unlocked, requests the thumbnail into the row's image, and paints the border green for the item
 * whose frameId equals selectedId and white for the rest. Item ids are positions. selectedId is
 * set only in the constructor, so highlighting another frame needs a new adapter or a write to
 * this field.
 */
package app.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrevel.twoinonephotoframes.R;

import app.frame.model.FrameItem;

import java.util.List;

public class FrameListAdapter extends ArrayAdapter {

    public Context context;
    /**
     * Holds a frame id, not a position; it is matched against FrameItem.frameId.
     */
    public int selectedId;
    public List<FrameItem> items;
    public LayoutInflater inflater;
    public FrameUnlockPrefs lockChecker;

    public FrameListAdapter(Context context, int textViewResourceId,
                            List<FrameItem> items, int selectedId) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        this.selectedId = selectedId;
        lockChecker = FrameUnlockPrefs.getInstance(this.context);
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view is reused only if it is a LinearLayout carrying a tag; a LinearLayout
        // without one, or any other view, is replaced by a newly inflated row.
        if (convertView != null && convertView instanceof LinearLayout) {
            if (convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(
                        R.layout.adapter_horizontal, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.profile_image);
                holder.border = (RelativeLayout) convertView
                        .findViewById(R.id.frmBorder);
                holder.lockLayout = (LinearLayout) convertView
                        .findViewById(R.id.layoutLock);
                convertView.setTag(holder);
            }
        } else {
            convertView = inflater.inflate(R.layout.adapter_horizontal,
                    parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.profile_image);

            holder.border = (RelativeLayout) convertView
                    .findViewById(R.id.frmBorder);

            holder.lockLayout = (LinearLayout) convertView
                    .findViewById(R.id.layoutLock);

            convertView.setTag(holder);
        }

        try {
            // Badge and border are set on every bind because a recycled row keeps whatever the
            // previous item left on it.
            holder.lockLayout.setVisibility(View.GONE);
            if (lockChecker.isUnlocked(items.get(position).frameId))
                holder.lockLayout.setVisibility(View.VISIBLE);
            else
                holder.lockLayout.setVisibility(View.GONE);

            // The chain starts from the context, takes the item's frameId, the pair 120, 180 and
            // default_frame_small, and ends on holder.image.
            b.b.a.c.d(context)
                    .j(items.get(position).frameId).i(120, 180)
                    .j(R.drawable.default_frame_small)
                    .e(R.drawable.default_frame_small).v(holder.image);
            holder.border.setBackgroundColor(Color.WHITE);

            // Example: with selectedId 7, only the row whose frameId is 7 turns green; every other
            // row is set back to white.
            if (selectedId == items.get(position).frameId) {
                holder.border.setBackgroundColor(Color.GREEN);
            } else {
                holder.border.setBackgroundColor(Color.WHITE);
            }

        } catch (Exception e) {
        }
        // An exception anywhere in the binding is swallowed and the row is still returned,
        // possibly with only part of its state updated.
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public RelativeLayout border;
        public LinearLayout lockLayout;
    }

}
