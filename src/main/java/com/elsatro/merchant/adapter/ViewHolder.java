package com.elsatro.merchant.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;

/**
 * Row holder of CommonAdapter: inflates the item layout once, stores itself as the row's tag and
 * caches child views by id.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // The row is inflated against parent for its layout params but not attached, because the
        // list attaches the returned row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get() finds this holder again through the row's tag, so the tag of a row must not be
        // used for anything else.
        mConvertView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new one when there is none to reuse.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // This relies on every recycled row having come from this class with the same layoutId,
        // which holds for one item layout per adapter.
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id caches null, so it is searched again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: if the caller's type does not match the view, a
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Loads a (head) picture as a circle, with the default head while loading or on failure.
     */
    public ViewHolder setImageByUrl(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        GlideImgManager.glideLoader(context, url, R.mipmap.default_head, R.mipmap.default_head, view, 0);
        return this;
    }
}
