/*
 * Holds a history list adapter in a LiveData for observers to receive. The setter uses setValue,
 * so it must be called on the main thread.
 */
package com.zalrolix.smartmoney.ui.transaction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalrolix.smartmoney.HistoryAdapter;

public class TransactionViewModel extends ViewModel {

    private MutableLiveData<HistoryAdapter> historyAdapter;

    public TransactionViewModel() {
        historyAdapter = new MutableLiveData<>();
    }

    public void setHistoryAdapter(HistoryAdapter historyAdapter) {
        this.historyAdapter.setValue(historyAdapter);
    }

    public MutableLiveData<HistoryAdapter> getHistoryAdapter() {
        return historyAdapter;
    }
}
