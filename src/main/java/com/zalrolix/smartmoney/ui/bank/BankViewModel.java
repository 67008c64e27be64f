/*
 * Holds one LiveData string set to fixed text in the constructor. getText exposes it as read-only
 * LiveData, and BankFragment obtains this model in onCreateView.
 */
package com.zalrolix.smartmoney.ui.bank;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BankViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public BankViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
