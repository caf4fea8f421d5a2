package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.PaymentCardApi

/** Creates PaymentCardApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object PaymentCardApiProvider : (NoArgBindingDI<Any>) -> PaymentCardApi {
    override fun invoke(di: NoArgBindingDI<Any>): PaymentCardApi = di.instance<Retrofit>().create(PaymentCardApi::class.java)
}
