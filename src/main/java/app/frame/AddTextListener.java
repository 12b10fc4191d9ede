/*
 * Turns the text typed in a dialog into a new text overlay on the decorator activity. The
 * decorator has five overlay fields, textView1 to textView5, used as slots. On a click with
 * non-blank input, the trimmed text goes into a new TextOverlayView in the first empty slot. That
 * view is added to the decorator's text frame layout, and the text options and font button
 * highlight are opened for that slot number. When all five slots are filled, a toast is shown
 * instead. The dialog is dismissed in both cases.
 */
package app.frame;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.frame.overlay.TextOverlayView;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.R;

public class AddTextListener implements View.OnClickListener {

    public final ActivityFrameDecorator decorator;
    public final EditText textField;
    public final Dialog dialog;

    public AddTextListener(ActivityFrameDecorator decorator, EditText textField, Dialog dialog) {
        this.decorator = decorator;
        this.textField = textField;
        this.dialog    = dialog;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input does nothing and leaves the dialog open; for example "
        // " trims to length 0.
        if (textField.getText().toString().trim().length() > 0){
            // Slots are tried in order 1 to 5, and a null field earlier in the chain is filled
            // before later ones. The number given to TextOverlayView, showTextOptions and
            // highlightButton must match the field the view is stored in.
            if (decorator.textView1 == null){
                decorator.textView1 = new TextOverlayView(decorator, 1);
                decorator.textView1.setText(textField.getText().toString().trim());
                decorator.txtViewFrameLayout.addView(decorator.textView1);
                decorator.showTextOptions(1);
                decorator.highlightButton(R.id.fontBtn1, 1);
            }else if (decorator.textView2 == null){
                decorator.textView2 = new TextOverlayView(decorator, 2);
                decorator.textView2.setText(textField.getText().toString().trim());
                decorator.txtViewFrameLayout.addView(decorator.textView2);
                decorator.showTextOptions(2);
                decorator.highlightButton(R.id.fontBtn1, 2);
            }else if (decorator.textView3 == null){
                decorator.textView3 = new TextOverlayView(decorator, 3);
                decorator.textView3.setText(textField.getText().toString().trim());
                decorator.txtViewFrameLayout.addView(decorator.textView3);
                decorator.showTextOptions(3);
                decorator.highlightButton(R.id.fontBtn1, 3);
            }else if (decorator.textView4 == null){
                decorator.textView4 = new TextOverlayView(decorator, 4);
                decorator.textView4.setText(textField.getText().toString().trim());
                decorator.txtViewFrameLayout.addView(decorator.textView4);
                decorator.showTextOptions(4);
                decorator.highlightButton(R.id.fontBtn1, 4);
            }else if (decorator.textView5 == null){
                decorator.textView5 = new TextOverlayView(decorator, 5);
                decorator.textView5.setText(textField.getText().toString().trim());
                decorator.txtViewFrameLayout.addView(decorator.textView5);
                decorator.showTextOptions(5);
                decorator.highlightButton(R.id.fontBtn1, 5);
            }else {
                // Reached only when all five overlay fields are non-null.
                Toast toast=Toast.makeText(decorator, "You can apply only 5 text", Toast.LENGTH_LONG);
                toast.show();
            }
            // Runs after both a successful add and the toast, so the dialog closes either way.
            dialog.dismiss();
        }
    }
}
