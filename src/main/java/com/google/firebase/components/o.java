/*
 * Event bus keyed by class. Listeners register for a class together with an executor. Each
 * published event goes to every listener registered under the class its a() returns, as one task
 * per listener on that listener's executor. Until the no-argument a() runs, published events are
 * only queued; that call replays the queue and drops it, so later events dispatch at once. The
 * lock on this instance guards the queue field and registration, while dispatch runs outside it.
 */
package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class o implements b.a.c.d.c, b.a.c.d.d
{
    /**
     * Listeners per class, each mapped to its executor; the concurrent inner map lets dispatch
     * walk its entries while registration adds more.
     */
    private final Map<Class<?>, ConcurrentHashMap<b.a.c.d.b_2<Object>, Executor>> a;
    /**
     * Null once drained; while it is non-null, publishing only enqueues.
     */
    private Queue<b.a.c.d.a_2<?>> b;
    private final Executor c;
    
    o(final Executor executor) {
        this.a = new HashMap<Class<?>, ConcurrentHashMap<b.a.c.d.b_2<Object>, Executor>>();
        this.b = new ArrayDeque<b.a.c.d.a_2<?>>();
        this.c = executor;
    }
    
    private synchronized Set<Map.Entry<b.a.c.d.b_2<Object>, Executor>> b(final b.a.c.d.a_2<?> key) {
        final Map<b.a.c.d.b_2<Object>, Executor> map = this.a.get(key.a());
        if (map == null) {
            return Collections.emptySet();
        }
        return map.entrySet();
    }
    
    /**
     * The queue is swapped to null under the lock and replayed outside it, so a second call finds
     * null and does nothing.
     */
    final void a() {
        final Queue<b.a.c.d.a_2<?>> pendingEvents;
        synchronized (this) {
            if (this.b != null) {
                pendingEvents = this.b;
                this.b = null;
            }
            else {
                pendingEvents = null;
            }
        }
        if (pendingEvents != null) {
            for (final b.a.c.d.a_2<?> event : pendingEvents) {
                this.a(event);
            }
        }
    }
    
    public void a(final b.a.c.d.a_2<?> event) {
        com.google.android.gms.common.internal.p.a(event);
        synchronized (this) {
            if (this.b != null) {
                this.b.add(event);
                return;
            }
        }
        for (final Map.Entry<b.a.c.d.b_2<Object>, Executor> entry : this.b(event)) {
            entry.getValue().execute(p.a(entry, event));
        }
    }
    
    @Override
    public <T> void a(final Class<T> clazz, final b.a.c.d.b_2<? super T> eventListener) {
        this.a(clazz, this.c, eventListener);
    }
    
    public synchronized <T> void a(final Class<T> clazz, final Executor executor, final b.a.c.d.b_2<? super T> eventListener) {
        com.google.android.gms.common.internal.p.a(clazz);
        com.google.android.gms.common.internal.p.a(eventListener);
        com.google.android.gms.common.internal.p.a(executor);
        if (!this.a.containsKey(clazz)) {
            this.a.put(clazz, new ConcurrentHashMap<b.a.c.d.b_2<Object>, Executor>());
        }
        this.a.get(clazz).put((b.a.c.d.b_2<Object>)eventListener, executor);
    }
}
