/*
 * Loads the parts of a rental detail page from three service interfaces through
 * DataRequests.request. Methods named load write their result into a held MutableLiveData that a
 * matching getter exposes, so the page observes once and each reload updates the same stream.
 * Methods named query and check return a new LiveData on each call, which only that caller sees.
 * loadHeadInfo chains a second request: when the header info arrives, the recommended agents for
 * its community are requested. maintainAgent departs from the load pattern and is replaced on
 * every load.
 */
package com.dalmevio.tangshan.feature.house.detail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.dto.QueryOwnerRecommendsDTO;
import com.dalmevio.tangshan.model.dto.commute.CommuteDistanceDTO;
import com.dalmevio.tangshan.model.vo.OwnerRecommendVO;
import com.dalmevio.tangshan.model.vo.agent.HouseVisitBackVO;
import com.dalmevio.tangshan.model.vo.commute.CommuteDistanceVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseFitmentVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendRentHouseResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.base.BaseViewModel;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import app.api.NewHouseService;
import app.api.RentHouseService;
import app.api.SecondHouseService;
import app.network.api.AppApi;

import static app.network.DataRequests.request;

/**
 * 租房详情:头部信息与图片、关注、同小区在租、业主推荐、配套、维护经纪人与推荐经纪人、
 * 通勤距离、描述、带看反馈
 */
public class HouseRentDetailViewModel extends BaseViewModel {

    /**
     * Rental endpoints; the other two services serve the agent, favourite, feedback and
     * visit-count calls.
     */
    private final RentHouseService service = AppApi.getInstance().createService(RentHouseService.class);
    private final NewHouseService houseService = AppApi.getInstance().createService(NewHouseService.class);
    private final SecondHouseService secondService = AppApi.getInstance().createService(SecondHouseService.class);

    /**
     * Written by both loadHeadInfo and refreshHouseState, so observers see every refresh.
     */
    private final MutableLiveData<HeadInfoResultVO> headInfo = new MutableLiveData<>();
    private final MutableLiveData<HouseMediaInfo> mediaInfo = new MutableLiveData<>();
    private final MutableLiveData<TrueOrFalseVO> attentionState = new MutableLiveData<>();
    private final MutableLiveData<RecommendRentHouseResultVO> sameCommunityRent = new MutableLiveData<>();
    private final MutableLiveData<OwnerRecommendVO> ownerRecommend = new MutableLiveData<>();
    private final MutableLiveData<List<HouseFitmentVO>> fitments = new MutableLiveData<>();
    /**
     * Not final, because loadMaintainAgent replaces it; it starts as an empty MutableLiveData, so
     * getMaintainAgent never returns null before the first load.
     */
    private LiveData<MaintainAgentResultVO> maintainAgent = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendAgentResultVO>> recommendAgents = new MutableLiveData<>();

    public void loadHouseMedia(String houseId, Integer brandId) {
        request(service.media(houseId, brandId), mediaInfo::setValue);
    }

    public void loadAttention(Integer communityId, String houseCode) {
        request(service.attention(communityId, houseCode), attentionState::setValue);
    }

    /**
     * 头部信息;到达后按小区加载推荐经纪人
     */
    public void loadHeadInfo(String houseCode) {
        request(service.headInfo(houseCode), info -> {
            headInfo.setValue(info);
            // Agents are fetched only for a non-null header, since communityId is read from it.
            if (info != null) {
                request(houseService.recommendAgents(info.communityId), recommendAgents::setValue);
            }
        });
    }

    /**
     * 回到页面时重新加载头部信息(状态、卡片)
     */
    public void refreshHouseState(String houseCode) {
        // Unlike loadHeadInfo, this does not reload the recommended agents.
        request(service.headInfo(houseCode), headInfo::setValue);
    }

    public void loadSameCommunity(Integer communityId) {
        request(service.sameCommunity(communityId), sameCommunityRent::setValue);
    }

    public void loadOwnerRecommend(QueryOwnerRecommendsDTO query) {
        request(service.ownerRecommend(query), ownerRecommend::setValue);
    }

    public void loadFitments(String houseCode) {
        request(service.fitments(houseCode), fitments::setValue);
    }

    /**
     * 每次加载换一个 LiveData:之后由 getMaintainAgent 观察的只收到这一次的结果(预约看房每次只跳转一次)
     */
    public void loadMaintainAgent(String houseCode) {
        // Call getMaintainAgent only after this; observers attached to the previous instance never
        // receive this result.
        maintainAgent = request(service.maintainAgent(houseCode));
    }

    public LiveData<MaintainAgentResultVO> queryAgent(String agentId) {
        return request(houseService.storeAgent(agentId));
    }

    public LiveData<CommuteDistanceVO> queryCommuteDistance(CommuteDistanceDTO query) {
        return request(service.commuteDistance(query));
    }

    public LiveData<List<HouseVisitBackVO>> queryVisitFeedback(String houseId, String agentId) {
        return request(secondService.visitFeedback(houseId, agentId));
    }

    public LiveData<HouseDescribeVO> queryHouseDescribe(HouseDescribeDTO describe) {
        return request(service.describe(describe));
    }

    /**
     * 本人预约看这套房的次数
     */
    public LiveData<Integer> checkVisitState(int houseId) {
        return request(secondService.lookCount(houseId));
    }

    public void addFocus(List<Integer> communityIds, List<String> houseCodes, List<String> houseIds) {
        // Only houseIds reach the request; the result is dropped, and attentionState is not
        // updated here.
        request(houseService.addFavorite(houseIds), data -> {
        });
    }

    public void cancelFocus(List<String> houseCodes, List<String> houseIds) {
        // As in addFocus, only houseIds are sent and nothing is stored.
        request(houseService.removeFavorite(houseIds), data -> {
        });
    }

    public LiveData<HeadInfoResultVO> getHeadInfo() {
        return headInfo;
    }

    public LiveData<HouseMediaInfo> getMediaInfo() {
        return mediaInfo;
    }

    public LiveData<TrueOrFalseVO> getAttentionState() {
        return attentionState;
    }

    public LiveData<RecommendRentHouseResultVO> getSameCommunityRent() {
        return sameCommunityRent;
    }

    public LiveData<OwnerRecommendVO> getOwnerRecommend() {
        return ownerRecommend;
    }

    public LiveData<List<HouseFitmentVO>> getFitments() {
        return fitments;
    }

    public LiveData<MaintainAgentResultVO> getMaintainAgent() {
        return maintainAgent;
    }

    public LiveData<List<RecommendAgentResultVO>> getRecommendAgents() {
        return recommendAgents;
    }
}
