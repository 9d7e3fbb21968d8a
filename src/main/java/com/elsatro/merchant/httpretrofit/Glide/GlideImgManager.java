/*
 * Static helpers that load an image from a URL string, a drawable resource id or a Uri into an
 * ImageView through Glide. Each helper shows the placeholder while loading and the error image on
 * failure. The typed variants apply the circle crop for type 0 or GlideRoundTransform with
 * argument 3 for type 1. Each call builds a new request bound to the given context.
 */
package com.elsatro.merchant.httpretrofit.Glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImgManager {

    /**
     * 显示方角图片
     */
    public static void glideLoader(Context context, String url, int errorResId, int placeResId,
                                   ImageView imageView) {
    	// No transformation is applied, so the loaded image keeps its own corners.
    	Glide.with(context).load(url).placeholder(placeResId).error(errorResId).into(imageView);
    }


    /**
     * @param type 0代表 圆形图像  1代表圆角图片
     */
    public static void glideLoader(Context context, String url, int errorResId, int placeResId,
                                   ImageView imageView, int type) {
        // Any type other than 0 or 1 matches neither branch, so nothing is loaded and the view
        // keeps what it already showed.
        if (0 == type) {
        	Glide.with(context).load(url).placeholder(placeResId).error(errorResId).transform(new GlideCircleTransform(context)).into(imageView);
        } else if (1 == type) {
        	Glide.with(context).load(url).placeholder(placeResId).error(errorResId).transform(new GlideRoundTransform(context, 3)).into(imageView);
        }
    }


    /**
     * @param type 0代表 圆形图像  1代表圆角图片
     */
    public static void glideLoaderDrawable(Context context, int resourceId, int errorResId, int placeResId,
                                           ImageView imageView, int type) {
        if (0 == type) {
        	// Boxing the id selects Glide's load(Integer) overload, which treats the value as a
        	// resource id rather than as a model to be parsed.
        	Glide.with(context).load(Integer.valueOf(resourceId)).placeholder(placeResId).error(errorResId).transform(new GlideCircleTransform(context)).into(imageView);
        } else if (1 == type) {
        	Glide.with(context).load(Integer.valueOf(resourceId)).placeholder(placeResId).error(errorResId).transform(new GlideRoundTransform(context, 3)).into(imageView);
        }
    }



    /**
     * @param type 0代表 圆形图像  1代表圆角图片
     */
    public static void glideLoaderUri(Context context, Uri uri, int errorResId, int placeResId,
                                      ImageView imageView, int type) {
        // The same type dispatch as the URL and resource variants, here with a content or file Uri
        // as the source.
        if (0 == type) {
        	Glide.with(context).load(uri).placeholder(placeResId).error(errorResId).transform(new GlideCircleTransform(context)).into(imageView);
        } else if (1 == type) {
        	Glide.with(context).load(uri).placeholder(placeResId).error(errorResId).transform(new GlideRoundTransform(context, 3)).into(imageView);
        }
    }



}
