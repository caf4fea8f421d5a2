/*
 * Fixes o_2's type argument to ImagesGateway; the body is empty.
 */
package app.di

import app.images.ImagesGateway
import gh.o_2

class TypeTokenAm : o_2<ImagesGateway>()
