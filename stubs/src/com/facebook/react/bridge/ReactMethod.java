// Stand-in for React Native's @ReactMethod (the engine's runtime is native and doesn't load on the JVM): marks the methods CatalystInstanceImpl.callNativeMethod may call.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
