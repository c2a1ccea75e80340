/*
 * Holds the state of one rotation gesture for a GestureHost: pending and active flags, start and
 * last touch points and an angle. cancelPending ends a pending gesture and, when it was active,
 * resets the host controller's rotation state.
 */
package app.gesture;

import editor.transform.GestureController;
import editor.transform.GestureHost;

public final class RotationGestureHandler {

    private static final float ROTATION_SLOP = 5f;

    public final GestureHost host;
    public boolean pending;
    public boolean active;
    public float startX, startY;
    public float lastX, lastY;
    public float rotationAngle;

    public RotationGestureHandler(GestureHost host) {
        this.host = host;
    }

    /**
     * Clears a pending gesture; if it had become active, releases the controller's rotation state.
     */
    public final void cancelPending() {
        if (!pending)
            return;
        pending = false;
        if (active) {
            GestureController c = host.controller;
            // The rotate gate is disarmed only when the controller was rotating, while rotating is
            // cleared and a refresh requested in either case.
            if (c.rotating)
                c.rotateGate.armed = false;
            c.rotating = false;
            c.needsRefresh = true;
            active = false;
        }
    }
}
