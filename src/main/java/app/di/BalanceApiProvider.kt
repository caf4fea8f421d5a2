package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.BalanceApi

/** Creates BalanceApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object BalanceApiProvider : (NoArgBindingDI<Any>) -> BalanceApi {
    override fun invoke(di: NoArgBindingDI<Any>): BalanceApi = di.instance<Retrofit>().create(BalanceApi::class.java)
}
