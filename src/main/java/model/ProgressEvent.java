package model;

import java.util.ArrayList;

/**
 * Progress of the duplicate scan: state "progress" with the percentage done, or "finish" with
 * the number of groups and the groups found.
 */
public class ProgressEvent {
    public final double progress;
    public final String state;
    public final ArrayList items;

    public ProgressEvent(double progress, String state, ArrayList items) {
        this.progress = progress;
        this.state = state;
        this.items = items;
    }
}
