package com.garvelor.app.photosurprise.core;

import androidx.preference.PreferenceDialogFragmentCompat;

import q6.j_2;

/**
 * Dialog fragment for a preference; its close callback acts only on a positive result.
 */
public final class DialogPrefCompat extends PreferenceDialogFragmentCompat {
    @Override
    public final void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            j_2.j("positiveResult");
            throw null;
        }
    }
}
