/*
 * Turns any Throwable from a request into an ApiException carrying a numeric code and a Chinese
 * user message, and shows that message as a toast unless it is excluded. Transport and parse
 * failures get one of the ErrorCode values, HTTP failures all share HTTP_ERROR with the status
 * choosing only the message, and a ServerException from BaseApi.checkResult keeps the server's own
 * code and message. isIgnoredCode is consulted earlier, by BaseApi.checkResult, to let certain
 * server codes through as normal results.
 */
package app.network.error;

import com.galveren.basic_lib.utils.ToastUtils;
import com.google.gson.JsonParseException;

import kotlinx.coroutines.TimeoutCancellationException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 类名:  ExceptionHandler
 * 功能:  网络异常处理
 */
public class ExceptionHandler {
    /**
     * HTTP status codes matched against HttpException.code(); any other status, such as 429, falls
     * to the default generic network-error message.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int BAD_REQUEST = 400;

    public static ApiException parse(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // The code is 1003 for every HTTP status, so callers cannot tell a 401 from a 500 by
            // code alone. Example: a 404 yields code 1003 and the not-found message.
            ex = new ApiException(e, ErrorCode.HTTP_ERROR);
            switch (httpException.code()) {
                case BAD_REQUEST:
                    ex.message = "请求无效";
                    break;
                case UNAUTHORIZED:
                    ex.message = "未验证";
                    break;
                case FORBIDDEN:
                    ex.message = "服务禁止访问";
                    break;
                case NOT_FOUND:
                    ex.message = "服务不存在";
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = "请求超时";
                    break;
                case GATEWAY_TIMEOUT:
                    ex.message = "网关超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.message = "服务器内部错误";
                    break;
                case BAD_GATEWAY:
                    ex.message = "网关错误";
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.message = "服务不可达";
                    break;
                default:
                    ex.message = "网络错误";
                    break;
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {    //解析错误
            // Gson, org.json and java.text parse failures all map to PARSE_ERROR.
            ex = new ApiException(e, ErrorCode.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {  //连接失败
            ex = new ApiException(e, ErrorCode.NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ApiException(e, ErrorCode.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof SocketTimeoutException) {  //连接超时
            ex = new ApiException(e, ErrorCode.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // resultException.code is an Integer unboxed into the int parameter, so it must be set
            // before the exception gets here; BaseApi.checkResult sets it from the response
            // status.
            ex = new ApiException(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof UnknownHostException) {
            // Shares NETWORK_ERROR with ConnectException; LoadingObserver shows its empty layout
            // for this code.
            ex = new ApiException(e, ErrorCode.NETWORK_ERROR);
            ex.message = "网络异常,请检查网络!";
        } else if (e instanceof TimeoutCancellationException) {
            // Returns early, so this case has no message and never shows a toast.
            return new ApiException(e, ErrorCode.PROTOCOL_ERROR);
        } else {
            ex = new ApiException(e, ErrorCode.UNKNOWN_ERROR);
            ex.message = "未知错误";
        }
        //排除指定的错误吐司
        if (!(ex.code==410037||ex.code==410050||ex.code==410051||ex.code==410054||ex.code==410066||ex.message=="连接超时")){
            // No toast for server codes 410037, 410050, 410051, 410054 and 410066, or for the
            // socket-timeout message; the message test compares references and matches because
            // that branch assigns the same string literal. Example: UnknownHostException gives
            // code 1002 and does toast.
            ToastUtils.show(ex.message);
        }
        return ex;
    }

    /**
     * 约定异常
     */
    public static class ErrorCode {
        /**
         * Public codes 1000 to 1006 stay apart from HTTP statuses and server codes.
         */
        private static final int UNAUTHORIZED = 401;
        private static final int FORBIDDEN = 403;
        private static final int NOT_FOUND = 404;
        private static final int INTERNAL_SERVER_ERROR = 500;

        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 超时错误
         */
        public static final int TIMEOUT_ERROR = 1004;

        /**
         * 证书验证失败
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 协议错误
         */
        public static final int PROTOCOL_ERROR = 1006;
    }

    /**
     * 约定异常
     */
    public static class ServerException extends RuntimeException {
        /**
         * code
         */
        public Integer code;

        /**
         * message
         */
        public String message;
    }

    /**
     * 异常转换
     */
    public static class ApiException extends Exception {

        /**
         * code
         */
        public Integer code;

        /**
         * message
         */
        public String message;

        /**
         * Instantiates a new Api exception.
         *
         * @param throwable the throwable
         * @param code      the code
         */
        public ApiException(Throwable throwable, int code) {
            // Passing the cause makes getMessage() return the cause's toString(), which differs
            // from the public message field that parse fills in.
            super(throwable);
            // message stays null until the caller assigns it.
            this.code = code;
        }

        /**
         * Instantiates a new Api exception.
         *
         * @param message the message
         */
        public ApiException(String message) {
            // code stays null with this constructor.
            this.message = message;
        }


    }

    /**
     * 包装异常
     */
    public static class WrappedException extends Exception {

        /**
         * code
         */
        public int code;

        /**
         * message
         */
        public String message;

        /**
         * Instantiates a new Wrapped exception.
         *
         * @param throwable the throwable
         * @param code      the code
         */
        public WrappedException(Throwable throwable, int code) {
            super(throwable);
            // message is not set here and has to be assigned by the caller.
            this.code = code;
        }
    }

    /**
     * 需要捕获的code列表
     */
    public static final int[] ignoredCodes = new int[]{410026,410027,410025};

    /**
     * 是否是指定不吐司的code码
     */
    public static boolean isIgnoredCode(int code){
        // Linear scan of ignoredCodes: 410027 returns true, while 410037 returns false since it is
        // only excluded from the toast in parse.
        for (int ignoredCode : ignoredCodes) {
            if (ignoredCode == code) {
                return true;
            }
        }
        return false;
    }
}
