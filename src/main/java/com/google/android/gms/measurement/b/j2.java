/*
 * Keeps a Context and the ComponentName it is connected to; b() clears the component, and other
 * code in the package sets c directly, as ConnectorStepTest does.
 */
package com.google.android.gms.measurement.b;

import android.content.ComponentName;
import android.content.Context;

/**
 * Measurement connector: made with a Context, connected to one service component at a time.
 */
final class j2 {
    private final Context a;
    ComponentName c;

    j2(final Context context) {
        this.a = context;
    }

    Context getContext() {
        return this.a;
    }

    /**
     * Disconnects: the component is forgotten.
     */
    void b() {
        this.c = null;
    }
}
