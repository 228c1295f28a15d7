/*
 * Builds a T from the container it is handed; ProviderTest counts these calls.
 */
package com.google.firebase.components;

/**
 * Factory of a component: builds its value from the container.
 */
public interface c<T> {
    T a(b_2 componentContainer);
}
