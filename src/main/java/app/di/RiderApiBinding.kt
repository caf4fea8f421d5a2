package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.RiderApi

/** Creates RiderApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object RiderApiBinding : (NoArgBindingDI<Any>) -> RiderApi {
    override fun invoke(di: NoArgBindingDI<Any>): RiderApi = di.instance<Retrofit>().create(RiderApi::class.java)
}
