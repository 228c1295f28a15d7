/*
 * Checks providers against a factory that records every container it receives in asked, so
 * asked.size() counts factory calls. The tests expect q to call its factory once and cache the
 * result, even null. They expect r.a to call it on every get(), and j.a to give a factory that
 * ignores its container.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ProviderTest {
    final b_2 container = new b_2() {
    };
    final List<b_2> asked = new ArrayList<>();

    c<Object> factory(Object value) {
        // Every call logs the container it was given and returns the same value.
        return given -> {
            asked.add(given);
            return value;
        };
    }

    @Test
    public void lazyProviderAsksTheFactoryOnce() {
        Object value = new Object();
        q<Object> provider = new q<>(factory(value), container);

        assertSame(value, provider.get());
        assertSame(value, provider.get());
        assertEquals(1, asked.size());
        assertSame(container, asked.get(0));
    }

    @Test
    public void lazyProviderKeepsANullValue() {
        // A null result must still count as computed: two gets, one factory call.
        q<Object> provider = new q<>(factory(null), container);

        assertNull(provider.get());
        assertNull(provider.get());
        assertEquals(1, asked.size());
    }

    @Test
    public void plainProviderAsksTheFactoryEachTime() {
        b.a.c.e.a_2 provider = r.a(factory("value"), container);

        provider.get();
        assertEquals("value", provider.get());
        assertEquals(2, asked.size());
    }

    @Test
    public void constantFactoryGivesItsValueForAnyContainer() {
        Object value = new Object();
        c factory = j.a(value);

        assertSame(value, factory.a(container));
        // Even a null container must give the value back.
        assertSame(value, factory.a(null));
    }
}
