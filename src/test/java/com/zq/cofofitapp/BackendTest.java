/*
 * Exercises the stub back end end to end through the app's model classes and, for endpoints no
 * model wraps, the raw RetrofitApiService, checking that what one call stores another returns and
 * that bad input is refused with the expected code. Model calls go through StubBackend.ok, which
 * fails the test on any refusal, or StubBackend.refused, which returns the refusal code. Three
 * pieces of state are shared by every test: one stub server per class loader, the static
 * HttpConstant.token that each request sends, and MyApplication.languageType, which the tests set
 * to get Chinese or English catalogue entries. Each test therefore signs in its own phone number
 * so accounts never overlap, and sets the token or language it depends on itself.
 */
package com.zq.cofofitapp;

import static com.zq.cofofitapp.StubBackend.ok;
import static com.zq.cofofitapp.StubBackend.refused;
import static com.zq.cofofitapp.StubBackend.server;
import static com.zq.cofofitapp.StubBackend.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zq.cofofitapp.page.choosedevice.bean.ChooseDeviceRequestBean;
import com.zq.cofofitapp.page.choosedevice.bean.GetDeviceCategotyListBean;
import com.zq.cofofitapp.page.choosedevice.bean.SearchDeviceResponseBean;
import com.zq.cofofitapp.page.choosedevice.model.ChooseDeviceModel;
import com.zq.cofofitapp.page.choosefood.bean.ChooseFoodRequestBean;
import com.zq.cofofitapp.page.choosefood.bean.GetCategotyListBean;
import com.zq.cofofitapp.page.choosefood.bean.GetFoodAnalysisBean;
import com.zq.cofofitapp.page.choosefood.model.ChooseFoodModel;
import com.zq.cofofitapp.page.cloud.bean.GetCloudRecordBean;
import com.zq.cofofitapp.page.cloud.bean.SaveCloudRecordRequestBean;
import com.zq.cofofitapp.page.cloud.model.CloudModel;
import com.zq.cofofitapp.page.home.bean.GetBannerListBean;
import com.zq.cofofitapp.page.home.bean.GetPersonInfoBean;
import com.zq.cofofitapp.page.home.bean.WeekReportBean;
import com.zq.cofofitapp.page.home.model.HomeModel;
import com.zq.cofofitapp.page.home.model.WeekReportModel;
import com.zq.cofofitapp.page.login.bean.LoginResponseBean;
import com.zq.cofofitapp.page.login.bean.WxLoginResponseBean;
import com.zq.cofofitapp.page.login.model.LoginModel;
import com.zq.cofofitapp.page.login.model.WxLoginModel;
import com.zq.cofofitapp.page.main.bean.GetVersionBean;
import com.zq.cofofitapp.page.main.model.MainModel;
import com.zq.cofofitapp.page.management.bean.GetAllManageBean;
import com.zq.cofofitapp.page.management.model.ManagerModel;
import com.zq.cofofitapp.page.personinfo.bean.GetPersonCustomInfoBean;
import com.zq.cofofitapp.page.personinfo.bean.PostInfoRequestBean;
import com.zq.cofofitapp.page.personinfo.model.PersonInfoModel;
import com.zq.cofofitapp.page.scale.bean.BindDeviceResponseBean;
import com.zq.cofofitapp.page.scale.bean.GetWeightRecordBean;
import com.zq.cofofitapp.page.scale.bean.SaveRecordRequestBean;
import com.zq.cofofitapp.page.scale.model.WeightModel;
import com.zq.cofofitapp.page.searchdevice.model.SearchDeviceModel;
import com.zq.cofofitapp.page.searchfood.bean.FeedRequestBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchKeywordResponseBean;
import com.zq.cofofitapp.page.searchfood.bean.SearchResponseBean;
import com.zq.cofofitapp.page.searchfood.model.SearchModel;
import com.zq.cofofitapp.page.step123.bean.GetDiseaseResponseBean;
import com.zq.cofofitapp.page.step123.bean.PostPlanRequestBean;
import com.zq.cofofitapp.page.step123.model.StepModel;
import com.zq.cofofitapp.page.waist.bean.GetRulerRecordResponseBean;
import com.zq.cofofitapp.page.waist.bean.SaveRulerRecordRequestBean;
import com.zq.cofofitapp.page.waist.model.WaistModel;
import com.zq.cofofitapp.retrofit.HttpConstant;
import com.zq.cofofitapp.retrofit.RetrofitApiManager;
import com.zq.cofofitapp.retrofit.RetrofitApiService;
import com.zq.cofofitapp.utils.DataUtil;
import com.zq.cofofitapp.utils.Md5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Okio;

