package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

import java.util.List;

/**
 * Spinner adapter for bucket names, with a dot marking the spinner's current choice.
 */
public class DropDownAdapter extends ArrayAdapter<String> {
    public List<String> items;
    public GalleryActivityNew activity;
    public LayoutInflater inflater;

    public DropDownAdapter(GalleryActivityNew paramContext, List<String> paramList, int paramInt) {
        super(paramContext, paramInt, paramList);
        this.items = paramList;
        this.activity = paramContext;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater) paramContext.getSystemService("layout_inflater"));
    }

    public int getCount() {
        return super.getCount();
    }


    public View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // A new view is inflated on every call, so the dot always reflects the current selection.
        paramView = this.inflater.inflate(R.layout.speener_new_adapter, paramViewGroup, false);
        int i = this.activity.gallerySpinner.getSelectedItemPosition();
        TextView localTextView = (TextView) paramView.findViewById(R.id.image);
        // dot2 marks the selected entry, dot1 the others.
        if (i == paramInt) {
            localTextView.setBackgroundResource(R.drawable.dot2);
        } else {
            localTextView.setBackgroundResource(R.drawable.dot1);
        }
        ((TextView) paramView.findViewById(R.id.company)).setText((CharSequence) this.items.get(paramInt));
        return paramView;
    }
}
