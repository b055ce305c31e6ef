/*
 * Declares RxJava Retrofit calls for map screens. Each returns an Observable that sends its
 * request when subscribed and emits the ResultVO-wrapped reply.
 */
package app.api;

import com.dalmevio.tangshan.model.dto.MapCommunityDTO;
import com.dalmevio.tangshan.model.dto.MapDTO;
import com.dalmevio.tangshan.model.dto.StoreListDTO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;
import com.dalmevio.tangshan.model.vo.MapSearchVO;
import com.dalmevio.tangshan.model.vo.PeripheralSupportingVO;
import com.dalmevio.tangshan.model.vo.SToreData;
import com.dalmevio.tangshan.model.vo.commute.CommuteSearchVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 地图接口:附近小区、门店与配套,地图找房的小区与房源,地图与通勤地址搜索
 */
public interface MapService {

    /**
     * The paging values travel in the query string, while the filter DTO is the body.
     */
    @POST("map/communities")
    Observable<ResultVO<List<MapCommunityVO>>> nearbyCommunities(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body MapCommunityDTO dto);

    /**
     * Uses the same DTO type as the suspend store search, but a different path, and it gets a list
     * of SToreData back.
     */
    @POST("store/list")
    Observable<ResultVO<List<SToreData>>> stores(@Body StoreListDTO dto);

    /**
     * Both int values are always sent, and a null type string is left out of the query.
     */
    @GET("map/peripheral")
    Observable<ResultVO<List<PeripheralSupportingVO>>> peripheral(@Query("communityId") int communityId, @Query("type") String type, @Query("houseType") int houseType);

    /**
     * Here houseType is a string, unlike the int in peripheral.
     */
    @GET("map/search")
    Observable<ResultVO<List<MapSearchVO>>> search(@Query("keyword") String keyword, @Query("houseType") String houseType);

    @POST("map/houseCommunities")
    Observable<ResultVO<List<MapSearchVO>>> houseCommunities(@Body MapDTO mapDTO);

    /**
     * houseList and newHouseList post to the same path with the same body; they differ only in the
     * element type the reply is decoded into.
     */
    @POST("map/houseList")
    Observable<ResultVO<List<HomeHouseVO>>> houseList(@Body MapDTO mapDTO);

    @POST("map/houseList")
    Observable<ResultVO<List<HomeNewHouseVO>>> newHouseList(@Body MapDTO mapDTO);

    @GET("map/address")
    Observable<ResultVO<List<CommuteSearchVO>>> searchAddress(@Query("keyword") String keyword);
}
