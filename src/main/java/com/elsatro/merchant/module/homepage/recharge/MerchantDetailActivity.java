/*
 * Shows one shop's detail screen. initView reads the "shopid" extra and binds the views, and
 * initData then requests that shop's detail. getHttpDetail reads shopid, so it depends on initView
 * having run first. The response callback fills the texts, shows or hides sections by business
 * type, starts the banner and binds two picture grids. It also stores shopInfoBean, address and
 * phoneno, which the click handlers in processClick read later. Until a successful response
 * arrives, those three fields stay null. The clicks lead to the purchase and transfer screens,
 * revenue records, a map navigation dialog, a dial confirmation popup and the agreement web page.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.net.Uri;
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
import com.elsatro.merchant.bean.ServerBean;
import com.elsatro.merchant.bean.ShopInfoBean;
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
import com.elsatro.merchant.utils.RankUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.BannerM;
import com.elsatro.merchant.view.CommonPopupWindow;
import com.elsatro.merchant.view.DeleteConfirmPopupWindow;
import com.elsatro.merchant.view.FolderTextView;
import com.elsatro.merchant.view.NativeDialog;

import java.util.ArrayList;

/**
 * Every view field is looked up once in initView and is never reassigned. The data fields are
 * filled by the detail response and read by the click handlers.
 */
public class MerchantDetailActivity extends BaseActivity {
    private ImageView iv;
    private TextView tv_hasorfenqi;
    private LinearLayout lt_shouyiquan;
    private LinearLayout lt_chengben;
    private ListView lv;
    private Button bt_purchase;
    private Button bt_be_purchased;
    private Button bt_reforfitdetail;
    LinearLayout ly_ziying;
    LinearLayout ly_three_fenqi;
    GridView gv_images;
    private int TOTALPAGES;
    GridView gv_images_data;
    TextView tv_submittype;
    TextView tv_merhanmtname;
    TextView tv_merhanmstate;
    TextView tv_merhanmtype;
    /**
     * Holds the last response whose status passed SuccessUtils.isSuccess. It stays null before
     * such a response and after a failed request, which is why the revenue record click checks it.
     */
    ShopInfoBean shopInfoBean;
    /**
     * Read from the launching intent's "shopid" extra and passed on under the key "shopId" to
     * every screen this activity opens. It is null if the extra was not supplied.
     */
    String shopid;
    TextView tv_address;
    TextView tv_givetip;
    TextView tv_jobtime;
    TextView tv_phone;
    FolderTextView tv_merchantname_data;
    TextView tv_give_role;
    TextView tv_totalprecent;
    TextView tv_leftprecent;
    TextView tv_totalcost;
    TextView tv_leftcost;
    //股权总信息
    LinearLayout ly_isall;
    TextView tv_semdalltip;
    TextView tv_give_role1;
    LinearLayout ly_buy_sale;
    LinearLayout ly_buy_sale_info;
    LinearLayout ly_buyinfodetail;
    TextView tv_stages_history;
    RelativeLayout rl_buy_sale_right;

    TextView tv_threetakeout;
    TextView tv_threesendout;
    TextView tv_threeleft;
    TextView tv_threetotalprecent;
    TextView tv_threetotalcost;
    TextView tv_threetakeoutcost;
    TextView tv_threesendoutcost;
    TextView tv_threeleftcost;

    TextView tv_duihuanrole1;
    TextView tv_duihuanrole2;
    TextView tv_duihuanrole3;
    TextView tv_duihuanrole4;
    /**
     * phoneno and address are copied from the detail response and used only by the rl_phone and
     * rl_address clicks. Before a successful response both are still null.
     */
    String phoneno;
    String address;
    ArrayList<ShopInfoBean.LicencePicList> shopList;
    /**
     * Replaced on each tap of the phone row. The confirm listener dismisses whichever popup the
     * field holds at that moment.
     */
    DeleteConfirmPopupWindow deleteConfirmPopupWindow;
    BannerM banner;
    private CommonPopupWindow commonPopupWindow;
    private View.OnClickListener itemOnClick;
    private int PAGENO = 1;
    private int PAGESIZE = 10;
    private int STATE = 2;
    /**
     * Becomes true after the first successful detail response and keeps any later response from
     * configuring the banner again.
     */
    boolean flag = false;
    /**
     * Rebuilt on every successful response from the shop's master pictures and handed to the
     * banner.
     */
    ArrayList<ShopInfoBean.LicencePicList> bannerList = new ArrayList<>();
    /**
     * fanticList backs gv_images_data and shopList backs gv_images. Both are rebuilt from the
     * response each time.
     */
    ArrayList<ShopInfoBean.LicencePicList> fanticList;
    LinearLayout rl_picdetail;
    RelativeLayout rl_pics;
    TextView tv_count;
    TextView tv_last_month;
    TextView tv_yest_day;
    private RelativeLayout rl_address;
    private RelativeLayout rl_phone;
    LinearLayout layout_duihuan_role;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected void initData() {

        // The request is asynchronous, so until its callback runs the views show whatever the
        // layout defines.
        getHttpDetail();

    }

