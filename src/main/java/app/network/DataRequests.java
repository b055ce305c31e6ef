package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galveren.basic_lib.model.ResultVO;

import app.network.api.AppApi;
import app.network.observer.BaseObserver;
import io.reactivex.Observable;

/**
 * View models' requests: the data of a successful answer goes to onData (or into the returned
 * LiveData); a failure is shown by ExceptionHandler and hands nothing on.
 */
public final class DataRequests {

    public interface OnData<T> {
        void onData(T data);
    }

    private DataRequests() {
    }

    public static <T> void request(Observable<ResultVO<T>> observable, OnData<T> onData) {
        observable.compose(AppApi.getInstance().<ResultVO<T>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<T>>() {
                    @Override
                    public void handleResult(ResultVO<T> result) {
                        onData.onData(result.getData());
                    }
                });
    }

    public static <T> LiveData<T> request(Observable<ResultVO<T>> observable) {
        MutableLiveData<T> result = new MutableLiveData<>();
        request(observable, result::setValue);
        return result;
    }
}
