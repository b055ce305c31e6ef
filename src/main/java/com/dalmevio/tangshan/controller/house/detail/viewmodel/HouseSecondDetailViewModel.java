/*
 * Loads data for a second-hand house detail page through a request helper and hands results out as
 * LiveData. Results the page observes over time (media, remind state, focus, nearby agents,
 * community info, recommendation lists) go into fields. One-off queries return a new LiveData per
 * call. Head info and deal pages are written into headInfo and sameDealPage, which come from the
 * superclass. Focus writes are chained so that a focus check starts only after the latest add or
 * remove has finished.
 */
package com.dalmevio.tangshan.controller.house.detail.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.common.HouseQueryBean;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.vo.CountSubmitOfferVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.HouseCommunityInfoResultVO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;
import com.dalmevio.tangshan.model.vo.agent.HouseVisitBackVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.model.ResultVO;
import com.galveren.basic_lib.utils.PreferenceUtils;

import java.util.List;

import app.api.CommunityService;
import app.api.HouseBidService;
import app.api.NewHouseService;
import app.api.SecondHouseService;
import app.network.api.AppApi;
import app.ui.house.detail.viewmodel.HouseSaleViewModel;
import io.reactivex.Completable;
import io.reactivex.Observable;

import static app.network.DataRequests.request;

/**
 * 二手房详情:头部信息与图片、关注与降价提醒、小区与成交、推荐房源与小区、经纪人、
 * 描述、带看反馈、出价人数、对比与快捷咨询配置
 */
public class HouseSecondDetailViewModel extends HouseSaleViewModel {

    /**
     * Created once per view model; the other requests below either use one of these two services
     * or create a service on the spot.
     */
    private final SecondHouseService service = AppApi.getInstance().createService(SecondHouseService.class);
    private final NewHouseService houseService = AppApi.getInstance().createService(NewHouseService.class);

    private final MutableLiveData<HouseMediaInfo> mediaInfo = new MutableLiveData<>();
    private final MutableLiveData<TrueOrFalseVO> remindState = new MutableLiveData<>();
    private final MutableLiveData<TrueOrFalseVO> focus = new MutableLiveData<>();
    /**
     * Not final: loadMaintainAgent swaps in a new LiveData each time it runs.
     */
    private LiveData<MaintainAgentResultVO> maintainAgent = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendAgentResultVO>> nearbyAgents = new MutableLiveData<>();
    private final MutableLiveData<HouseCommunityInfoResultVO> communityInfo = new MutableLiveData<>();
    private final MutableLiveData<List<HomeHouseVO>> recommendHouses = new MutableLiveData<>();
    private final MutableLiveData<List<HomeHouseVO>> hotHouses = new MutableLiveData<>();
    private final MutableLiveData<List<HomeHouseVO>> similarHouses = new MutableLiveData<>();
    private final MutableLiveData<List<MapCommunityVO>> recommendCommunities = new MutableLiveData<>();

    /**
     * 图片水印地址
     */
    private String watermarkUrl;

    /**
     * 最近一次关注的增删,查关注状态时等它完成
     */
    private Completable focusWrite = Completable.complete();

    /**
     * 头部信息与图片;头部信息到达后按小区加载附近的经纪人
     */
    public void loadHeadInfo(String houseCode) {
        // Nearby agents need the community id from head info, so that request starts only inside
        // the head info callback; media is requested alongside head info.
        request(service.headInfo(houseCode), info -> {
            headInfo.setValue(info);
            request(houseService.recommendAgents(info.communityId), nearbyAgents::setValue);
        });
        request(service.media(houseCode), mediaInfo::setValue);
    }

    /**
     * 联系卡片随头部信息下发,回到页面时重新加载
     */
    public void loadRelationship(String houseCode) {
        // Same endpoint as loadHeadInfo, but only headInfo is updated; nearby agents and media are
        // not reloaded.
        request(service.headInfo(houseCode), headInfo::setValue);
    }

    public void loadRemindState(Integer communityId, String houseCode) {
        request(service.remindState(communityId, houseCode), remindState::setValue);
    }

    public void loadWatermark(String houseId, Integer brandId) {
        // Kept in a plain field rather than LiveData; it stays null until the response arrives.
        request(service.watermark(houseId, brandId), url -> watermarkUrl = url);
    }

    public void refreshFocus(String houseId) {
        // andThen subscribes to the check only after focusWrite completes, so the state read
        // follows the latest add or remove. Example: addFocus followed at once by refreshFocus
        // makes the check wait for the add response.
        request(focusWrite.andThen(houseService.checkAttention(null, houseId)), focus::setValue);
    }

    public void addFocus(List<Integer> communityIds, List<String> houseCodes, List<String> houseIds) {
        writeFocus(houseService.addFavorite(houseIds));
    }

