package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.CommissionApi

/** Creates CommissionApi from the container's Retrofit; ApiBindings binds it as a singleton. */
internal object CommissionApiBinding : (NoArgBindingDI<Any>) -> CommissionApi {
    override fun invoke(di: NoArgBindingDI<Any>): CommissionApi = di.instance<Retrofit>().create(CommissionApi::class.java)
}
