/*
 * Shows a welcome screen whose continue button is handled by WelcomeStartClickListener. onCreate
 * inflates activity_welcome and checks in a fixed order that fourteen required views exist. When
 * all are there, it keeps only the root and the continue button in the binding and sets the root
 * as content. If any is missing, it throws with the name of the first absent one and sets no
 * content.
 */
package com.garvelor.app.photosurprise.ui;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvelor.app.photosurprise.R;
import com.google.android.material.button.MaterialButton;

import app.collage.WelcomeStartClickListener;
import app.databinding.ActivityWelcomeBinding;
import app.util.ActivitySetup;

public final class WelcomeActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Holds only the root and the continue button, and is assigned only once every check in
     * onCreate has passed.
     */
    public ActivityWelcomeBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySetup.apply(this);

        // Binds the layout, failing with the id of the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // missingId is set to each id just before its check, so a failure names the first missing
        // view in this order even when later ones are missing too. For example, with icon_1 and
        // icon_2 present but icon_3 absent, the message names icon_3.
        int missingId = R.id.btn_continue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.icon_1;
            // Every view other than btn_continue is only checked for presence and never stored.
            if (ViewBindings.findChildViewById(view, R.id.icon_1) != null) {
                missingId = R.id.icon_2;
                if (ViewBindings.findChildViewById(view, R.id.icon_2) != null) {
                    missingId = R.id.icon_3;
                    if (ViewBindings.findChildViewById(view, R.id.icon_3) != null) {
                        missingId = R.id.icon_app;
                        if (ViewBindings.findChildViewById(view, R.id.icon_app) != null) {
                            missingId = R.id.icon_secure;
                            if (ViewBindings.findChildViewById(view, R.id.icon_secure) != null) {
                                missingId = R.id.tv_advisory;
                                if (ViewBindings.findChildViewById(view, R.id.tv_advisory) != null) {
                                    missingId = R.id.tv_feature_one_summary;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_feature_one_summary) != null) {
                                        missingId = R.id.tv_feature_one_title;
                                        if (ViewBindings.findChildViewById(view, R.id.tv_feature_one_title) != null) {
                                            missingId = R.id.tv_feature_third_summary;
                                            if (ViewBindings.findChildViewById(view, R.id.tv_feature_third_summary) != null) {
                                                missingId = R.id.tv_feature_third_title;
                                                if (ViewBindings.findChildViewById(view, R.id.tv_feature_third_title) != null) {
                                                    missingId = R.id.tv_feature_two_summary;
                                                    if (ViewBindings.findChildViewById(view, R.id.tv_feature_two_summary) != null) {
                                                        missingId = R.id.tv_feature_two_title;
                                                        if (ViewBindings.findChildViewById(view, R.id.tv_feature_two_title) != null) {
                                                            missingId = R.id.tv_title;
                                                            if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                                // The cast throws ClassCastException if the layout's
                                                                // root is not a ConstraintLayout.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                binding = new ActivityWelcomeBinding(root, btnContinue);

                                                                // Content is set only after every check has passed,
                                                                // so a failed check throws before anything is shown.
                                                                setContentView(root);

                                                                binding.btnContinue.setOnClickListener(
                                                                        new WelcomeStartClickListener(this));
                                                                // Returning here skips the throw below, which runs
                                                                // only when a check fails.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, for example
        // com.garvelor.app.photosurprise:id/tv_title.
        String resourceName = view.getResources().getResourceName(missingId);
        // onCreate never completes without a binding: a missing view always ends it with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
