/*
 * Records KeyValueStore as the generic argument of its o_2 superclass.
 */
package app.di

import app.storage.KeyValueStore
import gh.o_2

class TypeTokenLh : o_2<KeyValueStore>()
