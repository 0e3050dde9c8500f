/*
 * Stand-in for y6.k0_2, the minified name of kotlinx.coroutines.Dispatchers: b is Dispatchers.IO.
 */
package y6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class k0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private k0_2() {
    }
}
