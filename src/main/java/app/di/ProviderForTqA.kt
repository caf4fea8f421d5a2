/*
 * Creates a new AuthorizedRequestBuilder on each call, resolving nothing from the container.
 */
package app.di

import app.cache.usecase.AuthorizedRequestBuilder
import eh.j

/**
 * The j receiver goes unused because the constructor takes no arguments.
 */
val provideAuthorizedRequestBuilder: j.() -> Any = {
    AuthorizedRequestBuilder()
}
