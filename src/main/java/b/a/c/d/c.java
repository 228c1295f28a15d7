/*
 * Takes events of any type argument, so one publisher serves every event type.
 */
package b.a.c.d;

/**
 * Publishes events to their handlers.
 */
public interface c {
    void a(a_2<?> event);
}
