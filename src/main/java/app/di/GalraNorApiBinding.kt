package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.GalraNorApi

/** Creates GalraNorApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object GalraNorApiBinding : (NoArgBindingDI<Any>) -> GalraNorApi {
    override fun invoke(di: NoArgBindingDI<Any>): GalraNorApi = di.instance<Retrofit>().create(GalraNorApi::class.java)
}
