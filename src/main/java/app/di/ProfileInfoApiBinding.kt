package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ProfileInfoApi

/** Creates ProfileInfoApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ProfileInfoApiBinding : (NoArgBindingDI<Any>) -> ProfileInfoApi {
    override fun invoke(di: NoArgBindingDI<Any>): ProfileInfoApi = di.instance<Retrofit>().create(ProfileInfoApi::class.java)
}
