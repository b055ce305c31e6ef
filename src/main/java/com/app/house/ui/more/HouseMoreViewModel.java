/*
 * Loads one page of listings for a community or store and publishes it. Deal queries go to the
 * deal endpoint and land in deals, and every other type goes to the listing endpoint and lands in
 * houses. Each value is a single page, and merging pages is left to observers.
 */
package com.app.house.ui.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.galveren.basic_lib.base.BaseViewModel;

import java.util.List;

import app.api.CommunityService;
import app.network.api.AppApi;
import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;

import static app.network.DataRequests.request;

/**
 * 小区或门店的房源:按查询条件取一页在售、在租(houses)或成交(deals)房源
 */
public class HouseMoreViewModel extends BaseViewModel {

    private final CommunityService service = AppApi.getInstance().createService(CommunityService.class);

    /**
     * Each page overwrites the previous value. HouseMoreHelper.show does the appending, based on
     * the page number.
     */
    private final MutableLiveData<List<HomeHouseVO>> houses = new MutableLiveData<>();
    private final MutableLiveData<List<HomeDealVO>> deals = new MutableLiveData<>();

    /**
     * 取 query 的当前页
     */
    public void load(QueryPageDTO<HouseCommunityInfoDTO> query) {
        // The query type picks both the endpoint and the LiveData, so a deal query never updates
        // houses.
        if (query.getQuery().getType() == HouseMoreActivity.TYPE_DEAL) {
            // setValue must run on the main thread, so the result callback has to arrive there.
            request(service.deals(query), deals::setValue);
        } else {
            request(service.houses(query), houses::setValue);
        }
    }

    public LiveData<List<HomeHouseVO>> getHouses() {
        return houses;
    }

    public LiveData<List<HomeDealVO>> getDeals() {
        return deals;
    }
}
