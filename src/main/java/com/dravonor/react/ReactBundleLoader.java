/*
 * Creates one shared React Native host, loads a base bundle into it, and then loads per-module
 * script bundles on top of it. initInstance runs on a pool thread and builds the host from one of
 * three sources: the local debug entry, an assets bundle copied into the cache directory, or a zip
 * that is downloaded and unpacked there. readySemaphore is released when the React context
 * finishes initialising or when the base download gives up. fetchReactInstance waits on that
 * semaphore off the main thread and hands the manager to a ReactLoadCallback. scriptPaths
 * remembers each module's loaded file, so later loadReactBundle calls only re-run that script on
 * the main thread.
 */
package com.dravonor.react;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.DefaultNativeModuleCallExceptionHandler;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.common.LifecycleState;
import com.normebex.baselib.util.FileUtil;
import com.dravonor.common.service.AppServices;
import com.dravonor.common.util.ThreadPoolManager;
import com.dravonor.common.util.ZipUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Semaphore;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ReactBundleLoader {

    /**
     * URL of the module's zip. setModuleInfo sets it, and ReactLoadCallback reads it when loadType
     * is neither LOCAL nor ASSETS.
     */
    String bundleUrl;
    String moduleName;
    /**
     * Assigned in buildInstanceManager. The exception handler may set it back to null, which turns
     * isReady false.
     */
    ReactNativeHost nativeHost;
    private String entryName = "index";
    /**
     * Base bundle name. setBundleConfig replaces it only with a non-empty value, so it is never
     * empty.
     */
    private String bundleName = "platform.android.bundle";
    private final Application application;
    LoadType loadType = LoadType.FILE;

    /**
     * Starts with no permits. It is released when the React context initialises or when the base
     * download ends without a bundle, waking a thread blocked in awaitReady.
     */
    private final Semaphore readySemaphore = new Semaphore(0);
    /**
     * Written only by onReactContextInitialized. Together with a non-null nativeHost it makes
     * isReady true.
     */
    private boolean ready = false;
    /**
     * Maps each module name to the script file loaded for it. A LOCAL load stores null here, which
     * hasScript still counts as present.
     */
    private final Map<String, String> scriptPaths = new HashMap<>();
    private String remoteUrl;
    /**
     * Main-thread handler, used to start the React context and to deliver listener notifications.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lets only one thread at a time check nativeHost and start building it.
     */
    private final Object lock = new Object();

    public ReactBundleLoader(Application application) {
        this.application = application;
    }

    /**
     * Does nothing once nativeHost exists. LOCAL builds at once from the library's default bundle.
     * A non-ASSETS type with a remoteUrl downloads first and builds from the unzipped path. Every
     * other case copies the assets bundle into the cache directory and builds from that copy.
     */
    private void initInstance(BundleListener listener) {
        synchronized (lock) {
            if (nativeHost != null) {
                return;
            }
            // If the default handler rethrows, that is caught here and the message is shown as a
            // toast. If it returns normally, nativeHost is cleared so the loader no longer reports
            // ready.
            NativeModuleCallExceptionHandler exceptionHandler = new DefaultNativeModuleCallExceptionHandler() {
                @Override
                public void handleException(Exception e) {
                    try {
                        super.handleException(e);
                        nativeHost = null;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Toast.makeText(application, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            if (loadType != LoadType.LOCAL) {
                if (loadType != LoadType.ASSETS && !TextUtils.isEmpty(remoteUrl)) {
                    // Here onFailure carries the absolute path of the unpacked bundle and builds
                    // from it. onDismiss means no bundle was obtained, so the waiting thread is
                    // released while isReady is still false.
                    downloadBundle(remoteUrl, bundleName, new ReactLoadListener() {
                        @Override
                        public void onDismiss() {
                            readySemaphore.release();
                        }

                        @Override
                        public void onFailure(String bundleAssetName) {
                            buildInstanceManager(application, bundleAssetName, entryName, exceptionHandler);
                        }
                    });
                    // The lock is released before the download completes. The build then happens
                    // on the HTTP callback thread.
                    return;
                }
                // The copy is needed because getJSBundleFile resolves a relative bundleName inside
                // the cache bundle directory, not inside assets.
                copyAssetToCache(bundleName);
            }
            buildInstanceManager(application, bundleName, entryName, exceptionHandler);
        }
    }

    /**
     * The anonymous host captures the bundleName and entryName parameters, which shadow the
     * fields, so a downloaded build sees the absolute path passed in. loadType, by contrast, is
     * read from the field on every call. getReactInstanceManager creates the manager immediately,
     * the context is started on the main thread, and readiness is signalled through the event
     * listener.
     */
    private void buildInstanceManager(Application application, String bundleName, String entryName, NativeModuleCallExceptionHandler exceptionHandler) {
        ReactInstanceManager manager = (nativeHost = new ReactNativeHost(application) {
            @Override
            protected ReactInstanceManager createReactInstanceManager() {
                ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START);
                // The builder uses this host's overrides plus the custom exception handler and an
                // initial BEFORE_CREATE lifecycle state.
                ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                        .setApplication(getApplication())
                        .setJSMainModulePath(getJSMainModuleName())
                        .setUseDeveloperSupport(getUseDeveloperSupport())
                        .setRedBoxHandler(getRedBoxHandler())
                        .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                        .setUIImplementationProvider(getUIImplementationProvider())
                        .setJSIModulesPackage(getJSIModulePackage())
                        .setNativeModuleCallExceptionHandler(exceptionHandler)
                        .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
                List<ReactPackage> packages = getPackages();
                for (ReactPackage reactPackage : packages) {
                    builder.addPackage(reactPackage);
                }
                String jsBundleFile = getJSBundleFile();
                // Non-LOCAL types always return a path from getJSBundleFile. The asset-name branch
                // is therefore reached only when the LOCAL super call returns null.
                if (jsBundleFile != null) {
                    builder.setJSBundleFile(jsBundleFile);
                } else {
                    builder.setBundleAssetName(Assertions.assertNotNull(getBundleAssetName()));
                }
                ReactInstanceManager instanceManager = builder.build();
                ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END);
                return instanceManager;
            }

            @Override
            protected String getBundleAssetName() {
                if (loadType == LoadType.LOCAL) {
                    return super.getBundleAssetName();
                } else {
                    return bundleName;
                }
            }

            @Nullable
            @Override
            protected String getJSBundleFile() {
                // An absolute name, such as the unzipped download, is used as it is. A relative
                // one maps into the cache bundle directory, e.g. platform.android.bundle becomes
                // cacheDir/jsBundle/platform.android.bundle. getBundleFile creates an empty file
                // when it is missing, even in LOCAL mode.
                File bundleFile = new File(bundleName);
                if (!bundleFile.isAbsolute()) {
                    bundleFile = getBundleFile(bundleName);
                }
                if (loadType == LoadType.LOCAL) {
                    return super.getJSBundleFile();
                } else {
                    return bundleFile.getAbsolutePath();
                }
            }

            @Override
            protected String getJSMainModuleName() {
                if (loadType == LoadType.LOCAL) {
                    // LOCAL uses a fixed debug entry module name instead of entryName.
                    return "MultiDenugEntry";
                } else {
                    return entryName;
                }
            }

            @Override
            protected List<ReactPackage> getPackages() {
                // Autolinked packages plus the app's own native module packages. Each call creates
                // new package instances.
                List<ReactPackage> packages = new PackageList(this).getPackages();
                packages.add(new JSMqttServerPackage());
                packages.add(new JSTokenServerPackage());
                packages.add(new NativeControllerPackage());
                packages.add(new JSParamSort());
                packages.add(new HouseManagePackage());
                packages.add(new CommonDialogPackage());
                packages.add(new NativeViewPackage());
                return packages;
            }

            @Override
            public boolean getUseDeveloperSupport() {
                return AppServices.getBootstrapService().isReactLocalDebug();
            }
        }).getReactInstanceManager();
        // createReactContextInBackground has to be started from the UI thread, hence the post.
        // Context creation then continues off the main thread.
        mainHandler.post(manager::createReactContextInBackground);
        manager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                // ready is set before the release, so a thread woken in awaitReady sees isReady as
                // true.
                ready = true;
                readySemaphore.release();
            }
        });
    }

    /**
     * synchronized, so waiters queue up. The first waiter takes the permit, and a later one
     * rechecks isReady and returns without blocking once the context is up. An interrupt just
     * returns, and the caller then finds isReady false.
     */
    private synchronized void awaitReady() {
        try {
            if (!isReady()) {
                readySemaphore.acquire();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies an asset into the cache bundle directory only when the target is missing or empty, so
     * an empty placeholder made by getBundleFile is refilled. Data goes to a .tmp file that is
     * renamed at the end, so a partial copy never sits under the final name. A missing asset or
     * any other IOException is rethrown as a NullPointerException whose message names the file.
     */
    final void copyAssetToCache(String filename) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File file = new File(getBundleDir(), filename);
            if (!file.exists() || file.length() == 0) {
                File temp = new File(getBundleDir(), filename + ".tmp");
                inputStream = application.getAssets().open(filename);
                outputStream = new FileOutputStream(temp);
                int read;
                byte[] bytes = new byte[1024];
                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }
                outputStream.flush();
                // The streams are closed before the rename. closeQuietly in finally covers the
                // error path, and closing an already closed stream again does no harm.
                outputStream.close();
                inputStream.close();
                temp.renameTo(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new NullPointerException("请检查assets目录是否存在" + filename + "文件");
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Closes the stream and ignores a null argument or an IOException. Used in finally blocks.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Uses the cacheDir/jsBundle subdirectory. If it cannot be created, the cache directory itself
     * is used instead.
     */
    private File getBundleDir() {
        File file = new File(application.getCacheDir(), "jsBundle");
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.exists()) {
            file = application.getCacheDir();
        }
        return file;
    }

    /**
     * Returns the File even when creating it fails. A newly created file stays empty until
     * something writes to it.
     */
    final File getBundleFile(String bundleName) {
        File dir = getBundleDir();
        File bundle = new File(dir, bundleName);
        if (!bundle.exists()) {
            try {
                bundle.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    private void organizeImages(File targetDir) {
        try {
            File assets = new File(targetDir, "assets/imgs");
            if (!assets.exists()) {
                return;
            }
            File mdpi = new File(targetDir, "drawable-mdpi");
            File xhdpi = new File(targetDir, "drawable-xhdpi");
            File xxhdpi = new File(targetDir, "drawable-xxhdpi");
            if (!mdpi.exists()) {
                mdpi.mkdirs();
            }
            if (!xhdpi.exists()) {
                xhdpi.mkdirs();
            }
            if (!xxhdpi.exists()) {
                xxhdpi.mkdirs();
            }
            File[] files = assets.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                String name = file.getName();
                if (!name.endsWith(".png")) {
                    continue;
                }
                File target;
                if (name.contains("@3x")) {
                    name = "imgs_" + name.substring(0, name.indexOf("@3x")) + ".png";
                    target = new File(xxhdpi, name);
                } else if (name.contains("@2x")) {
                    name = "imgs_" + name.substring(0, name.indexOf("@2x")) + ".png";
                    target = new File(xhdpi, name);
                } else {
                    name = "imgs_" + name.substring(0, name.indexOf(".")) + ".png";
                    target = new File(mdpi, name);
                }
                FileUtil.copyFile(file, target);
            }
            // The parent of assets/imgs is targetDir/assets, so this removes the whole unpacked
            // assets tree once its images are copied.
            if (assets.getParentFile() != null) {
                FileUtil.deleteDirectory(assets.getParentFile().getAbsolutePath());
            }
            // Density folders that received no images are removed again.
            File[] mdpiChilds = mdpi.listFiles();
            if (mdpiChilds == null || mdpiChilds.length <= 0) {
                FileUtil.deleteDirectory(mdpi.getAbsolutePath());
            }
            File[] xhdpiChilds = xhdpi.listFiles();
            if (xhdpiChilds == null || xhdpiChilds.length <= 0) {
                FileUtil.deleteDirectory(xhdpi.getAbsolutePath());
            }
            File[] xxhdpiChilds = xxhdpi.listFiles();
            if (xxhdpiChilds == null || xxhdpiChilds.length <= 0) {
                FileUtil.deleteDirectory(xxhdpi.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports success through listener.onFailure with the bundle's absolute path, and that
     * includes a cache hit. Every other outcome calls onDismiss: an empty URL, a network error, a
     * null body, a bad zip or a missing bundle file. For a cache hit or an empty URL the callbacks
     * run on the caller's thread; otherwise they run on OkHttp's thread.
     */
    final void downloadBundle(final String remoteUrl, final String bundleName, final ReactLoadListener listener) {
        if (TextUtils.isEmpty(remoteUrl)) {
            listener.onDismiss();
            return;
        }

        // The cache key comes from the last two path segments. A URL ending in /1.2/home.zip gives
        // surfix 120 and name home.zip, so the cache folder is jsBundle/120_home. A URL with fewer
        // than two segments throws here.
        final String[] split = remoteUrl.split("/");
        final String name = split[split.length - 1];
        String surfix = split[split.length - 2].replace(".", "");
        File cache = new File(getBundleDir(), surfix + "_" + name.split("\\.")[0]);
        // An existing unpacked folder is reused without checking that bundleName is inside it.
        if (cache.exists()) {
            listener.onFailure(new File(cache, bundleName).getAbsolutePath());
            return;
        }

        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(remoteUrl)
                .get().build();
        Call call = httpClient.newCall(request);
        // The call is asynchronous, and both callback methods run on OkHttp's dispatcher thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDismiss();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream is = body.byteStream();
                    // The zip is saved as, for example, 120_home.zip in the bundle directory.
                    // getBundleFile creates it empty, and the stream then overwrites it.
                    File file = getBundleFile(surfix + "_" + name);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        byte[] b = new byte[1024];
                        int len;
                        while ((len = is.read(b)) != -1) {
                            fos.write(b, 0, len);
                            long total = body.contentLength();
                        }
                        fos.flush();
                        fos.close();
                        is.close();
                    } finally {
                        closeQuietly(fos);
                        response.close();
                    }

                    // The unpack folder name is the zip name up to its first dot, e.g. 120_home,
                    // which matches the folder the cache check above looks for.
                    String zipName = file.getName().split("\\.")[0];
                    File unzipFile = new File(getBundleDir(), zipName);
                    try {
                        ZipUtils.unzip(file, unzipFile);
                    } catch (IOException e) {
                        // A broken zip fails the load (and leaves no partial copy for the cache check).
                        file.delete();
                        FileUtil.deleteDirectory(unzipFile.getAbsolutePath());
                        listener.onDismiss();
                        return;
                    }
                    // The zip is deleted only after a successful unpack. From then on the unpacked
                    // folder serves as the cache.
                    file.delete();
                    organizeImages(unzipFile);
                    // For example, 120_home/platform.android.bundle is reported if present.
                    File bundle = new File(unzipFile, bundleName);
                    if (bundle.exists()) {
                        listener.onFailure(bundle.getAbsolutePath());
                    } else {
                        listener.onDismiss();
                    }
                } else {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * True for any recorded module, including one whose stored path is null.
     */
    public boolean hasScript(String moduleName) {
        return scriptPaths.containsKey(moduleName);
    }

    /**
     * bundleName can never be empty, since setBundleConfig keeps the default over an empty value.
     * In effect this check catches a missing setModuleInfo.
     */
    public void checkConfig() {
        Objects.requireNonNull(application, "============Application为空，请先初始化===========");
        if (TextUtils.isEmpty(bundleName) || TextUtils.isEmpty(moduleName)) {
            throw new NullPointerException("============基础模块或者业务模块未赋值===========");
        }
    }

    public void putScriptPath(String moduleName, String localPahth) {
        scriptPaths.put(moduleName, localPahth);
    }

    /**
     * Both parts are needed: nativeHost exists before its context is ready, and the exception
     * handler can clear nativeHost after ready became true.
     */
    public boolean isReady() {
        return nativeHost != null && ready;
    }

    public ReactBundleLoader setModuleInfo(String moduleName, String bundleUrl) {
        this.moduleName = moduleName;
        this.bundleUrl = bundleUrl;
        return this;
    }

    /**
     * A null or empty remote makes loads that are neither LOCAL nor ASSETS copy the base bundle
     * from assets instead of downloading it.
     */
    public ReactBundleLoader setBundleConfig(String bundleName, String remote) {
        if (!TextUtils.isEmpty(bundleName)) {
            this.bundleName = bundleName;
        }
        this.remoteUrl = remote;
        return this;
    }

    public ReactBundleLoader setEntryName(String entryName) {
        this.entryName = entryName;
        return this;
    }

    public ReactBundleLoader setLoadType(LoadType type) {
        this.loadType = type;
        return this;
    }

    /**
     * Delivers the manager on a pool thread, and a null listener is ignored. If the loader is not
     * ready when called, the task waits in awaitReady and checks again, calling onDestroy if the
     * host is still not ready.
     */
    public void fetchReactInstance(ReactManagerListener managerListener) {
        if (managerListener == null) {
            return;
        }
        Runnable runnable;
        if (!isReady()) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    awaitReady();
                    if (!isReady()) {
                        managerListener.onDestroy();
                    } else {
                        managerListener.onManagerReady(nativeHost.getReactInstanceManager());
                    }
                }
            };
        } else {
            runnable = new Runnable() {
                @Override
                public void run() {
                    managerListener.onManagerReady(nativeHost.getReactInstanceManager());
                }
            };
        }
        ThreadPoolManager.getInstance().execute(runnable);
    }

    /**
     * On a module's first load, this checks the config, builds the host on a pool thread, and lets
     * ReactLoadCallback wait for it and load the module's own bundle. On later loads, with a
     * recorded entry, the recorded script runs again in the current React context on the main
     * thread and then onReady is called. A null path, stored by LOCAL, only calls onReady.
     */
    public void loadReactBundle(BundleListener listener) {
        if (hasScript(moduleName)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String localPath = getScriptPath(moduleName);
                    ReactInstanceManager manager = nativeHost.getReactInstanceManager();
                    if (!TextUtils.isEmpty(localPath)) {
                        ReactContext currentContext = (ReactContext) manager.getCurrentReactContext();
                        // A missing React context fails here with a NullPointerException before
                        // any script is loaded.
                        Objects.requireNonNull(currentContext);
                        CatalystInstanceImpl impl = (CatalystInstanceImpl) currentContext.getCatalystInstance();
                        impl.loadScriptFromFile(localPath, localPath, false);
                    }
                    listener.onReady(nativeHost, manager, localPath);
                }
            });
        } else {
            checkConfig();
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    initInstance(listener);
                }
            });
            // The fetch task blocks on readySemaphore until the build signals, so it may start
            // before or after the initInstance task.
            fetchReactInstance(new ReactLoadCallback(this, listener));
        }
    }

    public String getScriptPath(String moduleName) {
        return scriptPaths.get(moduleName);
    }
}
