/*
 * Base Application that serves as the app-wide ViewModelStoreOwner and as Coil's
 * ImageLoaderFactory. onCreate fills the static instance fields, initializes MMKV and creates the
 * store before it calls the subclass's init(), so that init() can already use all of them.
 */
package com.tellenor.jdelivery.base

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import com.tencent.mmkv.MMKV

abstract class BaseApp : Application(), ViewModelStoreOwner, ImageLoaderFactory {

    companion object {
        lateinit var sInstance: BaseApp
        lateinit var appContent: Context
    }



    /**
     * Assigned in onCreate; reading it through getViewModelStore before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAppViewModelStore: ViewModelStore

    private var mFactory: ViewModelProvider.Factory? = null

    /**
     * Creates the AndroidViewModelFactory for this application on first access and reuses it
     * afterwards.
     */
    private val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory as ViewModelProvider.Factory
        }

    /**
     * Each call builds a new provider, but every provider uses the same app store, so one
     * ViewModel class yields one shared instance.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, appFactory)
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    /**
     * @return An [ImageLoader] instance.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this).components {
            // From API 28, animated images decode through ImageDecoder; older versions fall back
            // to GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
            add(SvgDecoder.Factory())
            add(VideoFrameDecoder.Factory())
        }.build()
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        appContent = this
        MMKV.initialize(this)
        mAppViewModelStore = ViewModelStore()
        init()
    }




    abstract fun init()


}
