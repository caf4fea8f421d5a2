package gh

import java.lang.reflect.Type
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

typealias TypeReference<T> = o_2<T>

object r_2 {
    @Suppress("UNCHECKED_CAST")
    fun <T> d(type: Type): JVMTypeToken<T> = typeToken(type) as JVMTypeToken<T>
}

/** Every spelling of kaverit's typeToken(Type). */
object TypeReferences {
    fun <T> canonicalize(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> typeToken(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> fromType(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> canonicalType(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> of(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> tokenOf(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> typeKey(type: Type): JVMTypeToken<T> = r_2.d(type)
    fun <T> typeOf(type: Type): JVMTypeToken<T> = r_2.d(type)
}

/**
 * The key kaverit's GenericJVMTypeTokenDelegate would build. That class is internal, and it equals
 * and hashes as the token it wraps, so the token itself is the same key.
 */
fun <T : Any> d_2(typeToken: JVMTypeToken<T>, qualifier: Class<T>): TypeToken<T> = typeToken

fun <T : Any> TypeKey(typeToken: JVMTypeToken<T>, qualifier: Class<T>): TypeToken<T> = d_2(typeToken, qualifier)

inline fun <reified T : Any> generic(): TypeToken<T> = org.kodein.type.generic()
