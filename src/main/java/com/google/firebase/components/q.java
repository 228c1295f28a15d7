/*
 * Lazy provider that keeps the first value the wrapped factory returns: the sentinel c marks that
 * no value exists yet, the second check under the lock stops two threads from both computing, and
 * b is then cleared.
 */
package com.google.firebase.components;

final class q<T> implements b.a.c.e.a_2<T>
{
    private static final Object c = new Object();
    private volatile Object a;
    private volatile b.a.c.e.a_2<T> b;
    
    q(final c<T> componentFactory, final b_2 componentContainer) {
        this.a = q.c;
        this.b = r.a(componentFactory, componentContainer);
    }
    
    @Override
    public final T get() {
        Object value;
        if ((value = this.a) == q.c) {
            synchronized (this) {
                if ((value = this.a) == q.c) {
                    value = this.b.get();
                    this.a = value;
                    this.b = null;
                }
            }
        }
        return (T)value;
    }
}
