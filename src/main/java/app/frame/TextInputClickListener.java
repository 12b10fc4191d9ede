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

/**
 * Opens the text panel. While fewer than five text overlays exist, it also opens a dialog to enter
 * a new one.
 */
public class TextInputClickListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;

    public TextInputClickListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onClick(View view) {
        // The text layer takes the frame view's current pixel size so text can be placed over the
        // whole frame.
        decorator.textLayoutParams = decorator.textContainer.getLayoutParams();
        decorator.textLayoutParams.width = decorator.frameView.getWidth();
        decorator.textLayoutParams.height = decorator.frameView.getHeight();
        decorator.textContainer.setLayoutParams(decorator.textLayoutParams);
        decorator.toolsPanel.setVisibility(View.GONE);
        decorator.stickerPanel.setVisibility(View.GONE);
        decorator.optionsPanel.setVisibility(View.GONE);
        decorator.textPanel.setVisibility(View.VISIBLE);
        // Sticker handles are hidden so that only text edits show controls.
        int count = decorator.stickerContainer.getChildCount();

        if (count > 0) {
            if (decorator.sticker1 != null) {
                decorator.sticker1.setControlItemsHidden(true);
            }
            if (decorator.sticker2 != null) {
                decorator.sticker2.setControlItemsHidden(true);
            }
            if (decorator.sticker3 != null) {
                decorator.sticker3.setControlItemsHidden(true);
            }
            if (decorator.sticker4 != null) {
                decorator.sticker4.setControlItemsHidden(true);
            }
            if (decorator.sticker5 != null) {
                decorator.sticker5.setControlItemsHidden(true);
            }
        }
        // There are five slots, text1 to text5. Once all are non-null no dialog opens, and a slot
        // that becomes null again allows another entry.
        if (decorator.text1 != null && decorator.text2 != null && decorator.text3 != null && decorator.text4 != null && decorator.text5 != null) {
            Toast.makeText(decorator, "You can apply only 5 Text", Toast.LENGTH_LONG).show();
        } else {
            final EditText ed_text;
            final Dialog dialog = new Dialog(decorator);
            dialog.getWindow();
            // This must run before setContentView, because Android throws if a window feature is
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_text_input);
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            // Neither a touch outside nor the back key closes the dialog. Both button listeners
            // receive the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // These lookups work after show() because setContentView has already inflated the
            // layout into the dialog.
            ed_text = (EditText) dialog.findViewById(R.id.edTxtInput);
            Button btnTryAgainOK = (Button) dialog.findViewById(R.id.btnAddTxtOk);
            Button btnTryAgainDismiss = (Button) dialog.findViewById(R.id.btnAddTxtCancel);
            btnTryAgainDismiss.setOnClickListener(new TextDialogCancelListener(decorator, dialog));
            btnTryAgainOK.setOnClickListener(new TextDialogOkListener(decorator, ed_text, dialog));
        }
    }
}
