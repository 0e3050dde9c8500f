/*
 * Stand-in for the ads SDK's banner AdView (minified b3.g_2), which is not served: see i_2.
 */
package b3;

import android.content.Context;
import android.util.AttributeSet;

public class g_2 extends i_2 {
    public g_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
