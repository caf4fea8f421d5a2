package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.CountryCitiesApi

/** Creates CountryCitiesApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object CountryCitiesApiProvider : (NoArgBindingDI<Any>) -> CountryCitiesApi {
    override fun invoke(di: NoArgBindingDI<Any>): CountryCitiesApi = di.instance<Retrofit>().create(CountryCitiesApi::class.java)
}
