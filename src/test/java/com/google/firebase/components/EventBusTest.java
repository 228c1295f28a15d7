/*
 * Tests bus o with a recording handler and a default executor that only queues runnables, so each
 * test decides when deliveries run. The tests expect events published before a() to be held and
 * then delivered in order. Handlers must match the exact event class, subscribing the same handler
 * again must replace its executor, and null arguments must throw NullPointerException.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import b.a.c.d.a_2;
import b.a.c.d.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class EventBusTest {
    static class Base {
    }

    static class Sub extends Base {
    }

    /**
     * Tasks from o's default executor pile up here until runAll runs them.
     */
    final List<Runnable> busQueue = new ArrayList<>();
    final o bus = new o(busQueue::add);
    final List<a_2<?>> received = new ArrayList<>();
    /**
     * Because it takes Object, this handler fits b_2<? super T> for any event class.
     */
    final b_2<Object> handler = received::add;

    /**
     * The list is cleared after running, so a second call never replays deliveries.
     */
    static void runAll(List<Runnable> queue) {
        queue.forEach(Runnable::run);
        queue.clear();
    }

    @Test
    public void eventsAreKeptUntilStartThenDeliveredAtOnce() {
        // Runnable::run delivers on the calling thread, so received can be checked straight after
        // a().
        bus.a(Base.class, Runnable::run, handler);
        a_2<Base> first = new a_2<>(Base.class);
        a_2<Base> second = new a_2<>(Base.class);
        bus.a(first);
        bus.a(second);
        assertTrue(received.isEmpty());

        // Nothing has arrived before this start call; it must then deliver first and second in
        // publication order.
        bus.a();
        assertEquals(Arrays.asList(first, second), received);

        a_2<Base> third = new a_2<>(Base.class);
        bus.a(third);
        // A second start must not deliver first and second again, so received grows only by third.
        bus.a();
        assertEquals(Arrays.asList(first, second, third), received);
    }

    @Test
    public void eachHandlerOfTheExactClassRunsOnItsExecutor() {
        List<a_2<?>> other = new ArrayList<>();
        List<Runnable> ownQueue = new ArrayList<>();
        bus.a(Base.class, handler);
        bus.a(Base.class, (Executor) ownQueue::add, other::add);
        bus.a();

        a_2<Base> event = new a_2<>(Base.class);
        bus.a(event);
        // Sub extends Base, yet each queue holds a single task, so the Sub event reached no Base
        // handler.
        bus.a(new a_2<>(Sub.class));
        assertEquals(1, busQueue.size());
        assertEquals(1, ownQueue.size());
        runAll(busQueue);
        assertEquals(Arrays.asList(event), received);
        assertTrue(other.isEmpty());
        runAll(ownQueue);
        assertEquals(Arrays.asList(event), other);
    }

    @Test
    public void subscribingAgainReplacesTheExecutor() {
        bus.a(Base.class, handler);
        // The same handler with a direct executor leaves busQueue empty and one event in received,
        // so this subscription replaced the first one instead of adding another.
        bus.a(Base.class, Runnable::run, handler);
        bus.a();

        bus.a(new a_2<>(Base.class));
        assertTrue(busQueue.isEmpty());
        assertEquals(1, received.size());
    }

    @Test
    public void nullsAreRefused() {
        assertThrows(NullPointerException.class, () -> bus.a(null));
        assertThrows(NullPointerException.class, () -> bus.a(null, handler));
        assertThrows(NullPointerException.class, () -> bus.a(Base.class, null, handler));
        assertThrows(NullPointerException.class, () -> bus.a(Base.class, Runnable::run, null));
    }
}
