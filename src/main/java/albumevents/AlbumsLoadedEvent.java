package albumevents;

/** The album list finished loading. */
public class AlbumsLoadedEvent {
}
