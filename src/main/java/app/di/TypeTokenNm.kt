/*
 * Fixes KeyValueStore as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.storage.KeyValueStore
import gh.o_2

class TypeTokenNm : o_2<KeyValueStore>()
