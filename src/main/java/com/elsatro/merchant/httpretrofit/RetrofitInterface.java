package com.elsatro.merchant.httpretrofit;

import a.b.a_2;
import a.b.f;
import a.b.l;
import a.b.o;
import a.b.p;
import a.b.q;
import a.b.s;
import a.b.t;
import a.g;

import com.elsatro.merchant.bean.AllProcessBean;
import com.elsatro.merchant.bean.AllUserBean;
import com.elsatro.merchant.bean.CountBean;
import com.elsatro.merchant.bean.ExchangeBean;
import com.elsatro.merchant.bean.FuKuanShiYongLogBean;
import com.elsatro.merchant.bean.GouMaiShangJiaGuQuanLogBean;
import com.elsatro.merchant.bean.HelpCenterBean;
import com.elsatro.merchant.bean.MessageData;
import com.elsatro.merchant.bean.PayStatueBean;
import com.elsatro.merchant.bean.PhoneCodeBean;
import com.elsatro.merchant.bean.PictureBean;
import com.elsatro.merchant.bean.ProceesDetailBean;
import com.elsatro.merchant.bean.RateBean;
import com.elsatro.merchant.bean.RecordDetailBean;
import com.elsatro.merchant.bean.ServerBean;
import com.elsatro.merchant.bean.ShopInfoBean;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.bean.ShopLeaveWordBean;
import com.elsatro.merchant.bean.ShopLeaveWordDetailBean;
import com.elsatro.merchant.bean.ShopType;
import com.elsatro.merchant.bean.ShopTypeBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.bean.StockTradeRecordBean;
import com.elsatro.merchant.bean.Upgradelog;
import com.elsatro.merchant.bean.UploadFileBean;
import com.elsatro.merchant.bean.UserDay;
import com.elsatro.merchant.bean.UserInfoBean;

import okhttp3.an;
import okhttp3.av;

public interface RetrofitInterface {

    /**
     * Logs out through a POST whose body is built by the caller, usually with PostBody.toBody.
     */
    @o(a = "/api/shop/shop/loginOut")
     g<PayStatueBean> Logout(
    @a_2 av body);

    /**
     * Posts a leave-word message for a user or shop. The JSON body comes from the caller.
     */
    @o(a = "/api/admin/leaveWord/addUserOrShopLeaveWord")
     g<CallBackBean> addMessage(@a_2 av body);


    //    获取商家信息
    @f(a = "/api/trade/shopStockTrade/costShop")
    g<ShopInfomationBean> shopStockTrade(@t(a = "shopBuyCost") String shopBuyCost,
                                         @t(a = "pageNum") int pageNum,
                                         @t(a = "pageSize") int pageSize,
                                         @t(a = "shopState") int shopState,
                                         @t(a = "categoryId") String categoryId);

    //    确认是否提前预付款
    @f(a = "/api/trade/shopStockTrade/shopBuyshop/sure")
    g<SpendingDataBean> shopStockTrade(@t(a = "leaveStockType") String leaveStockType,
                                       @t(a = "shopId") String shopId,
                                       @t(a = "shopBuyerId") String shopBuyerId,
                                       @t(a = "shopBuyCost") String shopBuyCost,
                                       @t(a = "employeeId") String employeeId,
                                       @t(a = "userId") String userId,
                                       @t(a = "usdType") String usdType,
                                       @t(a = "usdShopCost") String usdShopCost,
                                       @t(a = "usdShopStockScale") String usdShopStockScale,
                                       @t(a = "usdInvestment") String usdInvestment);

    //    确认是否提前预付款
    @f(a = "/api/trade/shopStockTrade/shopBuyshop/check")
    g<PayStatueBean> getAdvancePayMoney(@t(a = "shopBuyerId") String shopBuyerId,
                                        @t(a = "shopBuyCost") String shopBuyCost);

    /**
     * Pays for a shop-to-shop stock purchase after the sure and check queries above. The body is a
     * JSON RequestBody.
     */
    @o(a = "/api/trade/shopStockTrade/shopBuyshop/pay")
    g<SpendingDataBean> shopStockTradeShopBuyshop(@a_2 av body);

