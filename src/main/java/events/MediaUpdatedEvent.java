package events;

/** Files were deleted or hidden from the selection grid. */
public class MediaUpdatedEvent {
}
