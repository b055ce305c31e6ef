/*
 * Declares RxJava Retrofit calls for the rental detail screen. Depending on the method, lookups
 * are keyed by houseCode, houseId or communityId, and each Observable sends its request when
 * subscribed.
 */
package app.api;

import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.dto.QueryOwnerRecommendsDTO;
import com.dalmevio.tangshan.model.dto.commute.CommuteDistanceDTO;
import com.dalmevio.tangshan.model.vo.OwnerRecommendVO;
import com.dalmevio.tangshan.model.vo.commute.CommuteDistanceVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseFitmentVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseMediaInfo;
import com.dalmevio.tangshan.model.vo.house_detail.MaintainAgentResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendRentHouseResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.TrueOrFalseVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 租房详情接口
 */
public interface RentHouseService {

    /**
     * Looks up by houseCode, while media below takes houseId.
     */
    @GET("rentHouse/headInfo")
    Observable<ResultVO<HeadInfoResultVO>> headInfo(@Query("houseCode") String houseCode);

    /**
     * 图片与 VR,brandId 为图片加水印的品牌
     */
    @GET("rentHouse/media")
    Observable<ResultVO<HouseMediaInfo>> media(@Query("houseId") String houseId, @Query("brandId") Integer brandId);

    @GET("rentHouse/maintainAgent")
    Observable<ResultVO<MaintainAgentResultVO>> maintainAgent(@Query("houseCode") String houseCode);

    /**
     * communityId and houseCode both go in the query, and a null one is left out.
     */
    @GET("rentHouse/attention")
    Observable<ResultVO<TrueOrFalseVO>> attention(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    /**
     * Takes only communityId, and a null value leaves no query parameter.
     */
    @GET("rentHouse/sameCommunity")
    Observable<ResultVO<RecommendRentHouseResultVO>> sameCommunity(@Query("communityId") Integer communityId);

    /**
     * The query conditions travel as the posted body rather than as query values.
     */
    @POST("rentHouse/ownerRecommend")
    Observable<ResultVO<OwnerRecommendVO>> ownerRecommend(@Body QueryOwnerRecommendsDTO query);

    /**
     * Returns a list of fitment items for one houseCode.
     */
    @GET("rentHouse/fitments")
    Observable<ResultVO<List<HouseFitmentVO>>> fitments(@Query("houseCode") String houseCode);

    /**
     * 到最近公交站的距离,带通勤地址坐标时还有公交用时
     */
    @POST("rentHouse/commuteDistance")
    Observable<ResultVO<CommuteDistanceVO>> commuteDistance(@Body CommuteDistanceDTO query);

    /**
     * Posts the same HouseDescribeDTO body as the second-hand describe call, but to the rental
     * path.
     */
    @POST("rentHouse/describe")
    Observable<ResultVO<HouseDescribeVO>> describe(@Body HouseDescribeDTO describe);
}
