/*
 * Declares an interface with no methods, so implementing it imposes no contract.
 */
package com.lanbetec.photoeditor.picturelock.photocollage;

public interface CollageListener {
}
