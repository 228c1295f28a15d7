/*
 * Callback for events of type T, which subscriptions pair with an executor.
 */
package b.a.c.d;

/**
 * Handles the events of one type.
 */
public interface b_2<T> {
    void a(a_2<T> event);
}
