/*
 * Holds a fixed-capacity snapshot of touch points plus transform and status values, which copyFrom
 * copies from another instance.
 */
package com.lanbetec.photoeditor.picturelock.photocollage;

public final class TouchState {

    /**
     * The four parallel arrays share one index per touch point, and capacity is 20; only the first
     * pointCount entries are meaningful.
     */
    public final float[] xCoords = new float[20];
    public final float[] yCoords = new float[20];
    public final float[] pressures = new float[20];
    public final int[] pointIds = new int[20];

    public int pointCount;
    public float scale;
    public float rotation;
    public float translateX;
    public float translateY;

    public float pivotX;
    public float pivotY;

    public float angleOffset;

    public boolean flipX;
    public boolean flipY;

    public boolean selected;
    public boolean locked;
    public boolean visible;

    public long timestamp;

    /**
     * Copies only the first pointCount point entries, so later slots keep this instance's old
     * values; pointCount above 20 makes the loop throw ArrayIndexOutOfBoundsException.
     */
    public final void copyFrom(TouchState state) {
        this.pointCount = state.pointCount;
        for (int i = 0; i < this.pointCount; i++) {
            this.xCoords[i] = state.xCoords[i];
            this.yCoords[i] = state.yCoords[i];
            this.pressures[i] = state.pressures[i];
            this.pointIds[i] = state.pointIds[i];
        }
        // Scalar fields are copied regardless of pointCount, so a zero-point state still transfers
        // its transform and flags.
        this.scale = state.scale;
        this.rotation = state.rotation;
        this.translateX = state.translateX;
        this.translateY = state.translateY;
        this.pivotX = state.pivotX;
        this.pivotY = state.pivotY;
        this.angleOffset = state.angleOffset;
        this.flipX = state.flipX;
        this.flipY = state.flipY;
        this.selected = state.selected;
        this.locked = state.locked;
        this.visible = state.visible;
        this.timestamp = state.timestamp;
    }
}
