// Stand-in for the image loader's request builder: decodes a resource or file synchronously
// into an ImageView, with optional target size, placeholder and error drawables.
package b.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class h {
    private final Context context;
    private final int resId;
    private final String path;
    private final boolean file;
    private int width;
    private int height;
    private int placeholderId;
    private int errorId;

    h(Context context, int resId, String path, boolean file) {
        this.context = context;
        this.resId = resId;
        this.path = path;
        this.file = file;
    }

    /** Target size in pixels. */
    public h i(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Placeholder drawable shown while loading. */
    public h j(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Drawable shown when decoding fails. */
    public h e(int errorId) {
        this.errorId = errorId;
        return this;
    }

    /** Loads into the view: placeholder first, then the bitmap or the error drawable. */
    public void v(ImageView view) {
        // Everything here runs synchronously before v returns, unlike Glide, which loads
        // asynchronously and sets the result on the view later.
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Bitmap bitmap = null;
        try {
            bitmap = decode();
        } catch (Exception | OutOfMemoryError e) {
            bitmap = null;
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }

    private Bitmap decode() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        boolean sized = width > 0 && height > 0;
        if (sized) {
            options.inJustDecodeBounds = true;
            decodeWith(options);
            int sample = 1;
            if (options.outWidth > 0 && options.outHeight > 0) {
                while (options.outWidth / (sample * 2) >= width
                        && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        Bitmap bitmap = decodeWith(options);
        if (bitmap != null && sized
                && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            // The bitmap is stretched to exactly width by height, ignoring its aspect ratio, while
            // Glide's default downsampling keeps the aspect ratio.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    private Bitmap decodeWith(BitmapFactory.Options options) {
        if (file) {
            return BitmapFactory.decodeFile(path, options);
        }
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
