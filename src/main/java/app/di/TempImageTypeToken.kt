/*
 * Same o_2<TempImagePresenter> supertype as TempImageFactoryTypeToken, under another class name.
 */
package app.di

import tempimage.TempImagePresenter
import gh.o_2

class TempImageTypeToken : o_2<TempImagePresenter>()