    /**
     * The employeeId path segment chooses whose head picture the body replaces.
     */
    @o(a = "/api/shop/shopEmployee/updateEmployeeHeadPic/{employeeId}")
    g<UploadFileBean> updateEmployeeHeadPic(@s(a = "employeeId") String employeeId,
                                            @a_2 av body);

    /**
     * Gets shop categories without paging. Both filters are sent as strings.
     */
    @f(a = "/api/shop/shopCategory/listNoPages")
    g<ShopTypeBean> shopCategory(@t(a = "categoryLevel") String categoryLevel,@t(a = "categoryIsEnable") String categoryIsEnable);

    /**
     * Asks for the newest upgrade record for a platform and type, both given as int path segments.
     */
    @f(a = "/api/admin/upgradeLog/new/{platform}/{type}")
    g<Upgradelog> upgradeLog(@s(a = "platform") int platform,@s(a = "type") int type);

    /**
     * Gets the exchange settings of one shop by its id.
     */
    @f(a = "/api/activity/exchangeSet/shopApp/{shopId}")
    g<ExchangeBean> exchangeSet(@s(a = "shopId") String shopId);

    /**
     * Lists all users of a shop page by page. Here the page values are strings, not ints.
     */
    @f(a = "/api/trade/userStock/shopApp/allUser/{shopId}")
    g<AllUserBean> alluserrecord(@s(a = "shopId") String shopId,
                                 @t(a = "pageNum") String pageNum,
                                 @t(a = "pageSize") String pageSize);

    /**
     * The three log queries below take the same filters: searchType chooses between a month filter
     * and a start/end range.
     */
    @f(a = "/api/shop/shop/gouMaiShangJiaGuQuanLog/{shopId}")
    g<GouMaiShangJiaGuQuanLogBean> gouMaiShangJiaGuQuanLog(@s(a = "shopId") String shopId,
                                                           @t(a = "pageNum") int pageNum,
                                                           @t(a = "searchType") String searchType,
                                                           @t(a = "monthTime") String monthTime,
                                                           @t(a = "startTime") String startTime,
                                                           @t(a = "endTime") String endTime
    );

    //    本商家更多股权对外购买交易记录
    @f(a = "/api/shop/shop/beiGouMaiShangJiaGuQuanLog/{shopId}")
    g<GouMaiShangJiaGuQuanLogBean> beiGouMaiShangJiaGuQuanLog(@s(a = "shopId") String shopId,
                                                              @t(a = "pageNum") int pageNum,
                                                              @t(a = "searchType") String searchType,
                                                              @t(a = "monthTime") String monthTime,
                                                              @t(a = "startTime") String startTime,
                                                              @t(a = "endTime") String endTime
    );

    /**
     * Uses the same bean and filters as the purchase logs but a different endpoint.
     */
    @f(a = "/api/trade/userStock/shopApp/shopSelfstock/{shopId}")
    g<GouMaiShangJiaGuQuanLogBean> shopSelfstock(@s(a = "shopId") String shopId,
                                                 @t(a = "pageNum") int pageNum,
                                                 @t(a = "searchType") String searchType,
                                                 @t(a = "monthTime") String monthTime,
                                                 @t(a = "startTime") String startTime,
                                                 @t(a = "endTime") String endTime
    );

    /**
     * Starts a user stock operation. The returned RateBean is what the confirm calls below are
     * based on.
     */
    @f(a = "/api/trade/userStockDes/start")
    g<RateBean> userStockDesStart(@t(a = "shopId") String shopId,
                                  @t(a = "userPhone") String userPhone,
                                  @t(a = "investment") String investment,
                                  @t(a = "usdType") String usdType);


    /**
     * Confirms a stockDes. An overload that adds shopActivityStock calls the stockGive endpoint,
     * so the argument count decides which one is hit.
     */
    @f(a = "/api/trade/userStockDes/stockDes/sure")
    g<SpendingDataBean> userStockDesspendingMoney(@t(a = "shopId") String shopId,
                                                  @t(a = "userPhone") String userPhone,
                                                  @t(a = "investment") String investment,
                                                  @t(a = "employeeId") String employeeId,
                                                  @t(a = "usdType") String usdType);

