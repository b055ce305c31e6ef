/*
 * Declares the Retrofit endpoints for a community's detail page: its info and agent stats, its
 * listed houses and deals, recommended communities, agents and new houses, focus state, and
 * comments with likes and replies. Each call returns an RxJava Observable of ResultVO, so no
 * request is sent until it is subscribed. Most lookups take the community id as a query parameter;
 * paged house queries, recommendations and focus changes go in the request body.
 */
package app.api;

import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityAgentStatVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityCommentVO;
import com.dalmevio.tangshan.model.vo.house_detail.CommunityInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 小区详情与小区(门店)房源接口
 */
public interface CommunityService {

    @GET("community/info")
    Observable<ResultVO<CommunityInfoResultVO>> info(@Query("communityId") Integer communityId);

    @GET("community/stats")
    Observable<ResultVO<List<CommunityAgentStatVO>>> agentStats(@Query("communityId") Integer communityId);

    @POST("community/houses")
    Observable<ResultVO<List<HomeHouseVO>>> houses(@Body QueryPageDTO<HouseCommunityInfoDTO> query);

    /**
     * Posts to the same path with the same body type as houses; only the declared result differs,
     * and the list is read as HomeDealVO items.
     */
    @POST("community/houses")
    Observable<ResultVO<List<HomeDealVO>>> deals(@Body QueryPageDTO<HouseCommunityInfoDTO> query);

    @POST("community/recommend")
    Observable<ResultVO<List<MapCommunityVO>>> recommendCommunities(@Body RecommendCommunityVO community);

    @GET("community/newHouses")
    Observable<ResultVO<List<HomeNewHouseVO>>> newHouses(@Query("communityId") Integer communityId);

    @GET("agent/recommend")
    Observable<ResultVO<List<RecommendAgentResultVO>>> recommendAgents(@Query("communityId") Integer communityId);

    /**
     * houseId is a String while communityId is an Integer; a null value for either leaves that
     * query parameter out of the URL.
     */
    @GET("focus/check")
    Observable<ResultVO<TrueOrFalseVO>> checkAttention(@Query("communityId") Integer communityId, @Query("houseId") String houseId);

    @POST("focus/add")
    Observable<ResultVO<Object>> addFocus(@Body List<Object> ids);

    @POST("focus/remove")
    Observable<ResultVO<Object>> cancelFocus(@Body List<Object> ids);

    @GET("community/comments")
    Observable<ResultVO<List<CommunityCommentVO>>> comments(@Query("communityId") Integer communityId);

    @FormUrlEncoded
    @POST("community/comment/like")
    Observable<ResultVO<CommunityCommentVO>> likeComment(@Field("commentId") Integer commentId);

    @FormUrlEncoded
    @POST("community/comment/reply")
    Observable<ResultVO<CommunityCommentVO>> replyComment(@Field("commentId") Integer commentId, @Field("content") String content);
}
