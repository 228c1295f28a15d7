package com.google.firebase.components;

final class a_2 {

    private a_2() {
    }

    /**
     * Hands the value back unchanged.
     */
    static <T> T access$100(final T value) {
        return value;
    }
}
