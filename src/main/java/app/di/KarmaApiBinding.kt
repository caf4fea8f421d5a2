package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.KarmaApi

/** Creates KarmaApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object KarmaApiBinding : (NoArgBindingDI<Any>) -> KarmaApi {
    override fun invoke(di: NoArgBindingDI<Any>): KarmaApi = di.instance<Retrofit>().create(KarmaApi::class.java)
}
