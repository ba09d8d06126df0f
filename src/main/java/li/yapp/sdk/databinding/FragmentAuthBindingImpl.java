/*
 * Binds the views of an authentication screen (an id and password form, a forgotten-password email
 * form, a splash area, a send-mail-complete area and a progress view) to the LiveData fields of a
 * YLAuthViewModel, and sends the views' key, touch, click, editor-action and focus events back to
 * that view model. A LiveData change reaches onFieldChange, which sets one bit in mDirtyFlags; the
 * next executeBindings pass takes and clears those bits, reads only the matching LiveData values
 * and pushes them into the views. Text typed into the three EditTexts flows the other way through
 * three InverseBindingListeners that write into the view model's MutableLiveData. mDirtyFlags is
 * the shared state, and every read or write of it holds the lock on this binding. Until
 * setViewModel or setVariable supplies a view model, each callback does nothing and each bound
 * value falls back to null, 0, 0f or false.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.generated.callback.OnEditorActionListener;
import li.yapp.sdk.generated.callback.OnFocusChangeListener;
import li.yapp.sdk.generated.callback.OnKeyListener;
import li.yapp.sdk.generated.callback.OnTouchListener;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;
import li.yapp.sdk.view.custom.YLAnimationImageButton;
import li.yapp.sdk.viewmodel.activity.YLAuthViewModel;

public class FragmentAuthBindingImpl extends FragmentAuthBinding implements OnEditorActionListener.Listener, OnFocusChangeListener.Listener, OnClickListener.Listener, OnTouchListener.Listener, OnKeyListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings gets nothing extra to
     * resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag, each stored at the array slot given
     * here (27 to 32). Those six slots are passed to the superclass but get no bound values or
     * listeners in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, so all instances share the same id-to-slot table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forget_title, 27);
        sViewsWithIds.put(R.id.forget_body, 28);
        sViewsWithIds.put(R.id.forget_email_label, 29);
        sViewsWithIds.put(R.id.forget_email_underline, 30);
        sViewsWithIds.put(R.id.send_mail_complete_title, 31);
        sViewsWithIds.put(R.id.send_mail_complete_body, 32);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener forgetEmailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.inputEmail
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetEmailInput);
            // localize variables for thread safety
            YLAuthViewModel viewModel = mViewModel;
            // Without a view model the typed email text is not stored anywhere. It is likewise
            // dropped when getInputEmail returns null, so the view and the view model can hold
            // different text until the next rebind.
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputEmail = viewModel.getInputEmail();
                if (viewModelInputEmail != null) {
                    // MutableLiveData.setValue must run on the main thread, and the text watcher
                    // that calls onChange runs there. The new value then notifies the observer in
                    // slot 1, which sets bit 0x2 and causes a rebind of forgetEmailInput.
                    viewModelInputEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back path for idInput, ending in viewModel.inputId and slot 5. It is attached to
     * the view in executeBindings only during a full invalidation pass.
     */
    public InverseBindingListener idInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.inputId
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idInput);
            // localize variables for thread safety
            YLAuthViewModel viewModel = mViewModel;
            // A null view model or null inputId LiveData drops the typed id instead of throwing.
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputId = viewModel.getInputId();
                if (viewModelInputId != null) {
                    viewModelInputId.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back path for passwordInput, ending in viewModel.inputPassword, which is observed
     * through slot 11 (bit 0x800).
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.inputPassword
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            YLAuthViewModel viewModel = mViewModel;
            // Typed password text is discarded here when no view model is set.
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputPassword = viewModel.getInputPassword();
                if (viewModelInputPassword != null) {
                    viewModelInputPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit layout: bits 0 to 34 each mark one LiveData slot, the same number used by onFieldChange
     * and updateLiveDataRegistration, so slot 4 is 1L << 4 = 0x10. Bit 35 (0x800000000L) marks a
     * new view model and bit 36 (0x1000000000L) marks a full invalidation. The starting value -1L
     * sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final TextView.OnEditorActionListener mCallback10;
    /**
     * Each listener field holds one instance that is handed to its view once and then reused. The
     * digits in the name are the id that the matching _internalCallback method switches on.
     */
    public final View.OnFocusChangeListener mCallback11;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback8;
    public final View.OnFocusChangeListener mCallback3;
    public final View.OnClickListener mCallback9;
    /**
     * The only touch listener, so _internalCallbackOnTouch does not need to look at the id it
     * receives.
     */
    public final View.OnTouchListener mCallback2;
    public final View.OnFocusChangeListener mCallback6;
    public final View.OnClickListener mCallback14;
    /**
     * Attached to container as its key listener. mCallback12 on forgetEmailInput reaches the same
     * viewModel.onKey call.
     */
    public final View.OnKeyListener mCallback1;
    public final View.OnClickListener mCallback7;
    /**
     * Key listener for forgetEmailInput; shares the onKey handler with mCallback1.
     */
    public final View.OnKeyListener mCallback12;
    public final View.OnClickListener mCallback15;
    public final TextView.OnEditorActionListener mCallback5;
    public final View.OnClickListener mCallback13;

    /**
     * mapBindings walks the view tree under root and fills an array of 33 entries (indexes 0 to
     * 32), using binding tags and the sViewsWithIds table to decide which view goes in which slot.
     */
    public FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * 35 is the number of LiveData observation slots, matching ids 0 to 34 in executeBindings and
     * the cases in onFieldChange. The casts that follow must stay in the superclass constructor's
     * parameter order, each picking its view by array index.
     */
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 35
            , (FrameLayout) bindings[0]
            , (TextView) bindings[28]
            , (YLAnimationImageButton) bindings[25]
            , (FrameLayout) bindings[18]
            , (ImageView) bindings[21]
            , (EditText) bindings[20]
            , (TextView) bindings[29]
            , (FrameLayout) bindings[30]
            , (TextView) bindings[17]
            , (CardView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[27]
            , (ImageView) bindings[9]
            , (EditText) bindings[8]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[4]
            , (CardView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[13]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[14]
            , (LottieAnimationView) bindings[26]
            , (TextView) bindings[32]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[31]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tag
        // free for other use. The six views from sViewsWithIds are located by id and are not
        // cleared here.
        this.container.setTag(null);
        this.forgetClose.setTag(null);
        this.forgetContainer.setTag(null);
        this.forgetEmailDelete.setTag(null);
        this.forgetEmailInput.setTag(null);
        this.forgetLabel.setTag(null);
        this.forgetSendMailContainer.setTag(null);
        this.forgetSendMailLabel.setTag(null);
        this.idDelete.setTag(null);
        this.idInput.setTag(null);
        this.idLabel.setTag(null);
        this.idUnderline.setTag(null);
        this.inputContainer.setTag(null);
        this.loginContainer.setTag(null);
        this.loginLabel.setTag(null);
        this.logoImage.setTag(null);
        this.logoText.setTag(null);
        this.passwordDelete.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLabel.setTag(null);
        this.passwordUnderline.setTag(null);
        this.progress.setTag(null);
        this.sendMailCompleteContainer.setTag(null);
        this.sendMailContainer.setTag(null);
        this.splashContainer.setTag(null);
        this.splashLogoImage.setTag(null);
        this.splashLogoText.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnEditorActionListener(this, 10);
        // Each listener is built with this binding and a number. The numbers match the case labels
        // in the _internalCallback methods below, which is how one binding can serve all fifteen
        // listeners.
        mCallback11 = new OnFocusChangeListener(this, 11);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback3 = new OnFocusChangeListener(this, 3);
        mCallback9 = new OnClickListener(this, 9);
        mCallback2 = new OnTouchListener(this, 2);
        mCallback6 = new OnFocusChangeListener(this, 6);
        mCallback14 = new OnClickListener(this, 14);
        mCallback1 = new OnKeyListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback12 = new OnKeyListener(this, 12);
        mCallback15 = new OnClickListener(this, 15);
        mCallback5 = new OnEditorActionListener(this, 5);
        mCallback13 = new OnClickListener(this, 13);
        // Runs after every final listener field is assigned, because the full-invalidation pass it
        // schedules hands those fields to the views; before assignment they would still be null.
        invalidateAll();
    }

    /**
     * Locked because LiveData callbacks, setViewModel and executeBindings all write mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Assigns rather than ORs bit 36: every apply block in executeBindings includes that bit in
     * its mask, so any other set bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000000L;
        }
        requestRebind();
    }

    /**
     * Returns true only for BR.viewModel; any other id leaves the binding unchanged and returns
     * false so the caller can tell the variable is not used by this layout. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YLAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set, so the rebind that follows reads the new view
     * model.
     */
    @Override
    public void setViewModel(YLAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 35 appears in every value mask but not in the listener mask, so a new view model
            // refreshes all bound values without re-attaching listeners; the callbacks already
            // read mViewModel at event time.
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, and
     * case n sets bit 1L << n. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 goes to the passwordUnderline top margin.
                return onChangeViewModelPasswordUnderlineMarginTop(fieldId);
            case 1 :
                return onChangeViewModelInputEmail(fieldId);
            case 2 :
                return onChangeViewModelLogoText(fieldId);
            case 3 :
                return onChangeViewModelLogoMarginTop(fieldId);
            case 4 :
                return onChangeViewModelLoadingVisibility(fieldId);
            case 5 :
                return onChangeViewModelInputId(fieldId);
            case 6 :
                return onChangeViewModelSendMailContainerAlpha(fieldId);
            case 7 :
                return onChangeViewModelSendButtonTextColor(fieldId);
            case 8 :
                return onChangeViewModelInputContainerVisibility(fieldId);
            case 9 :
                return onChangeViewModelLoginButtonTextColor(fieldId);
            case 10 :
                return onChangeViewModelSplashContainerAlpha(fieldId);
            case 11 :
                return onChangeViewModelInputPassword(fieldId);
            case 12 :
                return onChangeViewModelSplashContainerVisibility(fieldId);
            case 13 :
                return onChangeViewModelInputAlpha(fieldId);
            case 14 :
                return onChangeViewModelIdUnderlineMarginTop(fieldId);
            case 15 :
                return onChangeViewModelForgetContainerVisibility(fieldId);
            case 16 :
                return onChangeViewModelSendMailCompleteContainerAlpha(fieldId);
            case 17 :
                return onChangeViewModelPasswordLabelMarginTop(fieldId);
            case 18 :
                return onChangeViewModelSendMailContainerVisibility(fieldId);
            case 19 :
                return onChangeViewModelPasswordVisibility(fieldId);
            case 20 :
                return onChangeViewModelIdInputMarginTop(fieldId);
            case 21 :
                return onChangeViewModelInputContainerAlpha(fieldId);
            case 22 :
                return onChangeViewModelLogoImageUrl(fieldId);
            case 23 :
                return onChangeViewModelPasswordInputMarginTop(fieldId);
            case 24 :
                return onChangeViewModelSendMailCompleteContainerVisibility(fieldId);
            case 25 :
                return onChangeViewModelIdVisibility(fieldId);
            case 26 :
                return onChangeViewModelEmailDeleteVisibility(fieldId);
            case 27 :
                return onChangeViewModelForgetContainerAlpha(fieldId);
            case 28 :
                return onChangeViewModelSendButtonColor(fieldId);
            case 29 :
                return onChangeViewModelIdLabelMarginTop(fieldId);
            case 30 :
                return onChangeViewModelLoginButtonColor(fieldId);
            case 31 :
                return onChangeViewModelIdDeleteVisibility(fieldId);
            case 32 :
                return onChangeViewModelPasswordDeleteVisibility(fieldId);
            case 33 :
                return onChangeViewModelLoginEnabled(fieldId);
            case 34 :
                return onChangeViewModelSendEnabled(fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all marks the bit and returns true, which tells the base
     * class to schedule a rebind. Any other field id returns false and leaves the flags unchanged.
     * Every onChangeViewModel method below follows this shape with its own bit.
     */
    public final boolean onChangeViewModelPasswordUnderlineMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2 = 1L << 1; its value ends up as the text of forgetEmailInput.
     */
    public final boolean onChangeViewModelInputEmail(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; one value feeds the text of both logoText and splashLogoText.
     */
    public final boolean onChangeViewModelLogoText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLogoMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10; controls the visibility of progress.
     */
    public final boolean onChangeViewModelLoadingVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20; its value becomes the text of idInput.
     */
    public final boolean onChangeViewModelInputId(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendMailContainerAlpha(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendButtonTextColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInputContainerVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginButtonTextColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSplashContainerAlpha(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800; its value becomes the text of passwordInput.
     */
    public final boolean onChangeViewModelInputPassword(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSplashContainerVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000; a single change here re-applies the alpha of ten form views at once.
     */
    public final boolean onChangeViewModelInputAlpha(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIdUnderlineMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000; visibility of forgetContainer, whose alpha is tracked separately in
     * slot 27.
     */
    public final boolean onChangeViewModelForgetContainerVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendMailCompleteContainerAlpha(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordLabelMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendMailContainerVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIdInputMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelInputContainerAlpha(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000; the URL is loaded into both logoImage and splashLogoImage.
     */
    public final boolean onChangeViewModelLogoImageUrl(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordInputMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendMailCompleteContainerVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIdVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmailDeleteVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelForgetContainerAlpha(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendButtonColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIdLabelMarginTop(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginButtonColor(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, bit 0x80000000L. The L suffix is required: as an int literal this value is negative
     * and would set every high bit when widened to long.
     */
    public final boolean onChangeViewModelIdDeleteVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, bit 0x100000000L, the first bit beyond the int range.
     */
    public final boolean onChangeViewModelPasswordDeleteVisibility(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33, bit 0x200000000L; enables or disables loginContainer.
     */
    public final boolean onChangeViewModelLoginEnabled(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34, bit 0x400000000L, the last LiveData slot. The next two bits belong to setViewModel
     * and invalidateAll, so slot numbers and flag bits line up only up to here.
     */
    public final boolean onChangeViewModelSendEnabled(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes view-model values into the views, reading and applying only what the dirty bits
     * select, then wires listeners on a full invalidation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them in one locked step, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same view model even if setViewModel runs
        // meanwhile.
        YLAuthViewModel viewModel = mViewModel;
        // These defaults remain when a block is skipped or nothing can be read. Their values are
        // not pushed to the views unless the matching bit is set, because each apply step below
        // uses the same mask as its read step.
        int viewModelPasswordUnderlineMarginTopGet = 0;
        String viewModelInputEmailGet = null;
        String viewModelLogoTextGet = null;
        int viewModelLogoMarginTopGet = 0;
        int viewModelLoadingVisibilityGet = 0;
        String viewModelInputIdGet = null;
        float viewModelSendMailContainerAlphaGet = 0f;
        int viewModelSendButtonTextColorGet = 0;
        int viewModelInputContainerVisibilityGet = 0;
        int viewModelLoginButtonTextColorGet = 0;
        float viewModelSplashContainerAlphaGet = 0f;
        String viewModelInputPasswordGet = null;
        int viewModelSplashContainerVisibilityGet = 0;
        float viewModelInputAlphaGet = 0f;
        int viewModelIdUnderlineMarginTopGet = 0;
        int viewModelForgetContainerVisibilityGet = 0;
        float viewModelSendMailCompleteContainerAlphaGet = 0f;
        int viewModelPasswordLabelMarginTopGet = 0;
        int viewModelSendMailContainerVisibilityGet = 0;
        int viewModelPasswordVisibilityGet = 0;
        int viewModelIdInputMarginTopGet = 0;
        float viewModelInputContainerAlphaGet = 0f;
        String viewModelLogoImageUrlGet = null;
        int viewModelPasswordInputMarginTopGet = 0;
        int viewModelSendMailCompleteContainerVisibilityGet = 0;
        int viewModelIdVisibilityGet = 0;
        int viewModelEmailDeleteVisibilityGet = 0;
        float viewModelForgetContainerAlphaGet = 0f;
        int viewModelSendButtonColorGet = 0;
        int viewModelIdLabelMarginTopGet = 0;
        int viewModelLoginButtonColorGet = 0;
        int viewModelIdDeleteVisibilityGet = 0;
        int viewModelPasswordDeleteVisibilityGet = 0;
        boolean viewModelLoginEnabledGet = false;
        boolean viewModelSendEnabledGet = false;

        // 0x1fffffffffL is 2^37 - 1, bits 0 through 36, so any dirty bit enters the read section.
        if ((dirtyFlags & 0x1fffffffffL) != 0) {
            // Each read mask is the field's own bit plus bits 35 and 36. Here 0x1800000001L =
            // 0x1000000000 | 0x800000000 | 0x1, so this read runs for a full invalidation, a new
            // view model or a change in slot 0.
            if ((dirtyFlags & 0x1800000001L) != 0) {
                LiveData<Integer> viewModelPasswordUnderlineMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.passwordUnderlineMarginTop
                    viewModelPasswordUnderlineMarginTop = viewModel.getPasswordUnderlineMarginTop();
                }
                // Moves the observer for slot 0 onto the LiveData just read, so after a view-model
                // swap the binding stops watching the old object. A null LiveData leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, viewModelPasswordUnderlineMarginTop);
                // safeUnbox turns a missing LiveData or a null value into 0, so an unset margin is
                // applied as 0.
                viewModelPasswordUnderlineMarginTopGet = ViewDataBinding.safeUnbox(viewModelPasswordUnderlineMarginTop != null ? viewModelPasswordUnderlineMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000002L) != 0) {
                LiveData<String> viewModelInputEmail = null;
                if (viewModel != null) {
                    // read viewModel.inputEmail
                    viewModelInputEmail = viewModel.getInputEmail();
                }
                updateLiveDataRegistration(1, viewModelInputEmail);
                // Strings are not unboxed; with no LiveData the text stays null.
                if (viewModelInputEmail != null) {
                    viewModelInputEmailGet = viewModelInputEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000004L) != 0) {
                LiveData<String> viewModelLogoText = null;
                if (viewModel != null) {
                    // read viewModel.logoText
                    viewModelLogoText = viewModel.getLogoText();
                }
                updateLiveDataRegistration(2, viewModelLogoText);
                if (viewModelLogoText != null) {
                    viewModelLogoTextGet = viewModelLogoText.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000008L) != 0) {
                LiveData<Integer> viewModelLogoMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.logoMarginTop
                    viewModelLogoMarginTop = viewModel.getLogoMarginTop();
                }
                updateLiveDataRegistration(3, viewModelLogoMarginTop);
                // The same margin value is applied later to both logoImage and logoText.
                viewModelLogoMarginTopGet = ViewDataBinding.safeUnbox(viewModelLogoMarginTop != null ? viewModelLogoMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000010L) != 0) {
                LiveData<Integer> viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                updateLiveDataRegistration(4, viewModelLoadingVisibility);
                // A null value unboxes to 0, which equals View.VISIBLE, so progress is shown when
                // loadingVisibility has no value yet.
                viewModelLoadingVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000020L) != 0) {
                LiveData<String> viewModelInputId = null;
                if (viewModel != null) {
                    // read viewModel.inputId
                    viewModelInputId = viewModel.getInputId();
                }
                updateLiveDataRegistration(5, viewModelInputId);
                if (viewModelInputId != null) {
                    viewModelInputIdGet = viewModelInputId.getValue();
                }
            }
            if ((dirtyFlags & 0x1800000040L) != 0) {
                LiveData<Float> viewModelSendMailContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.sendMailContainerAlpha
                    viewModelSendMailContainerAlpha = viewModel.getSendMailContainerAlpha();
                }
                updateLiveDataRegistration(6, viewModelSendMailContainerAlpha);
                // A null alpha unboxes to 0f, which leaves sendMailContainer fully transparent.
                viewModelSendMailContainerAlphaGet = ViewDataBinding.safeUnbox(viewModelSendMailContainerAlpha != null ? viewModelSendMailContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000080L) != 0) {
                LiveData<Integer> viewModelSendButtonTextColor = null;
                if (viewModel != null) {
                    // read viewModel.sendButtonTextColor
                    viewModelSendButtonTextColor = viewModel.getSendButtonTextColor();
                }
                updateLiveDataRegistration(7, viewModelSendButtonTextColor);
                // A null colour unboxes to 0, a fully transparent colour, so the send label text
                // is not visible until a value arrives.
                viewModelSendButtonTextColorGet = ViewDataBinding.safeUnbox(viewModelSendButtonTextColor != null ? viewModelSendButtonTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000100L) != 0) {
                LiveData<Integer> viewModelInputContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.inputContainerVisibility
                    viewModelInputContainerVisibility = viewModel.getInputContainerVisibility();
                }
                updateLiveDataRegistration(8, viewModelInputContainerVisibility);
                viewModelInputContainerVisibilityGet = ViewDataBinding.safeUnbox(viewModelInputContainerVisibility != null ? viewModelInputContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000200L) != 0) {
                LiveData<Integer> viewModelLoginButtonTextColor = null;
                if (viewModel != null) {
                    // read viewModel.loginButtonTextColor
                    viewModelLoginButtonTextColor = viewModel.getLoginButtonTextColor();
                }
                updateLiveDataRegistration(9, viewModelLoginButtonTextColor);
                viewModelLoginButtonTextColorGet = ViewDataBinding.safeUnbox(viewModelLoginButtonTextColor != null ? viewModelLoginButtonTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000400L) != 0) {
                LiveData<Float> viewModelSplashContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.splashContainerAlpha
                    viewModelSplashContainerAlpha = viewModel.getSplashContainerAlpha();
                }
                updateLiveDataRegistration(10, viewModelSplashContainerAlpha);
                viewModelSplashContainerAlphaGet = ViewDataBinding.safeUnbox(viewModelSplashContainerAlpha != null ? viewModelSplashContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000800L) != 0) {
                LiveData<String> viewModelInputPassword = null;
                if (viewModel != null) {
                    // read viewModel.inputPassword
                    viewModelInputPassword = viewModel.getInputPassword();
                }
                updateLiveDataRegistration(11, viewModelInputPassword);
                if (viewModelInputPassword != null) {
                    viewModelInputPasswordGet = viewModelInputPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1800001000L) != 0) {
                LiveData<Integer> viewModelSplashContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.splashContainerVisibility
                    viewModelSplashContainerVisibility = viewModel.getSplashContainerVisibility();
                }
                updateLiveDataRegistration(12, viewModelSplashContainerVisibility);
                // As with loading, a null value here yields 0 and shows splashContainer.
                viewModelSplashContainerVisibilityGet = ViewDataBinding.safeUnbox(viewModelSplashContainerVisibility != null ? viewModelSplashContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1800002000L) != 0) {
                LiveData<Float> viewModelInputAlpha = null;
                if (viewModel != null) {
                    // read viewModel.inputAlpha
                    viewModelInputAlpha = viewModel.getInputAlpha();
                }
                updateLiveDataRegistration(13, viewModelInputAlpha);
                // Read once and reused for ten views in the apply section.
                viewModelInputAlphaGet = ViewDataBinding.safeUnbox(viewModelInputAlpha != null ? viewModelInputAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1800004000L) != 0) {
                LiveData<Integer> viewModelIdUnderlineMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.idUnderlineMarginTop
                    viewModelIdUnderlineMarginTop = viewModel.getIdUnderlineMarginTop();
                }
                updateLiveDataRegistration(14, viewModelIdUnderlineMarginTop);
                viewModelIdUnderlineMarginTopGet = ViewDataBinding.safeUnbox(viewModelIdUnderlineMarginTop != null ? viewModelIdUnderlineMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1800008000L) != 0) {
                LiveData<Integer> viewModelForgetContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.forgetContainerVisibility
                    viewModelForgetContainerVisibility = viewModel.getForgetContainerVisibility();
                }
                updateLiveDataRegistration(15, viewModelForgetContainerVisibility);
                viewModelForgetContainerVisibilityGet = ViewDataBinding.safeUnbox(viewModelForgetContainerVisibility != null ? viewModelForgetContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1800010000L) != 0) {
                LiveData<Float> viewModelSendMailCompleteContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.sendMailCompleteContainerAlpha
                    viewModelSendMailCompleteContainerAlpha = viewModel.getSendMailCompleteContainerAlpha();
                }
                updateLiveDataRegistration(16, viewModelSendMailCompleteContainerAlpha);
                viewModelSendMailCompleteContainerAlphaGet = ViewDataBinding.safeUnbox(viewModelSendMailCompleteContainerAlpha != null ? viewModelSendMailCompleteContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1800020000L) != 0) {
                LiveData<Integer> viewModelPasswordLabelMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.passwordLabelMarginTop
                    viewModelPasswordLabelMarginTop = viewModel.getPasswordLabelMarginTop();
                }
                updateLiveDataRegistration(17, viewModelPasswordLabelMarginTop);
                viewModelPasswordLabelMarginTopGet = ViewDataBinding.safeUnbox(viewModelPasswordLabelMarginTop != null ? viewModelPasswordLabelMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1800040000L) != 0) {
                LiveData<Integer> viewModelSendMailContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.sendMailContainerVisibility
                    viewModelSendMailContainerVisibility = viewModel.getSendMailContainerVisibility();
                }
                updateLiveDataRegistration(18, viewModelSendMailContainerVisibility);
                viewModelSendMailContainerVisibilityGet = ViewDataBinding.safeUnbox(viewModelSendMailContainerVisibility != null ? viewModelSendMailContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1800080000L) != 0) {
                LiveData<Integer> viewModelPasswordVisibility = null;
                if (viewModel != null) {
                    // read viewModel.passwordVisibility
                    viewModelPasswordVisibility = viewModel.getPasswordVisibility();
                }
                updateLiveDataRegistration(19, viewModelPasswordVisibility);
                viewModelPasswordVisibilityGet = ViewDataBinding.safeUnbox(viewModelPasswordVisibility != null ? viewModelPasswordVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1800100000L) != 0) {
                LiveData<Integer> viewModelIdInputMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.idInputMarginTop
                    viewModelIdInputMarginTop = viewModel.getIdInputMarginTop();
                }
                updateLiveDataRegistration(20, viewModelIdInputMarginTop);
                viewModelIdInputMarginTopGet = ViewDataBinding.safeUnbox(viewModelIdInputMarginTop != null ? viewModelIdInputMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1800200000L) != 0) {
                LiveData<Float> viewModelInputContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.inputContainerAlpha
                    viewModelInputContainerAlpha = viewModel.getInputContainerAlpha();
                }
                updateLiveDataRegistration(21, viewModelInputContainerAlpha);
                viewModelInputContainerAlphaGet = ViewDataBinding.safeUnbox(viewModelInputContainerAlpha != null ? viewModelInputContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1800400000L) != 0) {
                LiveData<String> viewModelLogoImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.logoImageUrl
                    viewModelLogoImageUrl = viewModel.getLogoImageUrl();
                }
                updateLiveDataRegistration(22, viewModelLogoImageUrl);
                if (viewModelLogoImageUrl != null) {
                    viewModelLogoImageUrlGet = viewModelLogoImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1800800000L) != 0) {
                LiveData<Integer> viewModelPasswordInputMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.passwordInputMarginTop
                    viewModelPasswordInputMarginTop = viewModel.getPasswordInputMarginTop();
                }
                updateLiveDataRegistration(23, viewModelPasswordInputMarginTop);
                viewModelPasswordInputMarginTopGet = ViewDataBinding.safeUnbox(viewModelPasswordInputMarginTop != null ? viewModelPasswordInputMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1801000000L) != 0) {
                LiveData<Integer> viewModelSendMailCompleteContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.sendMailCompleteContainerVisibility
                    viewModelSendMailCompleteContainerVisibility = viewModel.getSendMailCompleteContainerVisibility();
                }
                updateLiveDataRegistration(24, viewModelSendMailCompleteContainerVisibility);
                viewModelSendMailCompleteContainerVisibilityGet = ViewDataBinding.safeUnbox(viewModelSendMailCompleteContainerVisibility != null ? viewModelSendMailCompleteContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1802000000L) != 0) {
                LiveData<Integer> viewModelIdVisibility = null;
                if (viewModel != null) {
                    // read viewModel.idVisibility
                    viewModelIdVisibility = viewModel.getIdVisibility();
                }
                updateLiveDataRegistration(25, viewModelIdVisibility);
                // Applied to three views together: idInput, idLabel and idUnderline.
                viewModelIdVisibilityGet = ViewDataBinding.safeUnbox(viewModelIdVisibility != null ? viewModelIdVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1804000000L) != 0) {
                LiveData<Integer> viewModelEmailDeleteVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emailDeleteVisibility
                    viewModelEmailDeleteVisibility = viewModel.getEmailDeleteVisibility();
                }
                updateLiveDataRegistration(26, viewModelEmailDeleteVisibility);
                viewModelEmailDeleteVisibilityGet = ViewDataBinding.safeUnbox(viewModelEmailDeleteVisibility != null ? viewModelEmailDeleteVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1808000000L) != 0) {
                LiveData<Float> viewModelForgetContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.forgetContainerAlpha
                    viewModelForgetContainerAlpha = viewModel.getForgetContainerAlpha();
                }
                updateLiveDataRegistration(27, viewModelForgetContainerAlpha);
                viewModelForgetContainerAlphaGet = ViewDataBinding.safeUnbox(viewModelForgetContainerAlpha != null ? viewModelForgetContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1810000000L) != 0) {
                LiveData<Integer> viewModelSendButtonColor = null;
                if (viewModel != null) {
                    // read viewModel.sendButtonColor
                    viewModelSendButtonColor = viewModel.getSendButtonColor();
                }
                updateLiveDataRegistration(28, viewModelSendButtonColor);
                viewModelSendButtonColorGet = ViewDataBinding.safeUnbox(viewModelSendButtonColor != null ? viewModelSendButtonColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1820000000L) != 0) {
                LiveData<Integer> viewModelIdLabelMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.idLabelMarginTop
                    viewModelIdLabelMarginTop = viewModel.getIdLabelMarginTop();
                }
                updateLiveDataRegistration(29, viewModelIdLabelMarginTop);
                viewModelIdLabelMarginTopGet = ViewDataBinding.safeUnbox(viewModelIdLabelMarginTop != null ? viewModelIdLabelMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x1840000000L) != 0) {
                LiveData<Integer> viewModelLoginButtonColor = null;
                if (viewModel != null) {
                    // read viewModel.loginButtonColor
                    viewModelLoginButtonColor = viewModel.getLoginButtonColor();
                }
                updateLiveDataRegistration(30, viewModelLoginButtonColor);
                viewModelLoginButtonColorGet = ViewDataBinding.safeUnbox(viewModelLoginButtonColor != null ? viewModelLoginButtonColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1880000000L) != 0) {
                LiveData<Integer> viewModelIdDeleteVisibility = null;
                if (viewModel != null) {
                    // read viewModel.idDeleteVisibility
                    viewModelIdDeleteVisibility = viewModel.getIdDeleteVisibility();
                }
                updateLiveDataRegistration(31, viewModelIdDeleteVisibility);
                viewModelIdDeleteVisibilityGet = ViewDataBinding.safeUnbox(viewModelIdDeleteVisibility != null ? viewModelIdDeleteVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1900000000L) != 0) {
                LiveData<Integer> viewModelPasswordDeleteVisibility = null;
                if (viewModel != null) {
                    // read viewModel.passwordDeleteVisibility
                    viewModelPasswordDeleteVisibility = viewModel.getPasswordDeleteVisibility();
                }
                updateLiveDataRegistration(32, viewModelPasswordDeleteVisibility);
                // Mask 0x1900000000L = bits 36, 35 and 32.
                viewModelPasswordDeleteVisibilityGet = ViewDataBinding.safeUnbox(viewModelPasswordDeleteVisibility != null ? viewModelPasswordDeleteVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1a00000000L) != 0) {
                LiveData<Boolean> viewModelLoginEnabled = null;
                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled = viewModel.getLoginEnabled();
                }
                updateLiveDataRegistration(33, viewModelLoginEnabled);
                // Mask 0x1a00000000L holds bits 36, 35 and 33. A null Boolean unboxes to false, so
                // the login button stays disabled until loginEnabled has a value.
                viewModelLoginEnabledGet = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? viewModelLoginEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00000000L) != 0) {
                LiveData<Boolean> viewModelSendEnabled = null;
                if (viewModel != null) {
                    // read viewModel.sendEnabled
                    viewModelSendEnabled = viewModel.getSendEnabled();
                }
                updateLiveDataRegistration(34, viewModelSendEnabled);
                // Mask 0x1c00000000L holds bits 36, 35 and 34; a missing value likewise disables
                // the send button.
                viewModelSendEnabledGet = ViewDataBinding.safeUnbox(viewModelSendEnabled != null ? viewModelSendEnabled.getValue() : null);
            }
        }
        // Listener wiring depends on bit 36 alone, so it runs on the first pass and after any
        // invalidateAll but not after setViewModel or a field change.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // container gets both a key and a touch listener; both reach the view model's onKey
            // and onBackgroundTouch handlers.
            YLBindingAdapterKt.setKeyListener(this.container, mCallback1);
            YLBindingAdapterKt.setTouchListener(this.container, mCallback2);
            // forgetClose is a YLAnimationImageButton, so its click goes through the custom
            // setOnAnimationClick adapter rather than setOnClickListener.
            YLBindingAdapterKt.setOnAnimationClick(this.forgetClose, mCallback15);
            this.forgetEmailDelete.setOnClickListener(mCallback13);
            // forgetEmailInput gets three listeners: editor action (id 10), focus (id 11) and key
            // (id 12).
            YLBindingAdapterKt.setEditorActionListener(this.forgetEmailInput, mCallback10);
            YLBindingAdapterKt.setFocusChanedListener(this.forgetEmailInput, mCallback11);
            YLBindingAdapterKt.setKeyListener(this.forgetEmailInput, mCallback12);
            // Only the last argument is non-null, so edits report through
            // forgetEmailInputandroidTextAttrChanged alone and no before, on or after-change
            // handler is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetEmailInput, null, null, null, forgetEmailInputandroidTextAttrChanged);
            this.forgetLabel.setOnClickListener(mCallback9);
            this.forgetSendMailContainer.setOnClickListener(mCallback14);
            this.idDelete.setOnClickListener(mCallback4);
            // idInput gets a focus listener but no editor-action listener, unlike passwordInput
            // and forgetEmailInput.
            YLBindingAdapterKt.setFocusChanedListener(this.idInput, mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idInput, null, null, null, idInputandroidTextAttrChanged);
            this.loginContainer.setOnClickListener(mCallback8);
            this.passwordDelete.setOnClickListener(mCallback7);
            // passwordInput gets editor-action id 5 and focus id 6; it has no key listener of its
            // own.
            YLBindingAdapterKt.setEditorActionListener(this.passwordInput, mCallback5);
            YLBindingAdapterKt.setFocusChanedListener(this.passwordInput, mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
        // View.setAlpha exists only from API level 11, so each alpha write is guarded by the build
        // level.
        if ((dirtyFlags & 0x1808000000L) != 0 && getBuildSdkInt() >= 11) {
            this.forgetContainer.setAlpha(viewModelForgetContainerAlphaGet);
        }
        if ((dirtyFlags & 0x1800008000L) != 0) {
            this.forgetContainer.setVisibility(viewModelForgetContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x1804000000L) != 0) {
            this.forgetEmailDelete.setVisibility(viewModelEmailDeleteVisibilityGet);
        }
        // The text watcher attached above also fires on this setText, so the inverse listener
        // writes the shown string back into inputEmail.
        if ((dirtyFlags & 0x1800000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetEmailInput, viewModelInputEmailGet);
        }
        // One inputAlpha value fades the whole id and password form, including the forget label
        // and login button.
        if ((dirtyFlags & 0x1800002000L) != 0 && getBuildSdkInt() >= 11) {
            this.forgetLabel.setAlpha(viewModelInputAlphaGet);
            this.idDelete.setAlpha(viewModelInputAlphaGet);
            this.idInput.setAlpha(viewModelInputAlphaGet);
            this.idLabel.setAlpha(viewModelInputAlphaGet);
            this.idUnderline.setAlpha(viewModelInputAlphaGet);
            this.loginContainer.setAlpha(viewModelInputAlphaGet);
            this.passwordDelete.setAlpha(viewModelInputAlphaGet);
            this.passwordInput.setAlpha(viewModelInputAlphaGet);
            this.passwordLabel.setAlpha(viewModelInputAlphaGet);
            this.passwordUnderline.setAlpha(viewModelInputAlphaGet);
        }
        // forgetSendMailContainer is a CardView, so its colour goes to the card background rather
        // than the view background.
        if ((dirtyFlags & 0x1810000000L) != 0) {
            this.forgetSendMailContainer.setCardBackgroundColor(viewModelSendButtonColorGet);
        }
        // Enabled state comes from sendEnabled through the YLBindingAdapterKt.setEnable adapter.
        if ((dirtyFlags & 0x1c00000000L) != 0) {
            YLBindingAdapterKt.setEnable(this.forgetSendMailContainer, viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x1800000080L) != 0) {
            this.forgetSendMailLabel.setTextColor(viewModelSendButtonTextColorGet);
        }
        // The delete icon shares the input's top margin so the two stay aligned.
        if ((dirtyFlags & 0x1800100000L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.idDelete, viewModelIdInputMarginTopGet);
            YLBindingAdapterKt.setMarginTop(this.idInput, viewModelIdInputMarginTopGet);
        }
        if ((dirtyFlags & 0x1880000000L) != 0) {
            this.idDelete.setVisibility(viewModelIdDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x1800000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idInput, viewModelInputIdGet);
        }
        // Showing or hiding the id field moves input, label and underline together.
        if ((dirtyFlags & 0x1802000000L) != 0) {
            this.idInput.setVisibility(viewModelIdVisibilityGet);
            this.idLabel.setVisibility(viewModelIdVisibilityGet);
            this.idUnderline.setVisibility(viewModelIdVisibilityGet);
        }
        if ((dirtyFlags & 0x1820000000L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.idLabel, viewModelIdLabelMarginTopGet);
        }
        if ((dirtyFlags & 0x1800004000L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.idUnderline, viewModelIdUnderlineMarginTopGet);
        }
        if ((dirtyFlags & 0x1800200000L) != 0 && getBuildSdkInt() >= 11) {
            this.inputContainer.setAlpha(viewModelInputContainerAlphaGet);
        }
        if ((dirtyFlags & 0x1800000100L) != 0) {
            this.inputContainer.setVisibility(viewModelInputContainerVisibilityGet);
        }
        // loginContainer is also a CardView, coloured by loginButtonColor.
        if ((dirtyFlags & 0x1840000000L) != 0) {
            this.loginContainer.setCardBackgroundColor(viewModelLoginButtonColorGet);
        }
        if ((dirtyFlags & 0x1a00000000L) != 0) {
            YLBindingAdapterKt.setEnable(this.loginContainer, viewModelLoginEnabledGet);
        }
        if ((dirtyFlags & 0x1800000200L) != 0) {
            this.loginLabel.setTextColor(viewModelLoginButtonTextColorGet);
        }
        if ((dirtyFlags & 0x1800000008L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.logoImage, viewModelLogoMarginTopGet);
            YLBindingAdapterKt.setMarginTop(this.logoText, viewModelLogoMarginTopGet);
        }
        // With a null URL both image views receive null through loadImage.
        if ((dirtyFlags & 0x1800400000L) != 0) {
            YLBindingAdapterKt.loadImage(this.logoImage, viewModelLogoImageUrlGet);
            YLBindingAdapterKt.loadImage(this.splashLogoImage, viewModelLogoImageUrlGet);
        }
        if ((dirtyFlags & 0x1800000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoText, viewModelLogoTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splashLogoText, viewModelLogoTextGet);
        }
        // As with the id row, delete icon and input share one top margin.
        if ((dirtyFlags & 0x1800800000L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.passwordDelete, viewModelPasswordInputMarginTopGet);
            YLBindingAdapterKt.setMarginTop(this.passwordInput, viewModelPasswordInputMarginTopGet);
        }
        if ((dirtyFlags & 0x1900000000L) != 0) {
            this.passwordDelete.setVisibility(viewModelPasswordDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x1800000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelInputPasswordGet);
        }
        // Password input, label and underline share one visibility value.
        if ((dirtyFlags & 0x1800080000L) != 0) {
            this.passwordInput.setVisibility(viewModelPasswordVisibilityGet);
            this.passwordLabel.setVisibility(viewModelPasswordVisibilityGet);
            this.passwordUnderline.setVisibility(viewModelPasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x1800020000L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.passwordLabel, viewModelPasswordLabelMarginTopGet);
        }
        // Traced for a lone slot 0 change: dirtyFlags is 0x1, so only the
        // passwordUnderlineMarginTop read and this one margin write run; every other block is
        // skipped.
        if ((dirtyFlags & 0x1800000001L) != 0) {
            YLBindingAdapterKt.setMarginTop(this.passwordUnderline, viewModelPasswordUnderlineMarginTopGet);
        }
        if ((dirtyFlags & 0x1800000010L) != 0) {
            this.progress.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x1800010000L) != 0 && getBuildSdkInt() >= 11) {
            this.sendMailCompleteContainer.setAlpha(viewModelSendMailCompleteContainerAlphaGet);
        }
        // The complete container's visibility and alpha (slot 16) are set independently, so either
        // alone can hide it.
        if ((dirtyFlags & 0x1801000000L) != 0) {
            this.sendMailCompleteContainer.setVisibility(viewModelSendMailCompleteContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x1800000040L) != 0 && getBuildSdkInt() >= 11) {
            this.sendMailContainer.setAlpha(viewModelSendMailContainerAlphaGet);
        }
        if ((dirtyFlags & 0x1800040000L) != 0) {
            this.sendMailContainer.setVisibility(viewModelSendMailContainerVisibilityGet);
        }
        // Splash alpha and visibility come from separate slots 10 and 12.
        if ((dirtyFlags & 0x1800000400L) != 0 && getBuildSdkInt() >= 11) {
            this.splashContainer.setAlpha(viewModelSplashContainerAlphaGet);
        }
        if ((dirtyFlags & 0x1800001000L) != 0) {
            this.splashContainer.setVisibility(viewModelSplashContainerVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnKey(int callbackArg_0, View callbackArg_1, int keyCode, KeyEvent event) {
        // localize variables for thread safety
        YLAuthViewModel viewModel = mViewModel;

        // Ids 1 (container) and 12 (forgetEmailInput) reach the same onKey handler; the view
        // itself is not passed on.
        switch(callbackArg_0) {
            case 1: {
                if (viewModel != null) {
                    return viewModel.onKey(keyCode, event);
                }
                // With no view model the switch falls through to false, so the key event is
                // reported as not consumed.
                break;
            }
            case 12: {
                if (viewModel != null) {
                    return viewModel.onKey(keyCode, event);
                }
                break;
            }
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        YLAuthViewModel viewModel = mViewModel;

        // Click ids: 4 idDelete, 7 passwordDelete, 8 loginContainer, 9 forgetLabel, 13
        // forgetEmailDelete, 14 forgetSendMailContainer, 15 forgetClose. Any other id does
        // nothing.
        switch(callbackArg_0) {
            case 4: {
                if (viewModel != null) {
                    viewModel.onIdDeleteClick();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onPasswordDeleteClick();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.onLoginClick();
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.onForgetClick();
                }
                break;
            }
            case 13: {
                if (viewModel != null) {
                    viewModel.onEmailDeleteClick();
                }
                break;
            }
            case 14: {
                if (viewModel != null) {
                    viewModel.onSendClick();
                }
                break;
            }
            case 15: {
                if (viewModel != null) {
                    viewModel.onForgetCloseClick();
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int callbackArg_0, TextView callbackArg_1, int callbackArg_2, KeyEvent callbackArg_3) {
        // localize variables for thread safety
        YLAuthViewModel viewModel = mViewModel;

        // callbackArg_2 is the editor action id. Id 5 comes from passwordInput and id 10 from
        // forgetEmailInput; the view model's return value decides whether the action is consumed.
        switch(callbackArg_0) {
            case 5: {
                if (viewModel != null) {
                    return viewModel.onPasswordEditorAction(callbackArg_2);
                }
                break;
            }
            case 10: {
                if (viewModel != null) {
                    return viewModel.onEmailEditorAction(callbackArg_2);
                }
                break;
            }
        }
        // Reached when no view model is set, leaving the editor action to the view's default
        // handling.
        return false;
    }
    @Override
    public final void _internalCallbackOnFocusChange(int callbackArg_0, View callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        YLAuthViewModel viewModel = mViewModel;

        // callbackArg_2 is the new focus state: 3 idInput, 6 passwordInput, 11 forgetEmailInput.
        switch(callbackArg_0) {
            case 3: {
                if (viewModel != null) {
                    viewModel.onIdFocusChanged(callbackArg_2);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onPasswordFocusChanged(callbackArg_2);
                }
                break;
            }
            case 11: {
                if (viewModel != null) {
                    viewModel.onEmailFocusChanged(callbackArg_2);
                }
                break;
            }
        }
    }
    /**
     * Only mCallback2 on container calls this, so the id in callbackArg_0 is ignored.
     */
    @Override
    public final boolean _internalCallbackOnTouch(int callbackArg_0, View callbackArg_1, MotionEvent callbackArg_2) {
        // localize variables for thread safety
        YLAuthViewModel viewModel = mViewModel;

        if (viewModel != null) {
            return viewModel.onBackgroundTouch(callbackArg_2);
        }
        // Returning false without a view model leaves the touch unconsumed so the view handles it
        // normally.
        return false;
    }
}
