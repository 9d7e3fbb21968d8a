/*
 * Shows the signed-in merchant's own shop details and statistics, and routes taps on the page to
 * related screens. initData starts two independent asynchronous requests, shop detail and shop
 * statistics, both keyed by the shop id in Constant.userInfoBean. The detail response fills the
 * text views, chooses which sections are visible from the business type and from whether the
 * giveable stock is used up, starts the banner once, and rebuilds the two picture grids. The same
 * response stores infoBean, PHONENUMBER and despotmoney, which the address, phone and deposit taps
 * read later, so those taps only have real data once details have loaded. A swipe refresh repeats
 * the requests after a one-second delay.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.CountBean;
import com.elsatro.merchant.bean.ProceesBean;
import com.elsatro.merchant.bean.ServerBean;
import com.elsatro.merchant.bean.ShopBean.DataBean.ListBean;
import com.elsatro.merchant.bean.ShopInfoBean;
import com.elsatro.merchant.bean.ShopInfoBean.LicencePicList;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.homepage.merchant.PurchaseDetailActivity;
import com.elsatro.merchant.utils.DateHelper;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.Location;
import com.elsatro.merchant.utils.MapUtil;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.BannerM;
import com.elsatro.merchant.view.CommonPopupWindow;
import com.elsatro.merchant.view.DeleteConfirmPopupWindow;
import com.elsatro.merchant.view.FolderTextView;
import com.elsatro.merchant.view.NativeDialog;

import java.util.ArrayList;
import java.util.List;

public class StoreManageActivity extends BaseActivity {

    private ListView lv; //交易记录列表

    private CommonAdapter<ListBean> adapter;
    private List<ListBean> listbean = new ArrayList<ListBean>();
    /**
     * Rebuilt each time the phone popup opens, so its handler dials the number that was passed for
     * that opening.
     */
    private View.OnClickListener itemOnClick;//弹出框监听
    /**
     * Replaced on every phone tap; the confirm handler dismisses whichever instance is current
     * before it starts the dialer.
     */
    DeleteConfirmPopupWindow deleteConfirmPopupWindow;
    BannerM banner;//banner
    GridView gv_images_data;
    private LinearLayout lt_shouyiquan, lt_chengben;//参数计算介绍
    GridView gv_images;
    /**
     * Latest successful detail response. The address tap reads the shop address from it and the
     * stock branches read the business type from it, so it stays null until the first successful
     * load.
     */
    ShopInfoBean infoBean;
    /**
     * Filled only once per activity instance, on the first successful detail load, because the
     * falg flag blocks later rebuilds.
     */
    List<LicencePicList> bannerList = new ArrayList<>();
    TextView tv_last_month, tv_yest_day;
    TextView
            tv_submittype,
            tv_merhanmstate,
            tv_merhanmtype,
            tv_address,
            tv_givetip,
            tv_jobtime,
            tv_phone,
            tv_po,
            tv_give_role,
            tv_give_role2,
            tv_totalprecent,
            tv_leftprecent,
            tv_totalcost,
            tv_leftcost,
            tv_count,
            tv_pre_money;
    FolderTextView tv_merchantname_data;
    TextView tv_merhanmtname;

    private Button bt_first;
    private RelativeLayout rl_address, rl_phone, rl_thir, rl_f, rl_profitmoney, rl_profitmoney1;
    private LinearLayout rl_buy_sale_right;
    RelativeLayout rl_four, rl_five;
    LinearLayout ly_buyinfodetail;
    LinearLayout ly_buy_sale;
    LinearLayout ly_rightdetail;
    LinearLayout ly_send_cash;
    LinearLayout ly_merchant;
    LinearLayout ly_saleinfo;
    LinearLayout layout_duihuan_role;
    LinearLayout ly_threesaleinfo;
    TextView tv_hasorfenqi;
    TextView tv_threeleftcost;
    TextView tv_threesendoutcost;
    TextView tv_threetakeoutcost;
    TextView tv_threetotalcost;
    TextView tv_threetotalprecent;
    TextView tv_threeleft;
    TextView tv_threesendout;
    TextView tv_threetakeout;

    private Button bt_be_purchased;
    private Button bt_purchase;
    private Button bt_reforfitdetail;

    private RelativeLayout rl_sendrecord, rl_sendrecord1;
    TextView tv_cul_count_money, tv_all_take_money, tv_take_money, tv_all_num, tv_two_num;
    private int TOTALPAGES;
    LinearLayout ly_isall;
    RelativeLayout rl_pics;
    /**
     * Backing list for the gv_images grid, rebuilt from the shop's real pictures on every
     * successful detail load.
     */
    List<LicencePicList> shopList;
    TextView tv_semdalltip;

    private CommonPopupWindow commonPopupWindow;
    private ImageView iv;
    /**
     * Backing list for the gv_images_data grid, rebuilt from the CaiBao pictures on every
     * successful detail load.
     */
    List<LicencePicList> fanticList;
    LinearLayout rl_infotop;
    RelativeLayout rl_three;
    TextView tv_guar_money;
    LinearLayout rl_picdetail;
    TextView  tv_duihuanrole1,  tv_duihuanrole2,  tv_duihuanrole3,  tv_duihuanrole4;
    SwipeRefreshLayout swipe_container;
    RelativeLayout rl_right_info;

    /**
     * 获取协议url
     */
    private void getHttpAgreementUrl() {
        // Requests the agreement stored under the fixed key "partner_service_protocol"; the answer
        // arrives asynchronously through MyCallback.
        RetrofitManager.getInstance().agreementkey("partner_service_protocol").enqueue(new MyCallback<ServerBean>() {
            @Override
            public void onFailure(ErrorBean mErrorBean) {
                // The toast uses getMsg and falls back to getMessage when getMsg is empty; a null
                // error shows nothing.
                if (mErrorBean != null) {
                    if (StringUtils.isEmpty(mErrorBean.getMsg())) {
                        UIUtils.showToast(mErrorBean.getMessage());
                    } else {
                        UIUtils.showToast(mErrorBean.getMsg());
                    }
                }
            }

            @Override
            public void onResponse(ServerBean response) {
                // An answer without data (a refusal carries none) opens nothing.
                if (response.getData() == null) {
                    return;
                }
                // The web screen gets a fixed title and receives the agreement content in its
                // "url" extra.
                Intent intent = new Intent(StoreManageActivity.this, WebAcitvity.class);
                intent.putExtra("title", "商家使用协议");
                intent.putExtra("url", response.getData().getAgreementContent());
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the confirmation popup for calling the shop. Nothing is dialled until the confirm
     * button is pressed; any other button id in the popup falls through the switch without action.
     */
    private void canclepopupWindow(View view, final String phone) {
        itemOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_confirm:
                        deleteConfirmPopupWindow.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call. If PHONENUMBER is still empty because details have not
                        // loaded, the dialer opens with "tel:" and no number.
                        Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                + phone));
                        // The intent is started with the new-task flag set.
                        intent_phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent_phone);
                        break;
                }
            }
        };
        deleteConfirmPopupWindow = new DeleteConfirmPopupWindow(this, itemOnClick, phone);
        // The view passed in only anchors the window; Gravity.CENTER with zero offsets puts the
        // popup in the middle of the screen.
        deleteConfirmPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Calls backgroundAlpha with 0.5 while the popup is up. The dismiss listener below calls
        // it again with 1, so every way of closing the popup, including confirm, restores the
        // value.
        backgroundAlpha(0.5f);
        deleteConfirmPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storemanage;
    }

    @Override
    protected void initData() {
        // The two requests are independent and may answer in either order. They write to different
        // views: the count response only touches the five accumulated-total fields.
        getHttpDetail();
        getHttpCount();
    }

    @Override
    protected void initView() {
        // mTitleBar comes from BaseActivity, which must have created the title bar before initView
        // runs.
        mTitleBar.titleMiddle.setText("商家详情");
        banner = (BannerM) findViewById(R.id.banner);
        tv_submittype = (TextView) findViewById(R.id.tv_submittype);
        tv_merhanmtname = (TextView) findViewById(R.id.tv_merhanmtname_data);
        tv_merhanmstate = (TextView) findViewById(R.id.tv_merhanmstate);
        tv_merhanmtype = (TextView) findViewById(R.id.tv_merhanmtype);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_givetip = (TextView) findViewById(R.id.tv_givetip);
        tv_jobtime = (TextView) findViewById(R.id.tv_jobtime);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_merchantname_data = (FolderTextView) findViewById(R.id.tv_merchantname_data);
        tv_give_role = (TextView) findViewById(R.id.tv_give_role);
        tv_give_role2 = (TextView) findViewById(R.id.tv_give_role2);
        tv_po = (TextView) findViewById(R.id.tv_po);
        tv_totalprecent = (TextView) findViewById(R.id.tv_totalprecent);
        tv_leftprecent = (TextView) findViewById(R.id.tv_leftprecent);
        tv_totalcost = (TextView) findViewById(R.id.tv_totalcost);
        tv_leftcost = (TextView) findViewById(R.id.tv_leftcost);
        lt_shouyiquan = (LinearLayout) findViewById(R.id.lt_shouyiquan);
        lt_chengben = (LinearLayout) findViewById(R.id.lt_chengben);
        gv_images = (GridView) findViewById(R.id.gv_images);
        gv_images_data = (GridView) findViewById(R.id.gv_images_data);
        lv = (ListView) findViewById(R.id.lv);
        tv_count = (TextView) findViewById(R.id.tv_count);//商家图册数量
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);//定位
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);//电话
        bt_purchase = (Button) findViewById(R.id.bt_purchase);
        bt_be_purchased = (Button) findViewById(R.id.bt_be_purchased);
        bt_reforfitdetail = (Button) findViewById(R.id.bt_reforfitdetail);
        tv_last_month = (TextView) findViewById(R.id.tv_last_month);//昨日 上月
        tv_yest_day = (TextView) findViewById(R.id.tv_yest_day);
        tv_guar_money = (TextView) findViewById(R.id.tv_guar_money);
        tv_all_num = (TextView) findViewById(R.id.tv_all_num);
        tv_pre_money = (TextView) findViewById(R.id.tv_pre_money);
        tv_two_num = (TextView) findViewById(R.id.tv_two_num);
        tv_cul_count_money = (TextView) findViewById(R.id.tv_cul_count_money);
        tv_take_money = (TextView) findViewById(R.id.tv_take_money);
        tv_all_take_money = (TextView) findViewById(R.id.tv_all_take_money);
        rl_thir = (RelativeLayout) findViewById(R.id.rl_thir);
        rl_profitmoney = (RelativeLayout) findViewById(R.id.rl_profitmoney);
        rl_profitmoney1 = (RelativeLayout) findViewById(R.id.rl_profitmoney1);
        rl_f = (RelativeLayout) findViewById(R.id.rl_f);
        rl_sendrecord = (RelativeLayout) findViewById(R.id.rl_sendrecord);
        rl_sendrecord1 = (RelativeLayout) findViewById(R.id.rl_sendrecord1);
        tv_semdalltip = (TextView) findViewById(R.id.tv_semdalltip);
        rl_infotop = (LinearLayout) findViewById(R.id.rl_infotop);
        ly_isall = (LinearLayout) findViewById(R.id.ly_isall);
        iv = (ImageView) findViewById(R.id.iv);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        bt_first = (Button) findViewById(R.id.bt_first);

        rl_three = (RelativeLayout) findViewById(R.id.rl_three);
        rl_four = (RelativeLayout) findViewById(R.id.rl_four);
        rl_five = (RelativeLayout) findViewById(R.id.rl_five);
        layout_duihuan_role = (LinearLayout) findViewById(R.id.layout_duihuan_role);
        rl_buy_sale_right = (LinearLayout) findViewById(R.id.rl_buy_sale_right);
        ly_buyinfodetail = (LinearLayout) findViewById(R.id.ly_buyinfodetail);
        ly_buy_sale = (LinearLayout) findViewById(R.id.ly_buy_sale);
        ly_rightdetail = (LinearLayout) findViewById(R.id.ly_rightdetail);
        rl_right_info = (RelativeLayout) findViewById(R.id.rl_right_info);
        ly_send_cash = (LinearLayout) findViewById(R.id.ly_send_cash);
        ly_merchant = (LinearLayout) findViewById(R.id.ly_merchant);
        ly_saleinfo = (LinearLayout) findViewById(R.id.ly_saleinfo);
        ly_threesaleinfo = (LinearLayout) findViewById(R.id.ly_threesaleinfo);
        tv_hasorfenqi = (TextView) findViewById(R.id.tv_hasorfenqi);
        tv_threetakeout = (TextView) findViewById(R.id.tv_threetakeout);
        tv_threesendout = (TextView) findViewById(R.id.tv_threesendout);
        tv_threeleft = (TextView) findViewById(R.id.tv_threeleft);
        tv_threetotalprecent = (TextView) findViewById(R.id.tv_threetotalprecent);
        tv_threetotalcost = (TextView) findViewById(R.id.tv_threetotalcost);
        tv_threetakeoutcost = (TextView) findViewById(R.id.tv_threetakeoutcost);
        tv_threesendoutcost = (TextView) findViewById(R.id.tv_threesendoutcost);
        tv_threeleftcost = (TextView) findViewById(R.id.tv_threeleftcost);


        tv_duihuanrole1 = (TextView) findViewById(R.id.tv_duihuanrole1);
        tv_duihuanrole2 = (TextView) findViewById(R.id.tv_duihuanrole2);
        tv_duihuanrole3 = (TextView) findViewById(R.id.tv_duihuanrole3);
        tv_duihuanrole4 = (TextView) findViewById(R.id.tv_duihuanrole4);
            /*监听*/
        ViewUtils.setOnClickListeners(this, bt_purchase, ly_buyinfodetail, rl_sendrecord1, rl_profitmoney1, bt_be_purchased, bt_first, rl_thir, rl_sendrecord, rl_f, rl_profitmoney, rl_address, rl_phone, bt_reforfitdetail);
        //刷新事件
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新调用接口
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //加载数据
                        initData();
                        PAGENO = 1;
                        getHttpDetail();
                        // The requests above are asynchronous, so the refresh spinner is cleared
                        // right after they are enqueued, before any of them answers.
                        swipe_container.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // The base class gets the click first; this switch then acts only on the ids listed below.
        super.processClick(v);
        Intent intent;
        // Every shopId extra below is read from Constant.userInfoBean. A tap before that bean
        // holds data would fail on getData().
        switch (v.getId()) {
            case R.id.bt_purchase:
            case R.id.ly_buyinfodetail:

                intent = new Intent(this, PurchaseDetailActivity.class);
                // Type 0 opens the purchase-detail screen for purchases made by this shop; the
                // be-purchased button opens the same screen with type 1.
                intent.putExtra("type", 0);
                intent.putExtra("shopId", Constant.userInfoBean.getData().getShopId());
                startActivity(intent);
                break;
            case R.id.bt_be_purchased:
                intent = new Intent(this, PurchaseDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("shopId", Constant.userInfoBean.getData().getShopId());
                startActivity(intent);
                break;
            case R.id.rl_address:
                // Does nothing until details have loaded, because infoBean is null before the
                // first successful response.
                if (infoBean != null && infoBean.getData() != null && infoBean.getData() != null) {
                    String address = infoBean.getData().getShopAddress();
                    // The destination is geocoded from the shop's address text, and the start is
                    // the device's current position.
                    Location endLocation = MapUtil.getGeocoderLatitude(address);
                    Location location = MapUtil.getLngAndLat(this);
                    // The destination is checked first, so when both lookups fail only the
                    // missing-destination toast is shown.
                    if (endLocation == null) {
                        UIUtils.showToast("找不到目标位置");
                        return;
                    }
                    if (location == null) {
                        UIUtils.showToast("找不到起点");
                        return;
                    }
                    new NativeDialog(this, location, endLocation).show();
                }
                break;
            case R.id.rl_phone:
                // Uses the phone number stored by the last detail response; the address row is
                // passed only as the popup's anchor.
                canclepopupWindow(rl_address, PHONENUMBER);
                break;
            case R.id.rl_sendrecord1://提现
            case R.id.rl_sendrecord://赠送记录
                // The withdrawal row and the gift-record row open the same record screen with the
                // same extras.
                intent = new Intent(this, CountRecordActivity.class);
                intent.putExtra("shopId", Constant.userInfoBean.getData().getShopId());
                intent.putExtra("shopname", Constant.userInfoBean.getData().getShopName());
                UIUtils.startActivity(intent);
                break;
            case R.id.rl_f:
                intent = new Intent(this, PreUseDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_first:
                intent = new Intent(this, MerRevenueRecordActivity.class);
                intent.putExtra("shopId", Constant.userInfoBean.getData().getShopId());
                // Unlike the other screens, the shop name here comes from Constant.shopInfoBean
                // instead of Constant.userInfoBean.
                intent.putExtra("shopname", Constant.shopInfoBean.getData().getShopName());
                startActivity(intent);
                break;
            case R.id.rl_thir:
                // Fetches the agreement first; the web screen opens only after a response that
                // contains data.
                getHttpAgreementUrl();
                break;
            //保证金详情
            case R.id.rl_profitmoney1:
            case R.id.rl_profitmoney:
                case R.id.rl_deposit:
                // The bean bundles icon, label and the formatted deposit with its unit, and its
                // fields are then unpacked into extras. despotmoney is null until details have
                // loaded.
                ProceesBean bean = new ProceesBean(R.drawable.buy_set_iv3, "保证金(元)", DoubleUtils.getStrDouble(despotmoney) + "元", "点击查看详情");
                Intent intent_a = new Intent(StoreManageActivity.this.getApplication(), UserAccuInveActivity.class);
                intent_a.putExtra("name", bean.getFunction());
                intent_a.putExtra("icon", bean.getDrawableid());
                intent_a.putExtra("money", bean.getMoney());
                UIUtils.startActivity(intent_a);
                break;
        }
    }

    /**
     * Raw deposit amount from the last detail response, kept for the deposit tap in processClick.
     */
    String despotmoney;

    /**
     * 获取商家详情
     */
    final void getHttpDetail() {
        // Loads the shop detail and rewrites most of the page. A failed request is ignored
        // silently, so the page keeps whatever it showed before.
        RetrofitManager.getInstance().shopDetail(Constant.userInfoBean.getData().getShopId()).enqueue(new MyCallback<ShopInfoBean>() {
            @Override
            public void onFailure(ErrorBean mErrorBean) {

            }

            @Override
            public void onResponse(final ShopInfoBean response) {
                final String shoptype;
                int isover;
                // The status is read before the null test on the response, so that later null test
                // cannot prevent a failure here on a null body. A success without data changes
                // nothing.
                if (SuccessUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                    if (response != null && response.getData() != null) {
                        // isover becomes 1 only when the remaining giveable stock is empty or
                        // exactly "0". For example, "0" gives 1, while "0.00" or "1.5" gives 0.
                        if (StringUtils.isEmpty(response.getData().getShopSendLeaveStock()) || "0".equals(response.getData().getShopSendLeaveStock()))
                            isover = 1;
                        else isover = 0;
                        // The sold-out marker is shown after the state text only when isover is 1;
                        // otherwise the text is cleared.
                        tv_merhanmstate.setText(isover == 0 ? "" : "(已送完)");//是否送完
                        // Stored before any later line reads infoBean, because the stock branches
                        // below take the business type from it.
                        infoBean = response;
                        tv_merhanmtname.setText(infoBean.getData().getShopName());


                        // Business type 1 and any unknown value get the same label. Only types 1
                        // and 3 switch the sales sections here; type 2 is handled further down.
                        if (1 == response.getData().getShopBusinessType()) {
                            shoptype = "自营";
                            ly_saleinfo.setVisibility(View.VISIBLE);
                            ly_threesaleinfo.setVisibility(View.GONE);
                        } else if (3 == response.getData().getShopBusinessType()) {
                            shoptype = "第三方";
                            ly_threesaleinfo.setVisibility(View.VISIBLE);
                            ly_saleinfo.setVisibility(View.GONE);
                            // Every type-3 shop gets this no-installment text here; the
                            // installment flag below only affects tv_po.
                            tv_hasorfenqi.setText("该商户股权未分期");
                        } else if (2 == response.getData().getShopBusinessType()) {
                            shoptype = "合作";
                        } else
                            shoptype = "自营";
                        // Joins city, category and the type label with a middle dot, for example
                        // city·category·label.
                        tv_merhanmtype.setText(response.getData().getShopCityNameReal() + "·" + response.getData().getShopCategoryName() + "·" + shoptype);
                        if (3 == response.getData().getShopBusinessType()) {
                            // tv_po gets the same text in every branch. It is made visible
                            // everywhere except for a type-3 shop without installments, where its
                            // visibility is left as it already was.
                            if (1 == response.getData().getShopIsInstallment()) {//DB：0未分期，1分期' 是否分期
                                tv_po.setText("");
                                tv_po.setVisibility(View.VISIBLE);
                                tv_po.setText("查看商家使用协议");
                            } else {
                                tv_po.setText("查看商家使用协议");
                            }
                        } else {
                            tv_po.setText("查看商家使用协议");
                            tv_po.setVisibility(View.VISIBLE);
                        }
                        tv_givetip.setText("提示：每日" + response.getData().getShopUpEarningsTime() + "前商家提交收益");
                        tv_address.setText(response.getData().getShopAddress());
                        // Reads "每", the getWeek text of the EDay value, "至", the getWeek text of
                        // the BDay value, and then the business time and the sleep time joined by
                        // " - ".
                        tv_jobtime.setText("每" + DateHelper.getWeek(response.getData().getSmanageBusinessEDay()) + "至" + DateHelper.getWeek(response.getData().getSmanageBusinessBDay()) + " " + response.getData().getSmanageBusinessTime() + " - " + response.getData().getSmanageSleepTime());
                        // Stored for the phone tap, which passes it to the dial popup.
                        PHONENUMBER = response.getData().getShopCompanyTel();
                        tv_phone.setText(response.getData().getShopCompanyTel());
                        tv_merchantname_data.setText(response.getData().getShopIntroduce());

                        // Prime stock is printed raw, and the leftover in brackets goes through
                        // getString9 after a line break.
                        tv_threetotalprecent.setText(response.getData().getShopPrimeStock() + "%" + "\n" + "(剩余" + DoubleUtils.getString9(response.getData().getShopLeaveStock()) + "%)");
                        tv_threetakeout.setText(response.getData().getShopOutStock() + "%");
                        tv_threesendout.setText(DoubleUtils.getString9(response.getData().getShopSendStock()) + "%");
                        tv_threeleft.setText(DoubleUtils.getString9(response.getData().getShopSendLeaveStock()) + "%");
                        tv_threetotalcost.setText(DoubleUtils.getStrDouble((response.getData().getShopPrimeCost())) + "元" + "\n" + "(剩余" + DoubleUtils.getStrDouble(response.getData().getShopLeaveCost()) + "元)");
                        tv_threetakeoutcost.setText(DoubleUtils.getStrDouble((response.getData().getShopOutCost())) + "元");
                        tv_threesendoutcost.setText(DoubleUtils.getStrDouble(response.getData().getShopSendCost()) + "元");
                        tv_threeleftcost.setText(DoubleUtils.getStrDouble((response.getData().getShopLeaveSendCost())) + "元");


                        // Both rule lines show the consume ratio, but only tv_give_role formats it
                        // through getStrDouble; tv_give_role2 prints the raw value. Which of the
                        // two stays visible is decided further down.
                        tv_give_role.setText("根据消费金额" + DoubleUtils.getStrDouble(response.getData().getShopOutConsumeStock()) + "%赠送");
                        tv_give_role2.setText("根据消费金额" + response.getData().getShopOutConsumeStock() + "%赠送");
                        tv_totalprecent.setText("总股权" + response.getData().getShopOutStock() + "%");
                        tv_leftprecent.setText("已送总股权" + DoubleUtils.getString9(response.getData().getShopSendStock()) + "%，剩余" + DoubleUtils.getString9(response.getData().getShopSendLeaveStock()) + "%");
                        tv_totalcost.setText("开店成本" + DoubleUtils.getStrDouble(response.getData().getShopOutCost()) + "元");
                        tv_leftcost.setText("已送开店成本" + DoubleUtils.getStrDouble(response.getData().getShopSendCost()) + "元，剩余" + DoubleUtils.getStrDouble(response.getData().getShopLeaveSendCost()) + "元");
                        tv_yest_day.setText(DoubleUtils.getStrDouble(response.getData().getYesterdayShopSendIncomeTotal()) + "元");
                        tv_last_month.setText(DoubleUtils.getStrDouble(response.getData().getLastMonthShopSendIncomeTotal()) + "元");
                        // Shows how many real pictures came back over the configured count. For
                        // example, 3 pictures with a count of 8 shows "3/8".
                        tv_count.setText(response.getData().getShopRealPic().size() + "/" + response.getData().getShopRealPicNum()+"");
                        tv_guar_money.setText(DoubleUtils.getStrDouble(response.getData().getResultShopDepositMoney()));
                        tv_pre_money.setText(DoubleUtils.getStrDouble(response.getData().getResultShopAdvanceMoney()));
                        // The raw string is kept, not the formatted text, and getStrDouble formats
                        // it again when the deposit screen opens.
                        despotmoney= response.getData().getResultShopDepositMoney();

                        if (response.getData().getExchangeSetType()==1) {
                            tv_duihuanrole1.setText("消费金额低于"+response.getData().getExchangeMoneyOne()+"元获得消费应得股权");
                            tv_duihuanrole2.setVisibility(View.GONE);
                            tv_duihuanrole3.setText("消费("+response.getData().getExchangeMoneyOne()+"元)以上获得消费应得股权+("+response.getData().getExchangeRatioOne()+"%)可兑换股权");
                        } else if (response.getData().getExchangeSetType()==2) {
                            tv_duihuanrole1.setText("消费金额低于"+response.getData().getExchangeMoneyOne()+"元获得消费应得股权");
                            tv_duihuanrole2.setText("消费金额("+response.getData().getExchangeMoneyOne()+"-"+response.getData().getExchangeMoneyTwo()+"元)获得消费应得股权+("+response.getData().getExchangeRatioOne()+"%)可兑换股权");
                            tv_duihuanrole3.setText("消费("+response.getData().getExchangeMoneyTwo()+")以上获得消费应得股权+("+response.getData().getExchangeRatioTwo()+"%)可兑换股权");
                        } else {
                            tv_duihuanrole1.setVisibility(View.GONE);
                            tv_duihuanrole2.setVisibility(View.GONE);
                            tv_duihuanrole3.setVisibility(View.GONE);
                        }

                        // The delivery-ratio line is hidden when the ratio is empty; otherwise it
                        // shows the ratio.
                        if (StringUtils.isEmpty(response.getData().getDeliveryRatio())||"".equals(response.getData().getDeliveryRatio())) {
                            tv_duihuanrole4.setVisibility(View.GONE);
                        } else {
                            tv_duihuanrole4.setText("点外卖获得消费应得 股权+("+response.getData().getDeliveryRatio()+"%)可兑换股权");
                        }

                        // An earn type of 1 means daily submission; any other value, including 0,
                        // is shown as monthly.
                        tv_submittype.setText((1 == response.getData().getShopUpEarnType()) ? "按天提交" : "按月提交");
                        LogUtils.e((2 == response.getData().getShopBusinessType()) + "------------response.getData().getShopBusinessType()---------------" + response.getData().getShopBusinessType());
                        // Cooperation shops (type 2) hide the sale and stock sections and show
                        // only the purchase-detail row. The ly_send_cash row follows the
                        // deducted-deposit flag, 1 meaning a deposit was deducted before.
                        if (2 == response.getData().getShopBusinessType()) {
                            rl_three.setVisibility(View.GONE);
                            rl_four.setVisibility(View.GONE);
                            rl_five.setVisibility(View.GONE);
                            ly_buy_sale.setVisibility(View.GONE);
                            ly_rightdetail.setVisibility(View.GONE);
                            ly_buyinfodetail.setVisibility(View.VISIBLE);
                            // The stock branches below make rl_right_info visible again for type
                            // 2, whether or not the stock is used up.
                            rl_right_info.setVisibility(View.GONE);
                            if (1 == response.getData().getBaoZhengJinShiFouCengBeiKouChu()) {//是否曾被扣除保证金 0 ：否   1：是
                                ly_send_cash.setVisibility(View.VISIBLE);
                            } else {
                                ly_send_cash.setVisibility(View.GONE);
                            }

                        }
                        //判断是否送完
                        if (1 == isover) {//已经送完了
                            // Compares the int type as text, which matches exactly the same values
                            // as 2 == type.
                            if ("2".equals(infoBean.getData().getShopBusinessType() + "")) {
                                tv_semdalltip.setVisibility(View.GONE);//送完提示文字
                                ly_isall.setVisibility(View.GONE);//送完提示框
                                rl_infotop.setVisibility(View.GONE);//送完提示框
                                tv_give_role2.setVisibility(View.VISIBLE);
                                rl_right_info.setVisibility(View.VISIBLE);
                                ly_threesaleinfo.setVisibility(View.GONE);
                            } else {
                                tv_semdalltip.setVisibility(View.VISIBLE);//送完提示文字
                                ly_isall.setVisibility(View.VISIBLE);//送完提示框
                                tv_give_role2.setVisibility(View.GONE);
                                // The sold-out notice includes the shop name. Type 3 keeps the
                                // third-party section, and every other non-2 type keeps the
                                // self-run section.
                                tv_semdalltip.setText(response.getData().getShopName() + "股权已赠送完毕，由商家自行决定是否购买其它商家的股权进行赠送。");
                                if ("3".equals(infoBean.getData().getShopBusinessType() + "")) {
                                    ly_threesaleinfo.setVisibility(View.VISIBLE);
                                    ly_saleinfo.setVisibility(View.GONE);
                                    tv_give_role.setVisibility(View.GONE);
                                    tv_give_role2.setVisibility(View.VISIBLE);
                                } else {
                                    ly_threesaleinfo.setVisibility(View.GONE);
                                    ly_saleinfo.setVisibility(View.VISIBLE);
                                    tv_give_role.setVisibility(View.GONE);
                                    tv_give_role2.setVisibility(View.VISIBLE);

                                }
                            }
                        } else {//未送完
                            // When stock remains, the sold-out box is hidden for every type, not
                            // only for type 2.
                            ly_isall.setVisibility(View.GONE);//送完提示框
                            if ("2".equals(infoBean.getData().getShopBusinessType() + "")) {
                                tv_semdalltip.setVisibility(View.GONE);//送完提示文字
                                rl_infotop.setVisibility(View.GONE);//送完提示框
                                tv_give_role2.setVisibility(View.VISIBLE);
                                rl_right_info.setVisibility(View.VISIBLE);
                                ly_threesaleinfo.setVisibility(View.GONE);
                                ly_threesaleinfo.setVisibility(View.GONE);
                            } else {
                                // For types other than 2 and 3, tv_give_role stays as the visible
                                // rule line here. The check at the end of the method can still
                                // override this for type 1.
                                tv_give_role2.setVisibility(View.GONE);
                                if ("3".equals(infoBean.getData().getShopBusinessType() + "")) {
                                    ly_threesaleinfo.setVisibility(View.VISIBLE);
                                    ly_saleinfo.setVisibility(View.GONE);
                                    tv_give_role.setVisibility(View.GONE);
                                    tv_give_role2.setVisibility(View.VISIBLE);
                                } else {
                                    ly_threesaleinfo.setVisibility(View.GONE);
                                    ly_saleinfo.setVisibility(View.VISIBLE);
                                    tv_give_role.setVisibility(View.VISIBLE);
                                    tv_give_role2.setVisibility(View.GONE);
                                }
                            }
                        }
                        // falg makes the banner set up only on the first successful load, so a
                        // refresh never restarts it with new pictures.
                        if (!falg) {
                            /***************banner***********/
                            //加载banner
                            bannerList = new ArrayList<LicencePicList>(4);
                            bannerList.addAll(response.getData().getShopAppMasterPic());
                            // With no master pictures the banner is never given a list or started.
                            if (bannerList != null && bannerList.size() > 0) {
                                banner.setBannerBeanList(bannerList);                //banner加载路径集合，并且初始化视图
                                // Passes 1000 to the banner as its rotation interval and registers
                                // an item listener that ignores the tapped position.
                                banner.setIntervalTime(1000);                 //设置轮播间隔时间
                                banner.setOnItemClickListener(new BannerM.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int pos) {
                                    }//获取点击位置回调
                                });
                                banner.show();                              //开始轮播
                            }
                            // Set only inside this branch, so an empty picture list still marks
                            // the banner as done.
                            falg = true;
                        }

                        // A new list and a new adapter are created on every load instead of
                        // updating the existing adapter.
                        fanticList = new ArrayList<LicencePicList>();
                        fanticList.addAll(response.getData().getShopCaiBaoPic());
                        LogUtils.e("fanticList********************" + fanticList.size());

                        ViewGroup.LayoutParams params = gv_images_data.getLayoutParams();
                        // The grid is one row high: the screen width minus 110 dp, split four
                        // ways. For example, on a 1080 px screen where 110 dp converts to 330 px,
                        // the height is (1080 − 330) / 4 = 187 px, because integer division drops
                        // the .5.
                        params.height = (UIUtils.getScreenWidth() - UIUtils.dip2px(110)) / 4;
                        gv_images_data.setLayoutParams(params);



                        // Each cell loads the picture's path into the item layout's image view
                        // through Glide; the application context is passed as the load context.
                        gv_images_data.setAdapter(new CommonAdapter<LicencePicList>(
                                UIUtils.getContext(), fanticList, R.layout.item_recharge_pic) {
                            @Override
                            public void convert(ViewHolder holder, LicencePicList item, int position) {
                                ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.iv_recharge);
                                GlideImgManager.glideLoader(StoreManageActivity.this.getApplication(), item.getShopPicPath(), 0, 0, imageView);
                            }
                        });
                        gv_images_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Any cell opens the picture screen with type 7 and the shop id;
                                // the tapped position is not passed.
                                Intent intent = new Intent(StoreManageActivity.this.getApplication(), ShoAllPicturewActivity.class);
                                intent.putExtra("title", "图片详情");
                                intent.putExtra("shopId", Constant.userInfoBean.getData().getShopId());
                                intent.putExtra("type", 7);
                                startActivity(intent);
                            }
                        });

                        // Same build as the grid above, but for the shop's real pictures, with a
                        // 30 dp margin and type 6 for the detail screen.
                        shopList = new ArrayList<LicencePicList>();
                        shopList.addAll(response.getData().getShopRealPic());
                        LogUtils.e("shopList********************" + shopList.size());


                        ViewGroup.LayoutParams lpshotop = gv_images.getLayoutParams();
                        // For example, 1080 px minus a 30 dp margin converted to 90 px gives (1080
                        // − 90) / 4 = 247 px, with the .5 dropped by integer division.
                        lpshotop.height = (UIUtils.getScreenWidth() - UIUtils.dip2px(30)) / 4;
                        gv_images.setLayoutParams(lpshotop);



                        gv_images.setAdapter(new CommonAdapter<LicencePicList>(
                                UIUtils.getContext(), shopList, R.layout.item_recharge_pic) {
                            @Override
                            public void convert(ViewHolder holder, LicencePicList item, int position) {
                                ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.iv_recharge);
                                GlideImgManager.glideLoader(StoreManageActivity.this.getApplication(), item.getShopPicPath(), 0, 0, imageView);
                            }
                        });

                        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(StoreManageActivity.this.getApplication(), ShoAllPicturewActivity.class);
                                intent.putExtra("title", "图片详情");
                                intent.putExtra("type", 6);
                                intent.putExtra("shopId", Constant.userInfoBean.getData().getShopId());
                                startActivity(intent);
                            }
                        });
                    }
                    // These deposit checks sit outside the inner null check; the status check
                    // above has already made sure the data is there.
                    if (1 == response.getData().getBaoZhengJinShiFouCengBeiKouChu()) {//是否曾被扣除保证金 0 ：否   1：是
                        ly_merchant.setVisibility(View.VISIBLE);
                    }else {
                        ly_merchant.setVisibility(View.GONE);
                    }
                    ly_merchant.setVisibility(View.VISIBLE);

                    // Exchange type 0 hides the whole rules block; any non-zero value shows it.
                    if(response.getData().getExchangeSetType()==0){
                        layout_duihuan_role.setVisibility(View.GONE);//没有兑换规则
                    }else{
                        layout_duihuan_role.setVisibility(View.VISIBLE);
                    }

                    // Runs last, so for types 1 and 2 it decides the final state: tv_give_role2 is
                    // shown and tv_give_role hidden, whatever the branches above chose.
                    if(2==response.getData().getShopBusinessType() ||1==response.getData().getShopBusinessType() ){
                        tv_give_role2.setVisibility(View.VISIBLE);
                        tv_give_role.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Starts empty and is set from the company phone on each successful detail load.
     */
    String PHONENUMBER = "";
    private int PAGESIZE = 10;//每页条数
    /**
     * Reset to 1 on each swipe refresh.
     */
    int PAGENO = 1;//页码从1开始
    private int STATE = 2;

    /**
     * 获取统计
     */
    private void getHttpCount() {
        // Loads the shop's accumulated statistics into the five total fields. Errors are shown as
        // a toast, using getMsg and falling back to getMessage when it is empty.
        RetrofitManager.getInstance().shopStatistics(Constant.userInfoBean.getData().getShopId()).enqueue(new MyCallback<CountBean>() {
            @Override
            public void onFailure(ErrorBean mErrorBean) {
                if (mErrorBean != null) {
                    if (StringUtils.isEmpty(mErrorBean.getMsg())) {
                        UIUtils.showToast(mErrorBean.getMessage());
                    } else {
                        UIUtils.showToast(mErrorBean.getMsg());
                    }
                }

            }

            @Override
            public void onResponse(CountBean response) {

                // A response that is not a success changes nothing, so the previous totals stay on
                // screen. Money values pass through getStrDouble and counts are shown raw.
                if (SuccessUtils.isSuccess(response.getStatus())) {
                    tv_all_num.setText(response.getData().getLeiJiYongHuShuLiang() + "人");//累计用户数量
                    tv_two_num.setText(response.getData().getLeiJiSongChuGuQuanCiShu() + "次");//累计送出股权次数
                    tv_cul_count_money.setText(DoubleUtils.getStrDouble(response.getData().getLeiJiZengSongKaiDianChengBen()) + "元");//累计赠送开店成本
                    tv_take_money.setText(DoubleUtils.getStrDouble(response.getData().getKeTiXianShouYiJinE()) + "元");//可提现收益金额
                    tv_all_take_money.setText(DoubleUtils.getStrDouble(response.getData().getLeiJiTiXianZongE()) + "元");//累计提现总额

                }
            }
        });
    }

    /**
     * Becomes true after the first successful detail load and is never reset, which keeps the
     * banner from being rebuilt.
     */
    boolean falg = false;

}
