package app.dynamicgrid;

public abstract interface Reorderable {
    public abstract int getColumnCount();

    /**
     * Moves the item at the first position to the second position.
     */
    public abstract void reorder(int paramInt1, int paramInt2);
}
