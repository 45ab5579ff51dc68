// Stand-in for React Native's UIImplementationProvider (the engine's runtime is native and doesn't load on the JVM): there is no UI manager, so it has no members.
package com.facebook.react.uimanager;

public class UIImplementationProvider {
}
