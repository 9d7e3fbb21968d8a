/*
 * Hosts a two-tab pager of merchant lists above a grid of shop categories, so the user can pick a
 * merchant to buy from. The launch extras are copied into the static fields spenddata and
 * slecttype, and the chosen category into TYPEID and TYPE, which the fragments read when they
 * load. A category can be chosen from the grid or from SelectTypeActivity through
 * onActivityResult; either way the statics are updated and only the fragment now shown is
 * refreshed. Leaving by the title back button or the back key goes through a confirmation popup,
 * and a resume with Constant.paysuccessflag equal to 1 closes the screen.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ShopTypeBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.merchant.SelectTypeActivity;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.DeleteConfirmPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PreparatoryMerchantActivity extends BaseActivity {
    /**
     * Links the startActivityForResult for the "更多" cell to the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 21111;
    private List<Fragment> fragments = new ArrayList<>();
    private DDFragmentPagerAdapter adapter;
    /**
     * Titles pair with fragments by index: tab 0 holds PreFirstFragment and tab 1 holds
     * PreSecondFragment, and the getCurrentItem() == 1 checks depend on this order.
     */
    private String[] tabTitleArray = {"全部商家", "筹备中的商家"};//titile名称
    private View.OnClickListener itemOnClick;
    DeleteConfirmPopupWindow deleteConfirmPopupWindow;
    private TabLayout tl;
    private int position = 0;
    private GridView gv_type;
    /**
     * Category id sent by PreSecondFragment's shop request; it is static, so it is read straight
     * from the class and keeps its value across instances of this screen.
     */
    public static String TYPEID;
    /**
     * Index of the highlighted grid cell that convert compares against; being static, it carries
     * over to the next time the screen opens.
     */
    static int TYPE = 0;//选中位置
    public static String SHOPTYPE;
    private TextView tv_ma, tv_ma2;
    /**
     * Taken from the "spenddata" extra in initView; PreSecondFragment reads its cost and ids for
     * both of its requests.
     */
    public static SpendingDataBean.Data spenddata;
    /**
     * Taken from the "flag" extra with default 0; a value of 1 makes PreSecondFragment send pay
     * type "3" and open GiveAndPayActivity.
     */
    public static int slecttype = 0;
    PreFirstFragment preMerchantFragment;
    PreSecondFragment merchantFragment;
    ViewPager user_viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected void initView() {
        // Read before the fragments are created, so it is in place before they can use it.
        spenddata = (SpendingDataBean.Data) getIntent().getSerializableExtra("spenddata");
        tl = (TabLayout) findViewById(R.id.tl);
        mTitleBar.titleMiddle.setText("选择商家进行购买");
        slecttype = getIntent().getIntExtra("flag", 0);
        tl.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        user_viewpager = (ViewPager) findViewById(R.id.user_viewpager);
        // 添加Fragment到数据集
        preMerchantFragment = new PreFirstFragment();
        fragments.add(preMerchantFragment);
        gv_type = (GridView) findViewById(R.id.gv_type);
        merchantFragment = new PreSecondFragment();
        fragments.add(merchantFragment);
        // 初始化Adapter控件
        adapter = new DDFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitleArray);
        user_viewpager.setAdapter(adapter);
        // 设置TabLayout和ViewPager关联起来，关联后TabLayout会随着ViewPager的事件而改变
        tl.setupWithViewPager(user_viewpager);
        // position is 0, so the screen opens on the first tab.
        user_viewpager.setCurrentItem(position);

        mTitleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclepopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter has to exist before the category request, because its response calls
        // typeadapter.notifyDataSetChanged.
        initAdapter();
        getHttpShoptype();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            TYPEID = data.getStringExtra("TYPEID");
            TYPENAME = data.getStringExtra("TYPENAME");
            // If the extra is missing, TYPE keeps its value. An index past the grid is clamped to
            // the last cell, which is the "更多" cell when the list was trimmed: with 8 cells, a
            // returned 12 becomes 7.
            TYPE = data.getIntExtra("POSTION", TYPE);
            if (TYPE >= listtype.size()) {
                TYPE = listtype.size() - 1;
            }
            typeadapter.notifyDataSetChanged();
            //刷新子页面
            if (user_viewpager.getCurrentItem() == 1) {
                // Only the visible fragment reloads; the other one keeps its earlier list until
                // its own refresh runs.
                merchantFragment.refresh();
            } else {
                preMerchantFragment.refresh();
            }
        }
    }

    /**
     * Category name returned by SelectTypeActivity; it is sent back as "name" when the "更多" cell
     * is highlighted.
     */
    String TYPENAME;

    /**
     * http请求
     */
    private void getHttpShoptype() {
        RetrofitManager.getInstance().shopCategory("1", "1")
                .enqueue(new MyCallback<ShopTypeBean>() {

                    @Override
                    public void onFailure(ErrorBean bean) {
                        if (bean != null) {
                            if (StringUtils.isEmpty(bean.getMsg())) {
                                UIUtils.showToast(bean.getMessage());
                            } else {
                                UIUtils.showToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onResponse(ShopTypeBean bean) {

                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            // The grid is rebuilt with a "全部" (all) entry first. Ten server
                            // categories become 11, are trimmed to 7 and get a "更多" (more) cell,
                            // giving 8 cells; six categories become 7 with no "更多" cell.
                            listtype.clear();
                            ShopTypeBean.DataBean dataBean = new ShopTypeBean.DataBean();
                            dataBean.setCategoryName("全部");
                            bean.getData().add(0, dataBean);
                            if (bean.getData().size() > 7) {
                                while (bean.getData().size() > 7) {
                                    bean.getData().remove(bean.getData().size() - 1);
                                }
                                ShopTypeBean.DataBean dataBean1 = new ShopTypeBean.DataBean();
                                dataBean1.setCategoryName("更多");
                                bean.getData().add(dataBean1);
                            }
                            listtype.addAll(bean.getData());
                            typeadapter.notifyDataSetChanged();
                        } else {
                            // Here msg is preferred and message is the fallback when msg is empty,
                            // the reverse of PreSecondFragment's payment error.
                            if (StringUtils.isEmpty(bean.getMsg())) {
                                UIUtils.showToast(bean.getMessage());
                            } else {
                                UIUtils.showToast(bean.getMsg());
                            }
                        }
                    }

                });

    }

    CommonAdapter<ShopTypeBean.DataBean> typeadapter;
    List<ShopTypeBean.DataBean> listtype = new ArrayList<>();

    private void initAdapter() {
        typeadapter = new CommonAdapter<ShopTypeBean.DataBean>(this, listtype, R.layout.item_type) {
            public TextView tv_text;

            @Override
            public void convert(ViewHolder helper, ShopTypeBean.DataBean item, int position) {
                tv_text = helper.getView(R.id.tv_text);
                tv_text.setText(item.getCategoryName());
                // The cell at TYPE gets the filled circle and white text; every other cell gets
                // the plain style.
                if (position == TYPE) {
                    tv_text.setBackgroundResource(R.drawable.text_shapecircle);
                    tv_text.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_text.setBackgroundResource(R.drawable.textnull_shape);
                    tv_text.setTextColor(getResources().getColor(R.color.textcolor1));
                }

            }
        };
        gv_type.setAdapter(typeadapter);
        gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "更多" cell is found by its label, not its position, so a server category with
                // that name would also open the chooser.
                if (listtype.get(position).getCategoryName().equals("更多")) {
                    //打开更多类型选择页
                    Intent intent = new Intent(getApplication(), SelectTypeActivity.class);
                    // The name passed on is TYPENAME when the highlighted cell is "更多" and a name
                    // is known, or when TYPE is past the list; otherwise it is the highlighted
                    // cell's own name.
                    if (TYPE < listtype.size()) {
                        if (("更多".equals(listtype.get(TYPE).getCategoryName())) && (TYPENAME != null)) {
                            intent.putExtra("name", TYPENAME);
                        } else {
                            intent.putExtra("name", listtype.get(TYPE).getCategoryName());
                        }

                    } else {
                        intent.putExtra("name", TYPENAME);
                    }
                    UIUtils.startActivityForResult(intent, REQUEST_CODE);
                } else {
                    // A normal cell becomes the highlighted one, and its category id goes into
                    // TYPEID before the visible fragment reloads.
                    TYPE = position;
                    typeadapter.notifyDataSetChanged();
                    TYPEID = listtype.get(position).getCategoryId();
                    //刷新子页面
                    if (user_viewpager.getCurrentItem() == 1) {
                        merchantFragment.refresh();
                    } else {
                        preMerchantFragment.refresh();
                    }
                }
            }
        });
    }

    final void canclepopupWindow() {
        itemOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button does anything: it dismisses the popup and finishes the
                // activity, and taps on other ids are ignored.
                switch (v.getId()) {
                    case R.id.bt_confirm:
                        deleteConfirmPopupWindow.dismiss();
                        finish();
                        break;
                }
            }
        };
        //显示窗口
        deleteConfirmPopupWindow = new DeleteConfirmPopupWindow(PreparatoryMerchantActivity.this, itemOnClick, "确认取消购买筹备中商家");
        deleteConfirmPopupWindow.showAtLocation(gv_type,
                Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        // Dims the window to half while the popup shows; the dismiss listener sets it back to 1
        // however the popup closes.
        backgroundAlpha(0.5f);
        //弹出取消按钮框，背景颜色变暗
        deleteConfirmPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //退出时背景颜色恢复正常
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the confirmation popup and is consumed, so only its confirm button closes
        // the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            canclepopupWindow();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a shared static that is only read here and not reset.
        if (Constant.paysuccessflag == 1) {
            // 支付成功后返回时关闭本页面
            finish();
        }
    }
}
