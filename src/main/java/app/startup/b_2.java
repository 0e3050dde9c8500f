package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Own name of androidx.startup's Initializer: b(context) creates the component, a() lists the
 * initializer classes that must run first.
 */
public interface b_2<T> {
    T b(Context context);

    List<Class<? extends b_2<?>>> a();
}
