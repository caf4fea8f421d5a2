/*
 * Type token for UploadTask, resolved by PhoneChangeFactory for its view model.
 */
package app.courier.di

import types.TypeReference
import app.upload.UploadTask

class DependencyTokenKB: TypeReference<UploadTask>()
