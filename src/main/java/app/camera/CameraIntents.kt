package app.camera

import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.locale.getStringSafe
import java.io.File

object CameraIntents {

    /**
     * Creates one image capture Intent for each Activity that can handle it.
     *
     * @param imageUri The Uri where the image will be saved.
     * @param packageManager The PackageManager to look for Activities that can handle the camera Intent.
     * @return a list of [Intent]s to open camera related Activities.
     */
    fun createCaptureIntents(imageUri: Uri?, packageManager: PackageManager): ArrayList<Intent> {
        // Stays empty when no installed Activity handles image capture; callers get an empty list,
        // not null.
        val cameraIntents = ArrayList<Intent>()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resInfoList =
            packageManager.queryIntentActivities(captureIntent, 0)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            // Each Intent is a copy, so setting the component pins only that copy to one Activity.
            val intent = Intent(captureIntent)
            intent.component = ComponentName(
                packageName, resolveInfo.activityInfo.name
            )
            intent.setPackage(packageName)
            // Every Intent carries the same output Uri; a null imageUri is passed through as a
            // null extra.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            cameraIntents.add(intent)
        }
        return cameraIntents
    }

    /**
     * Creates Uri for the image to be saved in.
     *
     * @param context Any context.
     * @param contentResolver Used to insert the image into the MediaStore on API level 24 (N) and above.
     * @return the Uri for the image to be saved in or null.
     */
    fun createImageUri(context: Context, contentResolver: ContentResolver): Uri? {
        // On Q and above the Uri comes from a MediaStore insert, which may return null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    "UD" + System.currentTimeMillis()
            )
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + getStringSafe(context, R.string.ub__providers_google_help_image_folder)
            )
            contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } else {
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val path = File(storageDir, getStringSafe(context, R.string.ub__providers_google_help_image_folder))
            // The result of mkdirs is ignored, so the Uri is returned even if the folder was not
            // created.
            if (!path.exists()) path.mkdirs()
            val file = File(path.toString() + File.separator + "UD" + System.currentTimeMillis() + ".jpg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                Uri.fromFile(file)
            }
        }
    }

}
