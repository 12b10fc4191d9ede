/*
 * Binds sticker resource ids to rows of the sticker strip, with the same tag-held ViewHolder reuse
 * as the frame strip. Each bind requests the thumbnail for the id into the row's image and sets a
 * white border. There is no lock badge or selected highlight, and item ids are positions.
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

import java.util.List;

/**
 * Horizontal list of sticker thumbnails. Items are drawable resource ids in the order
 * ShowStickerPanelListener adds them.
 */
public class StickerListAdapter extends ArrayAdapter {
    public List<Integer> items;
    public Context context;
    public LayoutInflater inflater;

    /**
     * The list comes in raw and is stored as List<Integer>, so its elements are taken to be
     * resource ids; nothing here checks that.
     */
    public StickerListAdapter(Context context, int textViewResourceId,
                              List items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // Only a tagged LinearLayout is reused; anything else is replaced by a freshly inflated
        // adapter_horizontal_sticker row.
        if (convertView != null && convertView instanceof LinearLayout) {
            if (convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(
                        R.layout.adapter_horizontal_sticker, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.profile_image);
                holder.border = (RelativeLayout) convertView
                        .findViewById(R.id.frmBorder);
                convertView.setTag(holder);
            }
        } else {
            convertView = inflater.inflate(R.layout.adapter_horizontal_sticker,
                    parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.profile_image);
            holder.border = (RelativeLayout) convertView
                    .findViewById(R.id.frmBorder);
            convertView.setTag(holder);
        }
        try {
            // The item's id and the none drawable go into the chain, which ends on holder.image.
            b.b.a.c.d(context)
                    .j(items.get(position)).j(R.drawable.none)
                    .e(R.drawable.none).v(holder.image);
            holder.border.setBackgroundColor(Color.WHITE);
        } catch (Exception e) {
        }
        // Any exception during binding is dropped and the row is returned as it stands.
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public RelativeLayout border;
    }
}
