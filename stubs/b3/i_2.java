/*
 * Stand-in for the ads SDK's BaseAdView (minified b3.i_2), which is not served: a plain view that
 * records the last request it was asked to load (b = loadAd) and shows no ad.
 */
package b3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    private e_2 lastRequest;

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(e_2 request) {
        this.lastRequest = request;
    }

    public e_2 getLastRequest() {
        return lastRequest;
    }
}
