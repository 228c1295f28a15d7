package b.a.c.d;

import java.util.concurrent.Executor;

/**
 * Subscribes handlers to an event type, on the publisher's executor or on a given one.
 */
public interface d {
    <T> void a(Class<T> type, b_2<? super T> handler);

    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
