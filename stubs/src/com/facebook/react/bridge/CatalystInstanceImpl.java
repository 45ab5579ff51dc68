// Stand-in for React Native's CatalystInstanceImpl (the engine's runtime is native and doesn't load on the JVM): reads the scripts it is given without running them, and lets a caller act as JS through callNativeMethod.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalystInstanceImpl {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final List<String> mLoadedScripts = new CopyOnWriteArrayList<>();

    public CatalystInstanceImpl(Collection<NativeModule> nativeModules) {
        for (NativeModule module : nativeModules) {
            mNativeModules.put(module.getName(), module);
        }
    }

    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        try {
            Files.readAllBytes(Paths.get(fileName));
        } catch (IOException | RuntimeException e) {
            throw new RuntimeException("Could not load script " + fileName, e);
        }
        mLoadedScripts.add(sourceURL);
    }

    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        try (InputStream in = assetManager.open(assetURL.replaceFirst("^assets://", ""))) {
            while (in.read(new byte[8192]) != -1) {
                // read to the end, as the engine would
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not load script " + assetURL, e);
        }
        mLoadedScripts.add(assetURL);
    }

    /** Stand-in hook: source URLs of the scripts read so far, oldest first. */
    public List<String> getLoadedScripts() {
        return new ArrayList<>(mLoadedScripts);
    }

    public @Nullable String getSourceURL() {
        return mLoadedScripts.isEmpty() ? null : mLoadedScripts.get(mLoadedScripts.size() - 1);
    }

    public @Nullable NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    public Collection<NativeModule> getNativeModules() {
        return new ArrayList<>(mNativeModules.values());
    }

    /**
     * Stand-in hook for what JS does: calls the @ReactMethod named methodName, taking args.length
     * arguments, on the module JS knows as moduleName, on the calling thread; returns its result.
     */
    public @Nullable Object callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = mNativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(module, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                            : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }
}
