/*
 * Supplies the rows of the activity's gallery spinner from a list of strings, drawing a dot that
 * marks the currently selected entry.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

import java.util.List;

public class DropDownAdapter extends ArrayAdapter<String> {
    public List<String> items;
    public GalleryActivityNew activity;
    public LayoutInflater inflater;

    public DropDownAdapter(GalleryActivityNew context, List<String> items, int resource) {
        super(context, resource, items);
        this.items = items;
        this.activity = context;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public int getCount() {
        return super.getCount();
    }


    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so the dot always shows
        // the spinner's selection at the moment the row is built.
        convertView = this.inflater.inflate(R.layout.speener_new_adapter, parent, false);
        int selected = this.activity.gallerySpinner.getSelectedItemPosition();
        TextView dot = (TextView) convertView.findViewById(R.id.image);
        // The selected row gets dot2 and every other row dot1; the text comes from the same list
        // the adapter was built with.
        if (selected == position) {
            dot.setBackgroundResource(R.drawable.dot2);
        } else {
            dot.setBackgroundResource(R.drawable.dot1);
        }
        ((TextView) convertView.findViewById(R.id.company)).setText(this.items.get(position));
        return convertView;
    }
}
