/*
 * Queries usage over the last three hours, stores any returned time as lastUsage, reports a
 * missing usage permission to the breaker's listener on failure, then sets and publishes READY.
 */
package app.coinflip

import bitpit.launcher.usage.stats.UnknownAppUseException

suspend fun UsageStatsStatSource.RecentUsageCheckCoroutine() {
            val now = System.currentTimeMillis()
            // 3 * 60 * 60 * 1000 ms is 10,800,000 ms, so the window runs three hours back to now.
            val range = TimeRange(now - 3 * 60 * 60 * 1000, now)

            provider.queryUsage(range)
                .onSuccess { time ->
                    time?.let { lastUsage = LongValue(it) }
                }
                .onFailure { ex ->
                    // every failure is expected to be an UnknownAppUseException
                    ex as UnknownAppUseException
                    breaker.listener.onBreak(ErrorCode.USAGE_BREAKER_NO_USAGE_PERMISSION, breaker)
                }
            state = UsageState.READY
            setState(state)
        }
