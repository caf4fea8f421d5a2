/*
 * Keeps the construction of SelectServiceTypeViewModel in a lambda on NoArgBindingDI, so it can
 * serve as a binding's creator. Apart from getIoDispatcher(), each argument resolves by its
 * parameter's declared type at creation.
 */
package app.courier.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeViewModel

val SelectServiceTypeProvider: NoArgBindingDI<Any>.() -> SelectServiceTypeViewModel = {
    SelectServiceTypeViewModel(
        getIoDispatcher(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
    )
}
