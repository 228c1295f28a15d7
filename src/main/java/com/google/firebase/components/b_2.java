package com.google.firebase.components;

/**
 * The container handed to component factories.
 */
public interface b_2 {
}
