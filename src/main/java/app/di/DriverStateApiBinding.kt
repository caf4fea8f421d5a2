package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.DriverStateApi

/** Creates DriverStateApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object DriverStateApiBinding : (NoArgBindingDI<Any>) -> DriverStateApi {
    override fun invoke(di: NoArgBindingDI<Any>): DriverStateApi = di.instance<Retrofit>().create(DriverStateApi::class.java)
}
