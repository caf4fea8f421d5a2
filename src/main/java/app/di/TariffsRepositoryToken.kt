/*
 * Type argument is TariffsRepository; the class itself adds no members.
 */
package app.di

import app.tariffs.TariffsRepository
import gh.o_2

public class TariffsRepositoryToken : o_2<TariffsRepository>()
