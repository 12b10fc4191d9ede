// Stand-in for the image loader's request manager: starts requests for a resource or a file.
package b.b.a;

import android.content.Context;

public class i {
    private final Context context;

    public i(Context context) {
        this.context = context;
    }

    /** A request for a drawable resource id. */
    public h j(int resId) {
        return new h(context, resId, null, false);
    }

    /** A request for an image file path. */
    public h k(String path) {
        // The string is decoded only as a file path, while Glide's load(String) also accepts URIs.
        return new h(context, 0, path, true);
    }
}
