/*
 * Shows PrivacyAgreement items in a RecyclerView, one row per item, with a title and a body text.
 * The adapter keeps a reference to the caller's list, so the caller adds items to that list and
 * then calls notifyDataSetChanged.
 */
package com.elsatro.merchant.module.minepage.aboutus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.bean.PrivacyAgreement;

import java.util.List;

public class PrivacyAgreRVAdapter extends Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PrivacyAgreement> list;

    public PrivacyAgreRVAdapter(Context context, List<PrivacyAgreement> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // This reads the live size of the shared list, so items the owner appends show up after
        // the owner notifies the adapter.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_content.setText(list.get(position).getPrivacy());
            viewHolder.tv.setText(list.get(position).getPrivacyTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves out the layout params declared on the row's root
        // element.
        View view = LayoutInflater.from(context).inflate(R.layout.item_privacy_agreement, null);
        return new ViewHolder(view);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv, tv_content;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
