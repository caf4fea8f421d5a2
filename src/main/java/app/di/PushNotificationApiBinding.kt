package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.PushNotificationApi

/** Creates PushNotificationApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object PushNotificationApiBinding : (NoArgBindingDI<Any>) -> PushNotificationApi {
    override fun invoke(di: NoArgBindingDI<Any>): PushNotificationApi = di.instance<Retrofit>().create(PushNotificationApi::class.java)
}
