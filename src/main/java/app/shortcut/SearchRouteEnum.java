/*
 * Opens the search result list for a numeric category code and passes the SearchVO along under the
 * "searchVO" intent extra.
 */
package app.shortcut;

import android.content.Intent;

import com.dalmevio.tangshan.controller.home_house_community.HomeCommunityActivity;
import com.dalmevio.tangshan.controller.home_house_new.HouseNewActivity;
import com.dalmevio.tangshan.controller.home_house_rent.HouseRentActivity;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.model.vo.SearchVO;

import com.galveren.basic_lib.utils.ActivityNavigator;

/**
 * 搜索结果列表跳转
 */
public enum SearchRouteEnum {
    /**
     * 二手的code是0或者1
     */
    HOUSE_SALE_APP_CODE(0, HouseSaleActivity.class),
    /**
     * A second constant for the same screen, so code 1 also resolves. The codes are all different,
     * so routeSearch starts at most one activity.
     */
    HOUSE_SAlE_APP_CODE(1, HouseSaleActivity.class),
    HOUSE_RENT_APP_CODE(2, HouseRentActivity.class),
    HOUSE_New_APP_CODE(3, HouseNewActivity.class),
    HOUSE_COMMUNITY_APP_CODE(4, HomeCommunityActivity.class);

    private int code;
    private Class targetClass;


    SearchRouteEnum(int code, Class clazz) {
        this.code = code;
        this.targetClass = clazz;
    }

    /**
     * Scans every constant for a matching code. An unknown code matches none and nothing opens;
     * for example, code 3 starts HouseNewActivity and code 5 starts nothing.
     */
    public static void routeSearch(int code, SearchVO searchVO) {
        for (SearchRouteEnum searchRoute : SearchRouteEnum.values()) {
            if (searchRoute.getCode() == code) {
                ActivityNavigator.getInstance().startActivity(searchRoute.getTargetClass(), new Intent().putExtra("searchVO", searchVO));
            }
        }
    }

    public int getCode() {
        return code;
    }

    public Class getTargetClass() {
        return targetClass;
    }
}
