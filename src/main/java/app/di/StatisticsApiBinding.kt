package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.StatisticsApi

/** Creates StatisticsApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object StatisticsApiBinding : (NoArgBindingDI<Any>) -> StatisticsApi {
    override fun invoke(di: NoArgBindingDI<Any>): StatisticsApi = di.instance<Retrofit>().create(StatisticsApi::class.java)
}
