/*
 * Type token: subclassing keeps ImagesGateway readable as the supertype's type argument.
 */
package app.di

import app.images.ImagesGateway
import typetoken.TypeReference

class TypeTokenWm : TypeReference<ImagesGateway>()
