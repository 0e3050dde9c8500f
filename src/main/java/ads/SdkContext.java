package ads;

import android.content.Context;

/** The SDK's application context; instance is set when the SDK starts. */
public final class SdkContext {
    public static SdkContext instance;

    public final Context context;

    public SdkContext(Context context) {
        this.context = context;
    }
}
