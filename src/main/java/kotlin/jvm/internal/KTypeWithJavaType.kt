/*
 * A KType that also exposes a java.lang.reflect.Type as javaType.
 */
package kotlin.jvm.internal

import reflect.KType
import java.lang.reflect.Type

internal interface KTypeWithJavaType : KType {
    val javaType: Type
}
