package com.app.house.ui.more;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.galveren.basic_lib.base.BaseViewModel;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import app.api.CommunityService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;
import com.dalmevio.tangshan.controller.house_detail_more.HouseMoreActivity;
import io.reactivex.Observable;

/**
 * 小区或门店的房源:按查询条件取一页在售、在租(houses)或成交(deals)房源
 */
public class HouseMoreViewModel extends BaseViewModel {

    private final CommunityService service = AppApi.getInstance().createService(CommunityService.class);

    private final MutableLiveData<List<HomeHouseVO>> houses = new MutableLiveData<>();
    private final MutableLiveData<List<HomeDealVO>> deals = new MutableLiveData<>();

    private interface OnData<T> {
        void onData(T data);
    }

    private <T> void request(Observable<ResultVO<T>> observable, OnData<T> onData) {
        observable.compose(AppApi.getInstance().<ResultVO<T>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<T>>() {
                    @Override
                    public void handleResult(ResultVO<T> result) {
                        onData.onData(result.getData());
                    }
                });
    }

    /**
     * 取 query 的当前页
     */
    public void load(QueryPageDTO<HouseCommunityInfoDTO> query) {
        if (query.getQuery().getType() == HouseMoreActivity.TYPE_DEAL) {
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
