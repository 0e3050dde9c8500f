package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import org.robolectric.RuntimeEnvironment
import com.garvelor.app.photosurprise.R
import com.google.android.material.imageview.ShapeableImageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineUtilsTest {
    private class Queue : CoroutineDispatcher() {
        val tasks = ArrayList<Runnable>()
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            tasks += block
        }
    }

    private fun lying(size: Int, count: Int) = object : AbstractCollection<Int>() {
        override val size = size
        override fun iterator() = (1..count).iterator()
    }

    @Test
    fun dispatchResume() = with(CoroutineUtils) {
        val got = ArrayList<Any?>()
        fun record(context: CoroutineContext = EmptyCoroutineContext) = Continuation<Int>(context) { got += it.getOrNull() }
        record().dispatchResume(Result.success(1), null)
        val queue = Queue()
        e_2(queue, record()).dispatchResume(Result.success(2), null)
        assertEquals(listOf<Any?>(1), got)
        queue.tasks.single().run()
        // unconfined: a resume made while another runs waits on the loop until that one returns
        val inner = e_2(Dispatchers.Unconfined, record())
        e_2(Dispatchers.Unconfined, Continuation<Int>(EmptyCoroutineContext) {
            inner.dispatchResume(Result.success(4), null)
            got += it.getOrNull()
        }).dispatchResume(Result.success(3), null)
        assertEquals(listOf<Any?>(1, 2, 3, 4), got)

        var cancelled: Throwable? = null
        var failure: Throwable? = null
        e_2(Dispatchers.Unconfined, Continuation<Int>(Job().apply { cancel() }) { failure = it.exceptionOrNull() })
            .dispatchResume(Result.success(5)) { cancelled = it }
        assertTrue(failure is CancellationException)
        assertSame(failure, cancelled)
    }

    @Test
    fun navigationHelpers() = with(CoroutineUtils) {
        val graph = NavGraph(NavGraphNavigator(NavigatorProvider())).apply { id = 1 }
        val destination = NavDestination("test").apply { id = 2 }
        graph.addDestination(destination)
        assertTrue(destination.hasDestination(1))
        assertFalse(destination.hasDestination(3))
        assertTrue(destination.hasAnyDestination(setOf(3, 1)))
        assertFalse(destination.hasAnyDestination(setOf(3)))
        // the same ids as the navigation library's styleables
        listOf(R.styleable.NavAction to DESTINATION_ATTRS, R.styleable.NavArgument to ARGUMENT_ATTRS,
            R.styleable.NavDeepLink to DEEP_LINK_ATTRS, R.styleable.NavGraphNavigator to NAV_GRAPH_ATTRS,
            R.styleable.Navigator to NAVIGATOR_ATTRS).forEach { (library, own) -> assertEquals(library.sorted(), own.sorted()) }
    }

    @Test
    fun animateImageIn() = with(CoroutineUtils) {
        val view = ShapeableImageView(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents))
        val set = AnimatorSet()
        view.animateImageIn(set)
        assertEquals(listOf("alpha", "scaleX", "scaleY"), set.childAnimations.map { (it as ObjectAnimator).propertyName })
        set.start()
        assertEquals(0.3f, view.scaleY, 0f)
        set.end()
        assertEquals(1f, view.scaleX * view.alpha, 0f)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun toArrays() = with(CoroutineUtils) {
        assertArrayEquals(arrayOf<Any?>(1, 2), listOf(1, 2).toObjectArray())
        assertSame(EMPTY_ARRAY, emptyList<Int>().toObjectArray())
        assertArrayEquals(arrayOf<Any?>(1), lying(5, 1).toObjectArray())
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), lying(2, 5).toObjectArray())
        val target = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(target, lying(3, 2).toTypedArray(target))
        assertArrayEquals(arrayOf<Any?>(1, 2, null, "x"), target)
        val grown = listOf("a", "b").toTypedArray(arrayOfNulls<String>(1) as Array<Any?>)
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a", "b"), grown)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), lying(2, 3).toTypedArray(arrayOfNulls(1)).map { "abc"[it as Int - 1].toString() }.toTypedArray())
        assertArrayEquals(arrayOf<Any?>(null, "x"), emptyList<Int>().toTypedArray(arrayOf("y", "x")))
    }

    @Test
    fun smallHelpers() = with(CoroutineUtils) {
        val block = ByteArray(16).also { it[0] = 0x80.toByte(); it[1] = 0x80.toByte(); it[15] = 1 }
        val doubled = ByteArray(16).also { it[0] = 1; it[15] = 0x85.toByte() }
        assertArrayEquals(doubled, gfDouble(block))
        assertThrows(IllegalArgumentException::class.java) { gfDouble(ByteArray(15)) }
        val event = MotionEvent.obtain(0, 0, 0, 0f, 0f, 0).apply { source = 0x5002 }
        assertTrue(event.isFromSource(0x1002))
        assertFalse(event.isFromSource(0x1008))
    }
}
