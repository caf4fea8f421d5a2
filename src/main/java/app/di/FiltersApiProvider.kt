package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.FiltersApi

/** Creates FiltersApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object FiltersApiProvider : (NoArgBindingDI<Any>) -> FiltersApi {
    override fun invoke(di: NoArgBindingDI<Any>): FiltersApi = di.instance<Retrofit>().create(FiltersApi::class.java)
}
