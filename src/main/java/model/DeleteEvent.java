package model;

import java.util.ArrayList;

/**
 * Files were deleted. status 0 comes from the grid that deleted them (it has already removed
 * them); any other status asks the other lists to drop these paths.
 */
public class DeleteEvent {
    public final int status;
    public final ArrayList<String> paths;

    public DeleteEvent(int status, ArrayList<String> paths) {
        this.status = status;
        this.paths = paths;
    }
}
