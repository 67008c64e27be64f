/*
 * Holds one LiveData string set to fixed text in the constructor. getText exposes it as read-only
 * LiveData, and AccountFragment obtains this model in onCreateView.
 */
package com.zalrolix.smartmoney.ui.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AccountViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public AccountViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
