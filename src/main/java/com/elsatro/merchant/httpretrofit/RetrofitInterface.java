/*
 * Retrofit service interface that declares the server endpoints. RetrofitManager builds one
 * implementation of it, and each method returns a Call that can be run with a MyCallback. Every
 * path starts with a slash, so Retrofit resolves it from the host root of the base URL and ignores
 * any path segment in Url.URL. GET methods send filters and paging as query parameters; a null
 * String is left out of the URL, while int values are always sent. POST methods take a prebuilt
 * RequestBody. Several methods are overloads that differ only by an extra query parameter.
 */
package com.elsatro.merchant.httpretrofit;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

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
import com.elsatro.merchant.bean.PrivacyAgreementBean;
import com.elsatro.merchant.bean.ProceesDetailBean;
import com.elsatro.merchant.bean.RateBean;
import com.elsatro.merchant.bean.RecordDetailBean;
import com.elsatro.merchant.bean.ServerBean;
import com.elsatro.merchant.bean.ServieceAgreementBean;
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
import com.elsatro.merchant.bean.VersionBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface RetrofitInterface {

    /**
     * The caller builds the body. The reply is read as PayStatueBean, the same type
     * getAdvancePayMoney returns.
     */
    @POST("/api/shop/shop/loginOut")
     Call<PayStatueBean> Logout(
    @Body RequestBody body);

    /**
     * Posts a leave-word message built by the caller. The reply is read as CallBackBean, the same
     * type updatePayPassword uses.
     */
    @POST("/api/admin/leaveWord/addUserOrShopLeaveWord")
     Call<CallBackBean> addMessage(@Body RequestBody body);


    //    获取商家信息
    @GET("/api/trade/shopStockTrade/costShop")
    Call<ShopInfomationBean> shopStockTrade(@Query("shopBuyCost") String shopBuyCost,
                                         @Query("pageNum") int pageNum,
                                         @Query("pageSize") int pageSize,
                                         @Query("shopState") int shopState,
                                         @Query("categoryId") String categoryId);

    //    确认是否提前预付款
    @GET("/api/trade/shopStockTrade/shopBuyshop/sure")
    Call<SpendingDataBean> shopStockTrade(@Query("leaveStockType") String leaveStockType,
                                       @Query("shopId") String shopId,
                                       @Query("shopBuyerId") String shopBuyerId,
                                       @Query("shopBuyCost") String shopBuyCost,
                                       @Query("employeeId") String employeeId,
                                       @Query("userId") String userId,
                                       @Query("usdType") String usdType,
                                       @Query("usdShopCost") String usdShopCost,
                                       @Query("usdShopStockScale") String usdShopStockScale,
                                       @Query("usdInvestment") String usdInvestment);

    //    确认是否提前预付款
    @GET("/api/trade/shopStockTrade/shopBuyshop/check")
    Call<PayStatueBean> getAdvancePayMoney(@Query("shopBuyerId") String shopBuyerId,
                                        @Query("shopBuyCost") String shopBuyCost);

    /**
     * Shares the shopBuyshop path prefix with the sure and check GET queries above, but sends its
     * data as a body instead of query parameters. The reply type matches the sure query.
     */
    @POST("/api/trade/shopStockTrade/shopBuyshop/pay")
    Call<SpendingDataBean> shopStockTradeShopBuyshop(@Body RequestBody body);

    /**
     * employeeId is placed into the path, so Retrofit URL-encodes it. The image data goes in the
     * raw body, not in a multipart part as in upload.
     */
    @POST("/api/shop/shopEmployee/updateEmployeeHeadPic/{employeeId}")
    Call<UploadFileBean> updateEmployeeHeadPic(@Path("employeeId") String employeeId,
                                            @Body RequestBody body);

    /**
     * Both filters are Strings, so a null for either drops it from the request. Compare shoptype,
     * which queries the shopCategory path without listNoPages and returns ShopType.
     */
    @GET("/api/shop/shopCategory/listNoPages")
    Call<ShopTypeBean> shopCategory(@Query("categoryLevel") String categoryLevel,@Query("categoryIsEnable") String categoryIsEnable);

    /**
     * Both path values are int, so both are always present. upgradeLogList uses the same platform
     * and type pair on the list path.
     */
    @GET("/api/admin/upgradeLog/new/{platform}/{type}")
    Call<Upgradelog> upgradeLog(@Path("platform") int platform,@Path("type") int type);

    /**
     * Lists every upgrade record of a platform and type, newest first, as version-history rows.
     */
    @GET("/api/admin/upgradeLog/list/{platform}/{type}")
    Call<VersionBean> upgradeLogList(@Path("platform") int platform, @Path("type") int type);

    /**
     * Sections of an about-us text by key: "product" (product introduction) or "privacy".
     */
    @GET("/api/admin/aboutUs/{key}")
    Call<PrivacyAgreementBean> aboutUs(@Path("key") String key);

    /**
     * Sections of the service agreement.
     */
    @GET("/api/admin/aboutUs/service")
    Call<ServieceAgreementBean> serviceAgreement();

    /**
     * shopId is the only input, placed in the path. The reply maps to ExchangeBean.
     */
    @GET("/api/activity/exchangeSet/shopApp/{shopId}")
    Call<ExchangeBean> exchangeSet(@Path("shopId") String shopId);

    /**
     * Paging values are Strings here, unlike the int paging of shopStockTrade, so a caller can
     * pass null to leave them out of the query.
     */
    @GET("/api/trade/userStock/shopApp/allUser/{shopId}")
    Call<AllUserBean> alluserrecord(@Path("shopId") String shopId,
                                 @Query("pageNum") String pageNum,
                                 @Query("pageSize") String pageSize);

    /**
     * The time filters searchType, monthTime, startTime and endTime are Strings, and any null
     * among them is left out. No pageSize is sent, only pageNum.
     */
    @GET("/api/shop/shop/gouMaiShangJiaGuQuanLog/{shopId}")
    Call<GouMaiShangJiaGuQuanLogBean> gouMaiShangJiaGuQuanLog(@Path("shopId") String shopId,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("searchType") String searchType,
                                                           @Query("monthTime") String monthTime,
                                                           @Query("startTime") String startTime,
                                                           @Query("endTime") String endTime
    );

    //    本商家更多股权对外购买交易记录
    @GET("/api/shop/shop/beiGouMaiShangJiaGuQuanLog/{shopId}")
    Call<GouMaiShangJiaGuQuanLogBean> beiGouMaiShangJiaGuQuanLog(@Path("shopId") String shopId,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("searchType") String searchType,
                                                              @Query("monthTime") String monthTime,
                                                              @Query("startTime") String startTime,
                                                              @Query("endTime") String endTime
    );

    /**
     * Same parameter list and reply type as the two GouMaiShangJiaGuQuanLog queries above, but on
     * the userStock shopApp path.
     */
    @GET("/api/trade/userStock/shopApp/shopSelfstock/{shopId}")
    Call<GouMaiShangJiaGuQuanLogBean> shopSelfstock(@Path("shopId") String shopId,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("searchType") String searchType,
                                                 @Query("monthTime") String monthTime,
                                                 @Query("startTime") String startTime,
                                                 @Query("endTime") String endTime
    );

    /**
     * Query-only GET. The two sure calls below take the same shopId, userPhone, investment and
     * usdType, plus employeeId.
     */
    @GET("/api/trade/userStockDes/start")
    Call<RateBean> userStockDesStart(@Query("shopId") String shopId,
                                  @Query("userPhone") String userPhone,
                                  @Query("investment") String investment,
                                  @Query("usdType") String usdType);


    /**
     * Overloaded by name with the stockGive query below. The two differ in path as well as in the
     * extra shopActivityStock parameter, so choosing an overload also chooses the endpoint.
     */
    @GET("/api/trade/userStockDes/stockDes/sure")
    Call<SpendingDataBean> userStockDesspendingMoney(@Query("shopId") String shopId,
                                                  @Query("userPhone") String userPhone,
                                                  @Query("investment") String investment,
                                                  @Query("employeeId") String employeeId,
                                                  @Query("usdType") String usdType);

    /**
     * The six-argument overload goes to stockGive/sure, not stockDes/sure, and adds
     * shopActivityStock to the query.
     */
    @GET("/api/trade/userStockDes/stockGive/sure")
    Call<SpendingDataBean> userStockDesspendingMoney(@Query("shopId") String shopId,
                                                  @Query("userPhone") String userPhone,
                                                  @Query("investment") String investment,
                                                  @Query("employeeId") String employeeId,
                                                  @Query("usdType") String usdType,
                                                  @Query("shopActivityStock") String shopActivityStock);

    /**
     * Posts to stockDes/pay with a body built by the caller. The reply shares SpendingDataBean
     * with the sure queries.
     */
    @POST("/api/trade/userStockDes/stockDes/pay")
    Call<SpendingDataBean> userStockDesSure(@Body RequestBody body);

    /**
     * The stockGive counterpart of userStockDesSure, with the same body and reply types.
     */
    @POST("/api/trade/userStockDes/stockGive/pay")
    Call<SpendingDataBean> userStockDesStockGiveSure(@Body RequestBody body);


    /**
     * Shop-level counts keyed by shopId. The same CountBean type is also returned by
     * sendCiShuCountByEmployeeId.
     */
    @GET("/api/shop/shop/shopStatistics/{shopId}")
    Call<CountBean> shopStatistics(@Path("shopId") String shopId);

    /**
     * shopId fills the path, and the result maps to AllProcessBean.
     */
    @GET("/api/trade/shopAppTotalCash/result/{shopId}")
    Call<AllProcessBean> allProcessed(@Path("shopId") String shopId);

    /**
     * All eight arguments are Strings, paging included, so any null one is left out of the query
     * string.
     */
    @GET("/api/trade/userStock/shopApp/{shopId}")
    Call<UserDay> userdayrecord(@Path("shopId") String shopId,
                             @Query("employeeId") String employeeId,
                             @Query("pageNum") String pageNum,
                             @Query("pageSize") String pageSize,
                             @Query("searchType") String searchType,
                             @Query("startTime") String startTime,
                             @Query("endTime") String endTime,
                             @Query("monthTime") String monthTime);

    /**
     * Compared with userdayrecord, this adds userId and userStockType and drops employeeId. The
     * parameter order differs too, so check argument positions when switching between the two.
     */
    @GET("/api/trade/userStock/shopApp/allUser/des/{shopId}")
    Call<UserDay> getShopUserIncomeRecord(@Path("shopId") String shopId,
                                       @Query("userId") String userId,
                                       @Query("userStockType") String userStockType,
                                       @Query("pageNum") String pageNum,
                                       @Query("pageSize") String pageSize,
                                       @Query("searchType") String searchType,
                                       @Query("startTime") String startTime,
                                       @Query("endTime") String endTime,
                                       @Query("monthTime") String monthTime);

    /**
     * monthTime comes before startTime and endTime here, while in userdayrecord it is last.
     * Positional arguments must follow each method's own order.
     */
    @GET("/api/shop/shop/songChuShouYiXiangQing/{shopId}")
    Call<RecordDetailBean> getdailyShopIncomeLogs(@Path("shopId") String shopId,
                                               @Query("pageNum") String pageNum,
                                               @Query("pageSize") String pageSize,
                                               @Query("searchType") String searchType,
                                               @Query("monthTime") String monthTime,
                                               @Query("startTime") String startTime,
                                               @Query("endTime") String endTime);

    /**
     * pageType is passed through as a query value. shopAppTotalCashUser takes the identical list
     * on des/user and returns the same ProceesDetailBean.
     */
    @GET("/api/trade/shopAppTotalCash/des/shop/{shopId}")
    Call<ProceesDetailBean> shopAppTotalCashShop(@Path("shopId") String shopId,
                                              @Query("pageNum") String pageNum,
                                              @Query("pageType") String pageType,
                                              @Query("searchType") String searchType,
                                              @Query("monthTime") String monthTime,
                                              @Query("startTime") String startTime,
                                              @Query("endTime") String endTime);

    /**
     * shopEmployee and userInfomessage share the path pattern /api/shop/shopEmployee/{...} and the
     * UserInfoBean reply. They differ only in whether a shopId or an employeeId fills the segment.
     */
    @GET("/api/shop/shopEmployee/{shopId}")
    Call<UserInfoBean> shopEmployee(@Path("shopId") String shopId);

    /**
     * Same arguments and reply as shopAppTotalCashShop, but on the des/user path.
     */
    @GET("/api/trade/shopAppTotalCash/des/user/{shopId}")
    Call<ProceesDetailBean> shopAppTotalCashUser(@Path("shopId") String shopId,
                                              @Query("pageNum") String pageNum,
                                              @Query("pageType") String pageType,
                                              @Query("searchType") String searchType,
                                              @Query("monthTime") String monthTime,
                                              @Query("startTime") String startTime,
                                              @Query("endTime") String endTime);

    /*商户首页查询*/
    @GET("/api/shop/shopCategory")
    Call<ShopType> shoptype(@Query("categoryLevel") String categoryLevel, @Query("categoryIsEnable") String categoryIsEnable);

    /*商户首页查询*/
    @GET("/api/shop/shop/listCommon")
    Call<ShopInfomationBean> shoplistCommon(@Query("pageNum") int pageNum,
                                         @Query("pageSize") int pageSize,
                                         @Query("shopName") String shopName,
                                         @Query("shopState") int shopState,
                                         @Query("shopCityId") String shopCityId,
                                         @Query("shopBusinessType") String shopBusinessType,
                                         @Query("shopCategoryId") String shopCategoryId);

    /**
     * In the five-argument form leaveWordMasterIsLook is not sent at all. This endpoint pages with
     * pageNo, not pageNum.
     */
    @GET("/api/admin/leaveWord")
    Call<ShopLeaveWordBean> listShopLeaveWord(@Query("leaveWordIsReply") String leaveWordIsReply,
                                           @Query("leaveWordType") String leaveWordType,
                                           @Query("leaveWordShopId") String leaveWordShopId,
                                           @Query("leaveWordShopEmployeeId") String leaveWordShopEmployeeId,
                                           @Query("pageNo") int pageNo
    );

    /**
     * Six-argument overload of the same GET. The int leaveWordMasterIsLook is always sent, so call
     * the five-argument form to leave that filter off.
     */
    @GET("/api/admin/leaveWord")
    Call<ShopLeaveWordBean> listShopLeaveWord(@Query("leaveWordIsReply") String leaveWordIsReply,
                                           @Query("leaveWordType") String leaveWordType,
                                           @Query("leaveWordShopId") String leaveWordShopId,
                                           @Query("leaveWordShopEmployeeId") String leaveWordShopEmployeeId,
                                           @Query("pageNo") int pageNo,
                                           @Query("leaveWordMasterIsLook") int leaveWordMasterIsLook
    );

    /**
     * leaveWordId fills the path. setshopLeaveWordToRead uses the same id on the isLook path.
     */
    @GET("/api/admin/leaveWord/{leaveWordId}")

    Call<ShopLeaveWordDetailBean> getShopLeaveWordDetails(@Path("leaveWordId") String leaveWordId);
    //账号登陆

    @POST("/api/shop/shop/login")
    Call<UserInfoBean> login(@Body RequestBody body);

    /*
    商户账号登陆后获取商户基本信息
*/
    @GET("/api/shop/shopEmployee/{employeeId}")
    Call<UserInfoBean> userInfomessage(@Path("employeeId") String employeeId);

    /**
     * key fills the agreement path. The reply maps to ServerBean, apart from the aboutUs and
     * serviceAgreement calls, which return their own beans.
     */
    @GET("/api/admin/agreement/key/{key}")
    Call<ServerBean> agreementkey(@Path("key") String key);

    /**
     * Both parameters are int and always sent. No page number is part of this request.
     */
    @GET("/api/admin/commonQuestion")
    Call<HelpCenterBean> helpCenter(@Query("commonQuestionType") int commonQuestionType,
                                 @Query("pageSize") int pageSize);

    /**
     * The three-argument form sends no msgIsLook.
     */
    @GET("/api/shop/shopMessage/list")
    Call<MessageData> messageuserType(@Query("msgType") String msgType,
                                   @Query("shopId") String shopId,
                                   @Query("pageNum") int pageNum);

    /**
     * msgIsLook is a String, so passing null here gives the same request as the three-argument
     * form.
     */
    @GET("/api/shop/shopMessage/list")
    Call<MessageData> messageuserType(@Query("msgType") String msgType,
                                   @Query("shopId") String shopId,
                                   @Query("pageNum") int pageNum,
                                   @Query("msgIsLook") String msgIsLook);

    /**
     * pageNo is a String but pageSize is an int, so pageSize is always sent while a null pageNo is
     * omitted.
     */
    @GET("/api/admin/systemMessage/type/{userId}")

    Call<MessageData> systemMessage(@Path("userId") String userId,
                                 @Query("type") String type,
                                 @Query("pageNo") String pageNo,
                                 @Query("pageSize") int pageSize);

    /**
     * PUT with no body. The reply is read as a plain Object, so Gson yields generic maps and lists
     * rather than a bean.
     */
    @PUT("/api/shop/shopMessage/yiDu/{msgId}")
    Call<Object> setToRead(@Path("msgId") String msgId);
    /**
     * The path segment is filled from the parameter named msgId, while userId goes in the query.
     */
    @PUT("/api/admin/systemMessage/isLook/{id}")
    Call<Object> setsystemMessageToRead(@Path("id") String msgId,
                                     @Query("userId") String userId);

    /**
     * Marks one leave word as read by its id. Like the other read markers, it returns Object.
     */
    @PUT("/api/admin/leaveWord/isLook/{leaveWordId}")
    Call<Object> setshopLeaveWordToRead(@Path("leaveWordId") String leaveWordId);
    //商户信息详情
    @GET("/api/shop/shop/info/{shopId}")
    Call<ShopInfoBean> shopDetail(@Path("shopId") String shopId);

    /**
     * shopId fills the path. StockTradeRecordBean is returned only by this method in the
     * interface.
     */
    @GET("/api/shop/shop/gouMaiGuQuanTotalMoney/{shopId}")
    Call<StockTradeRecordBean> gouMaiGuQuanTotalMoney(@Path("shopId") String shopId);

    /**
     * employeeId, not shopId, fills the path segment here.
     */
    @GET("/api/shop/shop/sendCiShuCountByEmployeeId/{employeeId}")
    Call<CountBean> sendCiShuCountByEmployeeId(@Path("employeeId") String employeeId);


    /**
     * The argument order is pageNum, pageSize, shopId, all Strings. getPics also returns
     * PictureBean but sends the shop id under a different query name.
     */
    @GET("/api/shop/shop/listShopCaiWuBaoBiao")
    Call<PictureBean> getlistShopCaiWuBaoBiao(@Query("pageNum") String pageNum,
                                           @Query("pageSize") String pageSize,
                                           @Query("shopId") String shopId);

    /**
     * The Java parameter is named shopId, but the query key sent is shopPicShopId. shopPicType is
     * a String filter that is left out when null.
     */
    @GET("/api/shop/shopPic/listWithPage")
    Call<PictureBean> getPics(@Query("pageNum") String pageNum,
                           @Query("pageSize") String pageSize,
                           @Query("shopPicShopId") String shopId,
                           @Query("shopPicType") String shopPicType);


    /**
     * Both values go into the path, which Retrofit encodes. A null employeePhone makes Retrofit
     * throw rather than omit it, since path values cannot be null.
     */
    @GET("/api/shop/shop/sendSMS/{smsType}/{employeePhone}")
    Call<PhoneCodeBean> smsSend(@Path("smsType") int smsType, @Path("employeePhone") String employeePhone);

    /**
     * Sets the withdrawal password: the reset form, the SMS code sent as type 3 and payPassword.
     */
    @POST("/api/shop/shop/updatePayPassword")
    Call<CallBackBean> updatePayPassword(@Body RequestBody body);

    /**
     * Same time filters as the other log queries, with pageNum and pageSize as Strings. Any null
     * value is left out of the URL.
     */
    @GET("/api/trade/shopStockTrade/costShop/shopadv/{shopId}")
    Call<FuKuanShiYongLogBean> yuFuKuanShiYongLog(@Path("shopId") String shopId,
                                               @Query("pageNum") String pageNum,
                                               @Query("pageSize") String pageSize,
                                               @Query("searchType") String searchType,
                             @Query("monthTime") String monthTime,
                             @Query("startTime") String startTime,
                             @Query("endTime") String endTime);

    //图片上传
    @Multipart
    @POST("/api/shop/shopPic/upload")
    Call<UploadFileBean> upload(@Part MultipartBody.Part requestBodyDES,
                             @Part MultipartBody.Part shopId,
                             @Part MultipartBody.Part shopPicType,
                             @Part MultipartBody.Part files);
}
