// Stand-in for the image loader's entry class (Glide): hands out request managers.
package b.b.a;

import android.content.Context;

public class c {
    private static c instance;

    /** The request manager retriever. */
    public final l g_3 = new l();

    /** The loader singleton. */
    public static synchronized c b(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** A request manager for the context. */
    public static i d(Context context) {
        return b(context).g_3.b(context);
    }
}
