/*
 * Holds the root layout and the continue button from one inflation of activity_welcome. Both are
 * fixed when the binding is built.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_welcome that WelcomeActivity keeps.
 */
public final class ActivityWelcomeBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinue;

    public ActivityWelcomeBinding(ConstraintLayout root, MaterialButton btnContinue) {
        this.root = root;
        this.btnContinue = btnContinue;
    }
}
