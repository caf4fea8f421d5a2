package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.SectorsApi

/** Creates SectorsApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object SectorsApiBinding : (NoArgBindingDI<Any>) -> SectorsApi {
    override fun invoke(di: NoArgBindingDI<Any>): SectorsApi = di.instance<Retrofit>().create(SectorsApi::class.java)
}
