/*
 * Butter Knife view binding: finds the activity's list view and stores it in its field, and unbind
 * clears that field again.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class MerchantTypeActivity_ViewBinding implements Unbinder
{
    private MerchantTypeActivity target;

    public MerchantTypeActivity_ViewBinding( MerchantTypeActivity target )
    {
        // With no explicit root view, the window's decor view is the tree that is searched.
        this( target, target.getWindow().getDecorView() );
    }

    public MerchantTypeActivity_ViewBinding( MerchantTypeActivity target, View source )
    {
        this.target = target;

        // Throws, naming the field, if the layout has no view with this id or the view is not a
        // ListView.
        target.lv_listview = Utils.findRequiredViewAsType( source, R.id.lv_listview, "field 'lv_listview'", ListView.class );
    }

    @Override
    public void unbind()
    {
        MerchantTypeActivity target = this.target;
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.lv_listview = null;
    }
}
