/*
 * Declares RxJava Retrofit calls for the new-house detail screen and its agents, follows and
 * coupons. Most take the house id as a query string, and each Observable issues its request when
 * subscribed.
 */
package app.api;

import com.dalmevio.tangshan.model.vo.house_detail.AgentFilingVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHouseTopInformationResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.PropertyNewsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 新房详情接口
 */
public interface NewHouseService {

    /**
     * houseId is a String query value, and a null one is left out of the URL.
     */
    @GET("newHouse/topInformation")
    Observable<ResultVO<NewHouseTopInformationResultVO>> topInformation(@Query("houseId") String houseId);

    @GET("newHouse/propertyDetails")
    Observable<ResultVO<NewHousePropertyDetailsResultVO>> propertyDetails(@Query("houseId") String houseId);

    @GET("newHouse/media")
    Observable<ResultVO<NewMediaInfo>> media(@Query("houseId") String houseId);

    @GET("newHouse/houseTypes")
    Observable<ResultVO<MainHouseTypeListVO>> houseTypes(@Query("houseId") String houseId);

    @GET("newHouse/preferential")
    Observable<ResultVO<PropertyNewsResultVO>> preferential(@Query("houseId") String houseId);

    /**
     * Recommendations decode as HomeNewHouseVO, the same type MapService.newHouseList returns.
     */
    @GET("newHouse/recommend")
    Observable<ResultVO<List<HomeNewHouseVO>>> recommendHouses(@Query("houseId") String houseId);

    @GET("newHouse/maintainAgent")
    Observable<ResultVO<MaintainAgentResultVO>> maintainAgent(@Query("houseId") String houseId);

    /**
     * brandId is an Integer, so a null brand is omitted from the query.
     */
    @GET("newHouse/watermark")
    Observable<ResultVO<String>> watermark(@Query("houseId") String houseId, @Query("brandId") Integer brandId);

    /**
     * Looks up by basicId and reuses MaintainAgentResultVO, the maintainAgent reply type.
     */
    @GET("agent/store")
    Observable<ResultVO<MaintainAgentResultVO>> storeAgent(@Query("basicId") String basicId);

    @GET("agent/recommend")
    Observable<ResultVO<List<RecommendAgentResultVO>>> recommendAgents(@Query("communityId") Integer communityId);

    @GET("agent/filing")
    Observable<ResultVO<AgentFilingVO>> agentFiling(@Query("agentId") Integer agentId);

    /**
     * Takes both communityId and houseId; either may be null, and is then dropped from the query.
     */
    @GET("focus/check")
    Observable<ResultVO<TrueOrFalseVO>> checkAttention(@Query("communityId") Integer communityId, @Query("houseId") String houseId);

    /**
     * Add and remove both post a list of house ids as the body.
     */
    @POST("focus/add")
    Observable<ResultVO<Object>> addFavorite(@Body List<String> houseIds);

    @POST("focus/remove")
    Observable<ResultVO<Object>> removeFavorite(@Body List<String> houseIds);

    /**
     * The coupon is sent as a map from names to Integer values.
     */
    @POST("coupon/claim")
    Observable<ResultVO<Object>> claimCoupon(@Body Map<String, Integer> coupon);
}
