/*
 * Repeats the aliases and TypeKey helper of app.di.type, without typeToken, under app.di.types.
 */
package app.di.types

import org.kodein.type.JVMTypeToken

typealias TypeReference<T> = gh.o_2<T>

typealias TypeReferences = gh.TypeReferences

fun <T : Any> TypeKey(typeToken: JVMTypeToken<T>, qualifier: Class<T>) = gh.d_2(typeToken, qualifier)
