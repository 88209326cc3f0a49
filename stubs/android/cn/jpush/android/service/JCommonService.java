// Stand-in for the JPush client SDK (cn.jpush.android, served by no registry here): the SDK's service.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service an app extends to host the push connection; the stand-in holds none.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
