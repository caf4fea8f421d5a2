/*
 * Subclasses o_2 with app.usecase2.GetVehicleUseCase2 fixed as its type argument.
 */
package di

import app.usecase2.GetVehicleUseCase2
import gh.o_2

class GetVehicleUseCase2TypeToken : o_2<GetVehicleUseCase2>()
