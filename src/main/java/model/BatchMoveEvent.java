package model;

import java.util.ArrayList;

/** Several files were moved: lists add the moved files and drop removedPaths. */
public class BatchMoveEvent {
    public ArrayList<FilePair> pairs = new ArrayList<>();
    public ArrayList<String> removedPaths = new ArrayList<>();
}