    @Override
    protected void initView() {
        // Read before any request is made, because getHttpDetail and every later intent carry this
        // id.
        shopid = getIntent().getStringExtra("shopid");

        mTitleBar.titleMiddle.setText("商家详情");
        // All lookups below assume the ids exist in activity_merchant_detail. A missing id leaves
        // a null field, and the response callback would then fail when it calls methods on it.
        banner = (BannerM) findViewById(R.id.banner);
        tv_submittype = (TextView) findViewById(R.id.tv_submittype);
        tv_merhanmtname = (TextView) findViewById(R.id.tv_merhanmtname);
        tv_merhanmstate = (TextView) findViewById(R.id.tv_merhanmstate);
        tv_merhanmtype = (TextView) findViewById(R.id.tv_merhanmtype);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_givetip = (TextView) findViewById(R.id.tv_givetip);
        tv_jobtime = (TextView) findViewById(R.id.tv_jobtime);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_merchantname_data = (FolderTextView) findViewById(R.id.tv_merchantname_data);
        tv_give_role = (TextView) findViewById(R.id.tv_give_role);
        tv_totalprecent = (TextView) findViewById(R.id.tv_totalprecent);
        tv_leftprecent = (TextView) findViewById(R.id.tv_leftprecent);
        tv_totalcost = (TextView) findViewById(R.id.tv_totalcost);
        tv_leftcost = (TextView) findViewById(R.id.tv_leftcost);
        lt_shouyiquan = (LinearLayout) findViewById(R.id.lt_shouyiquan);
        lt_chengben = (LinearLayout) findViewById(R.id.lt_chengben);
        ly_ziying = (LinearLayout) findViewById(R.id.ly_ziying);
        ly_three_fenqi = (LinearLayout) findViewById(R.id.ly_three_fenqi);
        gv_images = (GridView) findViewById(R.id.gv_images);
        gv_images_data = (GridView) findViewById(R.id.gv_images_data);
        lv = (ListView) findViewById(R.id.lv);
        tv_count = (TextView) findViewById(R.id.tv_count);

        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);

        bt_purchase = (Button) findViewById(R.id.bt_purchase);
        bt_be_purchased = (Button) findViewById(R.id.bt_be_purchased);
        bt_reforfitdetail = (Button) findViewById(R.id.bt_reforfitdetail);

        tv_last_month = (TextView) findViewById(R.id.tv_last_month);
        tv_yest_day = (TextView) findViewById(R.id.tv_yest_day);
        iv = (ImageView) findViewById(R.id.iv);

        tv_semdalltip = (TextView) findViewById(R.id.tv_semdalltip);
        ly_isall = (LinearLayout) findViewById(R.id.ly_isall);
        tv_give_role1 = (TextView) findViewById(R.id.tv_give_role1);

        ly_buy_sale = (LinearLayout) findViewById(R.id.ly_buy_sale);
        ly_buy_sale_info = (LinearLayout) findViewById(R.id.ly_buy_sale_info);
        ly_buyinfodetail = (LinearLayout) findViewById(R.id.ly_buyinfodetail);
        tv_stages_history = (TextView) findViewById(R.id.tv_stages_history);

        rl_buy_sale_right = (RelativeLayout) findViewById(R.id.rl_buy_sale_right);

        layout_duihuan_role = (LinearLayout) findViewById(R.id.layout_duihuan_role);

