/*
 * Shows ServieceAgreement items in a RecyclerView, one row per item, with the service title above
 * its text. The adapter keeps a reference to the caller's list, so the caller changes that list
 * and then calls notifyDataSetChanged to refresh the rows.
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
import com.elsatro.merchant.bean.ServieceAgreement;

import java.util.List;

public class ServiceAgreRVAdapter extends Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ServieceAgreement> list;

    public ServiceAgreRVAdapter(Context context, List<ServieceAgreement> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getItemCount() {
        // Because this is the shared list's current size, the row count follows whatever the
        // owning activity has appended.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder below only ever creates this adapter's
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_content.setText(list.get(position).getService());
            viewHolder.tv.setText(list.get(position).getServiceTitle());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the row's root element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_agreement, null);
        return new ViewHolder(view);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv,tv_content;
        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
    }
