/*
 * Declares the server calls as Retrofit POST endpoints, each taking a body that the caller has
 * already built from a request object. All but one return an Observable of BaseBean. The type
 * argument decides how the Gson converter reads the response's data field. These fit observers
 * such as MyObserver3, which implements Observer<BaseBean<T>>, checks the response code and passes
 * the data on.
 */
package com.galtevan.aionlineyn.net;

import com.galtevan.aionlineyn.bean.AccountAmountBean;
import com.galtevan.aionlineyn.bean.BankAccountBean;
import com.galtevan.aionlineyn.bean.AuthenBean;
import com.galtevan.aionlineyn.bean.BaseBean;
import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.bean.CodeBean;
import com.galtevan.aionlineyn.bean.LoginBean;
import com.galtevan.aionlineyn.bean.RegisterBean;
import com.galtevan.aionlineyn.bean.MapBean;
import com.galtevan.aionlineyn.bean.CouponBean;
import com.galtevan.aionlineyn.bean.InviteRecordBean;
import com.galtevan.aionlineyn.bean.InviteUrlBean;
import com.galtevan.aionlineyn.bean.IdCardBean;
import com.galtevan.aionlineyn.bean.OcrBean;
import com.galtevan.aionlineyn.bean.HelpBean;
import com.galtevan.aionlineyn.bean.MyBean;
import com.galtevan.aionlineyn.bean.NewsBean;
import com.galtevan.aionlineyn.bean.OrderBean;
import com.galtevan.aionlineyn.bean.OrderDetailBean;
import com.galtevan.aionlineyn.bean.PaymentBean;
import com.galtevan.aionlineyn.bean.WithdrawBean;
import com.galtevan.aionlineyn.bean.WithdrawProgressBean;
import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.bean.option.OptionRepayMethod;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口定义：每个请求体的 header.action 决定服务端的处理。
 */
public interface ApiService {
    /**
     * The path is relative to the Retrofit base URL. The body is sent unchanged, so the caller
     * must already have serialized the request, header included.
     */
    @POST("login")
    Observable<BaseBean<LoginBean>> login(@Body RequestBody body);

    @POST("register")
    Observable<BaseBean<RegisterBean>> register(@Body RequestBody body);

    @POST("sendCode")
    Observable<BaseBean<CodeBean>> sendCode(@Body RequestBody body);

    /**
     * String data means the data field is read as a JSON string. For this method and the other
     * String endpoints, an object in that field would fail to parse.
     */
    @POST("saveException")
    Observable<BaseBean<String>> saveException(@Body RequestBody body);

    @POST("checkForgetCode")
    Observable<BaseBean<String>> checkForgetCode(@Body RequestBody body);

    /**
     * The only raw call. It returns a Call of ResponseBody, which Retrofit's built-in converter
     * hands over unparsed, so the caller must execute or enqueue it, read the body itself and
     * close it.
     */
    @POST("getAllOpt")
    Call<ResponseBody> getAllOpt(@Body RequestBody body);

    @POST("getBankOption")
    Observable<BaseBean<List<Option>>> getBankOption(@Body RequestBody body);

    /**
     * Data is read as an Integer, as it is for getNewsNotRead; a fractional or non-numeric value
     * there would fail to parse.
     */
    @POST("submitStep")
    Observable<BaseBean<Integer>> submitStep(@Body RequestBody body);

    @POST("saveFeedback")
    Observable<BaseBean<String>> saveFeedback(@Body RequestBody body);

    @POST("getIdCard")
    Observable<BaseBean<IdCardBean>> getIdCard(@Body RequestBody body);

    @POST("submitStep1")
    Observable<BaseBean<AuthenBean>> submitStep1(@Body RequestBody body);

    @POST("getOcr")
    Observable<BaseBean<OcrBean>> getOcr(@Body RequestBody body);

    @POST("getRepayMethodOption")
    Observable<BaseBean<List<OptionRepayMethod>>> getRepayMethodOption(@Body RequestBody body);

    @POST("submitOrder")
    Observable<BaseBean<String>> submitOrder(@Body RequestBody body);

    @POST("getWithdrawInfo")
    Observable<BaseBean<WithdrawBean>> getWithdrawInfo(@Body RequestBody body);

    @POST("withdraw")
    Observable<BaseBean<String>> withdraw(@Body RequestBody body);

    /**
     * List-typed results such as this one expect data to be a JSON array; an empty array gives an
     * empty list.
     */
    @POST("getWithdrawProgress")
    Observable<BaseBean<List<WithdrawProgressBean>>> getWithdrawProgress(@Body RequestBody body);

    @POST("getCashCoupon")
    Observable<BaseBean<List<CouponBean>>> getCashCoupon(@Body RequestBody body);

    @POST("getInviteFriends")
    Observable<BaseBean<List<InviteRecordBean>>> getInviteFriends(@Body RequestBody body);

    @POST("getInviteFriendsUrl")
    Observable<BaseBean<InviteUrlBean>> getInviteFriendsUrl(@Body RequestBody body);

    @POST("getMy")
    Observable<BaseBean<MyBean>> getMy(@Body RequestBody body);

    @POST("getHelp")
    Observable<BaseBean<List<HelpBean>>> getHelp(@Body RequestBody body);

    @POST("commitFeedback")
    Observable<BaseBean<String>> commitFeedback(@Body RequestBody body);

    @POST("changePwd")
    Observable<BaseBean<String>> changePwd(@Body RequestBody body);

    @POST("changePhone")
    Observable<BaseBean<String>> changePhone(@Body RequestBody body);

    @POST("getBankAccount")
    Observable<BaseBean<List<BankAccountBean>>> getBankAccount(@Body RequestBody body);

    @POST("getCity")
    Observable<BaseBean<List<CityBean>>> getCity(@Body RequestBody body);

    /**
     * Returns a single CityBean object, where getCity returns a list.
     */
    @POST("getCityByMap")
    Observable<BaseBean<CityBean>> getCityByMap(@Body RequestBody body);

    @POST("getMap")
    Observable<BaseBean<MapBean>> getMap(@Body RequestBody body);

    @POST("getOrder")
    Observable<BaseBean<List<OrderBean>>> getOrder(@Body RequestBody body);

    @POST("getOrderDetail")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Body RequestBody body);

    @POST("getPaymentCode")
    Observable<BaseBean<PaymentBean>> getPaymentCode(@Body RequestBody body);

    @POST("getAccountAmount")
    Observable<BaseBean<AccountAmountBean>> getAccountAmount(@Body RequestBody body);

    /**
     * Returns a single OrderBean, where getOrder returns a list.
     */
    @POST("getLatestOrder")
    Observable<BaseBean<OrderBean>> getLatestOrder(@Body RequestBody body);

    @POST("getNewsNotRead")
    Observable<BaseBean<Integer>> getNewsNotRead(@Body RequestBody body);

    @POST("getNews")
    Observable<BaseBean<List<NewsBean>>> getNews(@Body RequestBody body);

    @POST("readMsg")
    Observable<BaseBean<String>> readMsg(@Body RequestBody body);
}
