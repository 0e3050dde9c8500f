/*
 * Stand-in for d7.o_2, the minified name of androidx.navigation.fragment.NavHostFragment's
 * companion: c(fragment) is findNavController.
 */
package d7;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class o_2 {
    private o_2() {
    }

    public static NavController c(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
