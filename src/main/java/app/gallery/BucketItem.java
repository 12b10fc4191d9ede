/*
 * Value for one image folder: id, display name (null becomes empty) and cover path. Equality and
 * hash code use only the id, so same-id items match.
 */
package app.gallery;

public class BucketItem {
    public int id;
    public String name;
    public String path = null;

    public BucketItem(int id, String name, String path, boolean isDefaultPhoto) {
        this.id = id;
        this.name = name;
        if (name == null)
            this.name = "";
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BucketItem))
            return false;
        BucketItem b = (BucketItem) o;
        return id == b.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
