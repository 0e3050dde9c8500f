/*
 * Checks NavigationUtils under Robolectric: finding a NavController from nested and unnested
 * fragments, and routing coroutine exceptions to the context's handler or the thread's. It also
 * checks merging undelivered-element failures and the corner and elevation helpers.
 */
package app.util

import android.view.*
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.navigation.fragment.NavHostFragment
import com.garvelor.app.photosurprise.ui.MainCoverFragment
import com.google.android.material.shape.*
import kotlin.coroutines.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class NavigationUtilsTest {
  @Test
  fun findNavController() {
    val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
    val host = NavHostFragment()
    val child = MainCoverFragment()
    val lone = MainCoverFragment()
    // Both cover fragments are capped at CREATED, so they are attached without being started; lone
    // sits beside the host, child inside it.
    manager.beginTransaction().add(host, "h").add(lone, "l").setMaxLifecycle(lone, CREATED).commitNow()
    host.childFragmentManager.beginTransaction().add(child, "c").setMaxLifecycle(child, CREATED).commitNow()
    // child is found through its parent chain; lone needs the host to be the activity's primary
    // navigation fragment.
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
    // Swapped to record what reaches the thread, and restored in finally for later tests.
    thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
    val boom = IllegalStateException()
    val failure = RuntimeException()
    val handle = NavigationUtils::handleCoroutineException
    try {
      handle(CoroutineExceptionHandler { _, e -> seen += e }, boom)
      handle(EmptyCoroutineContext, boom)
      handle(CoroutineExceptionHandler { _, _ -> throw failure }, boom)
      handle(CoroutineExceptionHandler { _, e -> throw e }, boom)
    } finally {
      thread.uncaughtExceptionHandler = global
    }
    // Trace: the context handler takes boom; with no handler, boom reaches the thread. A handler
    // throwing failure sends a new exception caused by failure with boom suppressed; a handler
    // rethrowing boom sends boom itself, unwrapped.
    assertEquals(listOf(boom, boom), seen.take(2))
    assertSame(failure, seen[2].cause)
    assertSame(boom, seen[2].suppressed[0])
    assertSame(boom, seen[3])
  }

  @Test
  fun callUndeliveredElement() {
    assertNull(callUndeliveredElement<Int>({}, 1, null))
    val failure = RuntimeException()
    // With no earlier exception, a throwing callback yields a new one caused by it. Given one, a
    // new throw is suppressed into it and it is returned, but rethrowing its own cause returns
    // something else.
    val first = callUndeliveredElement<Int>({ throw failure }, 1, null)!!
    assertSame(failure, first.cause)
    val other = RuntimeException()
    assertSame(first, callUndeliveredElement<Int>({ throw other }, 2, first))
    assertSame(other, first.suppressed.single())
    assertNotSame(first, callUndeliveredElement<Int>({ throw failure }, 3, first))
  }

  @Test
  fun shapeHelpers() {
    // Of the values tried, only 1 gives a cut corner; 0 and 7 both fall to rounded.
    assertTrue(NavigationUtils.createStrategy(1) is CutCornerTreatment)
    assertTrue(NavigationUtils.createStrategy(0) is RoundedCornerTreatment)
    assertTrue(NavigationUtils.createStrategy(7) is RoundedCornerTreatment)
    val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
      com.google.android.material.R.style.Theme_MaterialComponents)
    val view = View(context)
    FrameLayout(context).apply { elevation = 2f }.addView(FrameLayout(context).apply { elevation = 4f; addView(view) })
    val overlaid = MaterialShapeDrawable.createWithElevationOverlay(context)
    val plain = MaterialShapeDrawable()
    updateScrollOffset(view, overlaid)
    updateScrollOffset(view, plain)
    // The drawable with the elevation overlay takes the ancestors' summed elevation, 2 + 4 = 6;
    // the plain one stays at 0.
    assertEquals(6f, overlaid.parentAbsoluteElevation, 0f)
    assertEquals(0f, plain.parentAbsoluteElevation, 0f)
  }
}
