package com.melmenex.b2c.nstoreb2c.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.melmenex.b2c.nstoreb2c.callbacks.JsonResponseCallback;

/**
 * Bound service that hands socket responses to one callback. BaseActivity routes them to its
 * static data listener once bound; logout stops it together with App's socket.
 */
public class SocketServices extends Service {

    private final IBinder binder = new LocalBinder();
    private JsonResponseCallback responseCallback;

    public class LocalBinder extends Binder {
        public SocketServices getService() {
            return SocketServices.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setResponseCallback(JsonResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }
}
