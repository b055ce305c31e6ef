package app.api;

import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 统计上报接口
 */
public interface StatService {

    @POST("stat/agent")
    Observable<ResultVO<Object>> uploadAgents(@Body List<AgentStatDTO> agents);

    @POST("stat/vr")
    Observable<ResultVO<Object>> uploadVr(@Body Map<String, Object> record);

    @POST("stat/browse")
    Observable<ResultVO<Object>> uploadBrowse(@Body Map<String, Object> record);

    @POST("stat/click")
    Observable<ResultVO<Object>> uploadClick(@Body Map<String, Object> record);
}
