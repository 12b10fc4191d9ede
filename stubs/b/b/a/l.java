// Stand-in for the image loader's request manager retriever.
package b.b.a;

import android.content.Context;

public class l {
    /** A request manager bound to the context. */
    public i b(Context context) {
        // A new manager on every call.
        return new i(context);
    }
}
