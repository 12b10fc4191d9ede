package app.frame;

import android.graphics.Bitmap;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

/**
 *  Hides all open panels, then only proceeds if both source bitmaps are present.
 *  Swaps the two image paths, updates FrameHelper's list, exchanges the bitmap
 *  references, and re-displays both images in their ImageViews.
 */
public class SwapImagesListener implements View.OnClickListener
{
    public final ActivityFrameDecorator p;

    public SwapImagesListener(ActivityFrameDecorator p)
    { this.p = p; }

    @Override
    public void onClick(View v)
    {
        // Panels close even when the swap below is skipped.
        p.llFrameBar.setVisibility(View.GONE);
        p.llStickerBar.setVisibility(View.GONE);
        p.textOptionsBar.setVisibility(View.GONE);
        p.borderOptionsBar.setVisibility(View.GONE);

        // With only one image loaded there is nothing to swap, so both views stay unchanged.
        if (p.scaledPhoto2 == null || p.scaledPhoto1 == null)
            return;

        // Swap the two image paths
        String tmp = p.photoPath1;
        p.photoPath1 = p.photoPath2;
        p.photoPath2 = tmp;

        // Sync FrameHelper's list with the swapped values
        FrameHelper.selectedFrames.clear();
        FrameHelper.selectedFrames.add(p.photoPath1);
        FrameHelper.selectedFrames.add(p.photoPath2);

        // Swap the bitmap references and update both ImageViews
        Bitmap b1 = p.scaledPhoto1;
        p.scaledPhoto1 = p.scaledPhoto2;
        p.scaledPhoto2 = b1;
        p.mainImage1.setImageBitmap(p.scaledPhoto1);
        p.mainImage2.setImageBitmap(p.scaledPhoto2);
    }
}
