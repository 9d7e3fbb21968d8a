package com.elsatro.merchant.base;

import com.elsatro.merchant.bean.ExchangeBean;
import com.elsatro.merchant.bean.ShopInfoBean;
import com.elsatro.merchant.bean.UserInfoBean;

/**
 * 全局数据
 */
public class Constant {
    //登录用户信息
    public static UserInfoBean userInfoBean;
    //本店信息
    public static ShopInfoBean shopInfoBean;
    //兑换、外卖设置
    public static ExchangeBean exchangeBean;
    //1 = 支付刚完成，赠送/支付页面返回时关闭
    public static int paysuccessflag;
    //1 = 修改收支密码流程
    public static int changepwdflag;
}
