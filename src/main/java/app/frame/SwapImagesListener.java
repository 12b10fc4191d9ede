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
        p.firstPanel.setVisibility(View.GONE);
        p.secondPanel.setVisibility(View.GONE);
        p.thirdPanel.setVisibility(View.GONE);
        p.fourthPanel.setVisibility(View.GONE);

        // With only one image loaded there is nothing to swap, so both views stay unchanged.
        if (p.secondBitmap == null || p.firstBitmap == null)
            return;

        // Swap the two image paths
        String tmp = p.firstImagePath;
        p.firstImagePath = p.secondImagePath;
        p.secondImagePath = tmp;

        // Sync FrameHelper's list with the swapped values
        FrameHelper.imagePaths.clear();
        FrameHelper.imagePaths.add(p.firstImagePath);
        FrameHelper.imagePaths.add(p.secondImagePath);

        // Swap the bitmap references and update both ImageViews
        Bitmap b1 = p.firstBitmap;
        p.firstBitmap = p.secondBitmap;
        p.secondBitmap = b1;
        p.firstImageView.setImageBitmap(p.firstBitmap);
        p.secondImageView.setImageBitmap(p.secondBitmap);
    }
}
