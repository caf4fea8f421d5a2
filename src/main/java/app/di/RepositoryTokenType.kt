/*
 * Despite the name, this is an o_2 subclass typed to BooleanSupplier.
 */
package app.di

import app.platform.BooleanSupplier
import gh.o_2

class RepositoryTokenType : o_2<BooleanSupplier>()
