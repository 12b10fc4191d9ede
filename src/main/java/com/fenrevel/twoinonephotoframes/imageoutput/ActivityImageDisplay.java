/*
 * Shows one saved image scaled to fit the screen's shorter side and turned upright from its EXIF
 * orientation tag, with buttons to go home, share or delete it. Everything is wired in onCreate,
 * which reads the path from the "imagePath" extra and needs it set, since both the EXIF read and
 * the bitmap load use it. The home button reports flagVal 2 to the caller through setResult before
 * finishing. Share hands the file to a chooser. Delete first asks for confirmation, then passes
 * the path to ScanAndFinishClickListener.
 */
package com.fenrevel.twoinonephotoframes.imageoutput;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.frame.BitmapLoader;
import app.frame.FrameUnlockPrefs;
import app.imagelist.CancelClickListener;
import app.imagelist.ScanAndFinishClickListener;

import com.fenrevel.twoinonephotoframes.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class ActivityImageDisplay extends Activity {

    public AdView adView;
    public String imagePath;
    public ImageView imageView;

    public LinearLayout homeButton, shareButton, deleteButton;
    public BitmapLoader bitmapLoader;              // helps to load bitmap

    public int minScreenSize;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    PointF last = new PointF();
    PointF start = new PointF();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_display);

        FrameUnlockPrefs.getInstance(this);
        bitmapLoader = new BitmapLoader();

        // define max size of image on screen
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Size of screen
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Smaller of the two screen sides, used as both limits of a square box for loading; on a
        // 1080x1920 display this is 1080, so the bitmap is requested to fit 1080x1080.
        minScreenSize = (screenWidth <= screenHeight) ? screenWidth : screenHeight;

        imagePath = getIntent().getStringExtra("imagePath");

        adView = (AdView) this.findViewById(R.id.ad);
        // The ad view is hidden here and nothing in this class makes it visible again.
        adView.setVisibility(View.GONE);

        //----------------- load image -----------------------//

        imageView = (ImageView) this.findViewById(R.id.image);

        int angle = 0;
        ExifInterface exif = null;
        // If the file can't be opened for EXIF, the IOException is swallowed, exif stays null and
        // the image is loaded with angle 0.
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
        }

        if (exif != null) {
            // -1 is the default returned when the tag is absent, so a missing orientation also
            // leaves angle at 0.
            int orientationAngle = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientationAngle != -1) {
                // We only recognize a subset of orientation tag values.
                switch (orientationAngle) {
                    // Only the three pure rotations map to an angle; normal, flipped and
                    // transposed values fall through and keep 0.
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        angle = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        angle = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        angle = 270;
                        break;

                }

            }
        }

        // The path becomes a file URI, and the angle found above is handed to the loader with the
        // square box and FIT mode.
        Bitmap bitmap = bitmapLoader.load(minScreenSize, minScreenSize, BitmapLoader.ScaleMode.FIT, this, Uri.fromFile(new File(imagePath)), angle);
        imageView.setImageBitmap(bitmap);

        // --------------------- Load Buttons ----------------------//

        homeButton = (LinearLayout) this.findViewById(R.id.llBtnHome);
        shareButton = (LinearLayout) this.findViewById(R.id.llBtnShare);
        deleteButton = (LinearLayout) this.findViewById(R.id.llBtnDelete);

        // --------------- add button Effect -----------------//

        buttonEffect(homeButton);
        buttonEffect(shareButton);
        buttonEffect(deleteButton);


        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ActivityImageOutput.onActivityResult treats flagVal 2 as a request to finish
                // itself too, so pressing home closes both screens.
                intent.putExtra("flagVal", 2);
                setResult(RESULT_OK, intent);
                finish();//finishing activity
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "My Image");

                sharingIntent.setType("image/jpeg");
                // EXTRA_STREAM carries a file URI built straight from imagePath, and the type is
                // fixed to image/jpeg whatever the file's actual format.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                try {
                    // If no app can handle the chooser intent, the ActivityNotFoundException is
                    // caught and the tap does nothing.
                    startActivity(Intent.createChooser(sharingIntent, "Upload image via:"));
                } catch (ActivityNotFoundException ex) {
                }

            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ask for confirmation before deleting
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityImageDisplay.this);
                alertDialog.setTitle("Delete");
                alertDialog.setMessage("Do you want to delete this Image");
                // The positive button gets this activity and the path, so what happens on confirm
                // is decided by ScanAndFinishClickListener; Cancel is handled by
                // CancelClickListener.
                alertDialog.setPositiveButton("OK", new ScanAndFinishClickListener(ActivityImageDisplay.this, imagePath));
                alertDialog.setNegativeButton("Cancel", new CancelClickListener(ActivityImageDisplay.this));
                AlertDialog alert1 = alertDialog.create();
                alert1.show();
            }
        });

    } // Oncreate

    // removes the image from the media store and deletes its file
    public static void deleteImage(ActivityImageDisplay activity, String path) {

        // The row whose DATA column equals path is removed first, with path bound as a selection
        // argument rather than spliced into the SQL. The file on disk is then deleted only if it
        // still exists, and the results of both steps are ignored.
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{path});
        File fileDel = new File(path);
        if (fileDel.exists()) {
            fileDel.delete();
        }
    }

    /**
     * Adds a pressed look to any view that has a background: ACTION_DOWN tints the background with
     * a SRC_ATOP color filter and ACTION_UP clears it. Returning false leaves the event
     * unconsumed, so the view's own touch handling and its OnClickListener still run. The view's
     * background must not be null.
     */
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x4D000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The View argument is ignored; the activity simply finishes without setting a result.
     */
    public void actFinish(View v) {
        finish();    // finishing activity
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
