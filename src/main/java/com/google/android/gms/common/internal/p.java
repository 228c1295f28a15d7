/*
 * Null check that returns its argument, so a caller can guard and assign in one expression.
 */
package com.google.android.gms.common.internal;

public final class p {

    private p() {
    }

    /**
     * Refuses null with NullPointerException, otherwise returns the reference.
     */
    public static <T> T a(final T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
