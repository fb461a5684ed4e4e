/*
 * Baidu map SDK listener that logs network-state and permission-state callbacks and shows the
 * map-unavailable toast. Every network-state callback shows the toast, whatever its error code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3201443.MyApplication;
import cn.ralrotra.client3201443.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int error) {
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        // Code 0 is a granted key and is just logged; any other code shows the toast and clears
        // permissionOk.
        if (iError != 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
            // A cleared flag stays false here; nothing in this listener sets it back to true.
            MyApplication.instance.permissionOk = false;
        }
    }
}
