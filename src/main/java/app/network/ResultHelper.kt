package app.network

import androidx.lifecycle.MutableLiveData

/** A LiveData through which a handler hands a result back to a screen. */
class ResultHelper<T> : MutableLiveData<T>() {

    /** Sets the result from any thread. */
    fun setResult(result: T) = postValue(result)
}
