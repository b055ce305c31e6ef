/*
 * Declares the one-click login request as a suspend Retrofit call.
 */
package app.api

import com.dalmevio.tangshan.model.dto.OneClickLoginDTO
import com.dalmevio.tangshan.model.vo.LoginVO
import com.galveren.basic_lib.model.ResultVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 登录接口
 */
interface LoginService {

    /**
     * Posts the DTO as the body and returns a LoginVO inside ResultVO.
     */
    @POST("login/oneClick")
    suspend fun oneClickLogin(@Body oneClickLoginDTO: OneClickLoginDTO): ResultVO<LoginVO>
}
