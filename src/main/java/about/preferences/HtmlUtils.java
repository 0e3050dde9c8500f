/*
 * Parses an HTML string into styled text, with flag 0 selecting legacy mode.
 */
package about.preferences;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, 0);
    }
}
