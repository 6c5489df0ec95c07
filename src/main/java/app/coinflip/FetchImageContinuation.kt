/*
 * Suspends while the source fetches the request kept in the holder.
 */
package app.coinflip

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchImage(source: ImageSource, holder: RequestHolder) {
    source.fetch(holder.request)
}
