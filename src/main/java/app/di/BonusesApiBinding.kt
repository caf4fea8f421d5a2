package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.BonusesApi

/** Creates BonusesApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object BonusesApiBinding : (NoArgBindingDI<Any>) -> BonusesApi {
    override fun invoke(di: NoArgBindingDI<Any>): BonusesApi = di.instance<Retrofit>().create(BonusesApi::class.java)
}
