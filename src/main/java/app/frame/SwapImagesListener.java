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
    public final ActivityFrameDecorator decorator;

    public SwapImagesListener(ActivityFrameDecorator decorator)
    { this.decorator = decorator; }

    @Override
    public void onClick(View v)
    {
        // Panels close even when the swap below is skipped.
        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);

        // With only one image loaded there is nothing to swap, so both views stay unchanged.
        if (decorator.scaledPhoto2 == null || decorator.scaledPhoto1 == null)
            return;

        // Swap the two image paths
        String tmp = decorator.photoPath1;
        decorator.photoPath1 = decorator.photoPath2;
        decorator.photoPath2 = tmp;

        // Sync FrameHelper's list with the swapped values
        FrameHelper.selectedImages.clear();
        FrameHelper.selectedImages.add(decorator.photoPath1);
        FrameHelper.selectedImages.add(decorator.photoPath2);

        // Swap the bitmap references and update both ImageViews
        Bitmap b1 = decorator.scaledPhoto1;
        decorator.scaledPhoto1 = decorator.scaledPhoto2;
        decorator.scaledPhoto2 = b1;
        decorator.mainImage1.setImageBitmap(decorator.scaledPhoto1);
        decorator.mainImage2.setImageBitmap(decorator.scaledPhoto2);
    }
}
