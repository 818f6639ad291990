package com.Belnofen.WoodenLetter.services;

/**
 * Passes the value of {@code source} to the object it is invoked with; every {@code _type} does the same.
 */
public final class CallbackInvoker implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int _type;
    public final androidx.camera.core.impl.QueryUrlBuilder source;

    public CallbackInvoker(androidx.camera.core.impl.QueryUrlBuilder source, int type) {
        super();
        this._type = type;
        this.source = source;
    }

    /**
     * Throws ClassCastException unless o1 is an okhttp3.Request.Builder; returns
     * kotlin.Unit.INSTANCE, never a value from o1.
     */
    @Override public final Object invoke(Object o1) {
        switch (this._type) {
            case 0: {
                ((okhttp3.Request.Builder) o1).url(this.source.build());
                break;
            }
            default: {
                ((okhttp3.Request.Builder) o1).url(this.source.build());
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
