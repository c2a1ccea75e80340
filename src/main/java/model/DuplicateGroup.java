package model;

import java.util.ArrayList;

/**
 * One set of images with the same content, as shown in one row of the duplicates list.
 */
public final class DuplicateGroup {
    public ArrayList<String> paths = new ArrayList<>();
}
