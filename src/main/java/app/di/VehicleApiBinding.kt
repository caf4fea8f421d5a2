package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.VehicleApi

/** Creates VehicleApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object VehicleApiBinding : (NoArgBindingDI<Any>) -> VehicleApi {
    override fun invoke(di: NoArgBindingDI<Any>): VehicleApi = di.instance<Retrofit>().create(VehicleApi::class.java)
}
