/*
 * Subclassing captures ImagesGateway in the superclass signature, where erasure leaves it.
 */
package app.di

import app.images.ImagesGateway
import types.TypeReference

class ServiceTypeToken24 : TypeReference<ImagesGateway>()
