/*
 * Helpers for screens, reached through the companion object. They cover pixel sizes from display
 * metrics and system dimensions, the app version, input length checks, connectivity, and camera or
 * gallery picking with the EXIF rotation of the result. Only dp2px is @JvmStatic; Java callers
 * reach the rest through AppTools.Companion.
 */
package com.dradalix.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.os.Environment
import android.provider.MediaStore
import android.widget.EditText
import androidx.core.content.FileProvider
import java.io.File

class AppTools {
    companion object {

        @JvmStatic
        fun dp2px(context: Context, dp: Float): Float {
            // For example, 16 dp on a screen with density 3.0 gives 48.0 px; the result is not
            // rounded.
            return dp * context.resources.displayMetrics.density
        }

        fun getStatusBarHeight(context: Context): Int {
            return getSystemDimen(context, "status_bar_height")
        }

        fun getNavigationBarHeight(context: Context): Int {
            return getSystemDimen(context, "navigation_bar_height")
        }

        private fun getSystemDimen(context: Context, name: String): Int {
            val id = context.resources.getIdentifier(name, "dimen", "android")
            // An id of 0 means the platform has no dimen by that name, so 0 px is returned instead
            // of throwing.
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * The app's versionName, e.g. "1.0.0".
         */
        fun getVersion(context: Context): String {
            // versionName may be null, in which case an empty string is returned.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        /**
         * True when the trimmed text is empty or shorter than minLength.
         */
        fun isEmptyEt(et: EditText, minLength: Int): Boolean {
            val text = et.text.toString().trim()
            // For example, "  ab " with minLength 3 trims to "ab" (length 2) and counts as empty.
            // With minLength 0, only blank text counts as empty.
            return text.isEmpty() || text.length < minLength
        }

        fun isNetOk(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the result is null, which is not equal to true, so false is
            // returned.
            return manager.activeNetworkInfo?.isConnected == true
        }

        /**
         * A new file for a camera picture in the app's external pictures folder.
         */
        fun createFile(context: Context): File {
            // getExternalFilesDir returns null when external storage is unavailable, so the
            // internal files folder is used instead.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            // The file is named after the current millisecond, so two calls in the same
            // millisecond get the same file.
            return File(dir, "${System.currentTimeMillis()}.jpg")
        }

        /**
         * Opens the camera to take a picture into file (shared through the app's FileProvider).
         */
        fun openCamera(activity: Activity, requestCode: Int, file: File) {
            // The authority must match a FileProvider declared as packageName + ".fileprovider",
            // and the file's folder must be among its paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Grants the camera app write access to the content URI so it can store the picture
            // there.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent, requestCode)
        }

        fun openGallery(activity: Activity, requestCode: Int) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The rotation in degrees (0, 90, 180 or 270) that the picture's EXIF orientation asks for.
         */
        fun readPictureDegree(path: String): Int {
            // A missing tag falls back to ORIENTATION_NORMAL and so gives 0. Flipped orientations
            // also give 0.
            return when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
    }
}
