/*
 * Builds a Material alert dialog whose message is an asset file, read in full as UTF-8 and
 * converted by HtmlUtils.fromHtml. The title comes from the arguments, and FileDismissListener
 * handles the OK button. The file is read again each time the dialog is created.
 */
package com.garvelor.app.aboutscreen;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import about.preferences.FileDismissListener;
import about.preferences.HtmlUtils;

/**
 * Shows the text of the asset named by ARG_KEY_FILE, rendered as HTML, under ARG_TITLE.
 */
public final class FileTextDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments.
        Bundle arguments = requireArguments();
        String text;
        // try-with-resources closes the asset stream before the dialog is built.
        try (InputStream in = requireContext().getAssets().open(arguments.getString("ARG_KEY_FILE", ""))) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset makes dialog creation fail instead of showing empty
            // text.
            throw new IllegalStateException(e);
        }
        return new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(arguments.getString("ARG_TITLE"))
                .setMessage(HtmlUtils.fromHtml(text))
                .setPositiveButton(android.R.string.ok, new FileDismissListener())
                .create();
    }
}
