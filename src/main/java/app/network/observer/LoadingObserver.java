/*
 * Observer that looks up the loading and empty views of whichever activity is current at
 * construction, hides the loading view on each item or on error, and shows the empty view only for
 * NETWORK_ERROR. It must be created while the target activity is current; loadingLayout is used
 * without a null check, so that activity needs ll_loading.
 */
package app.network.observer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galveren.network.R;

import com.galveren.basic_lib.utils.ActivityNavigator;
import app.network.error.ExceptionHandler.ApiException;
import app.network.error.ExceptionHandler.ErrorCode;

import io.reactivex.disposables.Disposable;

/**
 * 类名:  LoadingObserver
 * 功能:  自定义加载loading类
 */
public abstract class LoadingObserver<T> extends BaseObserver<T> {

    private ConstraintLayout loadingLayout;
    private FrameLayout emptyLayout;

    public LoadingObserver() {
        this.loadingLayout = ActivityNavigator.getInstance().getCurrentActivity().findViewById(R.id.ll_loading);
        this.emptyLayout = ActivityNavigator.getInstance().getCurrentActivity().findViewById(R.id.fl_empty);
    }

    @Override
    public void onNext(T t) {
        loadingLayout.setVisibility(View.GONE);
        handleResult(t);
    }

    @Override
    public void onError(Throwable throwable) {
        loadingLayout.setVisibility(View.GONE);
        // The cast relies on errors arriving through ErrorMapper, as in
        // BaseApi.networkTransformer. Example: a ConnectException becomes code 1002 and shows the
        // empty view; an HTTP 500 becomes 1003 and hides it.
        ApiException e = ((ApiException) throwable);
        if (emptyLayout!=null){
            //判断是否网络连接问题的异常
            if (ErrorCode.NETWORK_ERROR == e.code) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleResult(T result) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
