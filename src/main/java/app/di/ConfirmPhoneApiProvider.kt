package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ConfirmPhoneApi

/** Creates ConfirmPhoneApi from the container's Retrofit; ApiBindings binds it as a singleton. */
internal object ConfirmPhoneApiProvider : (NoArgBindingDI<Any>) -> ConfirmPhoneApi {
    override fun invoke(di: NoArgBindingDI<Any>): ConfirmPhoneApi = di.instance<Retrofit>().create(ConfirmPhoneApi::class.java)
}
