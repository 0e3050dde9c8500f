/*
 * Runs app startup initializers in dependency order and caches each result by class.
 * discoverAndInitialize collects root classes from a metadata bundle and passes each one to
 * doInitialize. doInitialize first creates every dependency that is not yet initialized, then
 * calls create on the class itself. A shared in-progress set detects cycles, and the initialized
 * map makes repeat requests return the first result.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.garvelor.app.photosurprise.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object instanceLock = new Object();
    public final Context appContext;
    /**
     * Holds the roots found by discoverAndInitialize and is never cleared, so roots from earlier
     * calls are walked again; the initialized cache turns those repeat walks into lookups.
     */
    public final HashSet initializing;
    public final HashMap initialized = new HashMap();

    /**
     * hashSet holds the classes whose initialization is in progress on the current path. If A
     * depends on B and B depends on A, A is added, then B, then A is reached again and the cycle
     * error is thrown.
     */
    public final Object doInitialize(Class cls, HashSet hashSet) {
        Object result;
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (!this.initialized.containsKey(cls)) {
                // The class is marked before its dependencies are walked, so reaching it again
                // from below counts as a cycle.
                hashSet.add(cls);
                try {
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!this.initialized.containsKey(dependency)) {
                                // A cycle found in a nested call is thrown inside the try below,
                                // so it reaches the caller wrapped in StartupException.
                                doInitialize(dependency, hashSet);
                            }
                        }
                    }
                    result = initializer.create(this.appContext);
                    // The class is removed from the in-progress set only after success; on failure
                    // it stays there.
                    hashSet.remove(cls);
                    this.initialized.put(cls, result);
                } catch (Throwable th) {
                    // Any failure, including reflection errors from the no-argument constructor,
                    // is wrapped in StartupException.
                    throw new StartupException(th);
                }
            } else {
                result = this.initialized.get(cls);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.initializing = new HashSet();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A bundle key becomes a root only if its value equals the androidx_startup string and the
     * named class is an Initializer. Other classes are skipped silently, and a null bundle does nothing.
     */
    public final void discoverAndInitialize(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.initializing.add(cls);
                        }
                    }
                }
                // Roots run only after the whole bundle is scanned. HashSet order is unspecified,
                // so any ordering between roots comes only from their declared dependencies.
                Iterator it = this.initializing.iterator();
                while (it.hasNext()) {
                    doInitialize((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
