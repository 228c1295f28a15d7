/*
 * Factory that keeps one object given at creation and returns that same object for whatever
 * argument it is called with.
 */
package com.google.firebase.components;

final class j implements c
{
    private final Object a;
    
    private j(final Object value) {
        this.a = value;
    }
    
    public static c a(final Object o) {
        return new j(o);
    }
    
    @Override
    public final Object a(final b_2 componentContainer) {
        return this.a;
    }
}
