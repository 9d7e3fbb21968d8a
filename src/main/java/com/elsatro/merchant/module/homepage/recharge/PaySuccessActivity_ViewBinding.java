/*
 * Connects each view field of PaySuccessActivity to its view in an inflated layout and attaches
 * the confirm button's click handler, and unbind undoes both. The constructor looks every view up
 * by id and assigns it directly into the activity's fields. unbind nulls the same fields and
 * detaches the listener. The calls must come in order: construct once after the layout exists,
 * then unbind once when the screen is torn down.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null here is how a second unbind call is detected.
     */
    private PaySuccessActivity target;

    /**
     * Kept apart from target.bt so unbind can still remove the listener after that field has been
     * nulled.
     */
    private View btView;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes ButterKnife throw
        // with the quoted field name in the message, rather than leaving the field null.
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tvAllNum, "field 'tvAllNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.buymerchantlogo = Utils.findRequiredViewAsType(source, R.id.buymerchantlogo, "field 'buymerchantlogo'", ImageView.class);
        target.tvBuymerchantname = Utils.findRequiredViewAsType(source, R.id.tvBuymerchantname, "field 'tvBuymerchantname'", TextView.class);
        target.tvBuymerchantmoney = Utils.findRequiredViewAsType(source, R.id.tvBuymerchantmoney, "field 'tvBuymerchantmoney'", TextView.class);
        target.tvBuymerchantinfo = Utils.findRequiredViewAsType(source, R.id.tvBuymerchantinfo, "field 'tvBuymerchantinfo'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvInv = Utils.findRequiredViewAsType(source, R.id.tvInv, "field 'tvInv'", TextView.class);
        target.tvBuyinfo = Utils.findRequiredViewAsType(source, R.id.tvBuyinfo, "field 'tvBuyinfo'", TextView.class);
        target.tvInnNum = Utils.findRequiredViewAsType(source, R.id.tvInnNum, "field 'tvInnNum'", TextView.class);
        target.tvgivemoney = Utils.findRequiredViewAsType(source, R.id.tvgivemoney, "field 'tvgivemoney'", TextView.class);
        target.tvBuymoney = Utils.findRequiredViewAsType(source, R.id.tvBuymoney, "field 'tvBuymoney'", TextView.class);
        target.tvInnPer = Utils.findRequiredViewAsType(source, R.id.tvInnPer, "field 'tvInnPer'", TextView.class);
        target.tvLeftpercent = Utils.findRequiredViewAsType(source, R.id.tvLeftpercent, "field 'tvLeftpercent'", TextView.class);
        target.tvBuyinPercent = Utils.findRequiredViewAsType(source, R.id.tvBuyinPercent, "field 'tvBuyinPercent'", TextView.class);
        target.tv_costedtype = Utils.findRequiredViewAsType(source, R.id.tv_costedtype, "field 'tv_costedtype'", TextView.class);
        target.ivCostedhead = Utils.findRequiredViewAsType(source, R.id.ivCostedhead, "field 'ivCostedhead'", ImageView.class);
        target.tvCostedname = Utils.findRequiredViewAsType(source, R.id.tvCostedname, "field 'tvCostedname'", TextView.class);
        target.tvLeftshopmoney = Utils.findRequiredViewAsType(source, R.id.tvLeftshopmoney, "field 'tvLeftshopmoney'", TextView.class);
        target.tvmerchantLeftprecent = Utils.findRequiredViewAsType(source, R.id.tvmerchantLeftprecent, "field 'tvmerchantLeftprecent'", TextView.class);
        target.ivSendmerechantlogo = Utils.findRequiredViewAsType(source, R.id.ivSendmerechantlogo, "field 'ivSendmerechantlogo'", ImageView.class);
        target.tvSendmerechantname = Utils.findRequiredViewAsType(source, R.id.tvSendmerechantname, "field 'tvSendmerechantname'", TextView.class);
        target.tvSendmerechantshopcost = Utils.findRequiredViewAsType(source, R.id.tvSendmerechantshopcost, "field 'tvSendmerechantshopcost'", TextView.class);
        target.tvSendmerechantLeftprecent = Utils.findRequiredViewAsType(source, R.id.tvSendmerechantLeftprecent, "field 'tvSendmerechantLeftprecent'", TextView.class);
        target.tvSendtype = Utils.findRequiredViewAsType(source, R.id.tvSendtype, "field 'tvSendtype'", TextView.class);
        target.tvSelectname = Utils.findRequiredViewAsType(source, R.id.tvSelectname, "field 'tvSelectname'", TextView.class);
        target.tvSelecshoptname = Utils.findRequiredViewAsType(source, R.id.tvSelecshoptname, "field 'tvSelecshoptname'", TextView.class);
        target.tvSelectshopcost = Utils.findRequiredViewAsType(source, R.id.tvSelectshopcost, "field 'tvSelectshopcost'", TextView.class);
        target.tvSelectleftprecent = Utils.findRequiredViewAsType(source, R.id.tvSelectleftprecent, "field 'tvSelectleftprecent'", TextView.class);
        target.tvSelecttype = Utils.findRequiredViewAsType(source, R.id.tvSelecttype, "field 'tvSelecttype'", TextView.class);
        View view;
        // The button is first looked up as a plain View because that same reference both receives
        // the listener and is cast for the field; the message names the method as well, since a
        // missing view breaks both.
        view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
        target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
        btView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so rapid repeat
        // taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter, so the listener keeps a
                // reference to the activity even after its fields are nulled; unbind removes the
                // listener to break that link.
                target.onViewClicked();
            }
        });
        target.ivSelectlogo = Utils.findRequiredViewAsType(source, R.id.ivSelectlogo, "field 'ivSelectlogo'", ImageView.class);
        target.tvLeftGiverole = Utils.findRequiredViewAsType(source, R.id.tvLeftGiverole, "field 'tvLeftGiverole'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second call fails at once instead of touching fields that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the activity let go of the view tree; the only order that
        // matters is that btView is still available after these fields are cleared.
        target.tvDetail = null;
        target.tvHint = null;
        target.tvAllNum = null;
        target.tvType = null;
        target.buymerchantlogo = null;
        target.tvBuymerchantname = null;
        target.tvBuymerchantmoney = null;
        target.tvBuymerchantinfo = null;
        target.tvPhone = null;
        target.tvInv = null;
        target.tvBuyinfo = null;
        target.tvInnNum = null;
        target.tvgivemoney = null;
        target.tvBuymoney = null;
        target.tvInnPer = null;
        target.tvLeftpercent = null;
        target.tvBuyinPercent = null;
        target.tv_costedtype = null;
        target.ivCostedhead = null;
        target.tvCostedname = null;
        target.tvLeftshopmoney = null;
        target.tvmerchantLeftprecent = null;
        target.ivSendmerechantlogo = null;
        target.tvSendmerechantname = null;
        target.tvSendmerechantshopcost = null;
        target.tvSendmerechantLeftprecent = null;
        target.tvSendtype = null;
        target.tvSelectname = null;
        target.tvSelecshoptname = null;
        target.tvSelectshopcost = null;
        target.tvSelectleftprecent = null;
        target.tvSelecttype = null;
        target.bt = null;
        target.ivSelectlogo = null;
        target.tvLeftGiverole = null;

        // The listener is removed through btView because target.bt was nulled above and the
        // anonymous listener still holds the activity.
        btView.setOnClickListener(null);
        btView = null;
    }
}
