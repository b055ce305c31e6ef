package app.network.error;

import h.c.b0;
import h.c.x0.o;

/**
 * 类名:  ErrorMapper
 * 功能:  将异常转换为ApiException
 */
public class ErrorMapper<T> implements o<Throwable, b0<T>> {

    @Override
    public b0<T> apply(Throwable throwable) {
        // Replaces every upstream error with the parsed ApiException; parsing may also show a
        // toast.
        return b0.error(ExceptionHandler.parse(throwable));
    }
}
