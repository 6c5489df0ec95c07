package app.coinflip

import android.content.pm.ApplicationInfo
import java.util.concurrent.atomic.AtomicInteger

// The logic-free types of the usage area.
data class TimeRange(val start: Long, val end: Long)
data class LongValue(val value: Long)
enum class ErrorCode { USAGE_BREAKER_NO_USAGE_PERMISSION }
enum class UsageState { LOADING, READY }
class ReportContext
fun interface BreakListener { fun onBreak(code: ErrorCode, breaker: Breaker) }
class Breaker(val listener: BreakListener)
data class LaunchableApp(val label: String, val appInfo: ApplicationInfo)
class CounterState(var value: Int)
class CounterRef(val ref: AtomicInteger)
class CounterHolder(val counter: CounterRef)
interface SessionState
interface ErrorState : SessionState
data class FailureMarker(val code: Int, val throwable: Throwable) : ErrorState
data class CounterEvent(val hash: Int, val value: Int, val key: Any?) : SessionState
data class UsageSnapshot(val lastUsage: Long?) : SessionState
class SessionStateHolder(@Volatile private var state: SessionState) { fun current() = state; fun update(state: SessionState) { this.state = state } }
