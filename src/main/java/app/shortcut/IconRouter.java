/*
 * Dispatches a tap on a configurable icon by its address type: in-app pages are found by matching
 * the icon's app code against the enum constants, external links open in the in-app web view, and
 * suspended entries only show a toast. route is the single public entry point. It stores the
 * calling activity in a static field, defers through DelayedRunner.runAfterLogin when the icon has
 * isLogin set, and then calls routeToApp or openWebPage. Most codes just start their mapped
 * activity, but several build specific intents or go through ContractViewModel, which needs the
 * activity to be a FragmentActivity.
 */
package app.shortcut;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalmevio.tangshan.controller.home.agent_search.AgentSearchActivity;
import com.dalmevio.tangshan.controller.home.home_serve_button.house_more_icon.MoreIconActivity;
import com.dalmevio.tangshan.controller.home.no_harassment.NoHarassmentActivity;
import com.dalmevio.tangshan.controller.home_house_community.HomeCommunityActivity;
import com.dalmevio.tangshan.controller.home_house_deal.HomeDealActivity;
import com.dalmevio.tangshan.controller.home_house_new.HouseNewActivity;
import com.dalmevio.tangshan.controller.home_house_rent.HouseRentActivity;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.controller.map.HouseMapActivity;
import com.dalmevio.tangshan.controller.map.commute.CommuteFindHouseActivity;
import com.dalmevio.tangshan.controller.mine.agent.AgentActivity;
import com.dalmevio.tangshan.controller.mine.contract.ContractActivity;
import com.dalmevio.tangshan.controller.mine.contract.contract.MyContractActivity;
import com.dalmevio.tangshan.controller.mine.contract.deal.DealActivity;
import com.dalmevio.tangshan.controller.mine.entrust.EntrustHouseActivity;
import com.dalmevio.tangshan.controller.mine.look_manage.LookManageActivity;
import com.dalmevio.tangshan.controller.nearby_stores.NearbyStoresActivity;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.flutter.SingleFlutterActivity;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.common.IconListButtonItemVO;
import com.dalmevio.tangshan.model.vo.MapStoreSearchVO;
import com.shaoxing.zzhf.R;

import com.galveren.basic_lib.utils.ActivityNavigator;
import com.galveren.basic_lib.utils.DialogUtils;
import com.galveren.basic_lib.utils.PreferenceUtils;
import com.galveren.basic_lib.utils.ToastUtils;
import app.network.api.AppApi;
import com.base.android.util.StringUtils;
import app.login.oneclick.DelayedRunner;
import com.app.house.ui.mine.contract.model.ContractViewModel;
import app.util.PermissionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 圆形图标路由跳转类，按地址类型：
 * 1.App内页
 * 2.外链
 * 3.暂停使用
 */
public enum IconRouter {
    /**
     * 跳转二手房
     */
    HOUSE_SALE_APP_CODE("1001", HouseSaleActivity.class),
    /**
     * 跳转新房
     */
    HOUSE_NEW_APP_CODE("1002", HouseNewActivity.class),
    /**
     * 跳转租赁
     */
    HOUSE_RENT_APP_CODE("1003", HouseRentActivity.class),
    /**
     * 跳转小区
     */
    HOUSE_COMMUNITY_APP_CODE("1004", HomeCommunityActivity.class),
    /**
     * 交易中心
     */
    HOUSE_DEAL_APP_CODE("1005", HomeDealActivity.class),
    /**
     * 跳转首页更多运营位
     */
    HOUSE_MORE_APP_CODE("1010", MoreIconActivity.class),
    /**
     * 跳转我的-电子合同
     */
    MINE_CONTRACT_APP_CODE("1011", ContractActivity.class),
    /**
     * 跳转我的-我的经纪人
     */
    MINE_AGENT_APP_CODE("1012", AgentActivity.class),
    /**
     * 跳转我的-搜索经纪人
     */
    SEARCH_AGENT_APP_CODE("1013", AgentSearchActivity.class),
    /**
     * 跳转我的-请勿扰页
     */
    NO_HARASS_APP_CODE("1014", NoHarassmentActivity.class),
    /**
     * 跳转地图找房页面
     */
    MAP_APP_CODE("1015", HouseMapActivity.class),
    /**
     * 跳转附近门店
     */
    STORE_APP_CODE("1016", NearbyStoresActivity.class),
    /**
     * 跳转陪看管理
     */
    LOOK_MANAGE_CODE("1017", LookManageActivity.class),
    /**
     * 跳转委托卖房
     */
    WANT_SALE_HOUSE_CODE("1018", EntrustHouseActivity.class),
    /**
     * 跳转委托租房
     */
    WANT_RENT_HOUSE_CODE("1019", EntrustHouseActivity.class),
    /**
     * 我的签约
     */
    MINE_CONTRACT_CODE("1020", MyContractActivity.class),
    /**
     * 我的成交
     */
    MINE_DEAL_CODE("1021", DealActivity.class),
    /**
     * 签后支付
     */
    MINE_PAY_CODE("1022", EntrustHouseActivity.class),
    /**
     * 我的账户
     */
    MINE_ACCOUNT_CODE("1023", EntrustHouseActivity.class),

