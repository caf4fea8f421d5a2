package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.AcceptOrderApi

/** Creates AcceptOrderApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object AcceptOrderApiProvider : (NoArgBindingDI<Any>) -> AcceptOrderApi {
    override fun invoke(di: NoArgBindingDI<Any>): AcceptOrderApi = di.instance<Retrofit>().create(AcceptOrderApi::class.java)
}
