// Stand-in for React Native's JavaScriptModule (the engine's runtime is native and doesn't load on the JVM): marks interfaces whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
