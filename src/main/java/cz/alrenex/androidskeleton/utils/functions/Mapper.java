/*
 * A single-method function from a T to an R, usable as a lambda.
 */
package cz.alrenex.androidskeleton.utils.functions;

/**
 * Turns one value into another.
 */
public interface Mapper<T, R> {

    R call(T t);
}