    /**
     * Uses the same method name as the stockDes confirm; only the extra shopActivityStock argument
     * sends the call here.
     */
    @f(a = "/api/trade/userStockDes/stockGive/sure")
    g<SpendingDataBean> userStockDesspendingMoney(@t(a = "shopId") String shopId,
                                                  @t(a = "userPhone") String userPhone,
                                                  @t(a = "investment") String investment,
                                                  @t(a = "employeeId") String employeeId,
                                                  @t(a = "usdType") String usdType,
                                                  @t(a = "shopActivityStock") String shopActivityStock);

    /**
     * Pays a confirmed stockDes. The body is passed through unchanged.
     */
    @o(a = "/api/trade/userStockDes/stockDes/pay")
    g<SpendingDataBean> userStockDesSure(@a_2 av body);

    /**
     * Pays a confirmed stockGive. It is kept apart from the stockDes payment on purpose.
     */
    @o(a = "/api/trade/userStockDes/stockGive/pay")
    g<SpendingDataBean> userStockDesStockGiveSure(@a_2 av body);


    /**
     * Gets summary counts for a shop.
     */
    @f(a = "/api/shop/shop/shopStatistics/{shopId}")
    g<CountBean> shopStatistics(@s(a = "shopId") String shopId);

    /**
     * Gets the totals of processed cash for a shop.
     */
    @f(a = "/api/trade/shopAppTotalCash/result/{shopId}")
    g<AllProcessBean> allProcessed(@s(a = "shopId") String shopId);

    /**
     * Income records of a shop, optionally for one employee. Paging and filters are sent as
     * strings.
     */
    @f(a = "/api/trade/userStock/shopApp/{shopId}")
    g<UserDay> userdayrecord(@s(a = "shopId") String shopId,
                             @t(a = "employeeId") String employeeId,
                             @t(a = "pageNum") String pageNum,
                             @t(a = "pageSize") String pageSize,
                             @t(a = "searchType") String searchType,
                             @t(a = "startTime") String startTime,
                             @t(a = "endTime") String endTime,
                             @t(a = "monthTime") String monthTime);

    /**
     * Income records of one user at a shop, narrowed by userStockType.
     */
    @f(a = "/api/trade/userStock/shopApp/allUser/des/{shopId}")
    g<UserDay> getShopUserIncomeRecord(@s(a = "shopId") String shopId,
                                       @t(a = "userId") String userId,
                                       @t(a = "userStockType") String userStockType,
                                       @t(a = "pageNum") String pageNum,
                                       @t(a = "pageSize") String pageSize,
                                       @t(a = "searchType") String searchType,
                                       @t(a = "startTime") String startTime,
                                       @t(a = "endTime") String endTime,
                                       @t(a = "monthTime") String monthTime);

    /**
     * Details of outgoing income for a shop, with the same date filters.
     */
    @f(a = "/api/shop/shop/songChuShouYiXiangQing/{shopId}")
    g<RecordDetailBean> getdailyShopIncomeLogs(@s(a = "shopId") String shopId,
                                               @t(a = "pageNum") String pageNum,
                                               @t(a = "pageSize") String pageSize,
                                               @t(a = "searchType") String searchType,
                                               @t(a = "monthTime") String monthTime,
                                               @t(a = "startTime") String startTime,
                                               @t(a = "endTime") String endTime);

    /**
     * Cash details on the shop side. pageType picks which page of the view comes back.
     */
    @f(a = "/api/trade/shopAppTotalCash/des/shop/{shopId}")
    g<ProceesDetailBean> shopAppTotalCashShop(@s(a = "shopId") String shopId,
                                              @t(a = "pageNum") String pageNum,
                                              @t(a = "pageType") String pageType,
                                              @t(a = "searchType") String searchType,
                                              @t(a = "monthTime") String monthTime,
                                              @t(a = "startTime") String startTime,
                                              @t(a = "endTime") String endTime);

