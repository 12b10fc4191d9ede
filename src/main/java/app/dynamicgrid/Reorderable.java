/*
 * Contract for adapters whose items can be moved and that report a column count.
 */
package app.dynamicgrid;

public interface Reorderable {
    int getColumnCount();

    void reorder(int originPosition, int newPosition);
}
