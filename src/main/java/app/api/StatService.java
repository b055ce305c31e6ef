package app.api;

import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.galveren.basic_lib.model.ResultVO;
import com.galveren.tim.helper.CustomMessage;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 类名:  StatService
 * 功能:  IM 聊天里的上报与统计接口
 */
public interface StatService {

    /**
     * 经纪人未及时回复, 上报房源以推荐其他经纪人; type: house / new
     */
    @FormUrlEncoded
    @POST("im/agent/busy")
    Observable<ResultVO<Object>> reportHouse(@Field("agentId") String agentId, @Field("houseId") String houseId, @Field("type") String type);

    /**
     * 用户与经纪人的会话
     */
    @FormUrlEncoded
    @POST("im/conversation")
    Observable<ResultVO<Object>> reportConversation(@Field("agentId") String agentId, @Field("userId") String userId);

    /**
     * 咨询其他经纪人, 带上消息助手卡片
     */
    @POST("im/agent/ask")
    Observable<ResultVO<Object>> askOtherAgent(@Query("type") String type, @Body CustomMessage card);

    /**
     * 房源曝光
     */
    @POST("stat/house")
    Observable<ResultVO<Object>> houseStat(@Body HouseStatDTO houseStat);
}
