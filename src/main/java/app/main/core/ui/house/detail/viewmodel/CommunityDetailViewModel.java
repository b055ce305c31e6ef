/*
 * Loads every section of the community detail page from the community service and puts each into
 * its own MutableLiveData, which the page reads through read-only LiveData getters. Each load
 * method passes a service call to request with a callback that stores the data, so a repeated load
 * replaces the earlier value. loadCommunityInfo also records the community id and loads the
 * comments. Like and reply calls reload the comments afterwards instead of editing the list
 * locally.
 */
package app.main.core.ui.house.detail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityAgentStatVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityCommentVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.base.BaseViewModel;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import app.api.CommunityService;
import app.network.api.AppApi;

import static app.network.DataRequests.request;

/**
 * 小区详情:小区信息与套数、点评、经纪人统计、在售房源、推荐小区与新房、推荐经纪人、关注
 */
public class CommunityDetailViewModel extends BaseViewModel {

    private final CommunityService service = AppApi.getInstance().createService(CommunityService.class);

    private final MutableLiveData<CommunityInfoResultVO> communityInfo = new MutableLiveData<>();
    private final MutableLiveData<TrueOrFalseVO> focusState = new MutableLiveData<>();
    private final MutableLiveData<List<CommunityAgentStatVO>> agentStatData = new MutableLiveData<>();
    private final MutableLiveData<List<HomeHouseVO>> houseStatData = new MutableLiveData<>();
    private final MutableLiveData<List<RecommendAgentResultVO>> agentList = new MutableLiveData<>();
    private final MutableLiveData<List<MapCommunityVO>> recommendCommunities = new MutableLiveData<>();
    private final MutableLiveData<List<HomeNewHouseVO>> recommendHouses = new MutableLiveData<>();
    private final MutableLiveData<Boolean> focusResult = new MutableLiveData<>();
    private final MutableLiveData<List<CommunityCommentVO>> comments = new MutableLiveData<>();

    /**
     * 小区 id,由 loadCommunityInfo 记下,loadRecommendData 与点评使用
     */
    private Integer communityId;

    public void loadCommunityInfo(Integer communityId) {
        // The id is stored before the requests so that loadComments below reads the new value.
        this.communityId = communityId;
        request(service.info(communityId), communityInfo::setValue);
        loadComments();
    }

    private void loadComments() {
        // Each reload puts a complete new list into comments.
        request(service.comments(communityId), comments::setValue);
    }

    /**
     * 点赞、回复生效后重新取点评,列表显示服务器算出的新数目
     */
    public void likeComment(Integer commentId) {
        // The reload is chained in the callback, so it is issued only after the like request's
        // callback runs.
        request(service.likeComment(commentId), data -> loadComments());
    }

    public void replyComment(Integer commentId, String content) {
        request(service.replyComment(commentId, content), data -> loadComments());
    }

    /**
     * Unlike loadCommunityInfo, this loader and the others that take an id do not store it in
     * communityId.
     */
    public void loadCommunityStats(Integer communityId) {
        request(service.agentStats(communityId), agentStatData::setValue);
    }

    public void loadFocusState(Integer communityId) {
        // The same id is sent twice, once as an Integer and once as its decimal string, for
        // example 12 and "12".
        request(service.checkAttention(communityId, String.valueOf(communityId)), focusState::setValue);
    }

    public void loadCommunityHouses(QueryPageDTO<HouseCommunityInfoDTO> query) {
        // Each call replaces houseStatData with the returned list instead of appending to it.
        request(service.houses(query), houseStatData::setValue);
    }

    public void loadRecommendCommunities(RecommendCommunityVO community) {
        request(service.recommendCommunities(community), recommendCommunities::setValue);
    }

    /**
     * 小区附近的新房
     */
    public void loadRecommendData() {
        request(service.newHouses(communityId), recommendHouses::setValue);
    }

    public void loadAgents(Integer communityId) {
        request(service.recommendAgents(communityId), agentList::setValue);
    }

    public void addFocus(List<Object> ids) {
        // The response data is ignored. Only true is stored here, while cancelFocus stores false,
        // so observers can tell which action completed.
        request(service.addFocus(ids), data -> focusResult.setValue(true));
    }

    public void cancelFocus(List<Object> ids) {
        request(service.cancelFocus(ids), data -> focusResult.setValue(false));
    }

    public LiveData<CommunityInfoResultVO> getCommunityInfo() {
        return communityInfo;
    }

    public LiveData<List<CommunityCommentVO>> getComments() {
        return comments;
    }

    public LiveData<TrueOrFalseVO> getFocusState() {
        return focusState;
    }

    public LiveData<List<CommunityAgentStatVO>> getAgentStatData() {
        return agentStatData;
    }

    public LiveData<List<HomeHouseVO>> getHouseStatData() {
        return houseStatData;
    }

    public LiveData<List<RecommendAgentResultVO>> getAgentList() {
        return agentList;
    }

    /**
     * 关注(true)或取消关注(false)已在服务器生效
     */
    public LiveData<Boolean> getFocusResult() {
        return focusResult;
    }
}
