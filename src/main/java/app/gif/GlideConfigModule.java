package app.gif;

import com.bumptech.glide.d_2;

/**
 * Declares no members of its own; all behaviour comes from d_2.
 */
public final class GlideConfigModule extends d_2 {
}
