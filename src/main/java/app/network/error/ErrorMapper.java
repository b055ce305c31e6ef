/*
 * Used with onErrorResumeNext: replaces any upstream error with the ApiException built by
 * ExceptionHandler.parse, which may also show a toast.
 */
package app.network.error;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 类名:  ErrorMapper
 * 功能:  将异常转换为ApiException
 */
public class ErrorMapper<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(ExceptionHandler.parse(throwable));
    }
}
