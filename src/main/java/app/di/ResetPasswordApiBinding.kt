package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ResetPasswordApi

/** Creates ResetPasswordApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ResetPasswordApiBinding : (NoArgBindingDI<Any>) -> ResetPasswordApi {
    override fun invoke(di: NoArgBindingDI<Any>): ResetPasswordApi = di.instance<Retrofit>().create(ResetPasswordApi::class.java)
}
