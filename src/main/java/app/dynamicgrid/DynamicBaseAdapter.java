/*
 * Base for reorderable grid adapters: it keeps its items in its own list and gives each one a
 * stable id from a map filled in the constructor.
 */
package app.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DynamicBaseAdapter extends BaseAdapter implements Reorderable {
    public int nextId = 0;
    public Context context;
    public int columnCount;
    public HashMap<Object, Integer> idMap = new HashMap<>();
    public ArrayList<Object> items = new ArrayList<>();

    public DynamicBaseAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;

        // Ids run 0, 1, 2 in input order; equal items share one map entry holding the last id
        // given.
        for (Object item : items) {
            idMap.put(item, nextId++);
        }
        this.items.addAll(items);
    }


    @Override
    public void reorder(int originPosition, int newPosition) {
        // Only newPosition is bounds-checked. Example: reorder(0,2) on [A,B,C] removes A to give
        // [B,C], then inserts it at 2 to give [B,C,A].
        if (newPosition < getCount()) {
            items.add(newPosition, items.remove(originPosition));
            notifyDataSetChanged();
        }
    }

    public final long getItemId(int position) {
        // Positions outside 0 to idMap.size()-1 give -1. Any other position gives the id looked up
        // for the item now there, so ids follow their items through reorders.
        return (position < 0) || (position >= idMap.size()) ? -1L : idMap.get(getItem(position));
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public final boolean hasStableIds() {
        return true;
    }
}
