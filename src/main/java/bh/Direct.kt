/*
 * Declares n_2, whose one abstract method d takes a type token and a tag. get, resolve,
 * getInstance and instance pass their arguments to d unchanged, and c returns the receiver.
 */
package bh

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.kodein.type.TypeToken

interface o_2 {
    fun c(): n_2
}

/** Instance lookup by key and tag, under each name the providers call it. */
interface n_2 : o_2 {
    fun <T : Any> d(type: TypeToken<T>, tag: Any?): T

    fun <T : Any> get(key: TypeToken<T>, tag: Any?): T = d(key, tag)

    fun <T : Any> resolve(key: TypeToken<T>, variantName: Any?): T = d(key, variantName)

    fun <T : Any> getInstance(key: TypeToken<T>, tag: Any?): T = d(key, tag)

    fun <T : Any> instance(key: TypeToken<T>, default: Any?): T = d(key, default)

    override fun c(): n_2 = this

    /**
     * These are default dispatchers from kotlinx; an implementation may override either one.
     */
    fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

typealias BindingProviderScope = eh.j
