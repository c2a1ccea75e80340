package events;

/** Media changed outside the lists (edited, recovered, deleted): lists reload. */
public class RefreshEvent {
}
