package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.OrdersApi

/** Creates OrdersApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object OrdersApiBinding : (NoArgBindingDI<Any>) -> OrdersApi {
    override fun invoke(di: NoArgBindingDI<Any>): OrdersApi = di.instance<Retrofit>().create(OrdersApi::class.java)
}
