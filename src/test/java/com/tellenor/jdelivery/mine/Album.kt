package com.tellenor.jdelivery.mine

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The device's MediaStore, which Robolectric lacks: a provider under content://media that lists
 * the images shipped in src/test/resources/album, the way PictureSelector's loaders read it.
 */
class Album : ContentProvider() {

    override fun onCreate() = true

    /** PictureSelector pages with "limit N offset M"; every image is on the first page. */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val cursor = MatrixCursor(projection)
        // "limit 60 offset 0" gives 0; a limit with no offset part also gives 0, as does a missing
        // bundle. With three files, "offset 60" skips every row, so a second page comes back
        // empty.
        val offset = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.substringAfter("offset ", "0")?.trim()?.toInt() ?: 0
        // A uri ending in a number selects that single row; ids are the 1-based index into files.
        val id = uri.lastPathSegment?.toLongOrNull()
        files.forEachIndexed { i, file ->
            if (i < offset || id != null && id != i + 1L) return@forEachIndexed
            // inJustDecodeBounds reads only the width and height, without decoding the pixels.
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, size)
            cursor.addRow(projection!!.map {
                when (it) {
                    MediaStore.MediaColumns._ID -> i + 1L
                    MediaStore.MediaColumns.DATA -> file.path
                    // Any file not ending in "png" is reported as JPEG.
                    MediaStore.MediaColumns.MIME_TYPE -> if (file.name.endsWith("png")) "image/png" else "image/jpeg"
                    MediaStore.MediaColumns.WIDTH -> size.outWidth
                    MediaStore.MediaColumns.HEIGHT -> size.outHeight
                    MediaStore.MediaColumns.SIZE -> file.length()
                    MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                    "bucket_id" -> 1L
                    "bucket_display_name" -> "Camera"
                    else -> 0
                }
            })
        }
        return cursor
    }

    /**
     * The older query form ignores selection, arguments and sort, so every query lists all files.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        query(uri, projection, null as Bundle?, null)

    /**
     * The id maps back to the list index: id 1 is files[0].
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val files = mutableListOf<File>()

        /** Copies the shipped images into the app's storage, serves them and grants the album permissions. */
        fun install(vararg names: String) {
            val app = RuntimeEnvironment.getApplication()
            // files lives in the companion, so it still holds the previous test's images unless
            // cleared.
            files.clear()
            names.mapTo(files) { name ->
                File(app.cacheDir, name).apply { writeBytes(Album::class.java.getResourceAsStream("/album/$name")!!.readBytes()) }
            }
            Robolectric.setupContentProvider(Album::class.java, MediaStore.AUTHORITY)
            // Granted up front so the selector does not stop at a permission request.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        }

        /**
         * Taps [slot] on [screen], chooses the album in the photo popup, then in PictureSelector's own
         * screen ticks the image named [name] and confirms; returns when the selector has closed.
         */
        fun pick(screen: Activity, slot: View, name: String) {
            // PictureSelector ignores a start within 600 ms of its last one by elapsedRealtime, which
            // Robolectric starts near 0 for each test while this static keeps the last test's time.
            DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
            slot.performClick()
            // photoAtv is the album choice in the photo popup the slot opened.
            screen.findViewById<View>(R.id.photoAtv)!!.performClick()
            // The selector is built from the intent the popup started, since Robolectric does not
            // launch it by itself.
            val selector = Robolectric.buildActivity(
                PictureSelectorSupporterActivity::class.java, shadowOf(screen).nextStartedActivity
            ).setup().get()
            val grid = selector.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)!!
            var at = -1
            // The grid fills only after the selector's loader has queried the provider.
            TestSupport.waitUntil(100) {
                at = (grid.adapter as PictureImageGridAdapter).data.indexOfFirst { it.realPath.endsWith(name) }
                at >= 0
            }
            // With the camera tile shown, position 0 is the camera, so every image sits one
            // position later.
            if ((grid.adapter as PictureImageGridAdapter).isDisplayCamera) at++
            grid.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck)!!.performClick()
            selector.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select)!!.performClick()
            // The picked image reaches the calling screen only after the selector closes.
            TestSupport.waitUntil(100) { selector.isFinishing }
        }
    }
}

/** Clicks [view] once the debounce window of an earlier click is over and returns the latest toast. */
fun tap(view: View): String? {
    // Two seconds covers the debounce window of an earlier tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return TestSupport.toast()
}
