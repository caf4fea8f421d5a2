/*
 * Provides app.sections.NewsItemLoader as a (j) -> NewsItemLoader function. invoke resolves
 * DriverApi.MessageInboxApi through one keyed d call and passes it to the loader's constructor.
 */
package di

import app.driver2.DriverApi
import app.sections.NewsItemLoader
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class NewsItemLoaderProvider : (j) -> NewsItemLoader {
    override fun invoke(scope: j): NewsItemLoader {
        val container = scope.c()
        val messageInboxApiKey = d_2(
            r_2.d(object : o_2<DriverApi.MessageInboxApi>() {}.a()),
            DriverApi.MessageInboxApi::class.java
        )
        val messageInboxApi: DriverApi.MessageInboxApi = container.d(messageInboxApiKey, null)
        return NewsItemLoader(messageInboxApi)
    }
}