/** The stub back end (stubs/backend) through the app's own models: what one call stores, another returns. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Starts the stub (only the first time) so HttpConstant.baseurl points at it before
     * RetrofitApiManager builds its service; callers block on the first emission of the Observable
     * each endpoint returns.
     */
    private static RetrofitApiService service() {
        server();
        return RetrofitApiManager.getInstence().getService();
    }

    /**
     * Reads the profile of whichever account HttpConstant.token currently names; ok fails the test
     * if the stub refuses it.
     */
    private static GetPersonCustomInfoBean.DataBean info() {
        GetPersonCustomInfoBean bean = ok(cb -> new PersonInfoModel().getPersonCustomInfo(cb));
        return bean.getData();
    }

    /**
     * Follows one account through SMS sign-in, auto-login by signature, cancellation, then WeChat
     * login and logout, checking after each step which tokens the stub still honours.
     */
    @Test
    public void accountsSmsSignWechatLogoutAndCancellation() {
        String phone = "13800000001";
        LoginResponseBean first = signIn(phone);
        // A phone the stub has never seen starts at infoStatus 0;
        // profileInfoTargetDiseaseAndPortrait sees 2 once info and a plan are posted.
        assertEquals(0, first.getData().getUser().getInfoStatus());
        PostInfoRequestBean name = new PostInfoRequestBean();
        name.setNickName("Lin");
        ok(cb -> new StepModel().postInfo(name, cb));

        // auto-login: the stored MD5(phone + sign) less its first character finds the same user
        String sign = Md5Util.stringToMD5(phone + HttpConstant.sign).substring(1);
        // An empty code together with the signature logs in without SMS; the stub issues a new
        // token on each login, so this token differs from the first.
        LoginResponseBean again = ok(cb -> new LoginModel().login(phone, "", sign, cb));
        assertNotEquals(first.getData().getToken(), again.getData().getToken());
        // Later calls send this token, so reading the nickname back proves the signature found the
        // same account.
        HttpConstant.token = again.getData().getToken();
        assertEquals("Lin", info().getUserInfo().getNickName());

        // zhuxiao cancels the account behind the current token, and that token is refused with 401
        // right afterwards.
        assertEquals(200, service().zhuxiao().toBlocking().first().getCode());
        assertEquals(401, refused(cb -> new PersonInfoModel().getPersonCustomInfo(cb)));
        // Signing the same phone in after cancellation yields a new account: the nickname posted
        // earlier is gone and reads back as empty.
        LoginResponseBean fresh = ok(cb -> new LoginModel().login(phone, "", sign, cb));
        HttpConstant.token = fresh.getData().getToken();
        assertEquals("", info().getUserInfo().getNickName());

        // The nickname and the sex code 2 passed here are what the profile read below shows.
        WxLoginResponseBean wx = ok(cb -> new WxLoginModel().wxLogin("Hangzhou", "Wei", 2, "", "union-1", cb));
        HttpConstant.token = wx.getData().getToken();
        assertEquals("Wei", info().getUserInfo().getNickName());
        assertEquals("女", info().getUserInfo().getSex());
        // A second WeChat login with the same union id gives a second token; logout below ends
        // only the session whose token it is sent with, so this one stays valid.
        WxLoginResponseBean wxAgain = ok(cb -> new WxLoginModel().wxLogin("Hangzhou", "Wei", 2, "", "union-1", cb));
        assertEquals(200, service().logout().toBlocking().first().getCode());
        assertEquals(401, refused(cb -> new PersonInfoModel().getPersonCustomInfo(cb)));
        HttpConstant.token = wxAgain.getData().getToken();
        assertEquals("Wei", info().getUserInfo().getNickName());
    }

    /**
     * The refusal paths of login and authorisation: a wrong SMS code or a bad signature gives 400,
     * an empty or unknown token gives 401.
     */
    @Test
    public void refusedWrongCodeBadSignAndNoToken() {
        String phone = "13800000002";
        ok(cb -> new LoginModel().getMsmCode(phone, cb));
        // Chooses a code that is certain to differ from the one the stub sent: 111111 when the
        // sent code is 000000, otherwise 000000.
        String wrong = server().smsCode(phone).equals("000000") ? "111111" : "000000";
        assertEquals(400, refused(cb -> new LoginModel().login(phone, wrong, "", cb)));
        // A 31-character hex signature, the length of an MD5 hex string less its first character,
        // that matches no account is refused with 400.
        assertEquals(400, refused(cb -> new LoginModel().login(phone, "", "0123456789abcdef0123456789abcde", cb)));
        HttpConstant.token = "";
        assertEquals(401, refused(cb -> new WaistModel().getRecordsList(cb)));
        HttpConstant.token = "not-a-token";
        assertEquals(401, refused(cb -> new HomeModel().getPersonInfo(cb)));
    }

    /**
     * Posts profile details and the plan in separate calls, reads them all back in one profile,
     * then covers disease selection and portrait upload.
     */
    @Test
    public void profileInfoTargetDiseaseAndPortrait() throws Exception {
        // Set first because the disease name asserted below is the Chinese entry.
        MyApplication.languageType = "zh_CN";
        signIn("13800000003");
        PostInfoRequestBean step1 = new PostInfoRequestBean();
        step1.setSex("女");
        step1.setBirthday("1990年5月3日");
        step1.setHeight(165);
        step1.setWeight(58.5);
        ok(cb -> new StepModel().postInfo(step1, cb));
        PostPlanRequestBean plan = new PostPlanRequestBean();
        plan.setWeight(52);
        plan.setTarget("减脂");
        plan.setEnTarget("Fat loss");
        ok(cb -> new StepModel().postPlan(plan, cb));
        // A second postInfo carrying only a nickname; the reads below show it keeps the sex,
        // birthday, height and weight from step1 instead of clearing them.
        PostInfoRequestBean rename = new PostInfoRequestBean();
        rename.setNickName("Lin");
        ok(cb -> new StepModel().postInfo(rename, cb));

        GetPersonCustomInfoBean.DataBean info = info();
        assertEquals("Lin", info.getUserInfo().getNickName());
        assertEquals("女", info.getUserInfo().getSex());
        assertEquals("1990年5月3日", info.getUserInfo().getBirthday());
        assertEquals(165, info.getUserInfo().getHeight());
        assertEquals(58.5, info.getUserInfo().getWeight(), 0);
        assertEquals("减脂", info.getUserTarget().getTarget());
        assertEquals("Fat loss", info.getUserTarget().getTargetEn());
        assertEquals(52, info.getUserTarget().getWeight(), 0);
        // Signing the same phone in again now reports infoStatus 2, with both info and plan
        // posted.
        assertEquals(2, signIn("13800000003").getData().getUser().getInfoStatus());

        // Page 1 with size 10 holds all four diseases, so the list is shorter than a page.
        GetDiseaseResponseBean diseases = ok(cb -> new StepModel().getDisease(1, 10, cb));
        assertEquals(4, diseases.getData().getList().size());
        assertEquals("糖尿病", diseases.getData().getList().get(0).getDiseaseName());
        ok(cb -> new StepModel().postSelect(3, cb));
        // Id 3 is one of the stub's diseases; 99 is not, and is refused with 400.
        assertEquals(400, refused(cb -> new StepModel().postSelect(99, cb)));

        // These bytes are written to a temp file and later compared byte for byte with what the
        // portrait URL serves after upload.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 1, 2, 3};
        File file = File.createTempFile("portrait", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        ok(cb -> new PersonInfoModel().upLoad(file, cb));
        String url = info().getUserInfo().getImgUrl();
        // The portrait URL points at the stub itself, under HttpConstant.baseurl, so the test can
        // open it directly; the URL is the failure message.
        assertTrue(url, url.startsWith(HttpConstant.baseurl));
        assertArrayEquals(picture, Okio.buffer(Okio.source(new URL(url).openStream())).readByteArray());
    }

    /**
     * Catalogue reads: food categories, search by category and by keyword in both languages, food
     * detail, paging and suggestions, then device categories and device search.
     */
    @Test
    public void cataloguesFoodsDevicesAndRice() {
        signIn("13800000004");
        MyApplication.languageType = "zh_CN";
        GetCategotyListBean categories = ok(cb -> new ChooseFoodModel().getcatergorylist(cb));
        // The stub keeps categories in a fixed order; index 3 is the fruit category, and its id
        // then filters the food list.
        assertEquals("水果", categories.getData().get(3).getName());
        int fruit = categories.getData().get(3).getId();
        // An empty keyword with a category id lists that category, page 1 with size 10.
        SearchResponseBean fruits = ok(cb -> new SearchModel().searchFoodList("", 1, fruit, 10, cb));
        assertEquals("苹果", fruits.getData().getList().get(0).getName());
        assertEquals(2, fruits.getData().getList().size());
        SearchResponseBean rice = ok(cb -> new SearchModel().search("大米", 1, 10, cb));
        assertEquals("大米", rice.getData().getList().get(0).getName());

        // the kitchen-scale screen reads list[0] in zh_CN and list[1] otherwise
        MyApplication.languageType = "en_US";
        SearchResponseBean riceEn = ok(cb -> new SearchModel().search("Rice", 1, 10, cb));
        SearchResponseBean.DataBean.ListBean r = riceEn.getData().getList().get(1);
        assertEquals("Rice", r.getName());
        // Both language entries for rice carry the same energy, so the value shown does not depend
        // on which list index the screen reads.
        assertEquals(rice.getData().getList().get(0).getEnergy(), r.getEnergy(), 0);
        // Detail fetched by the English entry's id returns that entry, with the same carbohydrate
        // and image as its search row.
        GetFoodAnalysisBean detail = ok(cb -> new ChooseFoodModel().getAnalysis(r.getId(), cb));
        assertEquals("Rice", detail.getData().getName());
        assertEquals(r.getCarbohydrate(), detail.getData().getCarbohydrate(), 0);
        assertEquals(r.getImgUrl(), detail.getData().getImgUrl());
        // An id absent from the catalogue is refused with 404.
        assertEquals(404, refused(cb -> new ChooseFoodModel().getAnalysis(999, cb)));
        // Page 2 of the unfiltered search at 10 per page holds the 3 entries left over after page
        // 1.
        SearchResponseBean page2 = ok(cb -> new SearchModel().search("", 2, 10, cb));
        assertEquals(3, page2.getData().getList().size());
        // searchKeyword matches the typed prefix ban; with en_US still set the first suggestion is
        // the English name.
        SearchKeywordResponseBean remind = ok(cb -> new SearchModel().searchKeyword("ban", 1, cb));
        assertEquals("Banana", remind.getData().getList().get(0).getName());

        GetDeviceCategotyListBean deviceCategories = ok(cb -> new ChooseDeviceModel().getcatergorylist(cb));
        // Index 1 of the device categories is the category whose first device is Dumbbells.
        int strength = deviceCategories.getData().get(1).getId();
        SearchDeviceResponseBean strengthDevices = ok(cb -> new ChooseDeviceModel().searchDeviceList("", 1, strength, cb));
        assertEquals("Dumbbells", strengthDevices.getData().getList().get(0).getName());
        SearchDeviceResponseBean rope = ok(cb -> new SearchDeviceModel().search("rope", 1, 15, cb));
        assertEquals(11.0, rope.getData().getList().get(0).getConsumption(), 0);
    }

    /**
     * Adds one meal and one exercise, checks the day's totals and home's per-day figures, deletes
     * both, then saves, lists and deletes waist, kitchen-scale and cloud-weight records.
     */
    @Test
    public void recordsStoredListedAndRemoved() {
        signIn("13800000005");
        // The list endpoints below take today's date in the format DataUtil.getToday returns.
        String today = DataUtil.getToday();
        ChooseFoodRequestBean.EnergyListBean rice = new ChooseFoodRequestBean.EnergyListBean();
        rice.setFoodsId(2);
        // Food id 2 at 150 g gives 519.0 kcal below, which is 346 kcal per 100 g.
        rice.setHeft(150);
        ChooseFoodRequestBean meal = new ChooseFoodRequestBean();
        meal.setInEnergyTime(System.currentTimeMillis());
        meal.setInEnergyList(Collections.singletonList(rice));
        ok(cb -> new ChooseFoodModel().foodchoose(meal, cb));
        ChooseDeviceRequestBean run = new ChooseDeviceRequestBean();
        run.setSportId(1);
        // Sport id 1 for 30 minutes gives 300.0 kcal below, which is 10 kcal a minute.
        run.setDuration(30);
        run.setRecordTime(System.currentTimeMillis());
        ok(cb -> new ChooseDeviceModel().chooseDeviceCommit(run, cb));

        // Totals come back as strings with one decimal place, hence the string comparison.
        assertEquals("519.0", service().getEnergyList(today, 1, 10).toBlocking().first().getData().getTotalInEnergy());
        assertEquals("300.0", service().getDeviceList(today, 1, 10).toBlocking().first().getData().getTotalOutEnergy());
        GetPersonInfoBean days = ok(cb -> new HomeModel().getPersonInfo(cb));
        // Home's first day entry is today, and it sums the same meal and the same exercise.
        assertEquals(519.0, days.getData().getList().get(0).getIntake(), 0);
        assertEquals(300.0, days.getData().getList().get(0).getConsume(), 0);
        int eatId = service().getEnergyList(today, 1, 10).toBlocking().first().getData().getPageInfo().getList().get(0).getId();
        int outId = service().getDeviceList(today, 1, 10).toBlocking().first().getData().getPageInfo().getList().get(0).getId();
        assertEquals(200, service().deleteFood(eatId).toBlocking().first().getCode());
        assertEquals(200, service().deleteDevice(outId).toBlocking().first().getCode());
        // Deleting an id that is already gone is answered with 404, not 200.
        assertEquals(404, service().deleteFood(eatId).toBlocking().first().getCode());
        // After both deletes, today's intake total is back to 0.0 and the exercise list is empty.
        assertEquals("0.0", service().getEnergyList(today, 1, 10).toBlocking().first().getData().getTotalInEnergy());
        assertTrue(service().getDeviceList(today, 1, 10).toBlocking().first().getData().getPageInfo().getList().isEmpty());

        SaveRulerRecordRequestBean ruler = new SaveRulerRecordRequestBean();
        ruler.setWaistSize(72.5);
        // Unit code 1 reads back as the unit string cm.
        ruler.setUnit(1);
        ruler.setRecordTime(DataUtil.getTodayStr2());
        ok(cb -> new WaistModel().saveRulerRecord(ruler, cb));
        GetRulerRecordResponseBean rules = ok(cb -> new WaistModel().getRecordsList(cb));
        assertEquals(72.5, rules.getData().get(0).getWaistSize(), 0);
        assertEquals("cm", rules.getData().get(0).getRulerUnit());
        ok(cb -> new WaistModel().deleteRecord(rules.getData().get(0).getId(), cb));
        // The cast lets the generic ok infer its return type inside this expression.
        assertTrue(((GetRulerRecordResponseBean) ok(cb -> new WaistModel().getRecordsList(cb))).getData().isEmpty());

        SaveRecordRequestBean weighing = new SaveRecordRequestBean();
        weighing.setTotal(235);
        weighing.setUnit("g");
        weighing.setRecordTime(DataUtil.getTodayStr2());
        ok(cb -> new WeightModel().saveWeightRecord(weighing, cb));
        GetWeightRecordBean kitchen = ok(cb -> new WeightModel().getWeightRecordList(cb));
        assertEquals(235, kitchen.getData().get(0).getTotal(), 0);
        assertEquals("g", kitchen.getData().get(0).getUnitResult());

        // Two weighings are saved, 70.2 then 69.8; the list returns the latest first.
        for (double kg : new double[]{70.2, 69.8}) {
            SaveCloudRecordRequestBean cloud = new SaveCloudRecordRequestBean();
            cloud.setWeight(kg);
            // cloud is a new bean on each loop pass, so each lambda captures an effectively final
            // variable.
            ok(cb -> new HomeModel().commitWeight(cloud, cb));
        }
        GetCloudRecordBean clouds = ok(cb -> new CloudModel().getCloudListRecord(cb));
        assertEquals(69.8, clouds.getData().get(0).getWeight(), 0);
        assertEquals(70.2, clouds.getData().get(1).getWeight(), 0);
    }

    /**
     * Covers device types and binding, banners, the weekly report, the version check and feedback.
     */
    @Test
    public void devicesBindingBannerWeeklyVersionAndFeedback() {
        MyApplication.languageType = "zh_CN";
        signIn("13800000006");
        GetAllManageBean types = ok(cb -> new ManagerModel().getAllManage(cb));
        List<String> codes = new ArrayList<>();
        for (GetAllManageBean.DataBean type : types.getData()) {
            codes.add(type.getJumpCode());
        }
        // The types come back in this fixed order, so index 0 below is the type with jump code
        // scale.
        assertEquals(java.util.Arrays.asList("scale", "ruler", "cloud"), codes);
        int devId = types.getData().get(0).getId();
        BindDeviceResponseBean bound = ok(cb -> new WeightModel().postDevice("AA:BB:CC", "Kitchen Scale", devId, cb));
        BindDeviceResponseBean again = ok(cb -> new WeightModel().postDevice("AA:BB:CC", "Kitchen Scale", devId, cb));
        BindDeviceResponseBean other = ok(cb -> new CloudModel().postDevice("DD:EE:FF", "Chipsea", 3, cb));
        // Binding the same MAC to the same type twice returns the same value; a different MAC and
        // type get a different one.
        assertEquals(bound.getData(), again.getData());
        assertNotEquals(bound.getData(), other.getData());

        GetBannerListBean banners = ok(cb -> new PersonInfoModel().getBannerList(cb));
        assertTrue(banners.getData().get(0).getImgUrl().startsWith(HttpConstant.baseurl));

        // Egg is food id 5 at 100 g; the week report below counts it as 144 kcal and 13.3 protein
        // on one intake day, with no exercise day.
        ChooseFoodRequestBean.EnergyListBean egg = new ChooseFoodRequestBean.EnergyListBean();
        egg.setFoodsId(5);
        egg.setHeft(100);
        ChooseFoodRequestBean meal = new ChooseFoodRequestBean();
        meal.setInEnergyTime(System.currentTimeMillis());
        meal.setInEnergyList(Collections.singletonList(egg));
        ok(cb -> new ChooseFoodModel().foodchoose(meal, cb));
        WeekReportBean week = ok(cb -> new WeekReportModel().getWeekReport(cb));
        assertEquals(1, week.getData().getInDays());
        assertEquals(144, week.getData().getInEnergy(), 0);
        assertEquals(13.3, week.getData().getInProtein(), 0);
        assertEquals(0, week.getData().getOutDays());

        // The stub serves whichever version was set last; it is reset to 1 right after the call,
        // before any assertion can fail, because every test in this class loader shares the
        // server.
        server().setVersion(7, "修复问题#更快", 1);
        GetVersionBean version = ok(cb -> new MainModel().checkVersion(cb));
        server().setVersion(1, "", 0);
        assertEquals(7, version.getData().getVersion());
        assertEquals("修复问题#更快", version.getData().getContent());
        assertEquals(1, version.getData().getUpdate());

        // A non-blank keyword is accepted; the same bean with a blank keyword is refused with 400,
        // here sent through the device screen's feedback.
        FeedRequestBean missing = new FeedRequestBean();
        missing.setFeedbackKeyword("藜麦");
        missing.setFeedbackTypeEnum("FOOD");
        ok(cb -> new SearchModel().feedback(missing, cb));
        missing.setFeedbackKeyword(" ");
        assertEquals(400, refused(cb -> new SearchDeviceModel().feedback(missing, cb)));
    }
}
