/*
 * Click handler for the sticker button of ActivityFrameDecorator. Every field it touches belongs
 * to the decorator, so the listener keeps no state beyond that reference. One click resizes
 * stickerViewFrameLayout, swaps the bottom bars, hides the handles of any text overlays, and
 * installs a fresh StickerListAdapter on stickerListView. Repeated clicks repeat all of it and
 * replace the previous list and adapter.
 */
package app.frame;

import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.R;

import java.util.ArrayList;

/**
 * Opens the sticker panel. It sizes the sticker layer to the frame, hides the other panels and the
 * text handles, and rebuilds the sticker picker.
 */
public class ShowStickerPanelListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public ShowStickerPanelListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View view) {
        // The sticker container takes the frame view's current pixel size so stickers can be
        // placed over the whole frame. Before layout both sizes read 0.
        decorator.stickerLayoutParams = decorator.stickerViewFrameLayout.getLayoutParams();
        // Example: a frame view laid out at 1080 by 1080 pixels gives the sticker layer exactly
        // 1080 by 1080.
        decorator.stickerLayoutParams.width = decorator.backgroundImage.getWidth();
        decorator.stickerLayoutParams.height = decorator.backgroundImage.getHeight();
        // Setting the changed params back is what makes the container lay out again at the new
        // size. Changing only the fields would not request a new layout.
        decorator.stickerViewFrameLayout.setLayoutParams(decorator.stickerLayoutParams);
        // Of the four bars only llStickerBar stays visible, while frame, text options and border
        // options are hidden, so one editing panel shows at a time.
        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.VISIBLE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);
        // Text overlay handles are hidden so that only sticker edits show controls. Each slot is
        // checked for null because any of the five may be empty.
        if (decorator.txtViewFrameLayout.getChildCount() > 0) {
            if (decorator.textView1 != null) {
                // When these slots hold TextOverlayView objects, setControlItemsHidden(true) hides
                // both handles and drops the white border, and the text itself stays where it was.
                decorator.textView1.setControlItemsHidden(true);
            }
            if (decorator.textView2 != null) {
                decorator.textView2.setControlItemsHidden(true);
            }
            if (decorator.textView3 != null) {
                decorator.textView3.setControlItemsHidden(true);
            }
            if (decorator.textView4 != null) {
                decorator.textView4.setControlItemsHidden(true);
            }
            if (decorator.textView5 != null) {
                decorator.textView5.setControlItemsHidden(true);
            }
        }
        // The list is rebuilt on every click, so the picker always holds exactly these 35
        // drawables in this order.
        decorator.stickerAdapter = null;
        decorator.stickerList = null;
        decorator.stickerList = new ArrayList<>();
        decorator.stickerList.clear();
        // Order matters because StickerItemClickListener reads stickerList by the clicked
        // position: position 0 gives s1 and position 34 gives s35.
        decorator.stickerList.add(R.drawable.s1);
        decorator.stickerList.add(R.drawable.s2);
        decorator.stickerList.add(R.drawable.s3);
        decorator.stickerList.add(R.drawable.s4);
        decorator.stickerList.add(R.drawable.s5);
        decorator.stickerList.add(R.drawable.s6);
        decorator.stickerList.add(R.drawable.s7);
        decorator.stickerList.add(R.drawable.s8);
        decorator.stickerList.add(R.drawable.s9);
        decorator.stickerList.add(R.drawable.s10);
        decorator.stickerList.add(R.drawable.s11);
        decorator.stickerList.add(R.drawable.s12);
        decorator.stickerList.add(R.drawable.s13);
        decorator.stickerList.add(R.drawable.s14);
        decorator.stickerList.add(R.drawable.s15);
        decorator.stickerList.add(R.drawable.s16);
        decorator.stickerList.add(R.drawable.s17);
        decorator.stickerList.add(R.drawable.s18);
        decorator.stickerList.add(R.drawable.s19);
        decorator.stickerList.add(R.drawable.s20);
        decorator.stickerList.add(R.drawable.s21);
        decorator.stickerList.add(R.drawable.s22);
        decorator.stickerList.add(R.drawable.s23);
        decorator.stickerList.add(R.drawable.s24);
        decorator.stickerList.add(R.drawable.s25);
        decorator.stickerList.add(R.drawable.s26);
        decorator.stickerList.add(R.drawable.s27);
        decorator.stickerList.add(R.drawable.s28);
        decorator.stickerList.add(R.drawable.s29);
        decorator.stickerList.add(R.drawable.s30);
        decorator.stickerList.add(R.drawable.s31);
        decorator.stickerList.add(R.drawable.s32);
        decorator.stickerList.add(R.drawable.s33);
        decorator.stickerList.add(R.drawable.s34);
        decorator.stickerList.add(R.drawable.s35);
        // The 0 resource id is not used for rows, since StickerListAdapter.getView inflates its
        // own layout.
        decorator.stickerAdapter = new StickerListAdapter(decorator, 0, decorator.stickerList);
        decorator.stickerListView.setAdapter(decorator.stickerAdapter);
    }
}
