package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ChangeOrderRequestApi

/** Creates ChangeOrderRequestApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ChangeOrderRequestApiBinding : (NoArgBindingDI<Any>) -> ChangeOrderRequestApi {
    override fun invoke(di: NoArgBindingDI<Any>): ChangeOrderRequestApi = di.instance<Retrofit>().create(ChangeOrderRequestApi::class.java)
}
