/*
 * Merges several LiveData sources into one MediatorLiveData output. Each combineN function first
 * seeds the result with every source's current value, then adds one observer per source. Each
 * observer copies the last emitted tuple and swaps in only its own slot. combineWith instead
 * reruns a caller-supplied block on both sources' current values whenever either one changes.
 */
package com.quarinex.basic.base.jetpack.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Each combine function emits a tuple holding the latest value of every source,
 * replacing only the slot of the source that changed.
 */

fun <T1, T2, T3> combine3(
        f1: LiveData<T1>,
        f2: LiveData<T2>,
        f3: LiveData<T3>
): LiveData<Triple3<T1?, T2?, T3?>> {
    val result = MediatorLiveData<Triple3<T1?, T2?, T3?>>()
    // Seeding the tuple before any addSource is what keeps the `!!` reads in the observers from
    // failing. A source with no value yet contributes null to its slot.
    result.value = Triple3(f1.value, f2.value, f3.value)
    result.addSource(f1) { f1v ->
        val (_, f2v, f3v) = result.value!!
        // Example: if the result holds (1, "a", null) and f1 emits 5, the new value is (5, "a",
        // null).
        result.value = Triple3(f1v, f2v, f3v)
    }
    result.addSource(f2) { f2v ->
        val (f1v, _, f3v) = result.value!!
        result.value = Triple3(f1v, f2v, f3v)
    }
    result.addSource(f3) { f3v ->
        val (f1v, f2v, _) = result.value!!
        result.value = Triple3(f1v, f2v, f3v)
    }
    return result
}

fun <T1, T2, T3, T4> combine4(
        f1: LiveData<T1>,
        f2: LiveData<T2>,
        f3: LiveData<T3>,
        f4: LiveData<T4>
): LiveData<Tuple4<T1?, T2?, T3?, T4?>> {
    val result = MediatorLiveData<Tuple4<T1?, T2?, T3?, T4?>>()
    result.value = Tuple4(f1.value, f2.value, f3.value, f4.value)
    result.addSource(f1) { f1v ->
        val (_, f2v, f3v, f4v) = result.value!!
        result.value = Tuple4(f1v, f2v, f3v, f4v)
    }
    result.addSource(f2) { f2v ->
        val (f1v, _, f3v, f4v) = result.value!!
        result.value = Tuple4(f1v, f2v, f3v, f4v)
    }
    result.addSource(f3) { f3v ->
        val (f1v, f2v, _, f4v) = result.value!!
        result.value = Tuple4(f1v, f2v, f3v, f4v)
    }
    result.addSource(f4) { f4v ->
        val (f1v, f2v, f3v) = result.value!!
        result.value = Tuple4(f1v, f2v, f3v, f4v)
    }
    return result
}

fun <T1, T2, T3, T4, T5> combine5(
        f1: LiveData<T1>,
        f2: LiveData<T2>,
        f3: LiveData<T3>,
        f4: LiveData<T4>,
        f5: LiveData<T5>
): LiveData<Tuple5<T1?, T2?, T3?, T4?, T5?>> {
    val result = MediatorLiveData<Tuple5<T1?, T2?, T3?, T4?, T5?>>()
    result.value = Tuple5(f1.value, f2.value, f3.value, f4.value, f5.value)
    result.addSource(f1) { f1v ->
        val (_, f2v, f3v, f4v, f5v) = result.value!!
        result.value = Tuple5(f1v, f2v, f3v, f4v, f5v)
    }
    result.addSource(f2) { f2v ->
        val (f1v, _, f3v, f4v, f5v) = result.value!!
        result.value = Tuple5(f1v, f2v, f3v, f4v, f5v)
    }
    result.addSource(f3) { f3v ->
        val (f1v, f2v, _, f4v, f5v) = result.value!!
        result.value = Tuple5(f1v, f2v, f3v, f4v, f5v)
    }
    result.addSource(f4) { f4v ->
        val (f1v, f2v, f3v, _, f5v) = result.value!!
        result.value = Tuple5(f1v, f2v, f3v, f4v, f5v)
    }
    result.addSource(f5) { f5v ->
        val (f1v, f2v, f3v, f4v, _) = result.value!!
        result.value = Tuple5(f1v, f2v, f3v, f4v, f5v)
    }
    return result
}

fun <T, K, R> LiveData<T>.combineWith(
        liveData: LiveData<K>,
        block: (T?, K?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // The observer's argument is unused, since block reads both sources' current values directly.
    // Either value may be null until that source is set, and the result holds no value until a
    // source delivers one.
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value)
    }
    return result
}
