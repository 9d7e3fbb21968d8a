/*
 * Fills each grid cell with a ProceesBean's icon, title, amount text and hint, and opens
 * UserAccuInveActivity when the cell is tapped. The detail screen receives the title, the icon
 * resource id and the amount as already formatted text, so it gets display strings rather than
 * numbers.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.bean.ProceesBean;
import com.elsatro.merchant.utils.BaseHolder;
import com.elsatro.merchant.utils.RcBaseAdpter;
import com.elsatro.merchant.utils.UIUtils;

import java.util.List;

class AllProcessAdpter extends RcBaseAdpter<ProceesBean> {
    Context context;

    final AllProceedActivity activity;

    /**
     * datas is a raw List, but onBind receives ProceesBean items, so every element must be a
     * ProceesBean.
     */
    public AllProcessAdpter(AllProceedActivity allProceedActivity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        activity = allProceedActivity;
        this.context = context;
    }

    @Override
    public void onBind(BaseHolder holder, final ProceesBean data, int position) {
        ImageView imageView = holder.getView(R.id.im_function);
        TextView tvFunction = holder.getView(R.id.tv_function);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvDetail = holder.getView(R.id.tv_detail);


        imageView.setImageResource(data.getDrawableid());
        tvFunction.setText(data.getFunction());
        tvMoney.setText(data.getMoney());
        tvDetail.setText(data.getDetail());

        // The listener is set on the whole ll_item cell, and because data is final each cell's
        // listener captures its own bean.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity.getApplication(), UserAccuInveActivity.class);
                // The receiving activity has to read these exact keys: "name", "icon" and "money".
                intent.putExtra("name",data.getFunction());
                intent.putExtra("icon",data.getDrawableid());
                intent.putExtra("money",data.getMoney());
                UIUtils.startActivity(intent);
            }
        });



    }

}
