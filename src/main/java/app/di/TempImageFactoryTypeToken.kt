/*
 * Typed to TempImagePresenter, the type TempImageProvider returns.
 */
package app.di

import tempimage.TempImagePresenter
import gh.o_2

class TempImageFactoryTypeToken : o_2<TempImagePresenter>()
