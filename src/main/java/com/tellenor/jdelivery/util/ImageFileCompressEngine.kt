/*
 * Compresses images picked in the picture selector with Luban and reports each result through the
 * selector's key-value callback. Each source maps to its compressed file path, or to null when
 * compression fails.
 */
package com.tellenor.jdelivery.util

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.ArrayList

/**
 * @describe：图片文件压缩类
 */

class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context?, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context)
            .load(source.toList())
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // The original extension is kept, or .jpg when the path has no dot; ignoreBy(100)
                // leaves files under 100 KB uncompressed.
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                ) {
                    // A local image path is compressed, and any other path is compressed unless it
                    // is a GIF.
                    return@filter true
                } else {
                    if (!PictureMimeType.isUrlHasGif(path)) {
                        return@filter true
                    }
                }
                return@filter false
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onError(source: String, e: Throwable) {
                    // A null value for the source marks a failed compression.
                    call?.onCallback(source, null)
                }

                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }
            }).launch()
    }
}
