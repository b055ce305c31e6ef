/*
 * Fetches how many offers a house card has and uploads card exposure stats. Both services are
 * created once per view model.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.dalmevio.tangshan.model.vo.CountSubmitOfferVO;
import com.galveren.basic_lib.model.ResultVO;

import app.api.HouseBidService;
import app.api.StatService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 类名:  HouseBidViewModel
 * 功能:  聊天房源卡片的出价人数与曝光上报
 */
public class HouseBidViewModel extends ViewModel {

    private final HouseBidService houseBidService = AppApi.getInstance().createService(HouseBidService.class);
    private final StatService statService = AppApi.getInstance().createService(StatService.class);

    /**
     * 出价人数
     */
    public LiveData<CountSubmitOfferVO> getOfferCount(String houseCode) {
        // Returns a new LiveData per call. It gets a value only from handleResult, so after a
        // failed request its observers are never notified.
        MutableLiveData<CountSubmitOfferVO> offerCount = new MutableLiveData<>();
        houseBidService.countSubmitOffer(houseCode)
                .compose(AppApi.getInstance().<ResultVO<CountSubmitOfferVO>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<CountSubmitOfferVO>>() {
                    @Override
                    public void handleResult(ResultVO<CountSubmitOfferVO> result) {
                        offerCount.setValue(result.getData());
                    }
                });
        return offerCount;
    }

    /**
     * 房源曝光上报
     */
    public void reportHouseStat(HouseStatDTO houseStat) {
        // Sends and forgets. HouseStatHelper.recordHouseStat calls this once per new pair of
        // resource and page type.
        statService.houseStat(houseStat)
                .compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                });
    }
}
