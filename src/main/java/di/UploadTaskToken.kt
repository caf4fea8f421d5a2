/*
 * Captures UploadTask as the fixed type argument of this TypeReference subclass.
 */
package di

import types.TypeReference
import app.upload.UploadTask

class UploadTaskToken : TypeReference<UploadTask>()