    /**
     * 我的金融
     */
    MINE_LOANS_CODE("1024", EntrustHouseActivity.class),
    /**
     * 通勤组件
     */
    COMMUTE_FIND_HOUSE_CODE("1025", CommuteFindHouseActivity.class),
    /**
     * 1028 跳转我-房屋产权认证
     */
    PROPERTY_RIGHT_VERIFICATION("1028", EntrustHouseActivity.class);

    /**
     * Compared with the icon's addrApp string. Every constant has a different value, so a match
     * picks exactly one constant.
     */
    private String appCode;
    /**
     * Started only for codes without their own branch in routeToApp. Every constant mapped to
     * EntrustHouseActivity has its own branch there, which either adds explicit extras or opens a
     * different screen.
     */
    private Class targetClass;
    private static final String TAG = "IconClassEnum";
    /**
     * Activity of the latest route call. It is kept statically because routeToApp takes no
     * activity parameter, so a deferred login callback reads whatever value is set when it runs.
     */
    private static Context currentActivity;


    IconRouter(String appCode, Class clazz) {
        this.appCode = appCode;
        this.targetClass = clazz;
    }


    /**
     * 按图标的地址类型跳转
     */
    public static void route(Activity activity, IconListButtonItemVO.IconsBean iconsBean) {
        // Must be set before any branch runs, because routeToApp and the loan-calculator path of
        // openWebPage read this field instead of a parameter.
        currentActivity = activity;
        int addrType = iconsBean.getAddrType();
        // Address types other than 1, 2 and 3 match no case, and the tap does nothing.
        switch (addrType) {
            case 1:
                //App内页
                if (iconsBean.isLogin()) {
                    // Icons flagged isLogin defer routing to DelayedRunner.runAfterLogin; unflagged
                    // icons route at once.
                    DelayedRunner.runAfterLogin(activity, () -> routeToApp(iconsBean));
                } else {
                    routeToApp(iconsBean);
                }
                break;
            case 2:
                //外链
                if (TextUtils.isEmpty(iconsBean.getAddrWeb())) return;
                //带有Runner的都需要登录
                if (iconsBean.isLogin()) {
                    // An empty addrWeb has already returned above, so openWebPage always receives
                    // a non-empty URL.
                    DelayedRunner.runAfterLogin(activity, () -> openWebPage(activity, iconsBean));
                } else {
                    openWebPage(activity, iconsBean);
                }
                break;
            case 3:
                //暂停使用
                if (iconsBean.isLogin()) {
                    // Even a suspended entry honours isLogin: the toast is shown through
                    // runAfterLogin rather than at once.
                    DelayedRunner.runAfterLogin(activity, () -> ToastUtils.show(activity.getString(R.string.function_stop)));
                } else {
                    ToastUtils.show(activity.getString(R.string.function_stop));
                }
                break;
        }
    }

