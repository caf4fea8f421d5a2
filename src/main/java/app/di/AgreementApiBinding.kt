package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.AgreementApi

/** Creates AgreementApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object AgreementApiBinding : (NoArgBindingDI<Any>) -> AgreementApi {
    override fun invoke(di: NoArgBindingDI<Any>): AgreementApi = di.instance<Retrofit>().create(AgreementApi::class.java)
}
