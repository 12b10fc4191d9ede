package app.frame;

import android.app.Dialog;
import android.view.View;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

public class RotateBitmap180Listener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final Dialog dialog;

    public RotateBitmap180Listener(ActivityFrameDecorator decorator, Dialog dialog) {
        this.decorator = decorator;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {
        // This acts only when a second image is loaded. The rotated result replaces it and is
        // shown, and the dialog closes either way.
        if (decorator.secondBitmap != null){
            decorator.secondBitmap = decorator.rotateBitmap(decorator.secondBitmap, 2);
            decorator.secondImageView.setImageBitmap(decorator.secondBitmap);
        }
        dialog.dismiss();
    }
}
