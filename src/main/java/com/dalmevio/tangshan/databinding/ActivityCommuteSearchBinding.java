/*
 * Connects the shared search-page binding to a CommuteSearchViewModel. Setting the view model
 * forces a full rebind. The base class then pulls the keyword, the history visibility and the
 * clear-history action through the three hooks at the bottom. Each hook returns null or does
 * nothing while no view model is set, so the base must accept null LiveData.
 */
package com.dalmevio.tangshan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.controller.map.commute_search.CommuteSearchViewModel;
import com.shaoxing.zzhf.BR;

/**
 * Binding for activity_commute_search with its CommuteSearchViewModel (see SearchPageBinding).
 */
public class ActivityCommuteSearchBinding extends SearchPageBinding {

    @Nullable
    private CommuteSearchViewModel viewModel;

    public ActivityCommuteSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(@Nullable CommuteSearchViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public CommuteSearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is taken; any other id returns false, so the variable is reported
        // as not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CommuteSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected MutableLiveData<String> keyword() {
        return viewModel == null ? null : viewModel.getKeyword();
    }

    @Override
    protected LiveData<Boolean> historyVisible() {
        return viewModel == null ? null : viewModel.getHistoryVisible();
    }

    @Override
    protected void clearHistory() {
        if (viewModel != null) {
            viewModel.clearHistory();
        }
    }
}
