/*
 * Click handler that opens GalleryActivityNew for a result, with a "flag" extra of "Mergevideo",
 * and then hides all four option bars on the decorator.
 */
package app.frame;

import android.content.Intent;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.inputmultyvideo.gallery.GalleryActivityNew;

public class OpenGalleryListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public OpenGalleryListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(decorator, GalleryActivityNew.class);
        intent.putExtra("flag", "Mergevideo");
        // The picked result comes back to the decorator's onActivityResult under request code
        // 1111, so both places must use the same number.
        decorator.startActivityForResult(intent, 1111);

        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);
    }
}
