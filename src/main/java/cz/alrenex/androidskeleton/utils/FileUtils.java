/*
 * getFile returns whatever the inherited toLocalFile gives for the path.
 */
package cz.alrenex.androidskeleton.utils;

import java.io.File;

/**
 * ImageFileUtils for the photo sync: the local file behind an image address.
 */
public class FileUtils extends ImageFileUtils {

    public static File getFile(String path) {
        return toLocalFile(path);
    }
}
