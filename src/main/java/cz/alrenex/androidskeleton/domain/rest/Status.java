/*
 * HTTP status codes compared against response codes; BadRequestAction checks BAD_REQUEST.
 */
package cz.alrenex.androidskeleton.domain.rest;

public interface Status {
    int BAD_REQUEST = 400;
    int UNAUTHORIZED = 401;
    int UNPROCESSABLE_ENTITY = 422;
}
