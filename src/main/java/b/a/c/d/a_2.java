/*
 * Holds the event's type as a Class, given once at construction and returned unchanged by a().
 */
package b.a.c.d;

/**
 * An event; handlers are filed by its type.
 */
public class a_2<T> {
    private final Class<T> a;

    public a_2(final Class<T> type) {
        this.a = type;
    }

    public Class<T> a() {
        return this.a;
    }
}
