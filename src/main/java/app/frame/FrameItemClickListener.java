/*
 * Handles taps in the frame strip. The last item launches ActivityFrames for a result and hides
 * the four option bars. Any other item records its frame id and view on the decorator. It then
 * either opens the unlock dialog, whose buttons go to DismissDialogListener and
 * UnlockDialogOkListener, or applies the frame: it loads the bitmap, sets it as the background and
 * rebuilds the strip with loadFrames. frameClickCount, kept on the decorator, counts applied
 * frames and is reset after the fifth or when the picker opens.
 */
package app.frame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenrevel.twoinonephotoframes.ActivityFrameDecorator;
import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;
import com.fenrevel.twoinonephotoframes.HorizontalListView;
import com.fenrevel.twoinonephotoframes.R;
import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;

public class FrameItemClickListener implements HorizontalListView.OnItemClickListener {

    public final ActivityFrameDecorator decorator;

    public FrameItemClickListener(ActivityFrameDecorator decorator) {
        this.decorator = decorator;
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e("hiiiiiiii", "list clickkkkk");
        // The last item opens ActivityFrames
        if (ActivityFrameDecorator.frameItems.size() - 1 == position) {
            Intent i = new Intent(decorator, ActivityFrames.class);
            // Request code 1122 is what the decorator gets back with the result of this launch.
            decorator.startActivityForResult(i, 1122);
            decorator.llFrameBar.setVisibility(View.GONE);
            decorator.llStickerBar.setVisibility(View.GONE);
            decorator.textOptionsBar.setVisibility(View.GONE);
            decorator.borderOptionsBar.setVisibility(View.GONE);
        } else {
            // clickedFrameId is recorded before the lock check, so it is set for locked frames
            // too. frameId changes only for unlocked ones.
            decorator.clickedFrameId = ActivityFrameDecorator.frameItems.get(position).frameId;
            decorator.selectedFrameView = view;
            // When isUnlocked returns true for the frame, the dialog path runs and returns early,
            // so frameId, the background and frameClickCount stay unchanged.
            if (decorator.frameUnlockPrefs.isUnlocked(ActivityFrameDecorator.frameItems.get(position).frameId)) {
                Dialog dialog = new Dialog(decorator);
                dialog.getWindow();
                // The no-title feature has to be requested before setContentView, as Android
                // requires for window features.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.dialog_unlock_frame);
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialog.setCanceledOnTouchOutside(false);
                // With both cancel paths turned off, only the dialog's two buttons can close it.
                dialog.setCancelable(false);
                dialog.show();
                Button btnOk = (Button) dialog.findViewById(R.id.btnAddTxtOk);
                ((Button) dialog.findViewById(R.id.btnAddTxtCancel)).setOnClickListener(new DismissDialogListener(decorator, dialog));
                btnOk.setOnClickListener(new UnlockDialogOkListener(decorator, dialog));
                return;
            }
            decorator.frameId = ActivityFrameDecorator.frameItems.get(
                    position).frameId;
            // The frame is loaded and set as the background before loadFrames rebuilds the strip.
            decorator.frameBitmap = decorator.loadFrame(decorator.frameId);
            BitmapDrawable frame = new BitmapDrawable(decorator.getResources(),
                    decorator.frameBitmap);
            decorator.backgroundImage.setBackgroundDrawable(frame);
            decorator.loadFrames();
            // An interstitial is offered on every fifth frame change
            if (++decorator.frameClickCount < 5) {
                return;
            }
            // f() is reached only when interstitialAd is non-null and a() returns true; either way
            // the counter is reset afterwards.
            if (ActivityMainLauncher.interstitialAd != null && ActivityMainLauncher.interstitialAd.a()) {
                ActivityMainLauncher.interstitialAd.f();
            }
        }
        // Reached from the picker branch and from the fifth applied frame; the unlock-dialog path
        // returns before this.
        decorator.frameClickCount = 0;
    }
}
