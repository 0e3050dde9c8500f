/*
 * Stand-in for e.d_2, a class the minifier merged: c(view, id) is
 * androidx.viewbinding.ViewBindings.findChildViewById, d(view) is
 * androidx.navigation.Navigation.findNavController.
 */
package e;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

public final class d_2 {
    private d_2() {
    }

    public static <T extends View> T c(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController d(View view) {
        return Navigation.findNavController(view);
    }
}
