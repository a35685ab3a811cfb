/*
 * Turns the error body of a failed Retrofit response into an ErrorResponse, using the converter
 * registered on the application's shared Retrofit instance. An IOException during conversion
 * yields an empty ErrorResponse instead of an exception.
 */
package cz.alrenex.androidskeleton.utils;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.response.ErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public final class ErrorResponseParser {

    public static ErrorResponse parseErrorResponse(final Response<?> response) {
        final App sApp = App.getInstance();
        final Converter<ResponseBody, ErrorResponse> tmp =
                sApp.retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        ErrorResponse errorResponse;
        try {
            errorResponse = tmp.convert(response.errorBody());
        } catch (IOException e) {
            errorResponse = new ErrorResponse();
        }

        return errorResponse;
    }

}
