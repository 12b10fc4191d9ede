/*
 * Dialog button listener that deletes an image through ActivityImageDisplay.deleteImage, then asks
 * the media scanner to rescan that path and finishes the activity once the scan reports
 * completion.
 */
package app.imagelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.fenrevel.twoinonephotoframes.imageoutput.ActivityImageDisplay;

public class ScanAndFinishClickListener implements DialogInterface.OnClickListener {
    public final ActivityImageDisplay activity;
    public final String path;

    public ScanAndFinishClickListener(ActivityImageDisplay activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Deletion runs on the calling thread before any scan is started.
        ActivityImageDisplay.deleteImage(this.activity, this.path);
        new Thread(new Runnable() {
            public void run() {
                // The outer thread only starts this inner one, which starts the scan.
                new Thread(new Runnable() {
                    public void run() {
                        // A null MIME type array lets the scanner infer the type from the file
                        // extension.
                        MediaScannerConnection.scanFile(ScanAndFinishClickListener.this.activity, new String[]{ScanAndFinishClickListener.this.path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String scannedPath, Uri uri) {
                                Intent intent = new Intent();
                                intent.putExtra("flagVal", 1);
                                // The result is set only in the scan callback, so the caller gets
                                // RESULT_OK with flagVal 1 after the scan of this path completes.
                                ScanAndFinishClickListener.this.activity.setResult(Activity.RESULT_OK, intent);
                                // finish runs after setResult, so the result is delivered when the
                                // activity closes.
                                ScanAndFinishClickListener.this.activity.finish();
                            }
                        });
                    }
                }).start();
            }
        }).start();
    }
}
