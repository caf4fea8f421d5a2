package app.glide.auth

import c1.g_2
import c1.h_2
import c1.j
import c1.n_2
import c1.o_2
import c1.r_2
import d1.a_2
import imageloader.CacheKeyHolder
import imageloader.UrlModel
import java.io.InputStream
import w0.i

class AuthUrlLoader(concreteLoader: n_2<g_2, InputStream>) : a_2<UrlModel>(concreteLoader) {
    override fun a(model: UrlModel) = true
    override fun f(model: UrlModel, width: Int, height: Int, options: i): String {
        // The raw URL string is returned for every model, whatever the width, height or options.
        return model.urlString
    }

    override fun e(
        model: UrlModel,
        width: Int,
        height: Int,
        options: i
    ): h_2 {
        return createHeaders(model)
    }

    private fun createHeaders(model: UrlModel): h_2 {
        // Models that don't need authorization get h_2.b and no Authorization header.
        if (!model.isNeedAuthorization) return h_2.b
        // The key is read again on every request, so a changed key applies to the next load.
        val cacheKey = CacheKeyHolder.instance.cacheKey
        return j.a_2()
            .b("Authorization", cacheKey)
            .c()
    }

    class Factory : o_2<UrlModel, InputStream> {
        override fun a(multiFactory: r_2): n_2<UrlModel, InputStream> {
            return AuthUrlLoader(multiFactory.d(g_2::class.java, InputStream::class.java))
        }

        override fun b() = Unit
    }
}
