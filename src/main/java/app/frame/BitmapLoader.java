/*
 * Decodes an image from a content URI into a downsampled Bitmap sized near a requested box, then
 * optionally rotates it by a right angle. The URI is read twice: once for the image bounds only,
 * then for the real decode with a sample size taken from those bounds. Any exception along the
 * way, including an unreadable URI, makes load return null.
 */
package app.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.InputStream;

public class BitmapLoader {

    public enum ScaleMode {
        CROP, FIT
    }
    /**
     * With a zero reqWidth or reqHeight, the integer sample-size division throws
     * ArithmeticException, which is caught, so the method returns null.
     */
    public Bitmap load(int reqWidth, int reqHeight, ScaleMode scaleMode, Context applicationContext, Uri imageUri, int rotation) {
        Bitmap bit;
        try {
            InputStream in = applicationContext.getContentResolver()
                    .openInputStream(imageUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. It
            // consumes the stream, so a fresh stream is opened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inJustDecodeBounds = false;
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;
            float imgRatio = imgWidth / (float) imgHeight;
            float reqRatio = reqWidth / (float) reqHeight;
            // FIT divides by the side that is relatively longer than the request, CROP by the
            // other side. For a 4000x3000 image and a 1000x1000 request, FIT gives 4000/1000 = 4
            // and CROP gives 3000/1000 = 3. A result below 1 decodes at full size.
            if (scaleMode == ScaleMode.FIT ?
                    imgRatio > reqRatio :
                    !(imgRatio > reqRatio)) {
                options.inSampleSize = imgWidth / reqWidth;
            } else {
                options.inSampleSize = imgHeight / reqHeight;
            }
            in = applicationContext.getContentResolver()
                    .openInputStream(imageUri);

            bit = BitmapFactory.decodeStream(in, null, options);
            in.close();

            // Only 90, 180 and 270 change anything. Any other value leaves the bitmap as
            // decoded.
            switch (rotation) {

                case 0:

                    break;
                case 90:
                    bit = rotateBitmap(bit, 90);
                    break;

                case 180:
                    bit = rotateBitmap(bit, 180);
                    break;

                case 270:
                    bit = rotateBitmap(bit, 270);
                    break;
            }
        } catch (Exception e) {
            bit=null;
        }

        return bit;
    }

    /**
     * Returns a new filtered bitmap rotated by angle degrees and recycles source, so callers must
     * use only the returned bitmap afterwards.
     */
    public final Bitmap rotateBitmap(Bitmap source, int angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        Bitmap bmpfinal=Bitmap.createBitmap(source, 0, 0,source.getWidth(),source.getHeight(), matrix, true);
        source.recycle();

        return bmpfinal;
    }

}
