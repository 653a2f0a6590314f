package com.tellenor.jdelivery.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionUtil {

    /**
     * Permissions for taking a photo and picking one from the album. From Android 13 the album
     * needs READ_MEDIA_IMAGES; the storage permissions are no longer granted there.
     */
    fun cameraAndAlbum(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // TIRAMISU is API 33.
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    /**
     * True only when every permission of [cameraAndAlbum] is granted.
     */
    fun haveCameraAndAlbum(context: Context): Boolean = cameraAndAlbum().all {
        // One denied entry makes the result false. On API 33 and above the storage permissions are
        // not checked at all.
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
