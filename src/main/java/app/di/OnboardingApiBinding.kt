package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.OnboardingApi

/** Creates OnboardingApi from the container's Retrofit; ApiBindings binds it as a singleton. */
internal object OnboardingApiBinding : (NoArgBindingDI<Any>) -> OnboardingApi {
    override fun invoke(di: NoArgBindingDI<Any>): OnboardingApi = di.instance<Retrofit>().create(OnboardingApi::class.java)
}
