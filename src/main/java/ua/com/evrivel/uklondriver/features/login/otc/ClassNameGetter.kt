package ua.com.evrivel.uklondriver.features.login.otc

// Supplies a class name on demand.
internal fun interface ClassNameGetter {
    /**
     * A fun interface, so a lambda can implement it, as getClassName does.
     */
    operator fun invoke(): String
}

// Bound reference to Class.getName of the given class.
private fun getClassName(clazz: Class<*>): ClassNameGetter = ClassNameGetter { clazz.name }
