/*
 * o_2 subclass whose type argument is VehicleImagesGateway; it has no members.
 */
package app.di

import app.images.VehicleImagesGateway
import gh.o_2

class SyncTokenType : o_2<VehicleImagesGateway>()
