/*
 * Looks up or removes an element by key. A PolymorphicKey matches any sub-key for which tryCast
 * succeeds; any other key matches only by identity.
 */
package coroutine

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
fun <E: CoroutineContext.Element> CoroutineContext.Element.getPolymorphicElement(key: CoroutineContext.Key<E>): E? =
    if (key is PolymorphicKey) {
        // A sub-key match still gives null when tryCast fails or its result is not an E.
        if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
    } else {
        if (this.key === key) this as E else null
    }

/**
 * Removes the context element with the polymorphic key.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.3")
fun CoroutineContext.Element.minusPolymorphicKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (key is PolymorphicKey) {
        // On a match the element becomes the empty context; otherwise the element is returned
        // unchanged.
        if (key.isSubKey(this.key) && key.tryCast(this) != null)
            EmptyCoroutineContext else this
    } else {
        if (this.key === key) EmptyCoroutineContext else this
    }
