/*
 * Empty o_2 subclass with ImagesGateway as its type argument and no members.
 */
package app.di

import app.images.ImagesGateway
import gh.o_2

class ImagesGatewayToken : o_2<ImagesGateway>()
