package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.PaymentsApi

/** Creates PaymentsApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object PaymentsApiProvider : (NoArgBindingDI<Any>) -> PaymentsApi {
    override fun invoke(di: NoArgBindingDI<Any>): PaymentsApi = di.instance<Retrofit>().create(PaymentsApi::class.java)
}
