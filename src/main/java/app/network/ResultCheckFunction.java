/*
 * Stateless mapper, shared through INSTANCE, that runs each item through BaseApi.checkResult and
 * returns it unchanged, turning a failed check into a stream error.
 */
package app.network;

import io.reactivex.functions.Function;

/**
 * 类名:  ResultCheckFunction
 * 功能:  校验接口返回值
 */
public final class ResultCheckFunction<T> implements Function<T, T> {

    public static final ResultCheckFunction INSTANCE = new ResultCheckFunction();

    @Override
    public T apply(T t) throws Exception {
        BaseApi.checkResult(t);
        return t;
    }
}
