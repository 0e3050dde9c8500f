/*
 * Stand-in for the ads SDK's LoadAdError (minified b3.j_2), which is not served: a code and a
 * message.
 */
package b3;

public class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
