package app.util

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.garvelor.app.photosurprise.ui.MainCoverFragment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationUtilsTest {
    @Test
    fun findNavController() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val host = NavHostFragment()
        val child = MainCoverFragment()
        val lone = MainCoverFragment()
        manager.beginTransaction().add(host, "host").add(lone, "lone").setMaxLifecycle(lone, Lifecycle.State.CREATED).commitNow()
        host.childFragmentManager.beginTransaction().add(child, "child").setMaxLifecycle(child, Lifecycle.State.CREATED).commitNow()
        assertSame(host.navController, child.findNavController())
        val error = assertThrows(IllegalStateException::class.java) { lone.findNavController() }
        assertTrue(error.message!!.endsWith("does not have a NavController set"))
        manager.beginTransaction().setPrimaryNavigationFragment(host).commitNow()
        assertSame(host.navController, lone.findNavController())
    }

    @Test
    fun handleCoroutineException() {
        val seen = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val global = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
        try {
            val boom = IllegalStateException()
            val failure = RuntimeException()
            NavigationUtils.handleCoroutineException(CoroutineExceptionHandler { _, e -> seen += e }, boom)
            NavigationUtils.handleCoroutineException(EmptyCoroutineContext, boom)
            NavigationUtils.handleCoroutineException(CoroutineExceptionHandler { _, _ -> throw failure }, boom)
            NavigationUtils.handleCoroutineException(CoroutineExceptionHandler { _, e -> throw e }, boom)
            assertEquals(listOf(boom, boom), seen.take(2))
            assertSame(failure, seen[2].cause)
            assertSame(boom, seen[2].suppressed[0])
            assertSame(boom, seen[3])
        } finally {
            thread.uncaughtExceptionHandler = global
        }
    }

    @Test
    fun callUndeliveredElement() {
        assertNull(callUndeliveredElement<Int>({}, 1, null))
        val failure = RuntimeException()
        val first = callUndeliveredElement<Int>({ throw failure }, 1, null)!!
        assertSame(failure, first.cause)
        val other = RuntimeException()
        assertSame(first, callUndeliveredElement<Int>({ throw other }, 2, first))
        assertSame(other, first.suppressed.single())
        assertNotSame(first, callUndeliveredElement<Int>({ throw failure }, 3, first))
    }

    @Test
    fun shapeHelpers() {
        assertTrue(NavigationUtils.createStrategy(1) is CutCornerTreatment)
        assertTrue(NavigationUtils.createStrategy(0) is RoundedCornerTreatment)
        assertTrue(NavigationUtils.createStrategy(7) is RoundedCornerTreatment)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents)
        val view = View(context)
        FrameLayout(context).apply { elevation = 2f }.addView(FrameLayout(context).apply { elevation = 4f; addView(view) })
        val overlaid = MaterialShapeDrawable.createWithElevationOverlay(context)
        updateScrollOffset(view, overlaid)
        assertEquals(6f, overlaid.parentAbsoluteElevation, 0f)
        val plain = MaterialShapeDrawable()
        updateScrollOffset(view, plain)
        assertEquals(0f, plain.parentAbsoluteElevation, 0f)
    }
}
