// Stand-in for UMP's ConsentDebugSettings: built and passed along, it changes nothing.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    ConsentDebugSettings() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
