/*
 * Holds the first-hand house detail page's server data. Load methods fire requests through the
 * shared request helper and set each result on its own LiveData, which binders such as
 * DetailPageBinder observe through the getters. Actions such as store agent, description, coupon,
 * remind and contrast instead return a LiveData from the call. The house code saved by
 * loadHouseInfo is state shared between loads, so loadPhotos depends on loadHouseInfo having run
 * first.
 */
package app.house.main.controller.detail.house.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.vo.house_detail.AllHouseResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.HousingStockVO;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.PropertyNewsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.base.BaseViewModel;
import com.galveren.basic_lib.model.ResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.FirstHouseService;
import app.api.NewHouseService;
import app.api.SecondHouseService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

import static app.network.DataRequests.request;

/**
 * 一手房详情:头部信息(含优惠券)、所属楼盘、图片、关注与降价提醒、同楼栋统计、同小区房源、
 * 楼盘动态与在售房源、经纪人、描述、领券与对比
 */
public class HouseDetailViewModel extends BaseViewModel {

    /**
     * The three services are created once per view model and shared by all of its requests.
     */
    private final FirstHouseService service = AppApi.getInstance().createService(FirstHouseService.class);
    private final NewHouseService houseService = AppApi.getInstance().createService(NewHouseService.class);
    private final SecondHouseService secondService = AppApi.getInstance().createService(SecondHouseService.class);

    /**
     * Each load method writes into one of these fields, and the getters expose them typed only as
     * LiveData.
     */
    private final MutableLiveData<HeadInfoResultVO> headInfo = new MutableLiveData<>();
    private final MutableLiveData<NewHousePropertyDetailsResultVO> newHouseDetails = new MutableLiveData<>();
    private final MutableLiveData<MaintainAgentResultVO> maintainAgent = new MutableLiveData<>();
    private final MutableLiveData<HouseMediaInfo> mediaInfo = new MutableLiveData<>();
    private final MutableLiveData<TrueOrFalseVO> focusState = new MutableLiveData<>();
    private final MutableLiveData<AllHouseResultVO> allHouseResult = new MutableLiveData<>();
    private final MutableLiveData<List<HomeNewHouseVO>> houseList = new MutableLiveData<>();
    private final MutableLiveData<PropertyNewsResultVO> preferential = new MutableLiveData<>();
    private final MutableLiveData<HousingStockVO> housingStock = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendAgentResultVO>> recommendAgents = new MutableLiveData<>();

    /**
     * 房源编码,由 loadHouseInfo 记下,loadPhotos 使用
     */
    private String houseCode;

    /**
     * 图片水印地址
     */
    private String watermarkUrl;

    /**
     * 头部信息、所属楼盘与维护经纪人
     */
    public void loadHouseInfo(String houseCode) {
        // Saved before the requests so a later loadPhotos sends the same code. Calling loadPhotos
        // before this passes null to the request.
        this.houseCode = houseCode;
        // Nothing here orders the three requests. Each result is set on its own LiveData, so
        // observers should not expect head info to arrive before the new-house details or the
        // agent.
        request(service.headInfo(houseCode), headInfo::setValue);
        request(service.newHouse(houseCode), newHouseDetails::setValue);
        request(secondService.maintainAgent(houseCode), maintainAgent::setValue);
    }

    public void loadFollowState(Integer communityId, String houseCode) {
        request(secondService.remindState(communityId, houseCode), focusState::setValue);
    }

    public void loadWatermark(String houseId, Integer brandId) {
        request(secondService.watermark(houseId, brandId), url -> watermarkUrl = url);
    }

    public void loadHouseStats(String houseCode) {
        request(service.stats(houseCode), allHouseResult::setValue);
    }

    public void loadMediaInfo(LifecycleOwner owner, String houseCode) {
        request(secondService.media(houseCode), mediaInfo::setValue);
    }

    public void loadNearbyHouses(Integer communityId, String houseCode) {
        request(service.nearbyHouses(communityId, houseCode), houseList::setValue);
    }

    public void loadHouseDynamics(Integer communityId, String houseCode) {
        request(service.dynamics(communityId, houseCode), preferential::setValue);
    }

    public void loadRelatedAgents(Integer communityId, String houseCode) {
        request(houseService.recommendAgents(communityId), recommendAgents::setValue);
    }

    /**
     * 楼盘在售房源(带图片)
     */
    public void loadPhotos() {
        // Reads the house code saved by loadHouseInfo instead of taking a parameter.
        request(service.housingStock(houseCode), housingStock::setValue);
    }

    public LiveData<MaintainAgentResultVO> getStoreAgent(String basicId) {
        return request(houseService.storeAgent(basicId));
    }

    public LiveData<HouseDescribeVO> getHouseDescribe(HouseDescribeDTO describe) {
        return request(service.describe(describe));
    }

    /**
     * 领券,结果为服务器返回的提示
     */
    public LiveData<String> receiveCoupon(Integer couponType, Integer eventId) {
        // A new LiveData is created for each call, so each coupon claim has its own observer and
        // emits once, when handleResult receives the server's reply.
        MutableLiveData<String> result = new MutableLiveData<>();
        // Both values go into the request body under the keys couponType and eventId. HashMap
        // accepts a null argument as a null value.
        Map<String, Integer> coupon = new HashMap<>();
        coupon.put("couponType", couponType);
        coupon.put("eventId", eventId);
        houseService.claimCoupon(coupon).compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                    @Override
                    public void handleResult(ResultVO<Object> vo) {
                        // The server's message is published as-is. setValue must run on the main
                        // thread, so handleResult has to be delivered there.
                        result.setValue(vo.getMessage());
                    }
                });
        return result;
    }

    /**
     * 已设提醒时调用:取消这套房的降价提醒
     */
    public LiveData<Object> setRemind(String houseCode) {
        return request(secondService.cancelRemind(houseCode));
    }

    public LiveData<Object> addToContrast(List<String> houseCodes) {
        return request(secondService.addContrast(houseCodes));
    }

    public void addFocus(List<Integer> communityIds, List<String> houseCodes, List<String> houseIds) {
        request(houseService.addFavorite(houseIds), data -> {
        });
    }

    public void removeFocus(List<String> houseCodes, List<String> houseIds) {
        request(houseService.removeFavorite(houseIds), data -> {
        });
    }

    public LiveData<HeadInfoResultVO> getHeadInfo() {
        return headInfo;
    }

    public LiveData<NewHousePropertyDetailsResultVO> getNewHouseDetails() {
        return newHouseDetails;
    }

    public LiveData<MaintainAgentResultVO> getMaintainAgent() {
        return maintainAgent;
    }

    public LiveData<HouseMediaInfo> getMediaInfo() {
        return mediaInfo;
    }

    public LiveData<TrueOrFalseVO> getFocusState() {
        return focusState;
    }

    public LiveData<AllHouseResultVO> getAllHouseResult() {
        return allHouseResult;
    }

    public LiveData<List<HomeNewHouseVO>> getHouseList() {
        return houseList;
    }

    public LiveData<PropertyNewsResultVO> getPreferential() {
        return preferential;
    }

    public LiveData<HousingStockVO> getHousingStock() {
        return housingStock;
    }

    public LiveData<List<RecommendAgentResultVO>> getRecommendAgents() {
        return recommendAgents;
    }
}
