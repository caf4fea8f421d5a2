/*
 * Memberless subclass of o_2 whose type argument is VehicleImagesGateway, nothing more.
 */
package app.di

import app.images.VehicleImagesGateway
import gh.o_2

public class BindingToken08 : o_2<VehicleImagesGateway>()
