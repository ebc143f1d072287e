package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component that AppInitializer creates once: a() lists the initializers it depends on, b() creates it.
 */
public interface Initializer<T> {

    List<Class<? extends Initializer<?>>> a();

    T b(Context context);
}
