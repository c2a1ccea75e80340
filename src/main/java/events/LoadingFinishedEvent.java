package events;

/** A media grid finished loading. */
public class LoadingFinishedEvent {
}
