package model;

/** The selection bar was closed on pager page {@code state}: that grid clears its selection. */
public class ActionStatusEvent {
    public final int state;

    public ActionStatusEvent(int state) {
        this.state = state;
    }
}
