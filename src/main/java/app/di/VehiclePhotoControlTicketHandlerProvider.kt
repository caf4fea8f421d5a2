/*
 * Subclasses TypeReference with VehiclePhotoControlTicketHandler, preserving the argument past
 * generic erasure.
 */
package app.di

import app.tcp5.VehiclePhotoControlTicketHandler
import gh.TypeReference

class VehiclePhotoControlTicketHandlerProvider : TypeReference<VehiclePhotoControlTicketHandler>()
