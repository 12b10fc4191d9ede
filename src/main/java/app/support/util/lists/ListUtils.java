/*
 * Holds one static entry point for adding a frame item to a list, kept in step with
 * FrameListHelper by calling it directly.
 */
package app.support.util.lists;

import app.frame.model.FrameItem;
import app.util.FrameListHelper;

import java.util.List;

public class ListUtils {

    /**
     * Same as FrameListHelper.addFrame, which holds the code.
     */
    public static void addFrameItem(int frameId, String category, List<FrameItem> frames) {
        FrameListHelper.addFrame(frameId, category, frames);
    }
}
