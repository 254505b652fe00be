/*
 * Declares the app's REST endpoints for Retrofit. Each path is relative to the base URL set in
 * RetrofitApiManager, and each method returns an RxJava Observable that performs the call when
 * subscribed. JSON POST bodies are written by Gson under explicit JSON content headers, reads use
 * GET with query parameters, removals use form-encoded PUT or DELETE, and uploads use multipart
 * parts. Auth and language headers are not declared here; the client's interceptor adds them to
 * every call.
 */
package com.zq.cofofitapp.retrofit;

import com.zq.cofofitapp.page.chart.bean.GetOtherListBean;
import com.zq.cofofitapp.page.chart.bean.GetSheruListBean;
import com.zq.cofofitapp.page.chart.bean.GetXiaohaoListBean;
import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceRequestBean;
import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceResponseBean;
import com.zq.cofofitapp.page.choosedevice.bean.DeleteDeviceBean;
import com.zq.cofofitapp.page.choosedevice.bean.GetDeviceCategotyListBean;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodResponseBean;
import com.zq.cofofitapp.page.choosefood.bean.DeleteFoodBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.bean.GetFoodAnalysisBean;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordResponseBean;
import com.zq.cofofitapp.page.home.bean.DeviceResponseBean;
import com.zq.cofofitapp.page.home.bean.EnergyResponseBean;
import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.home.bean.GetPersonInfoBean;
import com.zq.cofofitapp.page.home.bean.WeekReportBean;
import com.zq.cofofitapp.page.login.bean.LoginRequestBean;
import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.MsmResponseBean;
import com.zq.cofofitapp.page.login.bean.WxLoginRequestBean;
import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;
import com.zq.cofofitapp.page.main.bean.GetVersionBean;
import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.page.personinfo.bean.ChangeHeadResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.CommitFeedResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.bean.LogoutBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.UploadFeedPicResponseBean;
import com.zq.cofofitapp.page.personinfo.bean.ZhuxiaoBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceRequestBean;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordRequestBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedBackResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.step123.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherRequestBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseOtherResponseBean;
import com.zq.cofofitapp.page.step123.bean.SelectDiseaseResponseBean;
import com.zq.cofofitapp.page.waist.bean.DeleteRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordResponseBean;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RetrofitApiService {

     /**
      * Posts the login bean as a JSON body; the x-token header still goes out, empty until a token
      * is stored.
      */
     @Headers({"Content-Type: application/json","Accept: application/json"})
     @POST("user/sms/login")
     Observable<LoginResponseBean> login(@Body LoginRequestBean loginRequestBean);

    /**
     * Asks the server for an SMS code for phoneNo, which is passed as a query parameter.
     */
    @GET("user/sendSms")
    Observable<MsmResponseBean> getPhoneCode(@Query("phoneNo") String phoneNo );

   /**
    * These parameterless GETs identify the user only through the x-token header, since no id is
    * passed.
    */
   @GET("weekly/detail")
   Observable<WeekReportBean> getweekreport();

    @GET("user/info")
    Observable<GetPersonCustomInfoBean> getpersoncustominfo();

    @GET("out/record/every/day/list")
    Observable<GetXiaohaoListBean> getxiaohaolist();

    /**
     * Paged: page and rows go into the query string, so page 1 with rows 20 becomes
     * user/data/list?page=1&rows=20.
     */
    @GET("user/data/list")
    Observable<GetPersonInfoBean> getpersoninfo(@Query("page") int page, @Query("rows") int rows );

    @GET("kitchen/scale/list")
    Observable<GetWeightRecordBean> getweightrecordlist();

    @GET("cloud/scale/list")
    Observable<GetCloudRecordBean> getcloudrecordlist();

    @GET("device/list")
    Observable<GetAllManageBean> getallmanage();

    /**
     * Lists ruler records as the same bean type that WaistPresenter hands to WaistView.list.
     */
    @GET("rules/list")
    Observable<GetRulerRecordResponseBean> getrulerrecords();


    @GET("eat/record/every/day/list")
    Observable<GetSheruListBean> getsherulist();


    @GET("user/data/every/day/list")
    Observable<GetOtherListBean> getotherlist();



    /**
     * For the save endpoints, the Gson converter serializes the request bean to JSON, and the
     * annotation fixes the Content-Type and Accept headers.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("kitchen/scale/save")
     Observable<SaveRecordResponseBean> saveweightrecord(@Body SaveRecordRequestBean saveRecordRequestBean);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("cloud/scale/save")
    Observable<SaveCloudRecordResponseBean> savecloudrecord(@Body SaveCloudRecordRequestBean saveRecordRequestBean);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/updateUserInfo")
    Observable<PostInfoResponseBean> postinfo(@Body PostInfoRequestBean postInfoRequestBean);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/target/update")
    Observable<PostPlanResponseBean> postplan(@Body PostPlanRequestBean postPlanRequestBean);

    /**
     * Same path and parameter as getdevicecategorylist below; the two differ only in the bean Gson
     * parses the reply into, so the caller picks the method that matches the categoryEmum it
     * sends.
     */
    @GET("category/category/list")
    Observable<GetCategotyListBean> getcategorylist(@Query("categoryEmum") String categoryEmum );


    @GET("category/category/list")
    Observable<GetDeviceCategotyListBean> getdevicecategorylist(@Query("categoryEmum") String categoryEmum );

    /**
     * Paged with the same page and rows query scheme as getpersoninfo.
     */
    @GET("disease/list")
    Observable<GetDiseaseResponseBean> getdisease(@Query("page") int page,@Query("rows") int rows );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("disease/orther")
    Observable<SelectDiseaseOtherResponseBean> selectdiseaseother(@Body SelectDiseaseOtherRequestBean selectDiseaseOtherRequestBean);

    @FormUrlEncoded
    @PUT("disease/select")
    Observable<SelectDiseaseResponseBean> selectdisease(@Field("diseaseId") int diseaseId);

    /**
     * Removes an entry through out/record/remove, with id sent as a form field.
     */
    @FormUrlEncoded
    @PUT("out/record/remove")
    Observable<DeleteDeviceBean> deleteDevice(@Field("id") int id);

    /**
     * Same form-encoded removal, sent to eat/record/remove.
     */
    @FormUrlEncoded
    @PUT("eat/record/remove")
    Observable<DeleteFoodBean> deleteFood(@Field("id") int id);

    @GET("banner/list")
    Observable<GetBannerListBean> getbannerlist();

    /**
     * Logout is a plain GET; the session is identified only by the x-token header.
     */
    @GET("user/logout")
    Observable<LogoutBean> logout();


    /**
     * searchName, the paging values and categoryEmum are all query parameters, so Retrofit
     * URL-encodes the search text.
     */
    @GET("foods/search/remind")
    Observable<SearchKeywordResponseBean> searchKeyWord( @Query("searchName") String searchName,@Query("page") int page,@Query("rows") int rows,@Query("categoryEmum") String categoryEmum);

    /**
     * A pair on foods/search: search omits categoryId, and searchFoodList adds it as one more
     * query parameter.
     */
    @GET("foods/search")
    Observable<SearchResponseBean> search( @Query("searchName") String searchName,@Query("page") int page,@Query("rows") int rows );

    @GET("foods/search")
    Observable<SearchResponseBean> searchFoodList( @Query("searchName") String searchName,@Query("categoryId") int categoryId,@Query("page") int page,@Query("rows") int rows );

    /**
     * Mirrors the food search pair; searchDeviceList adds categoryId.
     */
    @GET("sports/device/search")
    Observable<SearchDeviceResponseBean> searchdevice( @Query("searchName") String searchName,@Query("page") int page,@Query("rows") int rows );

    @GET("sports/device/search")
    Observable<SearchDeviceResponseBean> searchDeviceList( @Query("searchName") String searchName,@Query("categoryId") int categoryId,@Query("page") int page,@Query("rows") int rows );

    @GET
    Observable<GetFoodAnalysisBean> getanalysis(@Url String url);


    /**
     * Saves a ruler record from a JSON body; WaistPresenter delivers this response type to
     * WaistView.save.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("rules/save")
    Observable<SaveRulerRecordResponseBean> saverulerrecord(@Body SaveRulerRecordRequestBean saveRulerRecordRequestBean);

    /**
     * The DELETE carries the id in the query string, for example rules/delete?rulerRecordId=7, as
     * the request has no body.
     */
    @DELETE("rules/delete")
    Observable<DeleteRulerRecordResponseBean> deleterulerrecords(@Query("rulerRecordId")int rulerRecordId);

    /**
     * A second login route beside the SMS one, also taking a JSON body.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/vx/login")
    Observable<WxLoginResponseBean> wxlogin(@Body WxLoginRequestBean wxLoginRequestBean);

    /**
     * A POST with no parameters; Retrofit sends an empty request body.
     */
    @POST("user/cancellation")
    Observable<ZhuxiaoBean> zhuxiao();

    @Multipart
    @PUT("user/upload/portrait")
    Observable<ChangeHeadResponseBean> changeHead(@Part MultipartBody.Part file);


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("opinion/submit")
    Observable<CommitFeedResponseBean> commitfeed(@Body CommitFeedRequestBean commitFeedRequestBean);

    /**
     * Built the same way as changeHead but sent with POST.
     */
    @Multipart
    @POST("opinion/upload")
    Observable<UploadFeedPicResponseBean> uploadfeedpic(@Part MultipartBody.Part file);


    /**
     * Fetches the current version record for the given type, passed as a query parameter.
     */
    @GET("version/now")
    Observable<GetVersionBean> getversion(@Query("type") int type );


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("foods/in/energy")
    Observable<ChooseFoodResponseBean> foodChoose(@Body ChooseFoodRequestBean chooseFoodRequestBean);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("feedback/save")
    Observable<FeedBackResponseBean> feedBackFood(@Body FeedRequestBean feedRequestBean);

    /**
     * dataDate goes into the query as a plain string, so its format is left entirely to the
     * caller; page and rows page the result.
     */
    @GET("foods/in/energy/list")
    Observable<EnergyResponseBean> getEnergyList(@Query("dataDate") String dataDate, @Query("page") int page,@Query("rows") int rows );

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("sports/device/out/energy")
    Observable<ChooseDeviceResponseBean> deviceChooseCommit(@Body ChooseDeviceRequestBean chooseDeviceRequestBean);


    /**
     * Uses the same dataDate, page and rows scheme as getEnergyList.
     */
    @GET("sports/device/out/energy/list")
    Observable<DeviceResponseBean> getDeviceList(@Query("dataDate") String dataDate, @Query("page") int page,@Query("rows") int rows );

    /**
     * Binds a device from a JSON body; WaistPresenter.postDevice passes this response bean to
     * WaistView.bind.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("user/device/binding")
    Observable<BindDeviceResponseBean> binddevice(@Body BindDeviceRequestBean bindDeviceRequestBean);
}
