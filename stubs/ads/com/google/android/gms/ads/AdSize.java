package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size, in density-independent pixels.
 */
public final class AdSize {
    /** The standard banner. */
    public static final AdSize j = new AdSize(320, 50);

    final int width;
    final int height;

    /**
     * Package-private here, whereas the real constructor is public.
     */
    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
