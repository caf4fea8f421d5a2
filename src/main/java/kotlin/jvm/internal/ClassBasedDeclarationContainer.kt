/*
 * Declares a declaration container backed by a Java Class object.
 */
package kotlin.jvm.internal

import reflect.KDeclarationContainer

internal interface ClassBasedDeclarationContainer : KDeclarationContainer {
    val jClass: Class<*>
}
