/*
 * Sends a one-click login request through the login service, passing it through the base
 * repository's executeResponse and safeApiCall to get a BaseResult.
 */
package app.login.oneclick

import app.api.LoginService
import app.network.ServiceLocator
import com.dalmevio.tangshan.model.dto.OneClickLoginDTO
import com.dalmevio.tangshan.model.vo.LoginVO
import com.galveren.network.client.base.BaseRepository
import com.galveren.network.client.base.BaseResult

class OneClickLoginRepository : BaseRepository() {
    /**
     * 用运营商 token 登录
     */
    suspend fun login(oneClickLoginDTO: OneClickLoginDTO): BaseResult<LoginVO> {
        return safeApiCall {
            executeResponse(ServiceLocator.create(LoginService::class.java).oneClickLogin(oneClickLoginDTO))
        }
    }
}
