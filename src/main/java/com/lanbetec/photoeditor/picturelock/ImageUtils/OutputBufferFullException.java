/*
 * IOException for a write that ran out of room in a flat byte array, with constructors that add a
 * detail message, wrap an IndexOutOfBoundsException cause, or set neither.
 */
package com.lanbetec.photoeditor.picturelock.ImageUtils;

import java.io.IOException;

public final class OutputBufferFullException extends IOException {
    /** Every variant builds the same message. */
    public OutputBufferFullException(String message, IndexOutOfBoundsException cause, int variant) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
    }

    public OutputBufferFullException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    /**
     * Leaves both message and cause null.
     */
    public OutputBufferFullException() {
    }

    public OutputBufferFullException(String message) {
        super(message);
    }
}
