/*
 * Declares the Retrofit endpoints for the user's followed items, each returning an RxJava
 * Observable of ResultVO. The three list calls post the same HouseQueryBean filter and differ only
 * in path and result type. The remaining GETs supply counts, names and sort options.
 */
package app.api;

import com.dalmevio.tangshan.model.common.HouseQueryBean;
import com.dalmevio.tangshan.model.vo.CommunityVO;
import com.dalmevio.tangshan.model.vo.HomeHouseVO;
import com.dalmevio.tangshan.model.vo.HouseNumVO;
import com.dalmevio.tangshan.model.vo.HouseSortVO;
import com.dalmevio.tangshan.model.vo.MapCommunityVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的关注:按筛选条件查关注的房源、新房与小区,数量,筛选面板的小区/新房名称与排序
 */
public interface FocusService {

    @POST("focus/houses")
    Observable<ResultVO<List<HomeHouseVO>>> houses(@Body HouseQueryBean query);

    @POST("focus/newHouses")
    Observable<ResultVO<List<HomeNewHouseVO>>> newHouses(@Body HouseQueryBean query);

    @POST("focus/communities")
    Observable<ResultVO<List<MapCommunityVO>>> communities(@Body HouseQueryBean query);

    /**
     * houseType and sourceType are primitive ints, so both are always sent and a null cannot be
     * passed.
     */
    @GET("focus/count")
    Observable<ResultVO<HouseNumVO>> count(@Query("houseType") int houseType, @Query("sourceType") int sourceType);

    @GET("focus/communityNames")
    Observable<ResultVO<List<CommunityVO>>> communityNames(@Query("houseType") int houseType);

    /**
     * Takes no parameters, unlike communityNames, which is filtered by houseType.
     */
    @GET("focus/newHouseNames")
    Observable<ResultVO<List<CommunityVO>>> newHouseNames();

    @GET("focus/sorts")
    Observable<ResultVO<List<HouseSortVO>>> sorts(@Query("alternate") boolean alternate);
}