        // Routes taps on these six views to processClick below.
        ViewUtils.setOnClickListeners(this, bt_purchase, tv_stages_history, bt_be_purchased, rl_address, rl_phone, bt_reforfitdetail);
        // Visible by default. The response hides it for business types 1, 2 and 3, so it stays
        // visible only for other types or when no successful response arrives.
        tv_stages_history.setVisibility(View.VISIBLE);
        // These views are only written by the response and are never clickable, so binding them
        // after the listeners are registered is harmless.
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
    }

    @Override
    protected void processClick(View v) {
        // Lets BaseActivity handle its own views first. The switch then matches only this screen's
        // ids.
        super.processClick(v);
        switch (v.getId()) {
            // Purchase and transfer open the same screen and differ only in the "type" extra, 0 or
            // 1. Note the key there is "shopId", not "shopid".
            case R.id.bt_purchase://求购
                Intent intent = new Intent(this, PurchaseDetailActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("shopId", shopid);
                startActivity(intent);
                break;
            case R.id.bt_be_purchased://转让
                Intent intent1 = new Intent(this, PurchaseDetailActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("shopId", shopid);
                startActivity(intent1);

                break;

            case R.id.bt_reforfitdetail:
                // The title needs the shop name of a successful detail response; until one has
                // arrived (or after it failed) the tap does nothing.
                if (shopInfoBean == null || shopInfoBean.getData() == null) {
                    break;
                }
                // The revenue screen receives both the id and the display name, so it needs no
                // second detail request for its title.
                Intent intent2 = new Intent(this, MerRevenueRecordActivity.class);
                intent2.putExtra("shopId", shopid);
                intent2.putExtra("shopname", shopInfoBean.getData().getShopName());
                startActivity(intent2);
                break;
            case R.id.rl_address:
                // The destination is checked first. If both lookups fail, only the "target not
                // found" toast appears.
                Location location = MapUtil.getGeocoderLatitude(address);//转换后的坐标
                Location location2 = MapUtil.getLngAndLat(this);//自己当前定位坐标
                if (location == null) {
                    UIUtils.showToast("找不到目标位置");
                } else if (location2 == null) {
                    UIUtils.showToast("找不到起点");
                } else {
                    // The current position is passed first and the shop's position second.
                    new NativeDialog(this, location2, location).show();
                }
                break;
            case R.id.rl_phone:

                // The rl_address view only serves as the parent for showAtLocation. With
                // Gravity.CENTER the popup is centred in the window wherever that view is.
                canclepopupWindow(rl_address, phoneno);
                break;
            case R.id.tv_guarantee://保证金
                // No view registered in initView has this id, so this case runs only if
                // BaseActivity forwards such a click.
                startActivity(new Intent(this, GuranteeMoneyActivity.class));
                break;

            case R.id.tv_stages_history:
                // Each tap sends a fresh agreement request.
                getHttpAgreementUrl();
                break;
        }
    }

    /**
     * 拨打电话确认PopupWindow
     */
    private void canclepopupWindow(View view, String phone) {

        // A new listener is built for each popup, and it captures the phone string passed in. Only
        // the confirm button does anything; any other id falls through to default.
        itemOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_confirm:
                        // Dismissing first fires the dismiss listener, so the background alpha is
                        // restored before the dialer opens.
                        deleteConfirmPopupWindow.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is involved.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // FLAG_ACTIVITY_NEW_TASK starts the dialer as a separate task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };

        // The phone string goes to the popup as well, besides the listener.
        deleteConfirmPopupWindow = new DeleteConfirmPopupWindow(this, itemOnClick, phone);
        deleteConfirmPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 0.5f is passed while the popup is showing, and the dismiss listener below passes 1f.
        backgroundAlpha(0.5f);
        // The restore runs on every dismissal, whether from confirm or from any other way the
        // popup closes.
        deleteConfirmPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 请求详情
     */
    private void getHttpDetail() {
        // The callback fills the whole screen. Only this request writes shopInfoBean, address and
        // phoneno.
        RetrofitManager.getInstance().shopDetail(shopid).enqueue(new MyCallback<ShopInfoBean>() {
            // Label for the business type, from RankUtils. It becomes the last part of the
            // city·category·type line.
            String shoptype;

            @Override
            public void onResponse(ShopInfoBean shopInfoBean) {
                // Only a successful status is kept. Any other status leaves the screen at its
                // defaults and just hides the loading indicator at the end.
                if (SuccessUtils.isSuccess(shopInfoBean.getStatus())) {
                    // The parameter has the same name as the field, so the outer class must be
                    // named to store it on the activity.
                    MerchantDetailActivity.this.shopInfoBean = shopInfoBean;
                    if (shopInfoBean != null && shopInfoBean.getData() != null) {
                        tv_merhanmtname.setText(shopInfoBean.getData().getShopName());
                        shoptype = RankUtils.getShoptype(shopInfoBean.getData().getShopBusinessType());
                        // Type 1 shows ly_ziying and hides the three-stage block. Type 3 does the
                        // reverse. Type 2 shows the purchase detail and hides the buy/sale parts
                        // and the three-stage block. Any other value leaves the layout's
                        // visibility as it is.
                        if (1 == shopInfoBean.getData().getShopBusinessType()) {
                            tv_stages_history.setVisibility(View.GONE);
                            ly_ziying.setVisibility(View.VISIBLE);
                            ly_three_fenqi.setVisibility(View.GONE);
                        } else if (3 == shopInfoBean.getData().getShopBusinessType()) {
                            ly_ziying.setVisibility(View.GONE);
                            ly_three_fenqi.setVisibility(View.VISIBLE);
                            tv_stages_history.setVisibility(View.GONE);
                        } else if (2 == shopInfoBean.getData().getShopBusinessType()) {
                            ly_buyinfodetail.setVisibility(View.VISIBLE);
                            ly_buy_sale.setVisibility(View.GONE);
                            tv_stages_history.setVisibility(View.GONE);
                            ly_buy_sale_info.setVisibility(View.GONE);
                            rl_buy_sale_right.setVisibility(View.GONE);
                            ly_three_fenqi.setVisibility(View.GONE);
                        }

                        // afterProvide is 1 when the remaining gift stock is empty or exactly "0",
                        // and 0 otherwise. For example, "0" gives 1 and the "(已送完)" label, while
                        // "12.5" gives 0 and no label. This is a string comparison, so "0.00"
                        // gives 0.
                        int afterProvide = StringUtils.isEmpty(shopInfoBean.getData().getShopSendLeaveStock()) ? 1 : (!"0".equals(shopInfoBean.getData().getShopSendLeaveStock()) ? 0 : 1);
                        tv_merhanmtype.setText(shopInfoBean.getData().getShopCityNameReal() + "·" + shopInfoBean.getData().getShopCategoryName() + "·" + shoptype);
                        tv_merhanmstate.setText(afterProvide == 0 ? "" : "(已送完)");
                        if (1 == afterProvide) {
                            // The sold-out notice and the ly_isall block appear only when the
                            // stock is used up and the business type is not 2.
                            if (2 != shopInfoBean.getData().getShopBusinessType()) {
                                tv_semdalltip.setVisibility(View.VISIBLE);
                                ly_isall.setVisibility(View.VISIBLE);
                                tv_semdalltip.setText(shopInfoBean.getData().getShopName() + "股权已赠送完毕，由商家自行决定是否购买其它商家的股权进行赠送。");
                            }
                        }

                        tv_givetip.setText("提示：每日" + shopInfoBean.getData().getShopUpEarningsTime() + "前商家提交收益");
                        tv_address.setText(shopInfoBean.getData().getShopAddress());
                        // Kept so the address tap can geocode it later.
                        address = shopInfoBean.getData().getShopAddress();
                        // Built from the start and end weekdays, each converted by
                        // DateHelper.getWeek, followed by the opening and closing times.
                        tv_jobtime.setText("每" + DateHelper.getWeek(shopInfoBean.getData().getSmanageBusinessBDay()) + "至" +
                                DateHelper.getWeek(
                                        shopInfoBean.getData().getSmanageBusinessEDay()) + " " +
                                shopInfoBean.getData().getSmanageBusinessTime() + " - " +
                                shopInfoBean.getData().getSmanageSleepTime());
                        tv_phone.setText(shopInfoBean.getData().getShopCompanyTel());
                        tv_merchantname_data.setText(shopInfoBean.getData().getShopIntroduce());

                        // The percentages go through DoubleUtils.getString9 and the amounts
                        // through DoubleUtils.getStrDouble. Total stock and total cost each show
                        // their remaining part on a second line.
                        tv_threetotalprecent.setText(shopInfoBean.getData().getShopPrimeStock() + "%\n(剩余" +
                                DoubleUtils.getString9(shopInfoBean.getData().getShopLeaveStock()) + "%)");
                        tv_threetakeout.setText(shopInfoBean.getData().getShopOutStock() + "%");
                        tv_threesendout.setText(DoubleUtils.getString9(shopInfoBean.getData().getShopSendStock()) + "%");
                        tv_threeleft.setText(DoubleUtils.getString9(shopInfoBean.getData().getShopSendLeaveStock()) + "%");
                        tv_threetotalcost.setText(DoubleUtils.getStrDouble(shopInfoBean.getData().getShopPrimeCost()) + "元\n(剩余" +
                                DoubleUtils.getStrDouble(shopInfoBean.getData().getShopLeaveCost()) + "元)");
                        tv_threetakeoutcost.setText(DoubleUtils.getStrDouble(shopInfoBean.getData().getShopOutCost()) + "元");
                        tv_threesendoutcost.setText(DoubleUtils.getStrDouble(shopInfoBean.getData().getShopSendCost()) + "元");
                        tv_threeleftcost.setText(DoubleUtils.getStrDouble(shopInfoBean.getData().getShopLeaveSendCost()) + "元");
                        // Both labels get the same text. Which one is visible is decided further
                        // down by business type.
                        tv_give_role.setText("根据消费金额" + shopInfoBean.getData().getShopOutConsumeStock() + "%赠送");
                        tv_give_role1.setText("根据消费金额" + shopInfoBean.getData().getShopOutConsumeStock() + "%赠送");
                        tv_totalprecent.setText("总股权" + shopInfoBean.getData().getShopOutStock() + "%");
                        tv_leftprecent.setText("已送总股权" + DoubleUtils.getString9(shopInfoBean.getData().getShopSendStock()) + "%，剩余" + DoubleUtils.getString9(shopInfoBean.getData().getShopSendLeaveStock()) + "%");
                        tv_totalcost.setText("开店成本" + DoubleUtils.getStrDouble(shopInfoBean.getData().getShopOutCost()) + "元");
                        tv_leftcost.setText("已送开店成本" + DoubleUtils.getStrDouble(shopInfoBean.getData().getShopSendCost()) + "元，剩余" + DoubleUtils.getStrDouble(shopInfoBean.getData().getShopLeaveSendCost()) + "元");

                        tv_yest_day.setText(DoubleUtils.getStrDouble(shopInfoBean.getData().getYesterdayShopSendIncomeTotal()) + "元");
                        tv_last_month.setText(DoubleUtils.getStrDouble(shopInfoBean.getData().getLastMonthShopSendIncomeTotal()) + "元");
                        // Shows the number of real pictures received over the configured total.
                        // For example, 3 pictures with ShopRealPicNum 8 gives "3/8".
                        tv_count.setText(shopInfoBean.getData().getShopRealPic().size() + "/" + shopInfoBean.getData().getShopRealPicNum());

                        // Type 1 has one threshold: it hides row 2 and uses ExchangeMoneyOne for
                        // rows 1 and 3. Type 2 has two thresholds and fills rows 1 to 3. Any other
                        // type hides rows 1 to 3.
                        if (shopInfoBean.getData().getExchangeSetType() == 1) {
                            tv_duihuanrole1.setText("消费金额低于" + shopInfoBean.getData().getExchangeMoneyOne() + "元获得消费应得股权");
                            tv_duihuanrole2.setVisibility(View.GONE);
                            tv_duihuanrole3.setText("消费(" + shopInfoBean.getData().getExchangeMoneyOne() + "元)以上获得消费应得股权+(" +
                                    shopInfoBean.getData().getExchangeRatioOne() + "%)可兑换股权");
                        } else if (shopInfoBean.getData().getExchangeSetType() == 2) {
                            tv_duihuanrole1.setText("消费金额低于" + shopInfoBean.getData().getExchangeMoneyOne() + "元获得消费应得股权");
                            tv_duihuanrole2.setText("消费金额(" + shopInfoBean.getData().getExchangeMoneyOne() + "-" + shopInfoBean.getData().getExchangeMoneyTwo() +
                                    "元)获得消费应得股权+(" + shopInfoBean.getData().getExchangeRatioOne() + ")可兑换股权");
                            tv_duihuanrole3.setText("消费(" + shopInfoBean.getData().getExchangeMoneyTwo() + "元)以上获得消费应得股权+(" +
                                    shopInfoBean.getData().getExchangeRatioTwo() + "%)可兑换股权");
                        } else {
                            tv_duihuanrole1.setVisibility(View.GONE);
                            tv_duihuanrole2.setVisibility(View.GONE);
                            tv_duihuanrole3.setVisibility(View.GONE);
                        }

                        // The delivery row is hidden when the ratio is empty, and otherwise
                        // filled, independent of the exchange type.
                        if (StringUtils.isEmpty(shopInfoBean.getData().getDeliveryRatio()) || "".equals(shopInfoBean.getData().getDeliveryRatio())) {
                            tv_duihuanrole4.setVisibility(View.GONE);
                        } else {
                            tv_duihuanrole4.setText("点外卖获得消费应得 股权+(" + shopInfoBean.getData().getDeliveryRatio() + "%)可兑换股权");
                        }
                        // Only type 0 hides the whole block. Any type other than 0, 1 or 2 keeps
                        // the block visible with rows 1 to 3 hidden. For example, type 5 with a
                        // delivery ratio of "3" shows just the delivery row.
                        if (shopInfoBean.getData().getExchangeSetType() == 0) {
                            layout_duihuan_role.setVisibility(View.GONE);
                        } else {
                            layout_duihuan_role.setVisibility(View.VISIBLE);
                        }

                        // Kept for the phone tap, which passes it to the dial confirmation popup.
                        phoneno = shopInfoBean.getData().getShopCompanyTel();
                        //提交方式，1按日提交，其余按月提交
                        tv_submittype.setText(1 == shopInfoBean.getData().getShopUpEarnType() ? "按天提交" : "按月提交");
                        // The 4 is only an initial capacity, because addAll grows the list to
                        // however many master pictures arrive.
                        bannerList = new ArrayList<ShopInfoBean.LicencePicList>(4);
                        bannerList.addAll(shopInfoBean.getData().getShopAppMasterPic());
                        if (bannerList != null && bannerList.size() > 0) {
                            // The banner gets its list, interval, click listener and show() call
                            // only on the first successful response.
                            if (!flag) {
                                banner.setBannerBeanList(bannerList);
                                banner.setIntervalTime(1000);
                                // Taps on banner items do nothing.
                                banner.setOnItemClickListener(new BannerM.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                    }
                                });
                                banner.show();
                            }
                        }
                        // Set whether or not the banner had pictures, so only the first successful
                        // response can ever configure it.
                        flag = true;
                        // Types 1 and 2 show tv_give_role and hide tv_give_role1. For other types
                        // both keep their layout visibility.
                        if (2 == shopInfoBean.getData().getShopBusinessType() || 1 == shopInfoBean.getData().getShopBusinessType()) {
                            tv_give_role.setVisibility(View.VISIBLE);
                            tv_give_role1.setVisibility(View.GONE);
                        }
                        // These pictures fill the lower grid, gv_images_data.
                        fanticList = new ArrayList<ShopInfoBean.LicencePicList>();
                        fanticList.addAll(shopInfoBean.getData().getShopCaiBaoPic());
                        LogUtils.e("fanticList********************" + fanticList.size());
                        ViewGroup.LayoutParams layoutParams1 = gv_images_data.getLayoutParams();
                        // Height is a quarter of the screen width minus 110 dp. For example, on a
                        // 1080 px wide screen where dip2px(110) gives 330, (1080 - 330) / 4 = 187
                        // px with integer division.
                        layoutParams1.height = (UIUtils.getScreenWidth() - UIUtils.dip2px(110)) / 4;
                        gv_images_data.setLayoutParams(layoutParams1);

                        // Each cell loads its picture path through GlideImgManager, passing
                        // ic_default_img for both image arguments.
                        gv_images_data.setAdapter(new CommonAdapter<ShopInfoBean.LicencePicList>
                                (UIUtils.getContext(), fanticList, R.layout.item_merchant_grideview_name) {
                            @Override
                            public void convert(ViewHolder holder, ShopInfoBean.LicencePicList data, int position) {
                                ImageView iv_img = (ImageView) holder.getConvertView().findViewById(R.id.iv_img);

                                GlideImgManager.glideLoader(getApplication(), data.getShopPicPath(), R.mipmap.ic_default_img, R.mipmap.ic_default_img, iv_img);

                            }
                        });
                        // The tapped position is ignored: any cell opens the full picture list
                        // with type 7 for this shop.
                        gv_images_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                Intent intent = new Intent(getApplication(), ShoAllPicturewActivity.class);
                                intent.putExtra("title", "图片详情");
                                intent.putExtra("shopId", shopid);
                                intent.putExtra("type", 7);
                                startActivity(intent);

                            }
                        });
                        // These are the real shop pictures, whose count also feeds tv_count above.
                        shopList = new ArrayList<ShopInfoBean.LicencePicList>();
                        shopList.addAll(shopInfoBean.getData().getShopRealPic());
                        LogUtils.e("shopList********************" + shopList.size());
                        ViewGroup.LayoutParams layoutParams = gv_images.getLayoutParams();
                        // Same formula as the other grid but with a 30 dp margin. On the same
                        // example screen, dip2px(30) gives 90, so (1080 - 90) / 4 = 247 px.
                        layoutParams.height = (UIUtils.getScreenWidth() - UIUtils.dip2px(30)) / 4;
                        gv_images.setLayoutParams(layoutParams);

                        gv_images.setAdapter(new CommonAdapter<ShopInfoBean.LicencePicList>
                                (UIUtils.getContext(), shopList, R.layout.item_merchant_grideview_name) {
                            @Override
                            public void convert(ViewHolder holder, ShopInfoBean.LicencePicList data, int position) {
                                ImageView iv_img = (ImageView) holder.getConvertView().findViewById(R.id.iv_img);

                                GlideImgManager.glideLoader(getApplication(), data.getShopPicPath(), R.mipmap.ic_default_img, R.mipmap.ic_default_img, iv_img);

                            }
                        });
                        // Any cell opens the full picture list, here with type 2, again ignoring
                        // the position.
                        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                Intent intent = new Intent(getApplication(), ShoAllPicturewActivity.class);
                                intent.putExtra("title", "图片详情");
                                intent.putExtra("type", 2);
                                intent.putExtra("shopId", shopid);
                                startActivity(intent);

                            }
                        });
                    }
                }


                // Runs after both the success and the non-success branch, so the loading indicator
                // is hidden either way.
                showloading(false);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // msg is shown when message is empty, otherwise message.
                if (errorBean != null) {
                    if (StringUtils.isEmpty(errorBean.getMessage())) {
                        UIUtils.showToast(errorBean.getMsg());
                    } else {
                        UIUtils.showToast(errorBean.getMessage());
                    }
                }
                // The indicator is hidden on failure too, even when errorBean is null and no toast
                // is shown.
                showloading(false);
            }
        });
    }

    /**
     * Called only from the tv_stages_history tap. Each successful answer starts its own web
     * screen, and no loading indicator is shown or hidden here.
     */
    void getHttpAgreementUrl() {
        // The agreement is fetched by the key "partner_service_protocol". The returned content is
        // passed to the web screen as its url; an answer without data (a refusal) opens nothing.
        RetrofitManager.getInstance().agreementkey("partner_service_protocol").enqueue(new MyCallback<ServerBean>() {
            @Override
            public void onResponse(ServerBean data) {
                if (data.getData() == null) {
                    return;
                }
                Intent intent = new Intent(MerchantDetailActivity.this, WebAcitvity.class);
                // The title is fixed here. Only the content comes from the server.
                intent.putExtra("title", "商家使用协议");
                intent.putExtra("url", data.getData().getAgreementContent());
                startActivity(intent);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Unlike the detail request, only the meta message is shown here. If errorBean or
                // its meta is null, the failure passes silently.
                if (errorBean != null) {
                    if (errorBean.getMeta() != null) {
                        UIUtils.showToast(errorBean.getMeta().getMessage());
                    }
                }
            }
        });
    }
}
