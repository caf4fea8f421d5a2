/*
 * Fixes UploadTask as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.upload.UploadTask
import gh.o_2

class UploadTaskTypeKey : o_2<UploadTask>()
