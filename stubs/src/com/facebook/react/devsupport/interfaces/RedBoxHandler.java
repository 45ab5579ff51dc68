// Stand-in for React Native's RedBoxHandler (the engine's runtime is native and doesn't load on the JVM): there is no red box, so it has no members.
package com.facebook.react.devsupport.interfaces;

public interface RedBoxHandler {
}
