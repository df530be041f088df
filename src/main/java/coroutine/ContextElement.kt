/*
 * Base for context elements whose key is set at construction.
 */
package coroutine

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
