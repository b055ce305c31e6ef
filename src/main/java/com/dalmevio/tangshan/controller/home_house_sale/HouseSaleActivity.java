package com.dalmevio.tangshan.controller.home_house_sale;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.model.vo.SearchVO;

import app.shortcut.SearchRouteEnum;

/**
 * 二手房列表(一手房也在这里):显示搜索条件
 */
public class HouseSaleActivity extends AppCompatActivity {

    /**
     * 按关键字/小区打开列表,一手房走 code 1,二手房走 code 0
     */
    public static void startHouseSaleActivity(String text, int communityId, boolean isSearch, String type, String pageSource) {
        SearchRouteEnum.routeSearch("first".equals(type) ? 1 : 0, searchOf(text, communityId));
    }

    public static SearchVO searchOf(String text, int communityId) {
        SearchVO searchVO = new SearchVO();
        searchVO.setName(text);
        if (communityId != 0) {
            searchVO.setId(String.valueOf(communityId));
        }
        return searchVO;
    }

    /**
     * 列表页共用:标题与 searchVO 的关键字
     */
    public static void showSearch(AppCompatActivity activity, int title) {
        activity.setContentView(R.layout.activity_house_list);
        activity.setTitle(title);
        SearchVO searchVO = (SearchVO) activity.getIntent().getSerializableExtra("searchVO");
        ((TextView) activity.findViewById(R.id.tvKeyword)).setText(searchVO != null ? searchVO.getName() : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSearch(this, R.string.house_two_resource);
    }
}
