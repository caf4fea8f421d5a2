/*
 * Extension functions that load images into an ImageView through Glide and clear Glide's caches.
 * loadImageUrl wraps a URL in a UrlModel, and loadTransformedImage appends FitCenter and turns off
 * center cropping. Both forward to loadImage, which builds a single bitmap request. loadImage
 * picks the request manager from the ImageSource and gathers the placeholder, error,
 * transformation, size, cache and signature settings in one RequestOptions. It then attaches a
 * listener that reports to the caller's RequestListener, applies the options last and starts the
 * load into the view.
 */
package imageloader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import glideapp.GlideApp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestListener as GlideRequestListener

fun clearMemoryCache(context: Context) {
    Glide.get(context).clearMemory()
}

fun trimMemoryCache(context: Context) {
    Glide.get(context).clearDiskCache()
}

/**
 * Cancels any pending load for this view and releases its resource, using the request manager for
 * the given context.
 */
fun ImageView.clearImageView(applicationContext: Context) {
    GlideApp.with(applicationContext).clear(this)
}

/**
 * Wraps url and isNeedAuthorization in a UrlModel so the model passed to Glide carries both, then
 * forwards everything else to loadImage unchanged. Because transformations is a vararg placed
 * before isLoadOriginal and isNeedAuthorization, those two can only be passed by name.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageUrl(
        source: ImageSource = ImageSource.ViewSource,
        url: String,
        @Px width: Int = -1,
        @Px height: Int = -1,
        @DrawableRes errorDrawableRes: Int = 0,
        @DrawableRes placeholderDrawableRes: Int = 0,
        centerCrop: Boolean = true,
        animate: Boolean = false,
        skipMemoryCache: Boolean = false,
        diskCacheStrategy: CacheMode = CacheMode.AUTOMATIC,
        cacheForEqualSource: Boolean = true,
        requestListener: RequestListener? = null,
        vararg transformations: Transformation<Bitmap>,
        isLoadOriginal: Boolean = false,
        isNeedAuthorization: Boolean = false
) {
    return loadImage(
            source,
            UrlModel(url, isNeedAuthorization),
            width,
            height,
            errorDrawableRes,
            placeholderDrawableRes,
            centerCrop,
            animate,
            skipMemoryCache,
            diskCacheStrategy,
            cacheForEqualSource,
            requestListener,
            arrayOf(*transformations),
            isLoadOriginal
    )
}

/**
 * Forwards to loadImage with centerCrop forced off and FitCenter appended after the caller's
 * transformations, so the result is always fit-centered last. Disk caching defaults to ALL here,
 * not AUTOMATIC as in loadImageUrl.
 */
