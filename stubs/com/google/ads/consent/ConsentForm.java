/*
 * Stand-in for the Google consent SDK's ConsentForm, which is not served: g() (load) reports the
 * form loaded, h() (show) opens a plain dialog listing the options its builder enabled; choosing
 * one stores that status and closes the form through onConsentFormClosed(status, false).
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final List<ConsentStatus> options;
    private Dialog dialog;

    public ConsentForm(Builder builder) {
        this.context = builder.context;
        this.privacyUrl = builder.privacyUrl;
        this.listener = builder.listener;
        this.options = builder.options;
    }

    public void g() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (privacyUrl == null) {
                listener.onConsentFormError("No privacy policy URL");
            } else {
                listener.c();
            }
        });
    }

    /**
     * Shows the dialog whether or not g() ran first, since no load state is kept; the SDK's show
     * instead reports onConsentFormError and shows nothing until the form has loaded.
     */
    public void h() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i) == ConsentStatus.PERSONALIZED ? "Personalized ads" : "Non-personalized ads";
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("Ads and your data")
                .setItems(labels, (d, which) -> {
                    ConsentStatus status = options.get(which);
                    ConsentInformation.getInstance(context).setConsentStatus(status);
                    listener.onConsentFormClosed(status, false);
                })
                .setCancelable(false)
                .create();
        dialog.show();
        listener.d();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** ConsentForm.Builder: i() offers personalized ads, h() non-personalized ads. */
    public static class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        final List<ConsentStatus> options = new ArrayList<>();

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder i() {
            options.add(ConsentStatus.PERSONALIZED);
            return this;
        }

        public Builder h() {
            options.add(ConsentStatus.NON_PERSONALIZED);
            return this;
        }
    }
}
