package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.AuthApi

/** Creates AuthApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object AuthApiBinding : (NoArgBindingDI<Any>) -> AuthApi {
    override fun invoke(di: NoArgBindingDI<Any>): AuthApi = di.instance<Retrofit>().create(AuthApi::class.java)
}
