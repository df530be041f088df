package network;

import android.content.Context;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.Observable;

/**
 * The device's connection as a stream: the current state first, then each change.
 */
public final class NetworkObserver {

    private NetworkObserver() {
    }

    public static Observable<Connectivity> observe(Context context) {
        return ReactiveNetwork.observeNetworkConnectivity(context);
    }
}
