/*
 * Tests AppInitializer discovery from metadata. Only entries whose value is the startup marker
 * string are run, dependencies run first and only once, and results are kept by class. A
 * dependency cycle fails.
 */
package app.startup

import android.content.Context
import androidx.core.os.bundleOf
import androidx.startup.Initializer
import androidx.startup.StartupException
import com.garvelor.app.photosurprise.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

private val created = ArrayList<String>()

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
  open class Init(private vararg val dependencies: Class<out Initializer<*>>) : Initializer<String> {
    /**
     * Adds the simple name to the file-level list, which records the order of creation, and
     * returns that name as the result.
     */
    override fun create(context: Context) = javaClass.simpleName.also { created += it }
    override fun dependencies() = dependencies.toList()
  }
  class A : Init(B::class.java)
  class B : Init()
  class C : Init(D::class.java)
  // C and D depend on each other, which forms the cycle that the last assertion expects.
  class D : Init(C::class.java)

  @Test
  fun discoverAndInitialize() {
    val app = RuntimeEnvironment.getApplication()
    val initializer = AppInitializer.getInstance(app)
    assertSame(initializer, AppInitializer.getInstance(app))
    val marker = app.getString(R.string.androidx_startup)
    initializer.discoverAndInitialize(null)
    initializer.discoverAndInitialize(bundleOf(A::class.java.name to marker, B::class.java.name to marker, "x" to "y"))
    /**
     * A depends on B, so B is created first, and B's own entry does not create it again. The null
     * bundle and the unmarked entry start nothing.
     */
    assertEquals(listOf("B", "A"), created)
    assertEquals("A", initializer.initialized[A::class.java])
    val error = assertThrows(StartupException::class.java) { initializer.discoverAndInitialize(bundleOf(C::class.java.name to marker)) }
    assertEquals("Cannot initialize ${C::class.java.name}. Cycle detected.", generateSequence<Throwable>(error) { it.cause }.last().message)
  }
}
