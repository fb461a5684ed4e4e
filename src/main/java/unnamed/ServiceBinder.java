/*
 * A Binder carrying the Service it was given, so a bound client can reach that service directly.
 */
package unnamed;

import android.app.Service;
import android.os.Binder;

/** Hands the bound service to its client. */
public class ServiceBinder extends Binder {
	public final Service service;

	public ServiceBinder(Service service) {
		this.service = service;
	}
}
