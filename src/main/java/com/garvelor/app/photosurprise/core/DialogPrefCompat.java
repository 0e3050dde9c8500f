package com.garvelor.app.photosurprise.core;

import android.os.Bundle;

import androidx.preference.PreferenceDialogFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment for a preference; its close callback acts only on a positive result.
 */
public final class DialogPrefCompat extends PreferenceDialogFragmentCompat {
    /** Runs on OK; the screen that shows the dialog sets it. */
    public Runnable positiveResult;

    /** The dialog for the preference with this key, as PreferenceDialogFragmentCompat needs it. */
    public static DialogPrefCompat newInstance(String key) {
        DialogPrefCompat dialog = new DialogPrefCompat();
        Bundle arguments = new Bundle(1);
        arguments.putString(ARG_KEY, key);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            if (this.positiveResult == null) {
                Intrinsics.throwUninitializedPropertyAccessException("positiveResult");
            }
            this.positiveResult.run();
        }
    }
}
