package com.minevo.wmpos.data.remote.retrofit;

import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.exception.ApiException;

import io.reactivex.functions.Function;

/**
 * Passes a successful answer on and turns an unsuccessful one (code not 0) into an
 * {@link ApiException} carrying the server's code and message.
 */
public class ServerResponseFunction<T extends WrapperResponseEntity<?>> implements Function<T, T> {
    @Override
    public T apply(T response) throws Exception {
        if (!response.isSuccessful()) {
            ApiException ex = new ApiException(new RuntimeException(response.getMessage()), response.getCode());
            ex.setMessage(response.getMessage());
            throw ex;
        }
        return response;
    }
}
