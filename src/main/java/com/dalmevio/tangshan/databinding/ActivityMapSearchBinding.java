package com.dalmevio.tangshan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.controller.map.map_search.MapSearchViewModel;
import com.shaoxing.zzhf.BR;

/**
 * Binding for activity_map_search with its MapSearchViewModel (see SearchPageBinding).
 */
public class ActivityMapSearchBinding extends SearchPageBinding {

    @Nullable
    private MapSearchViewModel viewModel;

    public ActivityMapSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(@Nullable MapSearchViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public MapSearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MapSearchViewModel) variable);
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
