package com.mirovel.android.core.view.screenview;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.mirovel.android.core.base.FLog;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A stack of screens. Its top screen is the one shown in the manager's container while this
 * history is current; the screens below it stay created but detached, and a screen removed from
 * the stack is destroyed.
 */
public class History {

    private static int screenCounter;

    private String id;
    private HistoryManager historyManager;
    private List<ScreenView> stack = new ArrayList<>();
    // Set while a screen's constructor runs, so a back committed from there drops that screen.
    private boolean creating;
    private boolean backWhileCreating;

    History(String id, HistoryManager historyManager) {
        this.id = id;
        this.historyManager = historyManager;
    }

    public String getId() {
        return id;
    }

    /**
     * Pushes a new screen of the class on commit, unless fromStack, clearTop or clearAll say
     * otherwise.
     */
    public GoTo goTo(Class<? extends ScreenView> screenClass) {
        return new GoTo(screenClass);
    }

    /**
     * Makes this history current and shows its top screen on commit.
     */
    public Resume resume() {
        return new Resume();
    }

    /**
     * Pops the top screen on commit. The root screen is never popped.
     */
    public Back back() {
        return new Back();
    }

    /**
     * The top screen handles back first. Otherwise the top is popped, as long as it is not the
     * root. False when nothing was done.
     */
    public boolean onBackPressed() {
        ScreenView top = top();
        if (top == null) {
            return false;
        }
        if (top.onBackPressed()) {
            return true;
        }
        return pop(null);
    }

    ScreenView top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    List<ScreenView> screens() {
        return new ArrayList<>(stack);
    }

    private boolean pop(Bundle result) {
        if (stack.size() < 2) {
            return false;
        }
        ScreenView removed = stack.remove(stack.size() - 1);
        if (result != null) {
            top().onScreenResult(result);
        }
        show(removed, ScreenView.ScreenAttachSource.BACK, ScreenView.ScreenDetachSource.BACK);
        removed.callStackRemove(true);
        return true;
    }

    /**
     * Makes this history current, takes previousTop out of the container if it is no longer the
     * top, and attaches the top unless it is already there.
     */
    private void show(ScreenView previousTop, ScreenView.ScreenAttachSource attachSource, ScreenView.ScreenDetachSource detachSource) {
        historyManager.makeCurrent(this);
        ViewGroup container = historyManager.getContainer();
        ScreenView top = top();
        if (previousTop != null && previousTop != top) {
            previousTop.callDetach(container, detachSource);
        }
        if (top != null && top.getParent() != container) {
            top.callAttach(container, attachSource);
            historyManager.onScreenShown(top);
        }
    }

    /**
     * Returns null when the screen committed a back from its constructor; that screen is
     * destroyed at once.
     */
    private ScreenView create(Class<? extends ScreenView> screenClass, Bundle extras) {
        creating = true;
        backWhileCreating = false;
        ScreenView screenView;
        try {
            screenView = instantiate(screenClass, extras);
        } finally {
            creating = false;
        }
        if (backWhileCreating) {
            screenView.callStackRemove(false);
            return null;
        }
        screenView.callStackAdd(true);
        return screenView;
    }

    /**
     * Screens are built through their (ScreenProperties, Bundle) constructor. One that fails is
     * replaced by the manager's error screen.
     */
    private ScreenView instantiate(Class<? extends ScreenView> screenClass, Bundle extras) {
        ScreenProperties screenProperties = new ScreenProperties(historyManager.getActivity(), historyManager.getScreenDialog(),
                historyManager, this, historyManager.isDebuggable(), ++screenCounter);
        try {
            Constructor<? extends ScreenView> constructor = screenClass.getDeclaredConstructor(ScreenProperties.class, Bundle.class);
            constructor.setAccessible(true);
            return constructor.newInstance(screenProperties, extras);
        } catch (Exception e) {
            FLog.exception("History", e);
            Class<? extends ScreenView> errorScreenClass = historyManager.getErrorScreenClass();
            if (errorScreenClass == null || errorScreenClass == screenClass) {
                throw new IllegalStateException("Screen cannot be created: " + screenClass.getName(), e);
            }
            return instantiate(errorScreenClass, extras);
        }
    }

