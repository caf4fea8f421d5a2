/*
 * Identifies a package through its Class. Equality and hashCode use jClass only and ignore
 * moduleName, and toString names the class.
 */
package kotlin.jvm.internal

internal class PackageReference(
    override val jClass: Class<*>,
    private val moduleName: String
) : ClassBasedDeclarationContainer {
    override fun equals(other: Any?): Boolean {
        return other is PackageReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
