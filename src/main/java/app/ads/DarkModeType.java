/*
 * Maps the three dark mode preference names to the int codes 1 to 3. Any other name is rejected
 * with IllegalArgumentException, and null with NullPointerException.
 */
package app.ads;

public final class DarkModeType {
    /** The codes fromName returns: follow the system (or battery saver), off, on. */
    public static final int BATTERY = 1;
    public static final int LIGHT = 2;
    public static final int DARK = 3;

    /**
     * For example, "DARK_MODE_OFF" gives 2, equal to LIGHT; matching is exact and case-sensitive.
     */
    public static int fromName(String str) {
        if (str != null) {
            if (str.equals("DARK_MODE_FOLLOW_SYSTEM")) {
                return 1;
            }
            if (str.equals("DARK_MODE_OFF")) {
                return 2;
            }
            if (str.equals("DARK_MODE_ON")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant com.garvelor.app.photosurprise.core.DarkModeType." + str);
        }
        throw new NullPointerException("Name is null");
    }
}
