/*
 * Single-method supplier of T; callers reach the value only through get().
 */
package b.a.c.e;

/**
 * Provides a value.
 */
public interface a_2<T> {
    T get();
}
