/*
 * A started-only Service: onBind returns null, so any attempt to bind to it gets no interface.
 */
package com.example.allnetworkpackages.Mynotify;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyFirebaseInstanceIDService extends Service {




    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
