/*
 * Dialog button listener for the image display screen; its onClick has an empty body, so a click
 * changes nothing on the activity.
 */
package app.imagelist;

import android.content.DialogInterface;

import com.fenrevel.twoinonephotoframes.imageoutput.ActivityImageDisplay;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final ActivityImageDisplay activity;

    public CancelClickListener(ActivityImageDisplay activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
