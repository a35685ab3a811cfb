package cz.alrenex.androidskeleton.di;

/**
 * Module slot of the component's builder; it provides nothing.
 */
public class ExtraModule {
}
