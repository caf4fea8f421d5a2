/*
 * Subclasses o_2 with DeferredOrdersPager, keeping that type argument past erasure.
 */
package app.di

import app.deferred.DeferredOrdersPager
import gh.o_2

class DeferredOrdersPagerTypeToken : o_2<DeferredOrdersPager>()
