/*
 * Serves as the remapping function for Map.compute. It appends its path to the list already stored
 * under the key, or to a new list when there is none, and returns that list so the map keeps it.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.util.ArrayList;
import java.util.function.BiFunction;

public final class PathAccumulator implements BiFunction {

    public final String path;

    @Override
    public final Object apply(Object obj, Object obj2) {
        String currentPath = path;
        String key = (String) obj;
        ArrayList list = (ArrayList) obj2;
        if (list == null) {
            list = new ArrayList();
        }
        list.add(currentPath);
        return list;
    }

    public PathAccumulator(String path) {
        this.path = path;
    }
}
