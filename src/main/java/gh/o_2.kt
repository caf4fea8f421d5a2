package gh

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Type token: a subclass, named or anonymous, fixes T in its generic superclass, which stays
 * readable at runtime. The captured type is read under every name the callers use.
 */
abstract class o_2<T> {
    val superType: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    @get:JvmName("typeProperty")
    val type: Type get() = superType

    fun a(): Type = superType

    fun superType(): Type = superType

    fun type(): Type = superType

    fun getType(): Type = superType
}
