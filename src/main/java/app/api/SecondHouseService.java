/*
 * Declares RxJava Retrofit calls for the second-hand detail screen: header, media, agent,
 * reminders, related houses, feedback, community, deals, comparison and consultation presets. Each
 * returns an Observable that issues its request on subscription.
 */
package app.api;

import com.dalmevio.tangshan.model.common.HouseQueryBean;
import com.dalmevio.tangshan.model.common.QueryPageDTO;
import com.dalmevio.tangshan.model.dto.HouseCommunityInfoDTO;
import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.HouseCommunityInfoResultVO;
import com.dalmevio.tangshan.model.vo.agent.HouseVisitBackVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.model.PageResultVO;
import com.galveren.basic_lib.model.ResultVO;
import com.galveren.tim.model.vo.config.QuickConsultationVO;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 二手房详情接口
 */
public interface SecondHouseService {

    /**
     * houseCode keys most lookups here; watermark, visitFeedback and lookCount use houseId
     * instead.
     */
    @GET("secondHouse/headInfo")
    Observable<ResultVO<HeadInfoResultVO>> headInfo(@Query("houseCode") String houseCode);

    /**
     * media takes houseCode here, whereas the rental media call takes houseId and a brandId.
     */
    @GET("secondHouse/media")
    Observable<ResultVO<HouseMediaInfo>> media(@Query("houseCode") String houseCode);

    @GET("secondHouse/maintainAgent")
    Observable<ResultVO<MaintainAgentResultVO>> maintainAgent(@Query("houseCode") String houseCode);

    @GET("secondHouse/watermark")
    Observable<ResultVO<String>> watermark(@Query("houseId") String houseId, @Query("brandId") Integer brandId);

    /**
     * 是否已关注、已设降价提醒
     */
    @GET("secondHouse/remindState")
    Observable<ResultVO<TrueOrFalseVO>> remindState(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    /**
     * Setting a reminder posts a string map body, while cancelling passes only houseCode in the
     * query.
     */
    @POST("secondHouse/remind")
    Observable<ResultVO<Object>> setRemind(@Body Map<String, String> remind);

    @POST("secondHouse/remind/cancel")
    Observable<ResultVO<Object>> cancelRemind(@Query("houseCode") String houseCode);

    /**
     * recommend, hot and similar share the same two query values and the HomeHouseVO list reply,
     * and differ only by path.
     */
    @GET("secondHouse/recommend")
    Observable<ResultVO<List<HomeHouseVO>>> recommendHouses(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    @GET("secondHouse/hot")
    Observable<ResultVO<List<HomeHouseVO>>> hotHouses(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    @GET("secondHouse/similar")
    Observable<ResultVO<List<HomeHouseVO>>> similarHouses(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    @POST("secondHouse/describe")
    Observable<ResultVO<HouseDescribeVO>> describe(@Body HouseDescribeDTO describe);

    /**
     * Both ids are strings, and a null one is omitted from the query.
     */
    @GET("secondHouse/visitFeedback")
    Observable<ResultVO<List<HouseVisitBackVO>>> visitFeedback(@Query("houseId") String houseId, @Query("agentId") String agentId);

    /**
     * 本人预约看这套房的次数
     */
    @GET("secondHouse/lookCount")
    Observable<ResultVO<Integer>> lookCount(@Query("houseId") int houseId);

    /**
     * Community details are requested with a posted DTO rather than with query values.
     */
    @POST("community/houseInfo")
    Observable<ResultVO<HouseCommunityInfoResultVO>> communityInfo(@Body HouseCommunityInfoDTO community);

    /**
     * Sends a generic page query wrapping a HouseQueryBean, and the deals come back inside a
     * PageResultVO.
     */
    @POST("deal/page")
    Observable<ResultVO<PageResultVO<List<HomeDealVO>>>> dealPage(@Body QueryPageDTO<HouseQueryBean> query);

    /**
     * Posts the house codes to add as a plain list body.
     */
    @POST("contrast/add")
    Observable<ResultVO<Object>> addContrast(@Body List<String> houseCodes);

    /**
     * Takes no arguments and decodes QuickConsultationVO items.
     */
    @GET("config/quickConsultation")
    Observable<ResultVO<List<QuickConsultationVO>>> quickConsultation();
}
