/*
 * Shows Version entries as rows with one title each, using the caller's own list, so appends
 * followed by notifyDataSetChanged update it. A tap on a row is passed to an optional
 * OnItemClickListener along with the row view, its Version and its position.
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
import com.elsatro.merchant.bean.Version;

import java.util.List;

public class VersionRVAdapter extends Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Version> list;

    public VersionRVAdapter(Context context, List<Version> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Version bean = list.get(position);
        // Appending "" turns a null title into the text null instead of passing null to setText.
        viewHolder.tv_version.setText(list.get(position).getTitle()+"");
        // The click handler is attached only if a listener is set when the row is bound; rows
        // bound before setOnItemClickLitener stay unclickable until they are bound again.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v) {
                    // bean and position are captured at bind time, so a tap reports the item the
                    // row showed when it was last bound.
                    mOnItemClickListener.onItemClick(viewHolder.itemView,bean,position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_version, null);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Version data, int position);
    }
    OnItemClickListener mOnItemClickListener=null;//创建监听接口对象
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_version;
        public ViewHolder(View view) {
            super(view);
            tv_version = (TextView) view.findViewById(R.id.tv_version);
        }
    }
    }
