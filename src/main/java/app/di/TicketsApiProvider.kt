package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.TicketsApi

/** Creates TicketsApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object TicketsApiProvider : (NoArgBindingDI<Any>) -> TicketsApi {
    override fun invoke(di: NoArgBindingDI<Any>): TicketsApi = di.instance<Retrofit>().create(TicketsApi::class.java)
}
