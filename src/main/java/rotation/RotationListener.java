package rotation;

/**
 * Listener of TwoLineSeekBar: onRotationChanged gets each new value while the thumb is dragged,
 * onRotationEnd runs when the finger is lifted.
 */
public interface RotationListener {
    void onRotationChanged(float value);

    void onRotationEnd();
}
