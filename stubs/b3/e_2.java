/*
 * Stand-in for the ads SDK's AdRequest (minified b3.e_2), which is not served: a plain value that
 * holds the network extras its builder (a_2) was given. No ads are fetched.
 */
package b3;

import android.os.Bundle;

public class e_2 {
    private final Bundle networkExtras;

    public e_2(a_2 builder) {
        this.networkExtras = builder.networkExtras;
    }

    /** The extras bundle given to the builder, or null when none was. */
    public Bundle getNetworkExtrasBundle() {
        return networkExtras;
    }

    /** AdRequest.Builder: a(bundle) adds the extras bundle of the ads network adapter. */
    public static class a_2 {
        Bundle networkExtras;

        public a_2 a(Bundle extras) {
            this.networkExtras = extras;
            return this;
        }
    }
}
