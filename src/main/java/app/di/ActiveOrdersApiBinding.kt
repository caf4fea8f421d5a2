package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ActiveOrdersApi

/** Creates ActiveOrdersApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ActiveOrdersApiBinding : (NoArgBindingDI<Any>) -> ActiveOrdersApi {
    override fun invoke(di: NoArgBindingDI<Any>): ActiveOrdersApi = di.instance<Retrofit>().create(ActiveOrdersApi::class.java)
}
