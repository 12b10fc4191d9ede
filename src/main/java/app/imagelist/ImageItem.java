/*
 * Holds one image path; the name and flag arguments are not kept.
 */
package app.imagelist;

public class ImageItem {
    public String path = null;

    public ImageItem(String path, String name, boolean isDefaultPhoto) {
        this.path = path;
    }
}
