/*
 * Copies the four values of a platform back-gesture event into read-only properties through
 * Api34Impl, so callers can read touch position, progress and swipe edge without the platform
 * type. EDGE_LEFT and EDGE_RIGHT name the swipeEdge values 0 and 1.
 */
package androidx.activity

import android.window.BackEvent

/**
 * Holds the touch position, progress and swipe edge of a back gesture, read from a platform
 * [android.window.BackEvent].
 */
class BackEventCompat {
    constructor(backEvent: BackEvent) {
        val impl = Api34Impl.INSTANCE
        touchX = impl.getTouchX(backEvent)
        touchY = impl.getTouchY(backEvent)
        progress = impl.getProgress(backEvent)
        swipeEdge = impl.getSwipeEdge(backEvent)
    }

    override fun toString(): String {
        return ("BackEventCompat{"
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + '}')
    }

    val touchX: Float
    val touchY: Float
    val progress: Float

    val swipeEdge: Int

    companion object {
        const val EDGE_LEFT: Int = 0

        const val EDGE_RIGHT: Int = 1
    }
}