    private int lastIndexOf(Class<? extends ScreenView> screenClass) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == screenClass) {
                return i;
            }
        }
        return -1;
    }

    Bundle save() {
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<Bundle> arguments = new ArrayList<>();
        for (ScreenView screenView : stack) {
            classes.add(screenView.getClass().getName());
            arguments.add(screenView.callSavedInstanceState());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("CLASSES", classes);
        bundle.putParcelableArrayList("ARGUMENTS", arguments);
        return bundle;
    }

    /**
     * Rebuilds a saved stack from its classes and arguments. Nothing is shown until a commit.
     */
    void restore(Bundle saved) {
        if (saved == null) {
            return;
        }
        List<String> classes = saved.getStringArrayList("CLASSES");
        List<Bundle> arguments = saved.getParcelableArrayList("ARGUMENTS");
        for (int i = 0; i < classes.size(); i++) {
            try {
                Bundle argument = arguments.get(i);
                argument.setClassLoader(getClass().getClassLoader());
                ScreenView screenView = create(Class.forName(classes.get(i)).asSubclass(ScreenView.class), argument);
                if (screenView != null) {
                    stack.add(screenView);
                }
            } catch (ClassNotFoundException e) {
                FLog.exception("History", e);
            }
        }
    }

    /**
     * Detaches and destroys every screen of the stack.
     */
    void removeAll() {
        for (ScreenView screenView : stack) {
            screenView.callDetach(historyManager.getContainer(), ScreenView.ScreenDetachSource.BACK);
            screenView.callStackRemove(false);
        }
        stack.clear();
    }

    public class GoTo {

        private Class<? extends ScreenView> screenClass;
        private Bundle extras;
        private boolean fromStack;
        private boolean clearTop;
        private boolean clearAll;

        private GoTo(Class<? extends ScreenView> screenClass) {
            this.screenClass = screenClass;
        }

        private Bundle extras() {
            if (extras == null) {
                extras = new Bundle();
            }
            return extras;
        }

        /**
         * A null bundle adds nothing. Without any extras the screen gets a null bundle.
         */
        public GoTo withExtras(Bundle bundle) {
            if (bundle != null) {
                extras().putAll(bundle);
            }
            return this;
        }

        public GoTo withExtraString(String key, String value) {
            extras().putString(key, value);
            return this;
        }

        public GoTo withExtraBoolean(String key, boolean value) {
            extras().putBoolean(key, value);
            return this;
        }

        public GoTo withExtraParcelable(String key, Parcelable value) {
            extras().putParcelable(key, value);
            return this;
        }

        public GoTo withExtraSerializable(String key, Serializable value) {
            extras().putSerializable(key, value);
            return this;
        }

        /**
         * Reuses the topmost screen of the class already in the stack, moved to the top, instead
         * of creating one; its extras are then not used. A new one is pushed when none exists.
         */
        public GoTo fromStack() {
            fromStack = true;
            return this;
        }

        /**
         * Destroys the screens above the topmost screen of the class. Without fromStack that
         * screen is destroyed too and a new one is pushed.
         */
        public GoTo clearTop() {
            clearTop = true;
            return this;
        }

        /**
         * Destroys every screen of the stack; the new screen becomes the root.
         */
        public GoTo clearAll() {
            clearAll = true;
            return this;
        }

        public void commit() {
            ScreenView previousTop = top();
            List<ScreenView> removed = new ArrayList<>();
            ScreenView screenView = null;
            int index = lastIndexOf(screenClass);
            if (clearAll) {
                removed.addAll(stack);
                stack.clear();
            } else if (index >= 0 && (fromStack || clearTop)) {
                if (clearTop) {
                    List<ScreenView> above = stack.subList(index + 1, stack.size());
                    removed.addAll(above);
                    above.clear();
                }
                if (fromStack) {
                    screenView = stack.remove(index);
                } else {
                    removed.add(stack.remove(index));
                }
            }
            boolean reused = screenView != null;
            if (screenView == null) {
                screenView = create(screenClass, extras);
            }
            if (screenView != null) {
                stack.add(screenView);
            }
            if (reused) {
                show(previousTop, ScreenView.ScreenAttachSource.BACK, ScreenView.ScreenDetachSource.BACK);
            } else {
                show(previousTop, ScreenView.ScreenAttachSource.NEXT, ScreenView.ScreenDetachSource.NEXT);
            }
            for (ScreenView removedScreen : removed) {
                removedScreen.callStackRemove(true);
            }
        }
    }

    public class Resume {

        private Class<? extends ScreenView> initScreenClass;

        private Resume() {
        }

        /**
         * The screen class pushed as root when the stack is empty.
         */
        public Resume orInitWith(Class<? extends ScreenView> screenClass) {
            this.initScreenClass = screenClass;
            return this;
        }

        public void commit() {
            if (stack.isEmpty() && initScreenClass != null) {
                ScreenView screenView = create(initScreenClass, null);
                if (screenView != null) {
                    stack.add(screenView);
                }
            }
            show(null, ScreenView.ScreenAttachSource.RESUME, ScreenView.ScreenDetachSource.PAUSE);
        }
    }

    public class Back {

        private Bundle result;

        private Back() {
        }

        /**
         * Handed to the screen below through onScreenResult before it is shown again.
         */
        public Back withResult(Bundle result) {
            this.result = result;
            return this;
        }

        /**
         * From a constructor, the screen being created is dropped instead.
         */
        public void commit() {
            if (creating) {
                backWhileCreating = true;
                if (result != null && top() != null) {
                    top().onScreenResult(result);
                }
                return;
            }
            pop(result);
        }
    }
}
