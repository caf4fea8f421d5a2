package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.SosApi

/** Creates SosApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object SosApiBinding : (NoArgBindingDI<Any>) -> SosApi {
    override fun invoke(di: NoArgBindingDI<Any>): SosApi = di.instance<Retrofit>().create(SosApi::class.java)
}
