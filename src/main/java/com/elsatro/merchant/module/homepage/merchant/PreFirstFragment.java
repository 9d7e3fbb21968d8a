/*
 * Pages through a shop list fetched from the server, lets the user pick one shop, and then sends a
 * purchase request built from that shop and the spending data held in static fields of
 * PreparatoryMerchantActivity. initView binds the views and the adapter. initData creates the
 * empty/error view helper, requests the first page, and attaches pull-to-refresh and load-more,
 * which change PAGENO and call getHttpShop again. PAGENO, TOTALPAGES and STATE are shared by those
 * listeners, the response callbacks and refresh(). A successful purchase opens one of two
 * follow-up screens, chosen by the same static selection type that sets the request's type code.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.homepage.recharge.GiveAndPay2Activity;
import com.elsatro.merchant.module.homepage.recharge.GiveAndPayActivity;
import com.elsatro.merchant.module.homepage.recharge.ListCouponAdapter;
import com.elsatro.merchant.module.homepage.recharge.MerchantDetailActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.ListUtility;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PreFirstFragment extends BaseFragment
{

    private Context  context;
    private Button   bt_choose;
    ListCouponAdapter adapter;
    /**
     * Rows requested per page on every list request.
     */
    private static final int    PAGESIZE = 10;
    /**
     * 1-based page being requested. Load-more increments it before the call, and failures step it
     * back.
     */
    int PAGENO = 1;
    /**
     * Sent as the state parameter of the list request; it starts at 1, and refresh() switches it
     * to 0 for every later request.
     */
    private int STATE = 1;

    List<ShopInfomationBean.DataBean> listbean = new ArrayList<>();
    /**
     * Page count from the last successful response; load-more stops once PAGENO reaches it.
     */
    int TOTALPAGES;
    VaryViewHelper varyViewHelper;
    RefreshLayout refreshlayout;
    ListView      home_listview;

    //店铺进货/交易额列表
    final void getHttpShop()
    {
        // Reads the static spenddata and TYPEID of PreparatoryMerchantActivity, so spenddata must
        // be non-null before this runs.
        RetrofitManager.getInstance()
                       .shopStockTrade( PreparatoryMerchantActivity.spenddata.getShopBuyCost(), PAGENO, PAGESIZE, STATE,
                                        PreparatoryMerchantActivity.TYPEID )
                       .enqueue( new MyCallback<ShopInfomationBean>()
                       {

                           @Override
                           public void onFailure( ErrorBean beans )
                           {
                               // The server message is toasted only when a meta block came back;
                               // the error view is shown either way.
                               if( beans != null && beans.getMeta() != null )
                               {
                                   UIUtils.showToast( beans.getMeta().getMessage() );
                               }

                               varyViewHelper.showErrorView();
                               // A failed load-more steps back to the page it came from.
                               if( PAGENO > 1 )
                               {
                                   PAGENO--;
                               }
                               // Both the load-more and the refresh indicators are reset, so
                               // neither spinner stays visible after a failure.
                               refreshlayout.setLoading( false );
                               refreshlayout.finishRefresh();
                           }

                           @Override
                           public void onResponse( ShopInfomationBean responeData )
                           {

                               if( SuccessUtils.isSuccess( responeData.getStatus() ) )
                               {
                                   TOTALPAGES = responeData.getData().getPages();//总页数
                                   // Only page 1 passes true to reloadListView; pages 2 and up
                                   // pass false, which separates a fresh load from a load-more.
                                   if( PAGENO == 1 )
                                   {
                                       adapter.reloadListView( responeData.getData().getList(), true );
                                   }
                                   else
                                   {
                                       adapter.reloadListView( responeData.getData().getList(), false );

                                   }

                                   // Whether the data view or the empty layout is shown depends on
                                   // listbean, the list the adapter was built with in setAdapter.
                                   if( listbean.size() > 0 )
                                   {
                                       varyViewHelper.showDataView();
                                   }
                                   else
                                   {
                                       varyViewHelper.showEmptyView();
                                   }
                               }
                               else
                               {
                                   UIUtils.showToast( responeData.getMsg() );
                                   // A rejected load-more rolls PAGENO back so the next load-more
                                   // asks for the same page again; page 1 is never decremented.
                                   if( PAGENO > 1 )
                                   {
                                       PAGENO--;
                                   }
                               }

                               refreshlayout.setLoading( false );
                               refreshlayout.finishRefresh();
                               ListUtility.getheight( home_listview );
                               // The footer is removed only when PAGENO equals TOTALPAGES. For
                               // example, with TOTALPAGES=3 it goes after page 3 loads, and with a
                               // single page it goes after the first load.
                               if( home_listview.getFooterViewsCount() >= 1 && TOTALPAGES == PAGENO )
                               {
                                   refreshlayout.removeFooterview();
                                   adapter.notifyDataSetChanged();
                               }
                           }
                       } );
    }

    private void initEmpty()
    {
        // Must exist before the first getHttpShop, because both of that request's callbacks use
        // varyViewHelper.
        varyViewHelper = VaryViewHelperUtils.getViewHelper( getContext(), home_listview, R.layout.ema_coupon, null );

    }

    private void setAdapter()
    {
        // The adapter tracks the selected row, which the choose button reads through
        // getmSelectedPos.
        adapter = new ListCouponAdapter( listbean, getContext(), home_listview );
        home_listview.setAdapter( adapter );
        home_listview.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // A position equal to listbean.size() is one past the last data row, where the
                // footer view sits, so such clicks are ignored.
                if( position != listbean.size() )
                {
                    Intent intent = new Intent( getContext(), MerchantDetailActivity.class );
                    intent.putExtra( "localmerchant;", listbean.get( position ) );
                    intent.putExtra( "shopid", listbean.get( position ).getShopId() );
                    UIUtils.startActivity( intent );
                }

            }
        } );
    }

    private void setMateRefresh()
    {

        refreshlayout.setListView( home_listview );
        refreshlayout.setMaterialRefreshListener( new MaterialRefreshListener()
        {
            @Override
            public void onRefresh( MaterialRefreshLayout materialRefreshLayout )
            {
                // Pull-to-refresh restarts from page 1 and leaves STATE and TOTALPAGES as they
                // are.
                PAGENO = 1;
                getHttpShop();
            }

        } );
        refreshlayout.setOnLoadListener( new RefreshLayout.OnLoadListener()
                                         {
                                             @Override
                                             public void onLoad()
                                             {
                                                 refreshlayout.setLoading( false );
                                                 // When another page exists, PAGENO is advanced
                                                 // before the request. For example, page 2 of
                                                 // TOTALPAGES 3 becomes 3 before getHttpShop runs.
                                                 if( PAGENO < TOTALPAGES )
                                                 {
                                                     PAGENO++;
                                                     getHttpShop();
                                                 }
                                                 else
                                                 {
                                                     refreshlayout.setLoading( false );
                                                 }
                                             }
                                         }
        );

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_pretrading;
    }

    @Override
    protected void initData()
    {
        super.initData();
        // The helper is created before the first request whose callbacks use it, and the refresh
        // listeners are attached after that request is queued.
        initEmpty();
        getHttpShop();
        setMateRefresh();
    }

    @Override
    protected void initView()
    {

        context = getActivity();
        refreshlayout = findViewById( R.id.refreshlayout );
        home_listview = findViewById( R.id.lv_coupon );
        bt_choose = findViewById( R.id.bt_choose );
        // Runs before initData's first request, because the response callback uses adapter.
        setAdapter();
        bt_choose.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // -1 means no row has been picked, so the purchase request is only sent with a
                // valid index into listbean.
                if( -1 == adapter.getmSelectedPos() )
                {
                    ToastUtils.showNormal( "请选择商家" );
                }
                else
                {
                    getHttpAdvancePayMoney();
                }
            }
        } );
    }

    //选完商家后进入买券的界面
    void getHttpAdvancePayMoney()
    {
        String type;
        // A slecttype of 1 maps to type code "3" and any other value maps to "2"; the same test
        // later picks GiveAndPayActivity over GiveAndPay2Activity.
        if( PreparatoryMerchantActivity.slecttype == 1 )
        {
            type = "3";
        }
        else
        {
            type = "2";
        }
        // Combines the picked shop's id with the ids, amounts and scale fields from the static
        // spenddata.
        RetrofitManager.getInstance()
                       .shopStockTrade( type, listbean.get( adapter.getmSelectedPos() ).getShopId(), PreparatoryMerchantActivity.spenddata.getShopId(), PreparatoryMerchantActivity.spenddata.getShopBuyCost(),
                                        PreparatoryMerchantActivity.spenddata.getEmployeeId(), PreparatoryMerchantActivity.spenddata.getUserId(), PreparatoryMerchantActivity.spenddata.getUsdType(), PreparatoryMerchantActivity.spenddata.getUsdShopCost(), PreparatoryMerchantActivity.spenddata.getUsdShopStockScale(), PreparatoryMerchantActivity.spenddata.getUsdInvestment() )
                       .enqueue( new MyCallback<SpendingDataBean>()
                       {

                           @Override
                           public void onFailure( ErrorBean beans )
                           {

                               if( beans != null )
                               {
                                   // getMessage is preferred, and getMsg is shown only when
                                   // getMessage is empty; a null error shows nothing.
                                   if( StringUtils.isEmpty( beans.getMessage() ) )
                                   {
                                       UIUtils.showToast( beans.getMsg() );
                                   }
                                   else
                                   {
                                       UIUtils.showToast( beans.getMessage() );
                                   }
                               }
                           }

                           @Override
                           public void onResponse( SpendingDataBean responeData )
                           {

                               // On success the returned data is passed under "premerchant" to the
                               // follow-up screen; otherwise the server's msg is toasted and the
                               // user stays here.
                               if( SuccessUtils.isSuccess( responeData.getStatus() ) )
                               { //跳转界面
                                   if( PreparatoryMerchantActivity.slecttype == 1 )
                                   {
                                       Intent intent = new Intent( getContext(), GiveAndPayActivity.class );
                                       intent.putExtra( "premerchant", responeData.getData() );
                                       UIUtils.startActivity( intent );
                                   }
                                   else
                                   {
                                       Intent intent = new Intent( getContext(), GiveAndPay2Activity.class );
                                       intent.putExtra( "premerchant", responeData.getData() );
                                       UIUtils.startActivity( intent );
                                   }
                               }
                               else
                               {
                                   UIUtils.showToast( responeData.getMsg() );
                               }
                           }
                       } );
    }

    public void refresh()
    {
        // Restarts the list with STATE 0 from page 1. TOTALPAGES is set to 1 so that load-more
        // does nothing until the new response reports the real page count.
        STATE = 0;
        PAGENO = 1;
        TOTALPAGES = 1;
        getHttpShop();
    }

}