    /**
     * Scans all constants for the one whose appCode equals addrApp; a null or unknown addrApp
     * matches none, and nothing opens. For example, "1019" matches WANT_RENT_HOUSE_CODE and starts
     * EntrustHouseActivity with houseTypeCode 1004, while "1001" has no branch of its own and
     * starts HouseSaleActivity from targetClass.
     */
    private static void routeToApp(IconListButtonItemVO.IconsBean iconsBean) {
        for (IconRouter iconRouter : IconRouter.values()) {
            if (iconRouter.getAppCode().equals(iconsBean.getAddrApp())) {
                // The branches compare the raw addrApp string again, so adding a special case
                // means both adding a constant and adding a branch with the same code.
                if (iconsBean.getAddrApp().equals("1015")) {
                    ActivityNavigator.getInstance().startActivity(HouseMapActivity.class, new Intent().putExtra("houseType", iconsBean.getHouseType()));
                } else if (iconsBean.getAddrApp().equals("1016")) {
                    //跳转附近门店
                    ActivityNavigator.getInstance().startActivity(NearbyStoresActivity.class, new Intent().putExtra("store_type", "store_home").putExtra("store_data", new MapStoreSearchVO()));
                } else if (iconsBean.getAddrApp().equals("1018")) {
                    // The two entrust codes share one screen and differ only in the houseTypeCode
                    // extra: 1003 for code 1018 and 1004 for code 1019.
                    ActivityNavigator.getInstance().startActivity(EntrustHouseActivity.class, new Intent().putExtra("houseTypeCode", 1003));
                } else if (iconsBean.getAddrApp().equals("1019")) {
                    ActivityNavigator.getInstance().startActivity(EntrustHouseActivity.class, new Intent().putExtra("houseTypeCode", 1004));
                } else if (iconsBean.getAddrApp().equals("1020")) {
                    //电子签约
                    MyContractActivity.startToWebView(currentActivity, AppApi.getFddUrl());
                } else if (iconsBean.getAddrApp().equals("1022")) {
                    //支付
                    ContractViewModel contractViewModel = new ViewModelProvider((FragmentActivity) currentActivity).get(ContractViewModel.class);
                    // The cast requires the routing activity to be a FragmentActivity, and the
                    // same holds for codes 1023 and 1024. ViewModelProvider returns the
                    // activity-scoped ContractViewModel, so taps within one activity reuse a
                    // single instance.
                    ContractActivity.goPayActivity((FragmentActivity) currentActivity, contractViewModel);
                } else if (iconsBean.getAddrApp().equals("1023")) {
                    //我的账户
                    ContractViewModel contractViewModel = new ViewModelProvider((FragmentActivity) currentActivity).get(ContractViewModel.class);
                    ContractActivity.goMyAccountActivity((FragmentActivity) currentActivity, contractViewModel);
                } else if (iconsBean.getAddrApp().equals("1024")) {
                    //合同单查询
                    Dialog dialog = DialogUtils.showLoadingDialog(currentActivity, currentActivity.getString(R.string.contract_query_verify));
                    ContractViewModel contractViewModel = new ViewModelProvider((FragmentActivity) currentActivity).get(ContractViewModel.class);
                    // The loading dialog stays until getContractUrl emits. The observer stays
                    // registered while the activity lives, so each later emission also opens a web
                    // page.
                    contractViewModel.getContractUrl().observe((FragmentActivity) currentActivity, s -> {
                        dialog.dismiss();
                        WebViewActivity.startToWebView(currentActivity, new WebViewData(s, false));
                    });
                } else if (iconsBean.getAddrApp().equals("1028")) {
                    //房屋产权认证
                    ActivityNavigator.getInstance().startActivity(SingleFlutterActivity.class, new Intent().putExtra("entrypoint", "submitProperty"));
                } else {
                    //其他跳转原生
                    ActivityNavigator.getInstance().startActivity(iconRouter.getTargetClass());
                }
            }
        }
    }


    /**
     * Builds the final URL from addrWeb, changes it for three recognised entries matched by name
     * or desc, then opens WebViewActivity with the icon name. For example, an icon whose name
     * equals R.string.join_intention and whose addrWeb is "/join" opens "/join?type=android".
     */
    private static void openWebPage(Activity activity, IconListButtonItemVO.IconsBean iconsBean) {
        String url = iconsBean.getAddrWeb();
        // Matching uses the localized resource string, so the icon's configured name must equal it
        // exactly in the current locale.
        if (activity.getString(R.string.join_intention).equals(iconsBean.getName())) {
            // 入驻意向
            url = url + "?type=android";
        } else if ("投诉反馈".equals(iconsBean.desc)) {
            // 投诉反馈
            boolean permissionCorrect = PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA, activity.getString(R.string.permission_camera_feedback))
                    && PermissionUtils.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, activity.getString(R.string.permission_camera_feedback));
            // If either permission is missing, the method stops here and no page opens. Because &&
            // short-circuits, the storage permission is checked only after the camera check
            // passes.
            if (!permissionCorrect) return;
            // Read with the same string as PrefKeys.PHONE; the value is URL-encoded before it is
            // appended as questionType.
            String phone = PreferenceUtils.getString("phone");
            try {
                url = url + "?questionType=" + URLEncoder.encode(phone, "UTF-8") + "&type=绍兴&projectName=住在好房";
            } catch (UnsupportedEncodingException e) {
                // If encoding throws, url keeps the earlier value and the page still opens below.
                e.printStackTrace();
            }
        } else if (activity.getString(R.string.loan_calculator).equals(iconsBean.getName())) {
            // 贷款计算器
            if (StringUtils.isEmpty(PreferenceUtils.getString("cityId"))) {
                // An empty stored cityId falls back to cityId 1.
                url = url + "android&cityId=1";
            } else {
                url = url + "android&cityId=" + PreferenceUtils.getString("cityId");
            }
            // This entry opens through startToWebView and returns, so it skips the generic launch
            // below.
            WebViewActivity.startToWebView(currentActivity, new WebViewData(url, false));
            return;
        }
        // Reached by the join-intention entry, by the feedback entry after its permission checks,
        // and by every unmatched entry. The icon name travels inside WebViewData.
        ActivityNavigator.getInstance().startActivity(WebViewActivity.class, new Intent().putExtra("webViewData", new WebViewData(url, iconsBean.getName())));
    }


    public String getAppCode() {
        return appCode;
    }

    public Class getTargetClass() {
        return targetClass;
    }
}
