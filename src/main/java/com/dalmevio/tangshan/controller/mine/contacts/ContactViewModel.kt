/*
 * Loads the paged list of contacted agents and sends cancel, change and set-exclusive requests
 * through MineService. Each outcome is published as a new UiState with one field set. Errors from
 * all four calls go through onError, which turns a null message into an empty string.
 */
package com.dalmevio.tangshan.controller.mine.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galveren.basic_lib.base.BaseViewModel
import app.api.MineService
import app.network.ServiceLocator
import app.network.request
import com.dalmevio.tangshan.model.dto.AgentDTO
import com.dalmevio.tangshan.model.dto.ContactDTO
import com.dalmevio.tangshan.model.vo.ContactListVO
import com.galveren.basic_lib.model.PageResultVO

/**
 * 联系过的经纪人:分页列表,设置、更换、取消专属经纪人
 */
class ContactViewModel : BaseViewModel() {

    data class UiState(
        val contactResult: PageResultVO<MutableList<ContactListVO>>? = null,
        val error: String? = null,
        val cancelExclusiveSuccess: Boolean? = null,
        val changeExclusiveSuccess: Boolean? = null,
        val setExclusiveSuccess: Boolean? = null
    )

    private val state = MutableLiveData<UiState>()

    val uiState: LiveData<UiState> = state

    private val service = ServiceLocator.create(MineService::class.java)

    private val onError: (String?) -> Unit = { state.value = UiState(error = it ?: "") }

    /**
     * Suppresses the warning for the cast of the page result to
     * PageResultVO<MutableList<ContactListVO>>. Because of type erasure, the type argument is not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getContactList(contactDTO: ContactDTO) {
        service.contactList(contactDTO).request(onError) {
            // A null page result is replaced by an empty PageResultVO, so contactResult is
            // non-null in every success state.
            state.value = UiState(contactResult = (it ?: PageResultVO()) as PageResultVO<MutableList<ContactListVO>>)
        }
    }

    fun cancelExclusiveAgent(agentId: Int) {
        service.cancelExclusiveAgent(agentId).request(onError) { state.value = UiState(cancelExclusiveSuccess = true) }
    }

    fun changeExclusiveAgent(agentDTO: AgentDTO) {
        service.changeExclusiveAgent(agentDTO).request(onError) { state.value = UiState(changeExclusiveSuccess = true) }
    }

    fun setExclusiveAgent(agentDTO: AgentDTO) {
        service.setExclusiveAgent(agentDTO).request(onError) { state.value = UiState(setExclusiveSuccess = true) }
    }
}
