/*
 * Each call appends one new FrameItem at the end of the given list, so the list keeps the order of
 * the calls and a repeated id is added again.
 */
package app.util;

import app.frame.model.FrameItem;

import java.util.List;

/**
 * Builds the frame lists of the category screens.
 */
public class FrameListHelper {

    /**
     * Appends the frame with this drawable id and category name.
     */
    public static void addFrame(int frameId, String category, List<FrameItem> frames) {
        frames.add(new FrameItem(frameId, category));
    }
}
