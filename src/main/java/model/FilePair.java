package model;

/** One moved file: where it was and where it went. */
public class FilePair {
    public String source;
    public String target;
}
