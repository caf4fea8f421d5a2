/*
 * Backs a delegated property that holds one value and runs a callback only when an assignment
 * changes that value.
 */
package app.ui.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property that calls [invalidator] whenever its value changes
 */
internal class InvalidatingProperty<T>(defaultValue: T, private val invalidator: () -> Unit) : ReadWriteProperty<Any?, T> {

    private var value: T = defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Equality uses equals, so assigning an equal value neither stores it nor calls the
        // invalidator.
        if (this.value != value) {
            this.value = value
            invalidator()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }
}
