/*
 * Loads images into an ImageView through Glide. loadFile, loadUrl and loadUrlWithPlaceholder crop
 * the image to a circle. loadUrlRounded center-crops the image and then rounds its corners by a
 * pixel radius. loadResource and loadUrlSimple apply no transform at all. Every method ties the
 * request to the given Context through Glide.with and passes a null file or url to Glide
 * unchanged.
 */
package com.drabenix.rccar.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

object ImageLoader {
    fun loadFile(context: Context, file: File?, imageView: ImageView) {
        Glide.with(context)
            .load(file)
            .apply(
                RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
            )
            .into(imageView)
    }

    fun loadUrl(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
            )
            .into(imageView)
    }

    /**
     * resId is passed to placeholder after the transform has been applied.
     */
    fun loadUrlWithPlaceholder(context: Context, url: String?, imageView: ImageView, resId: Int) {
        // Glide applies the CircleCrop to the loaded image only, not to the placeholder, so resId
        // shows uncropped while the url loads.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
            )
            .placeholder(resId).into(imageView)
    }

    fun loadResource(context: Context, res: Int, imageView: ImageView) {
        // No transform is applied, so the resource keeps its own shape.
        Glide.with(context).load(res).into(imageView)
    }

    /**
     * 加载 url 图片并设置圆角
     * @param context
     * @param url
     * @param imageView
     * @param radius
     */
    @SuppressLint("CheckResult")
    fun loadUrlRounded(context: Context, url: String?, imageView: ImageView, radius: Int) {
        val options: RequestOptions = RequestOptions()
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // bitmap. The return value is dropped because transform modifies options itself.
        options.transform(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius)
        )
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadUrlSimple(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
