/*
 * Pairs a frame's int id with a path string, both set by the constructor.
 */
package app.frame.model;

public class FrameItem {
    public int frameId;
    public String path;
    public FrameItem(int frameId, String path)
    {
        this.frameId = frameId;
        this.path = path;
    }
}
