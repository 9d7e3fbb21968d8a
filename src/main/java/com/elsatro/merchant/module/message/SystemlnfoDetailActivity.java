/*
 * Shows one message opened from a list. With the "msg" extra it shows a system message; without
 * it, it shows a shop leave-word entry from "lmsg". Each path fills the three bound TextViews,
 * then sends a mark-as-read request for the "msgId" extra to the matching endpoint. The layout id
 * comes from getLayoutId.
 */
package com.elsatro.merchant.module.message;

import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.MessageData;
import com.elsatro.merchant.bean.ShopLeaveWordBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

public class SystemlnfoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Only one of bean and lbean is set, depending on which extra started the screen.
     */
    MessageData.DataBean bean;
    ShopLeaveWordBean.DataBean lbean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymessage_deatil;
    }

    /**
     * Read from the intent on both paths and sent as the id of the message to mark read.
     */
    private String msgId;

    @Override
    protected void initView() {

        mTitleBar.titleMiddle.setText("消息详情");
    }

    @Override
    protected void initData() {
        msgId = getIntent().getStringExtra("msgId");
        LogUtils.d("消息详情界面=" + getIntent().getStringExtra("push"));
        // The "msg" extra selects the system-message path. Without it, "lmsg" is read and
        // dereferenced at once, so one of the two extras must be present.
        if (getIntent().hasExtra("msg")) {
            bean = (MessageData.DataBean) getIntent().getSerializableExtra("msg");
            tv_time.setText(bean.getCreateTime());
            tv_content.setText(bean.getContent());
            tv_title.setText(bean.getTitle());
            getHttpSetread();
        } else {
            lbean= (ShopLeaveWordBean.DataBean) getIntent().getSerializableExtra("lmsg");
            tv_time.setText(lbean.getLeaveWordReplyTime());
            tv_title.setText("[留言]"+lbean.getLeaveWordContent());
            // The reply is shown, under a fixed tag and a line break, only when it is non-empty.
            // Otherwise tv_content keeps whatever text the layout gave it.
            if(!StringUtils.isEmpty(lbean.getLeaveWordReplyContent()))tv_content.setText("[回复]\n"+lbean.getLeaveWordReplyContent());
            getshopLeaveWordToRead();
        }
    }

    /**
     * Marks the system message read for the current shop. A success is ignored. A failure toasts
     * getMessage when it is non-empty, and getMsg otherwise.
     */
    private void getHttpSetread() {
        RetrofitManager.getInstance()
                .setsystemMessageToRead(msgId, Constant.userInfoBean.getData().getShopId())
                .enqueue(new MyCallback<Object>() {
                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        if (errorBean != null) {
                            if (StringUtils.isEmpty(errorBean.getMessage())) {
                                UIUtils.showToast(errorBean.getMsg());
                            } else {
                                UIUtils.showToast(errorBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response) {

                    }
                });
    }

    /**
     * Same handling as getHttpSetread, but for a leave-word entry, and only msgId is sent.
     */
    private void getshopLeaveWordToRead(){
        RetrofitManager.getInstance()
                .setshopLeaveWordToRead(msgId)
                .enqueue(new MyCallback<Object>() {
                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        if (errorBean != null) {
                            if (StringUtils.isEmpty(errorBean.getMessage())) {
                                UIUtils.showToast(errorBean.getMsg());
                            } else {
                                UIUtils.showToast(errorBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(Object response) {

                    }
                });
    }
}
