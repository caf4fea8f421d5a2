/*
 * Fixes UploadTask as the type argument of this o_2 subclass.
 */
package app.di

import app.upload.UploadTask
import gh.o_2

class ProviderTokenA70 : o_2<UploadTask>()
