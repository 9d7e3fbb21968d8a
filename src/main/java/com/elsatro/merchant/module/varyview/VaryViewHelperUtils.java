package com.elsatro.merchant.module.varyview;

import android.content.Context;
import android.view.View;

/**
 * Builds the VaryViewHelper of a screen's list.
 */
public class VaryViewHelperUtils {

    /**
     * @param dataView      the list (or its refresh layout) that the other views replace
     * @param emptyLayoutId layout shown by showEmptyView
     * @param retryListener click on the error view; may be null
     */
    public static VaryViewHelper getViewHelper(Context context, View dataView, int emptyLayoutId,
                                               View.OnClickListener retryListener) {
        // Each call makes a new helper. Keep one per screen, since each helper tracks on its own
        // which view stands in the data view's place.
        return new VaryViewHelper(context, dataView, emptyLayoutId, retryListener);
    }
}
