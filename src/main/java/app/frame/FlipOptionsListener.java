/*
 * Opens a full-screen, untitled, animated dialog from the flip_options layout after collapsing the
 * decorator's frame, sticker, text and border bars. The four buttons it finds are stored back on
 * the decorator's fields and given the shared button effect. Each button then gets its own
 * listener, which also holds this dialog. Every click builds a new dialog and overwrites those
 * four button fields.
 */
package app.frame;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
    public final ActivityFrameDecorator decorator;

    public FlipOptionsListener(ActivityFrameDecorator decorator)
    { this.decorator = decorator; }

    @Override
    public void onClick(View v)
    {
        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);

        // Build and display the flip-options selection dialog
        Dialog dialog = new Dialog(decorator);
        dialog.getWindow();
        // Feature requests must come before setContentView installs the window content, because
        // Android throws if one is asked for afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions sizes the dialog window to fill the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.flip_options);
        // The animation style goes into the window attributes before show() so that the opening of
        // this dialog uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Tapping outside or pressing back closes the dialog without running any of the flip
        // listeners.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // These lookups only work after setContentView, and the ids must exist in flip_options;
        // otherwise the setOnClickListener calls below throw NullPointerException.
        decorator.flipHorizontal1Button = (Button) dialog.findViewById(R.id.flipHorizontal1);
        decorator.flipVertical1Button = (Button) dialog.findViewById(R.id.flipVertical1);
        decorator.flipHorizontal2Button = (Button) dialog.findViewById(R.id.flipHorizontal2);
        decorator.flipVertical2Button = (Button) dialog.findViewById(R.id.flipVertical2);

        ActivityFrameDecorator.buttonEffect(decorator.flipHorizontal1Button);
        ActivityFrameDecorator.buttonEffect(decorator.flipVertical1Button);
        ActivityFrameDecorator.buttonEffect(decorator.flipHorizontal2Button);
        ActivityFrameDecorator.buttonEffect(decorator.flipVertical2Button);

        decorator.flipHorizontal1Button.setOnClickListener(new FlipHorizontal1Listener(decorator, dialog));
        decorator.flipHorizontal2Button.setOnClickListener(new FlipHorizontal2Listener(decorator, dialog));
        decorator.flipVertical1Button.setOnClickListener(new FlipVertical1Listener(decorator, dialog));
        decorator.flipVertical2Button.setOnClickListener(new FlipVertical2Listener(decorator, dialog));
    }
}
