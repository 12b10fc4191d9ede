package app.frame;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.frame.text.TextItemView;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.R;

/**
 * Places the trimmed text into the first free of five text slots, selects the new item and applies
 * the first font button to it.
 */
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
        // Blank or whitespace-only input does nothing, and the dialog stays open so the text can
        // be corrected.
        if (textField.getText().toString().trim().length() > 0){
            // Slots are filled lowest first. A slot set back to null is reused before any higher
            // free slot.
            if (decorator.textItem1 == null){
                decorator.textItem1 = new TextItemView(decorator, 1);
                decorator.textItem1.setText(textField.getText().toString().trim());
                decorator.textContainer.addView(decorator.textItem1);
                decorator.selectTextItem(1);
                decorator.selectFontButton(R.id.fontBtn1, 1);
            }else if (decorator.textItem2 == null){
                decorator.textItem2 = new TextItemView(decorator, 2);
                decorator.textItem2.setText(textField.getText().toString().trim());
                decorator.textContainer.addView(decorator.textItem2);
                decorator.selectTextItem(2);
                decorator.selectFontButton(R.id.fontBtn1, 2);
            }else if (decorator.textItem3 == null){
                decorator.textItem3 = new TextItemView(decorator, 3);
                decorator.textItem3.setText(textField.getText().toString().trim());
                decorator.textContainer.addView(decorator.textItem3);
                decorator.selectTextItem(3);
                decorator.selectFontButton(R.id.fontBtn1, 3);
            }else if (decorator.textItem4 == null){
                decorator.textItem4 = new TextItemView(decorator, 4);
                decorator.textItem4.setText(textField.getText().toString().trim());
                decorator.textContainer.addView(decorator.textItem4);
                decorator.selectTextItem(4);
                decorator.selectFontButton(R.id.fontBtn1, 4);
            }else if (decorator.textItem5 == null){
                decorator.textItem5 = new TextItemView(decorator, 5);
                decorator.textItem5.setText(textField.getText().toString().trim());
                decorator.textContainer.addView(decorator.textItem5);
                decorator.selectTextItem(5);
                decorator.selectFontButton(R.id.fontBtn1, 5);
            }else {
                Toast toast=Toast.makeText(decorator, "You can apply only 5 text", Toast.LENGTH_LONG);
                toast.show();
            }
            dialog.dismiss();
        }
    }
}
