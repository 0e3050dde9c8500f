/*
 * Stand-in for y6.p1_2, the minified kotlinx ThreadLocalEventLoop (internal): a() gives this
 * thread's event loop, on which unconfined continuations queue while another one resumes.
 */
package y6

object p1_2 {
    private val loops = ThreadLocal.withInitial { EventLoop() }

    fun a(): EventLoop = loops.get()
}

/**
 * The kotlinx EventLoop (internal) as the unconfined resuming uses it: m counts the users, an
 * unconfined one as 1 shl 32, so m >= 1 shl 32 means an unconfined loop is running.
 */
class EventLoop {
    @JvmField
    var m = 0L
    private val queue = ArrayDeque<Runnable>()

    /** dispatchUnconfined: queues the task. */
    fun l(task: Runnable) = queue.addLast(task)

    /** incrementUseCount. */
    fun n(unconfined: Boolean) {
        m += if (unconfined) 1L shl 32 else 1L
    }

    /** decrementUseCount(unconfined = true). */
    fun k() {
        m -= 1L shl 32
    }

    /** processUnconfinedEvent: runs the oldest queued task; false when there was none. */
    fun x(): Boolean {
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }
}
