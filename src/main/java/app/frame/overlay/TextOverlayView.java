/*
 * Text overlay whose content is a TextView that wraps its text. It starts at 24 sp, black and
 * centred, with 8 dp padding at the sides and 4 dp at top and bottom. The setters only restyle
 * that TextView, and because the content wraps, longer text makes the overlay larger even before
 * any scaling. Selecting it opens the decorator's text options for its slot, and deleting it
 * clears textView1 to textView5.
 */
package app.frame.overlay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;

/** A text placed over the frame: a label that can be dragged, scaled, rotated, restyled and deleted. */
public class TextOverlayView extends OverlayView {

    public final TextView textView;

    public TextOverlayView(ActivityFrameDecorator decorator, int slot) {
        // WRAP_CONTENT is not positive, so OverlayView passes it through as it is rather than
        // converting it from dp.
        super(decorator, slot, new TextView(decorator), ViewGroup.LayoutParams.WRAP_CONTENT);
        textView = (TextView) content;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(8), dp(4), dp(8), dp(4));
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextFont(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    @Override
    public void select() {
        decorator.showTextOptions(slot);
    }

    @Override
    public void freeSlot() {
        switch (slot) {
            case 1: decorator.textView1 = null; break;
            case 2: decorator.textView2 = null; break;
            case 3: decorator.textView3 = null; break;
            case 4: decorator.textView4 = null; break;
            case 5: decorator.textView5 = null; break;
        }
    }
}
