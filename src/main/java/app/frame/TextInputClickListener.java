/*
 * Starts adding text when its view is clicked. It sizes the text container to the background
 * image, shows the text options bar in place of the other three bars, and hides the handles of
 * placed stickers. Then, if a text slot is free, it opens a full-screen dialog with an EditText.
 * Cancel goes to HideTextPanelListener, and OK goes to AddTextListener, which receives the
 * EditText and the dialog.
 */
package app.frame;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.R;

public class TextInputClickListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public TextInputClickListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View view) {
        // The container's layout params are changed in place and set back so the new size takes
        // effect; before backgroundImage has been laid out its width and height are 0, which gives
        // a 0 by 0 container.
        decorator.textLayoutParams = decorator.txtViewFrameLayout.getLayoutParams();
        decorator.textLayoutParams.width = decorator.backgroundImage.getWidth();
        decorator.textLayoutParams.height = decorator.backgroundImage.getHeight();
        decorator.txtViewFrameLayout.setLayoutParams(decorator.textLayoutParams);
        decorator.llFrameBar.setVisibility(View.GONE);
        decorator.llStickerBar.setVisibility(View.GONE);
        decorator.borderOptionsBar.setVisibility(View.GONE);
        decorator.textOptionsBar.setVisibility(View.VISIBLE);
        // Sticker handles are hidden only when the sticker container has children.
        if (decorator.stickerViewFrameLayout.getChildCount() > 0) {
            if (decorator.overlay1 != null) {
                decorator.overlay1.setControlItemsHidden(true);
            }
            if (decorator.overlay2 != null) {
                decorator.overlay2.setControlItemsHidden(true);
            }
            if (decorator.overlay3 != null) {
                decorator.overlay3.setControlItemsHidden(true);
            }
            if (decorator.overlay4 != null) {
                decorator.overlay4.setControlItemsHidden(true);
            }
            if (decorator.overlay5 != null) {
                decorator.overlay5.setControlItemsHidden(true);
            }
        }
        // There are five slots, textView1 to textView5. Once all are non-null no dialog opens, and a slot
        // that becomes null again allows another entry.
        if (decorator.textView1 != null && decorator.textView2 != null && decorator.textView3 != null && decorator.textView4 != null && decorator.textView5 != null) {
            Toast.makeText(decorator, "You can apply only 5 Text", Toast.LENGTH_LONG).show();
        } else {
            final EditText textInput;
            final Dialog dialog = new Dialog(decorator);
            dialog.getWindow();
            // Requested before setContentView, as Android requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_text_input);
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            dialog.setCanceledOnTouchOutside(false);
            // Neither back nor a touch outside closes the dialog, so it ends through its buttons.
            dialog.setCancelable(false);
            dialog.show();
            // The views are looked up after setContentView, once the dialog's layout exists.
            textInput = (EditText) dialog.findViewById(R.id.edTxtInput);
            Button okButton = (Button) dialog.findViewById(R.id.btnAddTxtOk);
            Button cancelButton = (Button) dialog.findViewById(R.id.btnAddTxtCancel);
            cancelButton.setOnClickListener(new HideTextPanelListener(decorator, dialog));
            // The EditText itself is passed rather than its text, so the listener reads what has
            // been typed at the moment OK is tapped.
            okButton.setOnClickListener(new AddTextListener(decorator, textInput, dialog));
        }
    }
}