    /**
     * Takes a shopId but returns UserInfoBean.
     */
    @f(a = "/api/shop/shopEmployee/{shopId}")
    g<UserInfoBean> shopEmployee(@s(a = "shopId") String shopId);

    /**
     * Cash details on the user side, with the same parameters as the shop-side call.
     */
    @f(a = "/api/trade/shopAppTotalCash/des/user/{shopId}")
    g<ProceesDetailBean> shopAppTotalCashUser(@s(a = "shopId") String shopId,
                                              @t(a = "pageNum") String pageNum,
                                              @t(a = "pageType") String pageType,
                                              @t(a = "searchType") String searchType,
                                              @t(a = "monthTime") String monthTime,
                                              @t(a = "startTime") String startTime,
                                              @t(a = "endTime") String endTime);

    /*商户首页查询*/
    @f(a = "/api/shop/shopCategory")
    g<ShopType> shoptype(@t(a = "categoryLevel") String categoryLevel, @t(a = "categoryIsEnable") String categoryIsEnable);

    /*商户首页查询*/
    @f(a = "/api/shop/shop/listCommon")
    g<ShopInfomationBean> shoplistCommon(@t(a = "pageNum") int pageNum,
                                         @t(a = "pageSize") int pageSize,
                                         @t(a = "shopName") String shopName,
                                         @t(a = "shopState") int shopState,
                                         @t(a = "shopCityId") String shopCityId,
                                         @t(a = "shopBusinessType") String shopBusinessType,
                                         @t(a = "shopCategoryId") String shopCategoryId);

    /**
     * Pages with pageNo, not pageNum. The overload below adds a read-state filter.
     */
    @f(a = "/api/admin/leaveWord")
    g<ShopLeaveWordBean> listShopLeaveWord(@t(a = "leaveWordIsReply") String leaveWordIsReply,
                                           @t(a = "leaveWordType") String leaveWordType,
                                           @t(a = "leaveWordShopId") String leaveWordShopId,
                                           @t(a = "leaveWordShopEmployeeId") String leaveWordShopEmployeeId,
                                           @t(a = "pageNo") int pageNo
    );

    /**
     * The same endpoint with leaveWordMasterIsLook added to filter on read state.
     */
    @f(a = "/api/admin/leaveWord")
    g<ShopLeaveWordBean> listShopLeaveWord(@t(a = "leaveWordIsReply") String leaveWordIsReply,
                                           @t(a = "leaveWordType") String leaveWordType,
                                           @t(a = "leaveWordShopId") String leaveWordShopId,
                                           @t(a = "leaveWordShopEmployeeId") String leaveWordShopEmployeeId,
                                           @t(a = "pageNo") int pageNo,
                                           @t(a = "leaveWordMasterIsLook") int leaveWordMasterIsLook
    );

    /**
     * Gets one leave-word entry by its id.
     */
    @f(a = "/api/admin/leaveWord/{leaveWordId}")

    g<ShopLeaveWordDetailBean> getShopLeaveWordDetails(@s(a = "leaveWordId") String leaveWordId);
    //账号登陆

    @o(a = "/api/shop/shop/login")
    g<UserInfoBean> login(@a_2 av body);

    /*
    商户账号登陆后获取商户基本信息
*/
    @f(a = "/api/shop/shopEmployee/{employeeId}")
    g<UserInfoBean> userInfomessage(@s(a = "employeeId") String employeeId);

    /**
     * Gets agreement text by key.
     */
    @f(a = "/api/admin/agreement/key/{key}")
    g<ServerBean> agreementkey(@s(a = "key") String key);

    /**
     * Gets common questions of one type, up to pageSize items.
     */
    @f(a = "/api/admin/commonQuestion")
    g<HelpCenterBean> helpCenter(@t(a = "commonQuestionType") int commonQuestionType,
                                 @t(a = "pageSize") int pageSize);

    /**
     * Gets shop messages. The overload below adds a msgIsLook filter on the same endpoint.
     */
    @f(a = "/api/shop/shopMessage/list")
    g<MessageData> messageuserType(@t(a = "msgType") String msgType,
                                   @t(a = "shopId") String shopId,
                                   @t(a = "pageNum") int pageNum);

