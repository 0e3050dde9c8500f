/*
 * Dialog button handler that just dismisses its dialog, whichever button was pressed. A null
 * dialog is ignored.
 */
package about.preferences;

import android.content.DialogInterface;

public final class WebDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
