/*
 * Observer base whose onNext forwards each item to handleResult for subclasses to override; it
 * keeps no Disposable, ignores subscription and completion, and only prints the stack trace of an
 * error.
 */
package app.network.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 类名:  BaseObserver
 * 功能:  网络请求观察者基类
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    /**
     * Handle result.
     *
     * @param result the result
     */
    public void handleResult(T result) {
        //数据处理
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
