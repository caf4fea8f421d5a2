package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ArchiveOrderApi

/** Creates ArchiveOrderApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ArchiveOrderApiBinding : (NoArgBindingDI<Any>) -> ArchiveOrderApi {
    override fun invoke(di: NoArgBindingDI<Any>): ArchiveOrderApi = di.instance<Retrofit>().create(ArchiveOrderApi::class.java)
}
