/*
 * Gives code in the package access to one j2 through the final field c.
 */
package com.google.android.gms.measurement.b;

/**
 * Holds the measurement connector.
 */
final class v2 {
    final j2 c;

    v2(final j2 connector) {
        this.c = connector;
    }
}