fun ImageView.loadTransformedImage(
        source: ImageSource = ImageSource.ViewSource,
        model: Any?,
        @Px width: Int = -1,
        @Px height: Int = -1,
        @DrawableRes errorDrawableRes: Int = 0,
        @DrawableRes placeholderDrawableRes: Int = 0,
        animate: Boolean = false,
        skipMemoryCache: Boolean = false,
        diskCacheStrategy: CacheMode = CacheMode.ALL,
        cacheForEqualSource: Boolean = true,
        requestListener: RequestListener? = null,
        vararg transformations: Transformation<Bitmap>,
        isLoadOriginal: Boolean = false
) {
    return loadImage(
            source,
            model,
            width,
            height,
            errorDrawableRes,
            placeholderDrawableRes,
            false,
            animate,
            skipMemoryCache,
            diskCacheStrategy,
            cacheForEqualSource,
            requestListener,
            arrayOf(*transformations, FitCenter()),
            isLoadOriginal
    )
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(
        source: ImageSource,
        model: Any?,
        @Px width: Int,
        @Px height: Int,
        @DrawableRes errorDrawableRes: Int,
        @DrawableRes placeholderDrawableRes: Int,
        centerCrop: Boolean,
        animate: Boolean,
        skipMemoryCache: Boolean,
        diskCacheStrategy: CacheMode,
        cacheForEqualSource: Boolean,
        requestListener: RequestListener?,
        transformations: Array<Transformation<Bitmap>>,
        isLoadOriginal: Boolean
) {
    var errorPlaceholder: Placeholder = Placeholder.ResourcePlaceholder(errorDrawableRes)
    var placeholderPlaceholder: Placeholder = Placeholder.ResourcePlaceholder(placeholderDrawableRes)
    // A null model never reaches Glide: the error resource is set on the view directly, no request
    // is built and no listener callback fires.
    if (model == null) {
        when(errorPlaceholder) {
            is Placeholder.DrawablePlaceholder -> setImageDrawable(errorPlaceholder.drawable)
            is Placeholder.ResourcePlaceholder -> setImageResource(errorPlaceholder.resourceId)
        }
        return
    }

    // The request manager decides the load's lifetime. ViewSource follows the view's host, while
    // ContextSource uses the view's own application context, so screen lifecycle events do not
    // pause it. The other two sources follow the given activity or fragment.
    val glideRequests = when (source) {
        is ImageSource.ViewSource -> GlideApp.with(this)
        is ImageSource.ContextSource -> GlideApp.with(context.applicationContext)
        is ImageSource.ActivitySource -> GlideApp.with(source.activity)
        is ImageSource.FragmentSource -> GlideApp.with(source.fragment)
    }
    // asBitmap fixes the resource type, so the listener and target below receive a Bitmap.
    var requestBuilder: RequestBuilder<Bitmap> = glideRequests.asBitmap().load(model)

    var requestOptions = RequestOptions()
    when(errorPlaceholder) {
        is Placeholder.DrawablePlaceholder -> requestOptions.error(errorPlaceholder.drawable)
        is Placeholder.ResourcePlaceholder -> requestOptions.error(errorPlaceholder.resourceId)
    }
    when(placeholderPlaceholder) {
        is Placeholder.DrawablePlaceholder -> requestOptions.placeholder(placeholderPlaceholder.drawable)
        is Placeholder.ResourcePlaceholder -> requestOptions.placeholder(placeholderPlaceholder.resourceId)
    }
    // dontTransform clears any default transformation, so if the branches below add none, the
    // image is shown untransformed.
    requestOptions.dontTransform()

    // Example: centerCrop true with no transformations uses plain centerCrop. centerCrop true with
    // [A] gives MultiTransformation(CenterCrop, A), so cropping happens first. centerCrop false
    // with [A, FitCenter] applies A and then FitCenter.
    if (centerCrop && transformations.isEmpty()) {
        requestOptions.centerCrop()
    } else if (centerCrop) {
        requestOptions.transform(MultiTransformation(CenterCrop(), *transformations))
    } else if (transformations.isNotEmpty()){
        requestOptions.transform(MultiTransformation(*transformations))
    }

    // The crossfade goes on the builder, whereas turning animation off goes on the options.
    if (animate) {
        requestBuilder.transition(BitmapTransitionOptions.withCrossFade())
    } else {
        requestOptions.dontAnimate()
    }

    // isLoadOriginal takes precedence over width and height. An explicit size is used only when
    // both differ from -1; for example, 200 by -1 leaves Glide to size the image from the view.
    if(isLoadOriginal) {
        requestBuilder = requestBuilder.override(Target.SIZE_ORIGINAL)
    } else if (width != -1 && height != -1) {
        requestOptions = requestOptions.override(width, height)
    }

    if (skipMemoryCache) {
        requestOptions.skipMemoryCache(true)
    }

    requestOptions.diskCacheStrategy(diskCacheStrategy.toDiskCacheStrategy())

    // When false, the current shared cache key becomes the signature, so changing
    // CacheKeyHolder.instance.cacheKey makes the same model load as a new cache entry instead of
    // reusing the old one.
    if (!cacheForEqualSource) {
        requestOptions.signature(ObjectKey(CacheKeyHolder.instance.cacheKey))
    }

    requestBuilder.listener(object : GlideRequestListener<Bitmap> {
        // Returning false lets Glide pass the failure on to the target, which shows the error drawable
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            // A null exception, or one without a localized message, is reported as "undefined
            // exception".
            requestListener?.onLoadFailed?.invoke(e?.localizedMessage ?: "undefined exception")
            return false
        }

        override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            requestListener?.onResourceReady?.invoke(resource)
            return false
        }
    })

    // The options are merged onto the builder only here, so every setting above takes effect
    // together. into(this) replaces any earlier request on this view.
    requestBuilder.apply(requestOptions).into(this)
}
