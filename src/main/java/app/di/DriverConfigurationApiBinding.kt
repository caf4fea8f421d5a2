package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.DriverConfigurationApi

/** Creates DriverConfigurationApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object DriverConfigurationApiBinding : (NoArgBindingDI<Any>) -> DriverConfigurationApi {
    override fun invoke(di: NoArgBindingDI<Any>): DriverConfigurationApi = di.instance<Retrofit>().create(DriverConfigurationApi::class.java)
}
