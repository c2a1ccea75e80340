package app.gif;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members of its own; all behaviour comes from AppGlideModule.
 */
public final class GlideConfigModule extends AppGlideModule {
}
