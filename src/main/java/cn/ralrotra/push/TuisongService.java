/*
 * Runs one push connection each time the service is created. onCreate starts run on a new thread,
 * which opens the socket and writes one request line. It then turns each line it reads into a
 * broadcast until the stream ends or fails. onDestroy closes the shared socket, which also ends a
 * read that run is blocked in.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.json.JSONObject;

import cn.ralrotra.client3201443.R;
import unnamed.ApiClient;
import unnamed.PushInfo;
import unnamed.ServerConfig;

/**
 * The socket push: keeps a connection to the push server (the setting push_server, host:port),
 * says who is listening in one line of request parameters, and sends the push broadcast
 * "android.cn.zhui.push" + appid for each message, one JSON line, that the server sends.
 */
public class TuisongService extends Service implements Runnable {
	private Socket socket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Socket work has to stay off the main thread.
		new Thread(this).start();
	}

	public void run() {
		try {
			// A value without a ':' makes server[1] throw, which ends run through the catch.
			String[] server = getString(R.string.push_server).split(":");
			socket = new Socket(server[0], Integer.parseInt(server[1]));
			OutputStream out = socket.getOutputStream();
			out.write(("LastID=" + getSharedPreferences("cn.ralrotra.client3201443_preferences", Context.MODE_PRIVATE).getLong("lastid", 0)
					+ ServerConfig.getCommonParams(this) + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// readLine returns null when the server closes the connection, and no reconnect
			// follows.
			for (String line; (line = in.readLine()) != null;) {
				Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.appid));
				// Limits the broadcast to receivers in this app's package.
				intent.setPackage(getPackageName());
				sendBroadcast(intent.putExtras(new PushInfo(new JSONObject(line)).toExtras()));
			}
		} catch (Exception e) {
			ApiClient.log("TuisongService", "push connection ended: " + e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
