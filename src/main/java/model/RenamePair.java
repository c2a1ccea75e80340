package model;

import java.io.File;

/** One renamed file: its old and its new file. */
public class RenamePair {
    public File oldFile;
    public File newFile;
}