    /**
     * The msgIsLook filter is sent as a string, while pageNum stays an int.
     */
    @f(a = "/api/shop/shopMessage/list")
    g<MessageData> messageuserType(@t(a = "msgType") String msgType,
                                   @t(a = "shopId") String shopId,
                                   @t(a = "pageNum") int pageNum,
                                   @t(a = "msgIsLook") String msgIsLook);

    /**
     * pageNo is a string here but pageSize an int.
     */
    @f(a = "/api/admin/systemMessage/type/{userId}")

    g<MessageData> systemMessage(@s(a = "userId") String userId,
                                 @t(a = "type") String type,
                                 @t(a = "pageNo") String pageNo,
                                 @t(a = "pageSize") int pageSize);

    /**
     * Marks a shop message as read with a PUT.
     */
    @p(a = "/api/shop/shopMessage/yiDu/{msgId}")
    g<Object> setToRead(@s(a = "msgId") String msgId);
    /**
     * The path segment is named id, and the Java parameter msgId fills it.
     */
    @p(a = "/api/admin/systemMessage/isLook/{id}")
    g<Object> setsystemMessageToRead(@s(a = "id") String msgId,
                                     @t(a = "userId") String userId);

    /**
     * Marks a leave-word entry as read.
     */
    @p(a = "/api/admin/leaveWord/isLook/{leaveWordId}")
    g<Object> setshopLeaveWordToRead(@s(a = "leaveWordId") String leaveWordId);
    //商户信息详情
    @f(a = "/api/shop/shop/info/{shopId}")
    g<ShopInfoBean> shopDetail(@s(a = "shopId") String shopId);

    /**
     * Gets the total money spent on stock purchases.
     */
    @f(a = "/api/shop/shop/gouMaiGuQuanTotalMoney/{shopId}")
    g<StockTradeRecordBean> gouMaiGuQuanTotalMoney(@s(a = "shopId") String shopId);

    /**
     * Gets the send count for one employee.
     */
    @f(a = "/api/shop/shop/sendCiShuCountByEmployeeId/{employeeId}")
    g<CountBean> sendCiShuCountByEmployeeId(@s(a = "employeeId") String employeeId);


    /**
     * Gets financial report pictures, page by page.
     */
    @f(a = "/api/shop/shop/listShopCaiWuBaoBiao")
    g<PictureBean> getlistShopCaiWuBaoBiao(@t(a = "pageNum") String pageNum,
                                           @t(a = "pageSize") String pageSize,
                                           @t(a = "shopId") String shopId);

    /**
     * Shop pictures of one type. The shopId parameter fills the shopPicShopId query.
     */
    @f(a = "/api/shop/shopPic/listWithPage")
    g<PictureBean> getPics(@t(a = "pageNum") String pageNum,
                           @t(a = "pageSize") String pageSize,
                           @t(a = "shopPicShopId") String shopId,
                           @t(a = "shopPicType") String shopPicType);


    /**
     * smsType is a path segment, so the server route differs by type.
     */
    @f(a = "/api/shop/shop/sendSMS/{smsType}/{employeePhone}")
    g<PhoneCodeBean> smsSend(@s(a = "smsType") int smsType, @s(a = "employeePhone") String employeePhone);

    /**
     * Records of advance payment use, with the usual paging and date filters.
     */
    @f(a = "/api/trade/shopStockTrade/costShop/shopadv/{shopId}")
    g<FuKuanShiYongLogBean> yuFuKuanShiYongLog(@s(a = "shopId") String shopId,
                                               @t(a = "pageNum") String pageNum,
                                               @t(a = "pageSize") String pageSize,
                                               @t(a = "searchType") String searchType,
                             @t(a = "monthTime") String monthTime,
                             @t(a = "startTime") String startTime,
                             @t(a = "endTime") String endTime);

    //图片上传
    @l
    @o(a = "/api/shop/shopPic/upload")
    g<UploadFileBean> upload(@q an requestBodyDES,
                             @q an shopId,
                             @q an shopPicType,
                             @q an files);
}