    public void cancelFocus(List<String> houseCodes, List<String> houseIds) {
        writeFocus(houseService.removeFavorite(houseIds));
    }

    private void writeFocus(Observable<ResultVO<Object>> write) {
        // cache runs the write once and replays its result, because two subscribers use it: the
        // request below and any later refreshFocus through focusWrite. Without it, a focus check
        // would send the write again.
        Observable<ResultVO<Object>> once = write.cache();
        // ignoreElements drops the response and onErrorComplete turns a failure into completion,
        // so a waiting focus check still runs when the write fails.
        focusWrite = once.ignoreElements().onErrorComplete();
        // Subscribing here is what starts the write; the response itself is not used.
        request(once, data -> {
        });
    }

    public void loadCommunityInfo(HouseCommunityInfoDTO community) {
        request(service.communityInfo(community), communityInfo::setValue);
    }

    public void loadCommunityDeals(QueryPageDTO<HouseQueryBean> query) {
        // sameDealPage belongs to the superclass.
        request(service.dealPage(query), sameDealPage::setValue);
    }

    public void loadRecommendHouses(Integer communityId, String houseCode) {
        request(service.recommendHouses(communityId, houseCode), recommendHouses::setValue);
    }

    public void loadHotHouses(Integer communityId, String houseCode) {
        request(service.hotHouses(communityId, houseCode), hotHouses::setValue);
    }

    public void loadSimilarHouses(Integer communityId, String houseCode) {
        request(service.similarHouses(communityId, houseCode), similarHouses::setValue);
    }

    public void loadRecommendCommunities(RecommendCommunityVO community) {
        // The community service is created on each call rather than kept in a field.
        request(AppApi.getInstance().createService(CommunityService.class).recommendCommunities(community), recommendCommunities::setValue);
    }

    /**
     * 快捷咨询配置,存入 quickConsultation(详情页按钮与咨询区)与 quickConsultationTree(地图模块)
     */
    public void loadConfig() {
        request(service.quickConsultation(), list -> {
            // Both keys receive the same list on every successful load.
            PreferenceUtils.put("quickConsultation", list);
            PreferenceUtils.put("quickConsultationTree", list);
        });
    }

    /**
     * 每次加载换一个 LiveData:之后由 getMaintainAgent 观察的只收到这一次的结果(预约看房每次只跳转一次)
     */
    public void loadMaintainAgent(LifecycleOwner owner, String houseCode) {
        // Observers of the previous LiveData get nothing from this load, so getMaintainAgent must
        // be called after this method to observe the new result.
        maintainAgent = request(service.maintainAgent(houseCode));
    }

    public LiveData<CountSubmitOfferVO> countSubmitOffer(String houseCode) {
        // Like the methods below, this returns a new LiveData per call; calling again sends
        // another request and gives another LiveData.
        return request(AppApi.getInstance().createService(HouseBidService.class).countSubmitOffer(houseCode));
    }

    public LiveData<List<HouseVisitBackVO>> getVisitFeedback(String houseId, String agentId) {
        return request(service.visitFeedback(houseId, agentId));
    }

    public LiveData<HouseDescribeVO> getHouseDescribe(HouseDescribeDTO describe) {
        return request(service.describe(describe));
    }

    public LiveData<Integer> getLookCount(int houseId) {
        return request(service.lookCount(houseId));
    }

    public LiveData<MaintainAgentResultVO> getAgentInfo(String id) {
        return request(houseService.storeAgent(id));
    }

    public LiveData<Object> cancelRemind(String houseCode) {
        return request(service.cancelRemind(houseCode));
    }

    public LiveData<Object> addContrast(List<String> houseCodes) {
        return request(service.addContrast(houseCodes));
    }

    public LiveData<HouseMediaInfo> getMediaInfo() {
        return mediaInfo;
    }

    public LiveData<TrueOrFalseVO> getRemindState() {
        return remindState;
    }

    public LiveData<TrueOrFalseVO> getFocus() {
        return focus;
    }

    public LiveData<MaintainAgentResultVO> getMaintainAgent() {
        // Returns the LiveData set by the last loadMaintainAgent; before any load it is an empty
        // MutableLiveData with no value.
        return maintainAgent;
    }

    public LiveData<List<RecommendAgentResultVO>> getNearbyAgents() {
        return nearbyAgents;
    }

    public LiveData<HouseCommunityInfoResultVO> getCommunityInfo() {
        return communityInfo;
    }

    public LiveData<List<HomeHouseVO>> getRecommendHouses() {
        return recommendHouses;
    }

    public LiveData<List<HomeHouseVO>> getHotHouses() {
        return hotHouses;
    }

    public LiveData<List<HomeHouseVO>> getSimilarHouses() {
        return similarHouses;
    }

    public LiveData<List<MapCommunityVO>> getRecommendCommunities() {
        return recommendCommunities;
    }
}
