/*
 * Stand-in for q6.r_2, the minified name of kotlin.jvm.internal.Reflection: a(cls) is
 * getOrCreateKotlinClass.
 */
package q6;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class r_2 {
    private r_2() {
    }

    public static KClass a(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
