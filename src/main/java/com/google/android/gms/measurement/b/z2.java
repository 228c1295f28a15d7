/*
 * Runnable that takes the Context from its host's connector c, calls that connector's b(), and
 * then sets the connector's c field to the measurement service component.
 */
package com.google.android.gms.measurement.b;

import android.content.ComponentName;
import android.content.Context;

final class z2 implements Runnable {
    private final v2 a;
    
    z2(final v2 host) {
        this.a = host;
    }
    
    @Override
    public final void run() {
        final j2 connector = this.a.c;
        final Context context = connector.getContext();
        this.a.c.b();
        connector.c = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
    }
}
