/*
 * Loads the user's agents and sends cancel, change and set-exclusive requests through MineService.
 * Each outcome is published as a new AgentState that fills one field and leaves the others null,
 * so an observer acts on whichever field is set. All four calls share onError, which publishes the
 * error message.
 */
package com.dalmevio.tangshan.controller.mine.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galveren.basic_lib.base.BaseViewModel
import app.api.MineService
import app.network.ServiceLocator
import app.network.request
import com.dalmevio.tangshan.model.dto.AgentDTO
import com.dalmevio.tangshan.model.vo.mine.ExclusiveAgentVO

/**
 * 我的经纪人:列表,设置、更换、取消专属经纪人
 */
class AgentViewModel : BaseViewModel() {

    data class AgentState(
        val agentList: MutableList<ExclusiveAgentVO>? = null,
        val errorMessage: String? = null,
        val cancelSuccess: Boolean? = null,
        val changeSuccess: Boolean? = null,
        val settingSuccess: Boolean? = null
    )

    private val state = MutableLiveData<AgentState>()

    val agentState: LiveData<AgentState> = state

    private val service = ServiceLocator.create(MineService::class.java)

    /**
     * A null error message becomes an empty string, so errorMessage is non-null in every error
     * state.
     */
    private val onError: (String?) -> Unit = { state.value = AgentState(errorMessage = it ?: "") }

    fun loadAgents() {
        // A null agent list is published as an empty mutable list.
        service.exclusiveAgents().request(onError) { state.value = AgentState(agentList = it.orEmpty().toMutableList()) }
    }

    fun cancelAgent(agentId: Int) {
        service.cancelExclusiveAgent(agentId).request(onError) { state.value = AgentState(cancelSuccess = true) }
    }

    fun changeAgent(agentDTO: AgentDTO) {
        service.changeExclusiveAgent(agentDTO).request(onError) { state.value = AgentState(changeSuccess = true) }
    }

    fun settingAgent(agentDTO: AgentDTO) {
        service.setExclusiveAgent(agentDTO).request(onError) { state.value = AgentState(settingSuccess = true) }
    }
}
