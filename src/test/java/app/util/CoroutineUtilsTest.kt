/*
 * Checks the CoroutineUtils helpers, each test running inside with(CoroutineUtils) so they read as
 * extensions. It covers resuming continuations under a queuing dispatcher, unconfined or on a
 * cancelled job, and graph-id lookups with the copied navigation attributes. It also covers the
 * image-in animation, array copies from collections whose size lies, and two byte and input-source
 * helpers.
 */
package app.util

import android.animation.*
import android.view.*
import androidx.navigation.*
import com.garvelor.app.photosurprise.R
import com.google.android.material.imageview.ShapeableImageView
import kotlin.coroutines.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CoroutineUtilsTest {
  // Reports size but yields 1..count, so the array helpers are tried with sizes both too large and
  // too small.
  private fun lying(size: Int, count: Int) = object : AbstractCollection<Int>() {
    override val size = size
    override fun iterator() = (1..count).iterator()
  }

  @Test
  fun dispatchResume() = with(CoroutineUtils) {
    val got = ArrayList<Any?>()
    fun record() = Continuation<Int>(EmptyCoroutineContext) { got += it.getOrNull() }
    record().dispatchResume(Result.success(1), null)
    val tasks = ArrayList<Runnable>()
    // The dispatcher only queues the block, so the resume with 2 is not recorded until the queued
    // task runs.
    DispatchedContinuation(object : CoroutineDispatcher() {
      override fun dispatch(context: CoroutineContext, block: Runnable) { tasks += block }
    }, record()).dispatchResume(Result.success(2), null)
    assertEquals(listOf<Any?>(1), got)
    tasks.single().run()
    // unconfined: a resume made while another runs waits on the loop until that one returns
    val inner = DispatchedContinuation(Dispatchers.Unconfined, record())
    // Here got holds [1, 2]; 4 is requested first but 3 is added first, giving [1, 2, 3, 4].
    DispatchedContinuation(Dispatchers.Unconfined, Continuation<Int>(EmptyCoroutineContext) {
      inner.dispatchResume(Result.success(4), null)
      got += it.getOrNull()
    }).dispatchResume(Result.success(3), null)
    assertEquals(listOf<Any?>(1, 2, 3, 4), got)
    var cancelled: Throwable? = null
    // With the job already cancelled, value 5 is dropped: the callback gets a
    // CancellationException and the continuation receives that same exception.
    DispatchedContinuation(Dispatchers.Unconfined, Continuation<Int>(Job().apply { cancel() }) { got += it.exceptionOrNull() })
      .dispatchResume(Result.success(5)) { cancelled = it }
    assertTrue(cancelled is CancellationException)
    assertSame(cancelled, got.last())
  }

  @Test
  fun navigationHelpers() = with(CoroutineUtils) {
    val destination = NavDestination("test").apply { id = 2 }
    NavGraph(NavGraphNavigator(NavigatorProvider())).apply { id = 1 }.addDestination(destination)
    assertTrue(destination.hasDestination(1))
    assertFalse(destination.hasDestination(3))
    assertTrue(destination.hasAnyDestination(setOf(3, 1)))
    assertFalse(destination.hasAnyDestination(setOf(3)))
    // These own copies must equal the navigation library's styleable arrays element by element.
    listOf(R.styleable.NavAction to DESTINATION_ATTRS, R.styleable.NavArgument to ARGUMENT_ATTRS,
      R.styleable.NavDeepLink to DEEP_LINK_ATTRS, R.styleable.NavGraphNavigator to NAV_GRAPH_ATTRS,
      R.styleable.Navigator to NAVIGATOR_ATTRS).forEach { (library, own) -> assertArrayEquals(library, own) }
  }

  @Test
  fun animateImageIn() = with(CoroutineUtils) {
    val view = ShapeableImageView(RuntimeEnvironment.getApplication())
    val set = AnimatorSet()
    view.animateImageIn(set)
    assertEquals(listOf("alpha", "scaleX", "scaleY"), set.childAnimations.map { (it as ObjectAnimator).propertyName })
    set.end()
    assertEquals(1f, view.scaleX * view.alpha, 0f)
  }

  @Test
  fun toArrays() = with(CoroutineUtils) {
    // Empty input returns the shared EMPTY_ARRAY instance; reported size 5 with one element trims
    // to length 1, size 2 with five elements grows to hold all five.
    assertSame(EMPTY_ARRAY, emptyList<Int>().toObjectArray())
    assertArrayEquals(arrayOf<Any?>(1), lying(5, 1).toObjectArray())
    assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), lying(2, 5).toObjectArray())
    val target = arrayOf<Any?>("x", "x", "x", "x")
    // A target with room is filled in place: size 3, two elements, length 4 gives 1, 2, a null
    // after the last element, and the last slot keeps its x.
    assertSame(target, lying(3, 2).toTypedArray(target))
    assertArrayEquals(arrayOf<Any?>(1, 2, null, "x"), target)
    // A too-short target is replaced by a new array of its component type, here Integer, sized to
    // the three elements actually yielded.
    val grown = lying(1, 3).toTypedArray(arrayOfNulls<Int>(0) as Array<Any?>)
    assertEquals(Int::class.javaObjectType, grown.javaClass.componentType)
    assertArrayEquals(arrayOf<Any?>(1, 2, 3), grown)
    assertArrayEquals(arrayOf<Any?>(null, "x"), emptyList<Int>().toTypedArray(arrayOf("y", "x")))
  }

  @Test
  fun smallHelpers() = with(CoroutineUtils) {
    val block = ByteArray(16).also { it[0] = -128; it[1] = -128; it[15] = 1 }
    // Trace: shifting the 16 bytes left one bit turns 80 80 .. 01 into 01 00 .. 02, and the bit
    // carried out of byte 0 changes the last byte from 02 to 85.
    assertArrayEquals(ByteArray(16).also { it[0] = 1; it[15] = 0x85.toByte() }, gfDouble(block))
    assertThrows(IllegalArgumentException::class.java) { gfDouble(ByteArray(15)) }
    val event = MotionEvent.obtain(0, 0, 0, 0f, 0f, 0).apply { source = 0x5002 }
    // Every bit of the queried mask must be in the source: 0x5002 holds all of 0x1002 but lacks
    // the 0x8 bit of 0x1008.
    assertTrue(event.isFromSource(0x1002))
    assertFalse(event.isFromSource(0x1008))
  }
}
