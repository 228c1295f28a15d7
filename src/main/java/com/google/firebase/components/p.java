/*
 * Runnable binding one listener entry to one event; run() passes the event to the entry's key, the
 * listener, on whichever thread executes it.
 */
package com.google.firebase.components;

import java.util.Map;

final class p implements Runnable
{
    private final Map.Entry a;
    private final b.a.c.d.a_2 b;
    
    private p(final Map.Entry entry, final b.a.c.d.a_2 event) {
        this.a = entry;
        this.b = event;
    }
    
    public static Runnable a(final Map.Entry entry, final b.a.c.d.a_2 event) {
        return new p(entry, event);
    }
    
    @Override
    public final void run() {
        ((b.a.c.d.b_2)this.a.getKey()).a(this.b);
    }
}
