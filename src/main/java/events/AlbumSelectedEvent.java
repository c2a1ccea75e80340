package events;

/** The album picker is about to open: the album list provides the albums to pick from. */
public class AlbumSelectedEvent {
}
