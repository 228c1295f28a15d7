package com.google.firebase.components;

final class r implements b.a.c.e.a_2
{
    private final c a;
    private final b_2 b;
    
    private r(final c factory, final b_2 input) {
        this.a = factory;
        this.b = input;
    }
    
    public static b.a.c.e.a_2 a(final c componentFactory, final b_2 componentContainer) {
        return new r(componentFactory, componentContainer);
    }
    
    @Override
    public final Object get() {
        return this.a.a(this.b);
    }
}
