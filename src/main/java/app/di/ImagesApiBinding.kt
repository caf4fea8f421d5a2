package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ImagesApi

/** Creates ImagesApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ImagesApiBinding : (NoArgBindingDI<Any>) -> ImagesApi {
    override fun invoke(di: NoArgBindingDI<Any>): ImagesApi = di.instance<Retrofit>().create(ImagesApi::class.java)
}
