package com.elsatro.merchant.httpretrofit.Glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.resource.bitmap.d;

/**
 * Static helpers that load an image into an ImageView with placeholder and error drawables
 * applied.
 */
public class GlideImgManager {

    /**
     * 显示方角图片
     */
    public static void glideLoader(Context context, String url, int errorResId, int placeResId,
                                   ImageView imageView) {
    	f_2.b(context).a(url).a(placeResId).b(errorResId).a(imageView);
    }


    /**
     * @param type 0代表 圆形图像  1代表圆角图片
     */
    public static void glideLoader(Context context, String url, int errorResId, int placeResId,
                                   ImageView imageView, int type) {
        // Any type other than 0 or 1 starts no load at all, leaving the view unchanged.
        if (0 == type) {
        	f_2.b(context).a(url).a(placeResId).b(errorResId).a(new d[]{new GlideCircleTransform(context)}).a(imageView);
        } else if (1 == type) {
        	// Rounded corners use a fixed value of 3 passed to GlideRoundTransform.
        	f_2.b(context).a(url).a(placeResId).b(errorResId).a(new d[]{new GlideRoundTransform(context, 3)}).a(imageView);
        }
    }


    /**
     * @param type 0代表 圆形图像  1代表圆角图片
     */
    public static void glideLoaderDrawable(Context context, int resourceId, int errorResId, int placeResId,
                                           ImageView imageView, int type) {
        if (0 == type) {
        	// The resource id is boxed so the Integer model is chosen rather than the int
        	// placeholder overload.
        	f_2.b(context).a(Integer.valueOf(resourceId)).a(placeResId).b(errorResId).a(new d[]{new GlideCircleTransform(context)}).a(imageView);
        } else if (1 == type) {
        	f_2.b(context).a(Integer.valueOf(resourceId)).a(placeResId).b(errorResId).a(new d[]{new GlideRoundTransform(context, 3)}).a(imageView);
        }
    }



    /**
     * @param type 0代表 圆形图像  1代表圆角图片
     */
    public static void glideLoaderUri(Context context, Uri uri, int errorResId, int placeResId,
                                      ImageView imageView, int type) {
        if (0 == type) {
        	// Same type rule as the URL variant: only 0 and 1 trigger a request.
        	f_2.b(context).a(uri).a(placeResId).b(errorResId).a(new d[]{new GlideCircleTransform(context)}).a(imageView);
        } else if (1 == type) {
        	f_2.b(context).a(uri).a(placeResId).b(errorResId).a(new d[]{new GlideRoundTransform(context, 3)}).a(imageView);
        }
    }



}
