/* Stand-in for androidx.databinding's runtime (databinding-runtime, not served): only what the app's generated code calls. */
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of every generated binding: holds the root view, finds the bound views of the layout
 * ({@code layout/<name>_0} root tag, {@code binding_N} tags, ids of {@code sViewsWithIds}, included
 * layouts), observes the LiveData the bindings read (with the lifecycle owner) and runs
 * {@link #executeBindings()} on the main thread when a variable or an observed value changes.
 */
public abstract class ViewDataBinding implements Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();
    /** View tag key of the binding of a root view (an application-range key no aapt id of the app uses). */
    private static final int BINDING_TAG_KEY = 0x7e0d0001;

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveDataListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the bindings as soon as the posted message arrives, whereas the library's rebind task
     * first checks (from API 19) that the root is attached to a window and otherwise waits for it
     * to attach.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;
    private CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Observed LiveData follow this owner; bindings wait until it is started. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener();
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now (on the containing binding for an included layout). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        // No OnRebindCallback can halt or follow this call here, unlike the library, which
        // notifies its rebind callbacks before and after executeBindings.
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules {@link #executePendingBindings()} on the main thread (once the lifecycle owner is started). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // OnStartListener runs them
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // A Handler post on the main looper, while the library schedules the rebind as a
        // Choreographer frame callback from API 16 and uses a Handler only below that.
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object binding = view.getTag(BINDING_TAG_KEY);
            if (binding instanceof ViewDataBinding) {
                return (ViewDataBinding) binding;
            }
        }
        return null;
    }

    // ---- observed LiveData -------------------------------------------------------------------

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (listener == null) {
            listener = new LiveDataListener(localFieldId);
            listener.setLifecycleOwner(mLifecycleOwner);
            mLocalFieldObservers[localFieldId] = listener;
        }
        listener.setTarget(observable);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        return listener != null && listener.unregister();
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return; // the value observe() hands over at once was just read by executeBindings
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Holds its binding strongly and observes only LiveData; the library's listeners reach the
     * binding through a weak reference and also observe Observable fields, lists and maps.
     */
    private class LiveDataListener implements Observer<Object> {
        private final int mLocalFieldId;
        private LiveData<?> mTarget;
        private LifecycleOwner mOwner;

        LiveDataListener(int localFieldId) {
            mLocalFieldId = localFieldId;
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (mTarget != null) {
                if (mOwner != null) {
                    mTarget.removeObserver(this);
                }
                if (owner != null) {
                    mTarget.observe(owner, this);
                }
            }
            mOwner = owner;
        }

        void setTarget(LiveData<?> target) {
            mTarget = target;
            if (mOwner != null) {
                target.observe(mOwner, this);
            }
        }

        boolean unregister() {
            if (mTarget == null) {
                return false;
            }
            mTarget.removeObserver(this);
            mTarget = null;
            return true;
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(mLocalFieldId, mTarget, 0);
        }
    }

    /**
     * Holds the binding strongly, where the library's start listener keeps only a weak reference
     * to it.
     */
    private class OnStartListener implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    }

    // ---- Observable --------------------------------------------------------------------------

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int arg, Void notUsed) {
                    callback.onPropertyChanged(sender, arg);
                }
            });
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }

    // ---- inflating and binding ---------------------------------------------------------------

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of a layout by binding index: the root ({@code layout/<name>_0}), the views tagged
     * {@code binding_N}, the views whose id is in {@code viewsWithIds}, and the bindings of the
     * included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // Reads whatever follows the last underscore as digits; the library first checks that
            // those characters are numeric and otherwise gives the root no index.
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_NUMBER_START);
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup) view;
        final int count = viewGroup.getChildCount();
        int minInclude = 0;
        for (int i = 0; i < count; i++) {
            final View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (index >= 0 && includes != null && includes.layouts[index] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
                    String[] layouts = includes.layouts[index];
                    for (int j = minInclude; j < layouts.length; j++) {
                        if (layouts[j].equals(layoutName)) {
                            isInclude = true;
                            minInclude = j + 1;
                            int bindingIndex = includes.indexes[index][j];
                            if (bindings[bindingIndex] == null) {
                                // Binds each included root alone, unlike the library's
                                // mapBindings, which also gathers the consecutive sibling roots of
                                // an included merge layout and binds them together as one View
                                // array.
                                bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, child,
                                        includes.layoutIds[index][j]);
                            }
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** Included layouts by the binding index of the view group that holds them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---- helpers of the generated expressions ------------------------------------------------

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Calls Context.getDrawable on every API level, though it exists only from API 21; the
        // library falls back to Resources.getDrawable below that.
        return view.getContext().getDrawable(resourceId);
    }

    @SuppressWarnings("deprecation")
    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }
}
