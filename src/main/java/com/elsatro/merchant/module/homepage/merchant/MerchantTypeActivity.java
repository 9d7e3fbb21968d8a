/*
 * Shows four fixed merchant-type labels, highlights the one matching the label passed in, and
 * returns the tapped label to the caller as an activity result. initData reads the current label
 * before initAdapter builds the adapter, so each row can be compared against it. A tap ends the
 * screen with RESULT_OK and sends the label back under the same "merchantname" key it arrived
 * with.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//全部类型，自营，第三方，合作方
public class MerchantTypeActivity extends BaseActivity
{
    @BindView( R.id.lv_listview )
    ListView  lv_listview;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView()
    {
        mTitleBar.titleMiddle.setText( "商家类型" );
        lv_listview.setDividerHeight( 1 );
    }

    List<String> list = new ArrayList<>();
    String merchantname;

    @Override
    protected void initData()
    {
        // Set before the adapter is created, because convert compares every row's label against
        // this value.
        merchantname = getIntent().getStringExtra( "merchantname" );
        initAdapter();
    }

    private CommonAdapter<String> adapter;

    private void initAdapter()
    {
        // Cleared first so that a repeated call rebuilds exactly the four entries instead of
        // appending duplicates.
        list.clear();
        list.add( "全部类型" );
        list.add( "自营" );
        list.add( "第三方" );
        list.add( "合作方" );
        adapter = new CommonAdapter<String>( MerchantTypeActivity.this, list, R.layout.item_merchant_type )
        {
            public TextView tv_text;

            @Override
            public void convert( ViewHolder holder, String s, int i )
            {
                tv_text = holder.getView( R.id.tv_text );
                tv_text.setText( s );
                // Both branches set a color because rows are reused; without the else branch a
                // recycled row could keep the red from an earlier highlighted label.
                if( merchantname.equals( s ) )
                {
                    tv_text.setTextColor( getResources().getColor( R.color.red ) );

                }
                else
                {
                    tv_text.setTextColor( getResources().getColor( R.color.text_deep ) );

                }
            }
        };
        lv_listview.setAdapter( adapter );


        lv_listview.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // The tapped position indexes straight into list, so the result carries the same
                // text shown in the row.
                String string = list.get( position );
                Intent intent = new Intent();
                intent.putExtra( "merchantname", string );
                setResult( Activity.RESULT_OK, intent );
                MerchantTypeActivity.this.finish();
            }
        } );

    }


}
