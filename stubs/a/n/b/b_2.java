// Stand-in for the support library's CursorLoader: holds a query and runs it on demand.
package a.n.b;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class b_2 {
    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public b_2(Context context, Uri uri, String[] projection, String selection,
               String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /** loadInBackground: runs the query on the calling thread; may return null. */
    public Cursor h() {
        // No content observer is registered on the cursor, unlike CursorLoader, whose
        // loadInBackground registers one so that changes trigger a reload.
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
