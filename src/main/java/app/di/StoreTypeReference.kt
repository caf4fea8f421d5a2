/*
 * Declares an empty o_2 subclass bound to the store.Store type argument.
 */
package app.di

import gh.o_2
import store.Store

class StoreTypeReference : o_2<Store>()
