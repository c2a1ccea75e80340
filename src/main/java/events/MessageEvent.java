package events;

/** A plain notice identified by a number. */
public class MessageEvent {
    public final int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
