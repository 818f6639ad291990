package callback

import kotlinx.coroutines.CoroutineScope

/** Work run inside a coroutine scope that the caller builds. */
typealias Blocks = CoroutineScope.() -> Unit
