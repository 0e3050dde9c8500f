package app.util

import androidx.navigation.Navigation
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garvelor.app.photosurprise.ui.MainCoverFragment
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.core.view.ViewCompat

/**
 * Finds the [NavController] of the closest [NavHostFragment] among this fragment, its parents and
 * their primary navigation fragments, else the one set on the fragment's view or dialog window.
 */
fun MainCoverFragment.findNavController(): NavController {
    var current: Fragment? = this
    // For each fragment, it checks the fragment itself, then the primary navigation fragment of
    // its manager, then moves to the parent.
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }
        current = current.parentFragment
    }
    // The view is used only when no NavHostFragment was found among the ancestors.
    val fragmentView = view
    if (fragmentView != null) {
        return Navigation.findNavController(fragmentView)
    }
    // Used when the fragment has no view. It throws when there is no dialog window either.
    val dialogView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
    return Navigation.findNavController(dialogView)
}

object NavigationUtils {

    fun createStrategy(mode: Int): CornerTreatment {
        // Mode 0 and any unknown mode give the same strategy.
        return when (mode) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }
    }

    /**
     * Passes [exception] to the context's exception handler; when there is none, or it fails,
     * the exception is handled globally.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (e: Throwable) {
            var result = exception
            // If the handler rethrew the same exception, it is passed on as is. Otherwise a
            // wrapper whose cause is the handler's failure is used, so neither exception is lost.
            if (result !== e) {
                val e0 = RuntimeException("Exception while trying to handle coroutine exception", e)
                e0.addSuppressed(result)
                result = e0
            }
            y6.z.a(context, result)
            return
        }
        y6.z.a(context, exception)
    }

}

/**
 * Stores the summed elevation of the view's parents on the drawable when its elevation
 * overlay is enabled.
 */
fun updateScrollOffset(root: View, drawable: MaterialShapeDrawable) {
    val overlayEnabled = drawable.isElevationOverlayEnabled
    if (overlayEnabled) {
        var current: ViewParent? = root.parent
        var elevation = 0F
        // The loop sums every View ancestor and stops at the first parent that is not a View. For
        // example, parents at 2 and 4 give 6.
        while (current is View) {
            elevation += ViewCompat.getElevation(current)
            current = current.parent
        }
        // Only update when the elevation differs.
        if (drawable.parentAbsoluteElevation != elevation) {
            drawable.parentAbsoluteElevation = elevation
        }
    }
}

/**
 * Calls the undelivered element handler for [element]. A failure of the handler is returned
 * as a new exception or added as suppressed to [undelivered].
 */
fun <E> callUndeliveredElement(
    onUndeliveredElement: (E) -> Unit,
    element: E,
    undelivered: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        onUndeliveredElement(element) // execute handler
    } catch (throwable: Throwable) {
        // A new exception is returned when nothing was collected yet, or when the handler rethrew
        // the recorded cause, so that cause is not added to its own wrapper.
        if (undelivered == null || undelivered.cause === throwable) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", throwable)
        }
        undelivered.addSuppressed(throwable)
    }
    // Returns undelivered unchanged when the handler succeeds, so null stays null.
    return undelivered
}
