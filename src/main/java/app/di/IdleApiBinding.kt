package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.IdleApi

/** Creates IdleApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object IdleApiBinding : (NoArgBindingDI<Any>) -> IdleApi {
    override fun invoke(di: NoArgBindingDI<Any>): IdleApi = di.instance<Retrofit>().create(IdleApi::class.java)
}
