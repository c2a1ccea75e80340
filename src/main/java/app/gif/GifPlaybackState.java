/*
 * Bundles the shared state of GIF playback: a frame timer, frame listeners, a tagged handler bound
 * to this instance, the current decoder binding and a running flag that starts false.
 */
package app.gif;

import java.util.ArrayList;

import binding.FolderItemBinding;
import c9.TaggedHolder;

import timing.FrameTimer;

public final class GifPlaybackState {

    private static final long FRAME_DELAY_MS = 10L;
    public static final ThreadLocal threadLocalHolder = new ThreadLocal();

    public final FrameTimer frameTimer = new FrameTimer();
    public final ArrayList frameListeners = new ArrayList();
    public final TaggedHolder frameHandler = new TaggedHolder(29, this);
    public FolderItemBinding gifDecoder;
    public boolean running = false;
}
