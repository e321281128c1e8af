/*
 * Collects visibility sources for a lifecycle owner and the scopes around it, then combines them
 * into one answer. getLifecycleStateProviders picks the owner, its host Activity where one is
 * known, and the process-wide owner, and wraps each in a weak reference. Owners that do not report
 * visibility themselves get a BasicLifecycleObserver registered on their lifecycle.
 * isVisibleToUser then requires every provider that is still reachable to report visible.
 */
package com.mirovel.android.core.base.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.mirovel.android.core.base.FLog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class LifecycleUtils {

    /**
     * Created lazily by getProcessLifecycleStateProvider and reused by all later calls, so the
     * process lifecycle gets a single observer.
     */
    private static WeakReference<LifecycleStateProvider> processLifecycleStateProvider;

    public static Set<WeakReference<LifecycleStateProvider>> getLifecycleStateProviders(LifecycleOwner lifecycleOwner) {

        Set<WeakReference<LifecycleStateProvider>> lifecycleStateProviders = new HashSet();

        // Any exception leaves the set holding whatever was added before it. For example, a
        // Fragment with no Activity makes the second lookup throw, so the result holds only the
        // Fragment's provider.
        try {

            if (lifecycleOwner instanceof ProcessLifecycleOwner) {
                lifecycleStateProviders.add(getProcessLifecycleStateProvider());

            } else if (lifecycleOwner instanceof Activity) {
                lifecycleStateProviders.add(getLifecycleStateProvider(lifecycleOwner));
                lifecycleStateProviders.add(getProcessLifecycleStateProvider());

            } else if (lifecycleOwner instanceof Fragment) {
                lifecycleStateProviders.add(getLifecycleStateProvider(lifecycleOwner));
                lifecycleStateProviders.add(getLifecycleStateProvider(((Fragment) lifecycleOwner).getActivity()));
                lifecycleStateProviders.add(getProcessLifecycleStateProvider());

            } else if (lifecycleOwner instanceof LifecycleParentActivityProvider) {
                lifecycleStateProviders.add(getLifecycleStateProvider(lifecycleOwner));

                Activity parentActivity = ((LifecycleParentActivityProvider) lifecycleOwner).getParentActivity();
                if (parentActivity instanceof LifecycleOwner) {
                    lifecycleStateProviders.add(getLifecycleStateProvider((LifecycleOwner) parentActivity));
                }

                lifecycleStateProviders.add(getProcessLifecycleStateProvider());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // An owner of any other type yields an empty set, which isVisibleToUser reports as
        // visible.
        return lifecycleStateProviders;
    }

    private static WeakReference<LifecycleStateProvider> getLifecycleStateProvider(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner instanceof LifecycleStateProvider) {
            return new WeakReference(lifecycleOwner);
        }

        // Each call for a plain owner registers a new observer, so repeated lookups on the same
        // owner add more observers to its lifecycle.
        BasicLifecycleObserver basicLifecycleObserver = new BasicLifecycleObserver(lifecycleOwner.getClass().getSimpleName());
        lifecycleOwner.getLifecycle().addObserver(basicLifecycleObserver);
        return new WeakReference(basicLifecycleObserver);
    }

    public static WeakReference<LifecycleStateProvider> getProcessLifecycleStateProvider() {
        if (processLifecycleStateProvider == null) {
            processLifecycleStateProvider = getLifecycleStateProvider(ProcessLifecycleOwner.get());
        }
        return processLifecycleStateProvider;
    }

    public static boolean isVisibleToUser(Set<WeakReference<LifecycleStateProvider>> lifecycleStateProviders) {
        if (lifecycleStateProviders == null) {
            // Null input counts as not visible, unlike an empty set.
            return false;
        }
        FLog.d("LifecycleUtils", "Number of lifecyclestateproviders: " + lifecycleStateProviders.size());

        boolean result = true;
        for (WeakReference<LifecycleStateProvider> weakReference : lifecycleStateProviders) {
            LifecycleStateProvider provider = weakReference.get();
            // Providers that have already been collected are skipped rather than counted as
            // hidden.
            if (provider != null) {
                if (provider instanceof BasicLifecycleObserver) {
                    FLog.i("LifecycleUtils", "Provider: " + ((BasicLifecycleObserver) provider).getSourceName() + " - isVisible: " + provider.isVisibleToUser());
                } else {
                    FLog.i("LifecycleUtils", "Provider: " + provider.getClass().getSimpleName() + " - isVisible: " + provider.isVisibleToUser());
                }
                // Once false, the result stays false, but the loop still visits every provider so
                // that each one is logged. Example: a visible Activity with a hidden process gives
                // false.
                if (!result || !provider.isVisibleToUser()) {
                    result = false;
                }
            }
        }


        return result;
    }
}
