/*
 * Horizontally scrolling row built from a ListAdapter. The constructor adds one horizontal
 * LinearLayout as the scroll view's single child. setAdapter rebuilds that container from every
 * non-null view the adapter returns, giving each an ItemClickListener that carries its position.
 * Clicks are forwarded to itemClickListener when one is set, and views are created fresh on each
 * call with no reuse.
 */
package com.fenrevel.twoinonephotoframes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView
{
    public interface OnItemClickListener
    {
        void onItemClick(View v, int position);
    }

    public ViewGroup container = null;
    public OnItemClickListener itemClickListener = null;

    public HorizontalListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        container = layout;

        addView(layout);

        this.setHorizontalScrollBarEnabled(false);

    }

    public void setAdapter(ListAdapter adapter)
    {
        // The constructor always adds the container, so getChildCount is nonzero here. In practice
        // only a null adapter is ignored, and the old views then stay in place.
        if (getChildCount() != 0 && adapter != null)
        {
            container.removeAllViews();

            for (int i = 0; i < adapter.getCount(); i++)
            {
                View v = adapter.getView(i, null, container);
                // A null view is skipped, but later items keep their own indices; for example, a
                // null at index 1 leaves clickable positions 0 and 2.
                if (v != null)
                {
                    v.setOnClickListener(new ItemClickListener(i));
                    container.addView(v);
                }
            }
        }
    }


    public class ItemClickListener implements OnClickListener
    {
        public int position = 0;

        public ItemClickListener(int position)
        {
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until a listener is assigned.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, this.position);
            }
        }

    }
}
