/*
 * Loads the sections of a new-house detail page and publishes each through its own LiveData. Each
 * load method passes a NewHouseService call to request with a callback that stores the payload.
 * The view observes the getters and triggers the loads. loadHouseDetail also records the house id
 * that loadPreferential reuses. Store agents and coupon claims instead return a fresh LiveData per
 * call, and favourite changes discard their result.
 */
package lib.tangshan.app.controller.house.detail.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHouseTopInformationResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.PropertyNewsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.base.BaseViewModel;
import com.galveren.basic_lib.model.ResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.NewHouseService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

import static app.network.DataRequests.request;

/**
 * 新房详情:顶部信息、图片、户型、优惠、推荐房源与经纪人、关注、领券
 */
public class NewHouseViewModel extends BaseViewModel {

    /**
     * Created once per ViewModel and reused by every request.
     */
    private final NewHouseService service = AppApi.getInstance().createService(NewHouseService.class);

    /**
     * Kept mutable privately and exposed through LiveData getters, so only this class posts
     * values. setValue must run on the main thread, so the request callbacks have to be delivered
     * there.
     */
    private final MutableLiveData<NewHouseTopInformationResultVO> topInformation = new MutableLiveData<>();
    private final MutableLiveData<NewHousePropertyDetailsResultVO> propertyDetails = new MutableLiveData<>();
    private final MutableLiveData<NewMediaInfo> media = new MutableLiveData<>();
    private final MutableLiveData<MainHouseTypeListVO> houseTypes = new MutableLiveData<>();
    private final MutableLiveData<PropertyNewsResultVO> preferential = new MutableLiveData<>();
    private final MutableLiveData<List<HomeNewHouseVO>> recommendHouses = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendAgentResultVO>> recommendAgents = new MutableLiveData<>();
    private final MutableLiveData<MaintainAgentResultVO> maintainAgent = new MutableLiveData<>();
    private final MutableLiveData<TrueOrFalseVO> attention = new MutableLiveData<>();

    /**
     * 楼盘 id,由 loadHouseDetail 记下,loadPreferential 使用
     */
    private String houseId;

    /**
     * 图片水印地址
     */
    private String watermarkUrl;

    /**
     * 楼盘详情与维护经纪人
     */
    public void loadHouseDetail(String houseId) {
        // loadPreferential relies on this id, so loadPreferential must be called after this
        // method.
        this.houseId = houseId;
        // Details and the maintain agent feed separate LiveData objects; observers of one are not
        // told about the other.
        request(service.propertyDetails(houseId), propertyDetails::setValue);
        request(service.maintainAgent(houseId), maintainAgent::setValue);
    }

    /**
     * The result of this check replaces attention. The favourite changes below do not update it,
     * so call this again to refresh.
     */
    public void checkAttention(Integer communityId, String houseId) {
        request(service.checkAttention(communityId, houseId), attention::setValue);
    }

    public void loadTopInformation(String houseId) {
        request(service.topInformation(houseId), topInformation::setValue);
    }

    public void loadMedia(String houseId) {
        request(service.media(houseId), media::setValue);
    }

    public void loadHouseTypes(String houseId) {
        request(service.houseTypes(houseId), houseTypes::setValue);
    }

    /**
     * Takes no argument and uses the id saved by the last loadHouseDetail.
     */
    public void loadPreferential() {
        request(service.preferential(houseId), preferential::setValue);
    }

    public void loadRecommendHouses(String houseId) {
        request(service.recommendHouses(houseId), recommendHouses::setValue);
    }

    public void loadRecommendAgents(Integer communityId) {
        request(service.recommendAgents(communityId), recommendAgents::setValue);
    }

    public void loadWatermark(String houseId, Integer brandId) {
        // The URL is stored in a plain field, not LiveData, so nothing is notified when it
        // arrives.
        request(service.watermark(houseId, brandId), url -> watermarkUrl = url);
    }

    /**
     * Each call makes a new LiveData and a new request. The caller must observe the returned
     * object, and maintainAgent is not touched.
     */
    public LiveData<MaintainAgentResultVO> getStoreAgent(String basicId) {
        MutableLiveData<MaintainAgentResultVO> storeAgent = new MutableLiveData<>();
        request(service.storeAgent(basicId), storeAgent::setValue);
        return storeAgent;
    }

    /**
     * 领券,结果为服务器返回的提示
     */
    public LiveData<String> claimCoupon(Integer couponType, Integer eventId) {
        // A LiveData made for each call, carrying the server's message text rather than data.
        MutableLiveData<String> result = new MutableLiveData<>();
        // The body is sent as a map with the keys couponType and eventId, and null arguments are
        // put in as they are.
        Map<String, Integer> coupon = new HashMap<>();
        coupon.put("couponType", couponType);
        coupon.put("eventId", eventId);
        // Subscribed directly rather than through request, because the message is read from the
        // whole ResultVO.
        service.claimCoupon(coupon).compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                    @Override
                    public void handleResult(ResultVO<Object> vo) {
                        result.setValue(vo.getMessage());
                    }
                });
        return result;
    }

    public void addFavorite(List<String> houseIds) {
        // The empty callback drops the reply. No LiveData changes, so the attention state stays as
        // last checked.
        request(service.addFavorite(houseIds), data -> {
        });
    }

    public void removeFavorite(List<String> houseIds) {
        request(service.removeFavorite(houseIds), data -> {
        });
    }

    /**
     * Read-only views of the private fields above.
     */
    public LiveData<NewHouseTopInformationResultVO> getTopInformation() {
        return topInformation;
    }

    public LiveData<NewHousePropertyDetailsResultVO> getPropertyDetailsData() {
        return propertyDetails;
    }

    public LiveData<NewMediaInfo> getMedia() {
        return media;
    }

    public LiveData<MainHouseTypeListVO> getHouseTypes() {
        return houseTypes;
    }

    public LiveData<PropertyNewsResultVO> getPreferential() {
        return preferential;
    }

    public LiveData<List<HomeNewHouseVO>> getRecommendHouses() {
        return recommendHouses;
    }

    public LiveData<List<RecommendAgentResultVO>> getRecommendAgents() {
        return recommendAgents;
    }

    public LiveData<MaintainAgentResultVO> getMaintainAgent() {
        return maintainAgent;
    }

    public LiveData<TrueOrFalseVO> getAttention() {
        return attention;
    }
}
