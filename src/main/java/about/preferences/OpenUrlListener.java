/*
 * Dialog button handler that opens the stored URL with an ACTION_VIEW intent, using the owning
 * WebViewDialog's context.
 */
package about.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garvelor.app.aboutscreen.WebViewDialog;

public final class OpenUrlListener implements DialogInterface.OnClickListener {
    public final WebViewDialog fragment;
    public final String url;

    public OpenUrlListener(WebViewDialog fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.fragment.requireContext();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        context.startActivity(intent);
        // Dismissal comes after startActivity, so the dialog closes only once the viewer has been
        // launched.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
