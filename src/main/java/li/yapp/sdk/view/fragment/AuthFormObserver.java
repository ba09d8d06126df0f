/*
 * Recomputes the enabled state, colours and clear-icon visibility of the auth form's buttons
 * whenever one observed text field changes, and writes the results into the fragment's view model.
 * One class serves three fields, picked by the integer given at construction, and onChanged
 * branches on it for every incoming value. The id and password branches enable login only when the
 * incoming string and the other field's current value in the view model are both non-empty. The
 * e-mail branch depends only on its own string. Every result is written with
 * MutableLiveData.setValue, which the lifecycle library allows only on the main thread.
 */
package li.yapp.sdk.view.fragment;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.activity.YLAuthViewModel;

/**
 * Raw Observer, so onChanged receives a plain Object. Any value other than a String or null makes
 * the cast fail with ClassCastException.
 */
public final class AuthFormObserver<T> implements Observer {

    // 0: id input, 1: password input, 2: e-mail input
    public final int type;

    /**
     * Held as Object but cast to YLAuthFragment at every use, so it must be a YLAuthFragment. The
     * view model and resources are fetched through it again on each access rather than cached, so
     * every step sees whatever the fragment returns at that moment.
     */
    public final Object fragment;

    /**
     * No validation happens here. A type outside 0 to 2 is accepted and only rejected with
     * IllegalArgumentException when the first value reaches onChanged.
     */
    public AuthFormObserver(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Each call rewrites every LiveData its branch owns, so the result depends only on the new
     * value and the view model's current state, not on earlier calls.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String str = (String) o;
        switch (this.type) {
            case 0: {
                // Only length is checked, so null and "" count as empty while a string of spaces
                // counts as filled.
                boolean isEmpty = str == null || str.length() == 0;
                String password = null;
                // The other field's value is read only when this field is non-empty, because an
                // empty field disables login whatever the other one holds.
                if (!isEmpty) {
                    YLAuthViewModel viewModel = ((YLAuthFragment) this.fragment).getViewModel();
                    LiveData<?> inputPassword;
                    // Any null along the chain (no view model, no LiveData, or no value yet) gives
                    // null, which the next check treats exactly like an empty password.
                    password = (viewModel == null || (inputPassword = viewModel.getInputPassword()) == null) ? null : (String) inputPassword.getValue();
                }
                // Example: new value "abc" with a stored password "pw" takes the enabled path.
                // With "abc" and a stored "" or null, or a new value "", it takes the disabled
                // path.
                if (!isEmpty && password != null && password.length() != 0) {
                    MutableLiveData<Boolean> loginEnabled;
                    MutableLiveData<Integer> loginButtonColor;
                    MutableLiveData<Integer> loginButtonTextColor;
                    YLAuthViewModel.DesignConfig designConfig;
                    YLAuthViewModel viewModel1 = ((YLAuthFragment) this.fragment).getViewModel();
                    // Each write is skipped silently when the view model or its LiveData is null,
                    // so a missing piece leaves that property at its previous value instead of
                    // throwing.
                    if (viewModel1 != null && (loginEnabled = viewModel1.getLoginEnabled()) != null) {
                        loginEnabled.setValue(Boolean.TRUE);
                    }
                    YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel2 != null && (loginButtonColor = viewModel2.getLoginButtonColor()) != null) {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        // The enabled background comes from the design config rather than a
                        // resource. If the view model or config is missing, the colour LiveData is
                        // set to null, not left unchanged.
                        loginButtonColor.setValue((viewModel3 == null || (designConfig = viewModel3.getDesignConfig()) == null) ? null : designConfig.getButtonColor());
                    }
                    // Resources.getColor(int, Theme) exists only from API 23. Older devices use
                    // the one-argument form, and the null theme on newer ones resolves the colour
                    // without theme attributes.
                    if (Build.VERSION.SDK_INT < 23) {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text)));
                        }
                    } else {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text, null)));
                        }
                    }
                } else {
                    // Also reached when the password could not be read. Both the background and
                    // the text use fixed disabled colour resources here; the design config is not
                    // consulted.
                    MutableLiveData<Boolean> loginEnabled;
                    MutableLiveData<Integer> loginButtonColor;
                    MutableLiveData<Integer> loginButtonTextColor;
                    YLAuthViewModel viewModel1 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel1 != null && (loginEnabled = viewModel1.getLoginEnabled()) != null) {
                        loginEnabled.setValue(Boolean.FALSE);
                    }
                    // Same API 23 split as on the enabled path, applied to both the disabled
                    // background and the disabled text colour.
                    if (Build.VERSION.SDK_INT < 23) {
                        YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel2 != null && (loginButtonColor = viewModel2.getLoginButtonColor()) != null) {
                            loginButtonColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background)));
                        }
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text)));
                        }
                    } else {
                        YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel2 != null && (loginButtonColor = viewModel2.getLoginButtonColor()) != null) {
                            loginButtonColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null)));
                        }
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null)));
                        }
                    }
                }
                // Clear-icon visibility follows only this field's own emptiness, regardless of the
                // password. The values are View constants: 8 is GONE and 0 is VISIBLE.
                MutableLiveData<Integer> idDeleteVisibility;
                YLAuthViewModel viewModel4 = ((YLAuthFragment) this.fragment).getViewModel();
                if (isEmpty) {
                    if (viewModel4 != null && (idDeleteVisibility = viewModel4.getIdDeleteVisibility()) != null) {
                        idDeleteVisibility.setValue(8);
                    }
                } else {
                    if (viewModel4 != null && (idDeleteVisibility = viewModel4.getIdDeleteVisibility()) != null) {
                        idDeleteVisibility.setValue(0);
                    }
                }
                // Each case returns explicitly, so control never falls through into the next
                // field's branch.
                return;
            }
            // Mirrors case 0 with the roles swapped: the incoming string is checked against the
            // stored id value, and the password clear icon is updated.
            case 1: {
                boolean isEmpty = str == null || str.length() == 0;
                String id = null;
                if (!isEmpty) {
                    YLAuthViewModel viewModel = ((YLAuthFragment) this.fragment).getViewModel();
                    LiveData<?> inputId;
                    // As in case 0, a missing view model, LiveData or value yields null and
                    // therefore counts as an empty id.
                    id = (viewModel == null || (inputId = viewModel.getInputId()) == null) ? null : (String) inputId.getValue();
                }
                // Example: new value "secret" with a stored id "user1" enables login. With a
                // stored id that is null or "", login stays disabled even though this field is
                // filled.
                if (!isEmpty && id != null && id.length() != 0) {
                    MutableLiveData<Boolean> loginEnabled;
                    MutableLiveData<Integer> loginButtonColor;
                    MutableLiveData<Integer> loginButtonTextColor;
                    YLAuthViewModel.DesignConfig designConfig;
                    YLAuthViewModel viewModel1 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel1 != null && (loginEnabled = viewModel1.getLoginEnabled()) != null) {
                        loginEnabled.setValue(Boolean.TRUE);
                    }
                    YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel2 != null && (loginButtonColor = viewModel2.getLoginButtonColor()) != null) {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        // Same rule as the id branch: the background is taken from the design
                        // config and may be set to null when that config is unavailable.
                        loginButtonColor.setValue((viewModel3 == null || (designConfig = viewModel3.getDesignConfig()) == null) ? null : designConfig.getButtonColor());
                    }
                    if (Build.VERSION.SDK_INT < 23) {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text)));
                        }
                    } else {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text, null)));
                        }
                    }
                } else {
                    // Disabled styling is identical to case 0, so both fields converge on the same
                    // button state whichever one changed last.
                    MutableLiveData<Boolean> loginEnabled;
                    MutableLiveData<Integer> loginButtonColor;
                    MutableLiveData<Integer> loginButtonTextColor;
                    YLAuthViewModel viewModel1 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel1 != null && (loginEnabled = viewModel1.getLoginEnabled()) != null) {
                        loginEnabled.setValue(Boolean.FALSE);
                    }
                    if (Build.VERSION.SDK_INT < 23) {
                        YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel2 != null && (loginButtonColor = viewModel2.getLoginButtonColor()) != null) {
                            loginButtonColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background)));
                        }
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text)));
                        }
                    } else {
                        YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel2 != null && (loginButtonColor = viewModel2.getLoginButtonColor()) != null) {
                            loginButtonColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null)));
                        }
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (loginButtonTextColor = viewModel3.getLoginButtonTextColor()) != null) {
                            loginButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null)));
                        }
                    }
                }
                // Visibility depends only on whether this field is empty, using the same GONE and
                // VISIBLE codes as the id clear icon.
                MutableLiveData<Integer> passwordDeleteVisibility;
                YLAuthViewModel viewModel4 = ((YLAuthFragment) this.fragment).getViewModel();
                if (isEmpty) {
                    if (viewModel4 != null && (passwordDeleteVisibility = viewModel4.getPasswordDeleteVisibility()) != null) {
                        passwordDeleteVisibility.setValue(8);
                    }
                } else {
                    if (viewModel4 != null && (passwordDeleteVisibility = viewModel4.getPasswordDeleteVisibility()) != null) {
                        passwordDeleteVisibility.setValue(0);
                    }
                }
                return;
            }
            // The e-mail branch has no cross-field check: any non-empty string enables the send
            // button. It reuses the login button's colour resources for the send button.
            case 2: {
                MutableLiveData<Integer> emailDeleteVisibility;
                MutableLiveData<Boolean> sendEnabled;
                MutableLiveData<Integer> sendButtonColor;
                MutableLiveData<Integer> sendButtonTextColor;
                // Empty input hides the clear icon, disables sending and applies the disabled
                // colours. The clear icon is updated before the button state here, unlike the id
                // and password branches.
                if (str == null || str.length() == 0) {
                    YLAuthViewModel viewModel = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel != null && (emailDeleteVisibility = viewModel.getEmailDeleteVisibility()) != null) {
                        emailDeleteVisibility.setValue(8);
                    }
                    YLAuthViewModel viewModel1 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel1 != null && (sendEnabled = viewModel1.getSendEnabled()) != null) {
                        sendEnabled.setValue(Boolean.FALSE);
                    }
                    // The API 23 split is repeated for the send button, since getColor with a
                    // theme argument is unavailable below that level.
                    if (Build.VERSION.SDK_INT < 23) {
                        YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel2 != null && (sendButtonColor = viewModel2.getSendButtonColor()) != null) {
                            sendButtonColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background)));
                        }
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (sendButtonTextColor = viewModel3.getSendButtonTextColor()) != null) {
                            sendButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text)));
                        }
                    } else {
                        YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel2 != null && (sendButtonColor = viewModel2.getSendButtonColor()) != null) {
                            sendButtonColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_background, null)));
                        }
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (sendButtonTextColor = viewModel3.getSendButtonTextColor()) != null) {
                            sendButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_disabled_text, null)));
                        }
                    }
                } else {
                    YLAuthViewModel.DesignConfig designConfig;
                    // Non-empty input shows the clear icon (0, VISIBLE) and then enables sending.
                    YLAuthViewModel viewModel = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel != null && (emailDeleteVisibility = viewModel.getEmailDeleteVisibility()) != null) {
                        emailDeleteVisibility.setValue(0);
                    }
                    YLAuthViewModel viewModel1 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel1 != null && (sendEnabled = viewModel1.getSendEnabled()) != null) {
                        sendEnabled.setValue(Boolean.TRUE);
                    }
                    YLAuthViewModel viewModel2 = ((YLAuthFragment) this.fragment).getViewModel();
                    if (viewModel2 != null && (sendButtonColor = viewModel2.getSendButtonColor()) != null) {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        // The send background also comes from the design config, so a missing
                        // config sets it to null rather than keeping the disabled colour.
                        sendButtonColor.setValue((viewModel3 == null || (designConfig = viewModel3.getDesignConfig()) == null) ? null : designConfig.getButtonColor());
                    }
                    // The enabled text colour for send is the login button's enabled-text
                    // resource, resolved with or without a theme depending on API level.
                    if (Build.VERSION.SDK_INT < 23) {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (sendButtonTextColor = viewModel3.getSendButtonTextColor()) != null) {
                            sendButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text)));
                        }
                    } else {
                        YLAuthViewModel viewModel3 = ((YLAuthFragment) this.fragment).getViewModel();
                        if (viewModel3 != null && (sendButtonTextColor = viewModel3.getSendButtonTextColor()) != null) {
                            sendButtonTextColor.setValue(Integer.valueOf(((YLAuthFragment) this.fragment).getResources().getColor(R.color.auth_login_button_enabled_text, null)));
                        }
                    }
                }
                return;
            }
            default:
                // Reached on the first change for any type other than 0, 1 or 2; the exception
                // propagates out of the observer callback.
                throw new IllegalArgumentException("unknown form type " + this.type);
        }
    }
}
