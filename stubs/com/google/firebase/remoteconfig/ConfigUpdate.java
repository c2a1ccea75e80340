// Stand-in for Firebase's ConfigUpdate: the type of a real-time update; the stand-in never makes one.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
