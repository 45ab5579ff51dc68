// Stand-in for React Native's JSIModulePackage (the engine's runtime is native and doesn't load on the JVM): there is no JSI, so it has no members.
package com.facebook.react.bridge;

public interface JSIModulePackage {
}
