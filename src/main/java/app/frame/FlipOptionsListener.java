package app.frame;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.R;

/**
 *  Hides all panels and shows the flip-options dialog with its four buttons
 *  (flipHorizontal1, flipVertical1, flipHorizontal2, flipVertical2),
 *  each wired to its own listener.
 */
public class FlipOptionsListener implements View.OnClickListener
{
    /**
     * Kept so the listener can hide the decorator's panels and store the dialog's buttons back on
     * it.
     */
    public final ActivityFrameDecorator p;

    public FlipOptionsListener(ActivityFrameDecorator p)
    { this.p = p; }

    @Override
    public void onClick(View v)
    {
        // All four panels close before the dialog opens, so none stays visible behind it.
        p.llFrameBar.setVisibility(View.GONE);
        p.llStickerBar.setVisibility(View.GONE);
        p.textOptionsBar.setVisibility(View.GONE);
        p.borderOptionsBar.setVisibility(View.GONE);

        // Build and display the flip-options selection dialog
        Dialog flipDj = new Dialog(p);
        flipDj.getWindow();
        // This has to come before setContentView; Android rejects window features once content is
        // added.
        flipDj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window wdf = flipDj.getWindow();
        wdf.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT, so the dialog fills the screen both ways.
        wdf.setLayout(-1,-1);
        flipDj.setContentView(R.layout.flip_options);
        flipDj.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        flipDj.setCanceledOnTouchOutside(true);
        flipDj.setCancelable(true);
        flipDj.show();

        // These lookups work only after setContentView above, and each click opens a new dialog,
        // so the fields are replaced every time.
        p.flipHorizontal1Button = (Button) flipDj.findViewById(R.id.flipHorizontal1);
        p.flipVertical1Button = (Button) flipDj.findViewById(R.id.flipVertical1);
        p.flipHorizontal2Button = (Button) flipDj.findViewById(R.id.flipHorizontal2);
        p.flipVertical2Button = (Button) flipDj.findViewById(R.id.flipVertical2);

        ActivityFrameDecorator.buttonEffect(p.flipHorizontal1Button);
        ActivityFrameDecorator.buttonEffect(p.flipVertical1Button);
        ActivityFrameDecorator.buttonEffect(p.flipHorizontal2Button);
        ActivityFrameDecorator.buttonEffect(p.flipVertical2Button);

        // Each listener gets this dialog instance, not the view.
        p.flipHorizontal1Button.setOnClickListener(new DialogDismissClickListener(p, flipDj));
        p.flipHorizontal2Button.setOnClickListener(new RotateBitmap180Listener(p, flipDj));
        p.flipVertical1Button.setOnClickListener(new RotateBitmap90aListener(p, flipDj));
        p.flipVertical2Button.setOnClickListener(new RotateBitmap90bListener(p, flipDj));
    }
}
