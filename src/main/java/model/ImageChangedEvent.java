package model;

import java.util.ArrayList;

/** Files were renamed: lists update the items with the old paths. */
public class ImageChangedEvent {
    public ArrayList<RenamePair> renames = new ArrayList<>();
}
