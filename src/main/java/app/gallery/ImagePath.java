/*
 * Holds one image path for the grid; the flag argument is not kept.
 */
package app.gallery;

public class ImagePath {
    public String path = null;

    public ImagePath(String path, boolean isDefaultPhoto) {
        this.path = path;
    }
}
