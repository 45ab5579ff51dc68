// Stand-in for React Native's JavaScriptExecutorFactory (the engine's runtime is native and doesn't load on the JVM): there is no JS engine, so it has no members.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
}
