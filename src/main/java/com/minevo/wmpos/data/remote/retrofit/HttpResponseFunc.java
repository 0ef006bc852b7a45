/*
 * Maps any error of a cloud request to an ApiException by testing the error type in a fixed order.
 * apply serves onErrorResumeNext and re-emits the mapped error, while RxSubscriber calls
 * handleException directly. Only the HTTP branch reads a response body; the other branches pick a
 * local code and a fixed message.
 */
package com.minevo.wmpos.data.remote.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.minevo.wmpos.exception.ApiException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns any error of a cloud request into an {@link ApiException} with a code, so that subscribers
 * get it in {@link RxSubscriber#onError(ApiException)}. An ApiException passes unchanged; an HTTP
 * error takes the code and message of its JSON body, else the HTTP status.
 */
public class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
    /**
     * Local codes for failures that carry no server code; they share ApiException.code with server
     * codes and HTTP statuses.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    @Override
    public Observable<T> apply(Throwable throwable) {
        // Emits an error instead of recovering, so the subscriber still ends in onError, now with
        // an ApiException.
        return Observable.error(handleException(throwable));
    }

    public static ApiException handleException(Throwable e) {
        // Errors already mapped, such as those ServerResponseFunction throws, keep their server
        // code and message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, httpException.code());
            ex.setMessage("服务器错误(" + httpException.code() + ")");
            try {
                ResponseBody body = httpException.response() == null ? null : httpException.response().errorBody();
                // The error body is read once here. Example: status 401 with body
                // {"code":20,"message":"x"} ends with code 20 and message x; a body that is not a
                // JSON object keeps 401 and 服务器错误(401).
                JsonElement json = body == null ? null : JsonParser.parseString(body.string());
                if (json != null && json.isJsonObject()) {
                    JsonObject o = json.getAsJsonObject();
                    // Code is read before message, so if a non-numeric code throws here, the
                    // message also stays the status text.
                    if (o.has("code") && !o.get("code").isJsonNull()) ex.code = o.get("code").getAsInt();
                    if (o.has("message") && !o.get("message").isJsonNull()) ex.setMessage(o.get("message").getAsString());
                }
            } catch (Exception ignored) {
                // the body is not the server's JSON: keep the HTTP status
            }
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setMessage("数据解析错误");
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            ex = new ApiException(e, TIMEOUT_ERROR);
            ex.setMessage("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setMessage("网络连接失败");
        } else {
            ex = new ApiException(e, UNKNOWN);
            // The constructor already copied the cause's message, so the generic text is used only
            // when the cause had none.
            if (ex.message == null) ex.setMessage("未知错误");
        }
        return ex;
    }
}
